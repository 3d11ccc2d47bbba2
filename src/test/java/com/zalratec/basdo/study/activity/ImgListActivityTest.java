/*
 * Tests the image grid screen, which picks its image set from the "type" extra. Type 0 must show
 * the avatar images in two columns under the "情侣头像" title. Tapping one of them must open
 * ImagePreviewActivity at that image. Type 1 must show the background images under "朋友圈背景".
 */
package com.zalratec.basdo.study.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zalratec.basdo.study.R;
import com.zalratec.basdo.study.TestSupport;
import com.zalratec.basdo.study.util.AssetUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import cc.shinichi.library.view.ImagePreviewActivity;

@RunWith(RobolectricTestRunner.class)
public class ImgListActivityTest {

    /**
     * Each call builds a fresh activity taken to the resumed state, so the two tests share no
     * screen.
     */
    private static ImgListActivity open(int type) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ImgListActivity.class).putExtra("type", type);
        return Robolectric.buildActivity(ImgListActivity.class, intent).setup().get();
    }

    @Test
    public void typeZeroListsAvatarsInTwoColumnsAndATapPreviewsThatImage() {
        ImgListActivity grid = open(0);
        RecyclerView list = grid.findViewById(R.id.list);
        assertEquals(2, ((GridLayoutManager) list.getLayoutManager()).getSpanCount());
        // The adapter's data must equal the list that AssetUtils returns, element by element and
        // in the same order.
        assertEquals(AssetUtils.getAvatarImages(), ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData());
        assertTrue(TestSupport.texts(grid.getWindow().getDecorView()).contains("情侣头像"));

        // Adapter position 3 is the fourth avatar.
        list.findViewHolderForAdapterPosition(3).itemView.performClick();
        Intent preview = shadowOf(grid).getNextStartedActivity();
        // Only the class name of the started intent is compared. The intent is then used to build
        // the preview so that it gets the same extras.
        assertEquals(ImagePreviewActivity.class.getName(), preview.getComponent().getClassName());
        ImagePreviewActivity shown = Robolectric.buildActivity(ImagePreviewActivity.class, preview).setup().get();
        String texts = TestSupport.texts(shown.getWindow().getDecorView());
        // The preview counter is 1-based: tapping position 3 with N avatars must show "4/N".
        assertTrue(texts.contains("4/" + AssetUtils.getAvatarImages().size()));
        assertTrue(texts.contains("下载"));
    }

    @Test
    public void anyOtherTypeListsBackgrounds() {
        // Only type 1 is exercised here as the "other" case.
        ImgListActivity grid = open(1);
        RecyclerView list = grid.findViewById(R.id.list);
        assertEquals(AssetUtils.getBackgroundImages(), ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData());
        assertTrue(TestSupport.texts(grid.getWindow().getDecorView()).contains("朋友圈背景"));
    }
}
