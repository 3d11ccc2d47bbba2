/*
 * Checks the full-screen ad gate in front of opening a texts list, with ads on and a frequency of
 * 2. The first press of the first menu button opens the list at once and raises the shared static
 * counter to 1. The second press reaches the frequency, so it shows the ad instead of starting
 * anything. Closing that ad starts the list and sets the counter back to 0.
 */
package com.zalratec.basdo.study.ad;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.zalratec.basdo.study.R;
import com.zalratec.basdo.study.TestSupport;
import com.zalratec.basdo.study.activity.DataListActivity;
import com.zalratec.basdo.study.activity.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** showAd() through the texts page: below the frequency at once, at it after the full-screen ad. */
@RunWith(RobolectricTestRunner.class)
public class AdBaseFragmentTest {

    @Test
    public void belowTheFrequencyGoesOnAtOnceAndAtItAfterTheAdCloses() {
        TestSupport.enableAds();
        // With 2, the first press stays below the frequency and the second press reaches it.
        AdConfig.fullScreenFrequency = 2;
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        View content = main.findViewById(android.R.id.content);

        main.findViewById(R.id.ibMenu1).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent first = shadowOf(main).getNextStartedActivity();
        assertEquals(DataListActivity.class.getName(), first.getComponent().getClassName());
        assertEquals(1, AdConfig.fullScreenCounter);

        main.findViewById(R.id.ibMenu1).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // A null next activity shows the ad held the navigation back instead of starting the list.
        assertNull(shadowOf(main).getNextStartedActivity());
        assertTrue(TestSupport.texts(content).contains("广告"));

        TestSupport.clickText(content, "关闭");
        assertEquals(DataListActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        // The counter back at 0 shows that closing the ad restarts the count, so the next press
        // would again go straight through.
        assertEquals(0, AdConfig.fullScreenCounter);
    }
}
