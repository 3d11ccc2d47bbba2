/*
 * Drives the video page under Robolectric and checks playback and the back key. It registers media
 * info for the stream path, then launches the page with a title and that path as extras. Idling
 * the main looper lets playback start. The test then checks that the player is playing and the
 * title is on screen. It also checks that the first back press only leaves full screen and the
 * second one finishes the page.
 */
package com.zalratec.basdo.study.activity;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.os.Looper;

import com.xiao.nicevideoplayer.NiceVideoPlayer;
import com.zalratec.basdo.study.R;
import com.zalratec.basdo.study.TestSupport;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

@RunWith(RobolectricTestRunner.class)
public class SimplePlayerTest {

    @Test
    public void thePlayerStartsThePathAndBackLeavesFullScreenFirst() {
        String path = "https://example.com/lesson.mp4";
        // Gives the shadow MediaPlayer a duration of 60000 ms and a preparation delay of 0 for
        // exactly this source, so preparing the stream can complete.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(RuntimeEnvironment.getApplication(), Uri.parse(path), null),
                new ShadowMediaPlayer.MediaInfo(60000, 0));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SimplePlayer.class)
                .putExtra("title", "第一课").putExtra("path", path);
        SimplePlayer page = Robolectric.buildActivity(SimplePlayer.class, intent).setup().get();
        // Runs the work posted to the main thread, so the asynchronous prepare and start are done
        // before the player is queried.
        shadowOf(Looper.getMainLooper()).idle();

        NiceVideoPlayer player = page.findViewById(R.id.video_player);
        assertTrue(player.isPlaying());
        assertTrue(TestSupport.texts(page.getWindow().getDecorView()).contains("第一课"));

        TestSupport.clickText(player, "全屏");
        assertTrue(player.isFullScreen());
        // The first back press is expected to be taken by the player to leave full screen, so the
        // page must not be finishing yet.
        page.onBackPressed();
        assertFalse(player.isFullScreen());
        assertFalse(page.isFinishing());
        page.onBackPressed();
        assertTrue(page.isFinishing());
    }
}
