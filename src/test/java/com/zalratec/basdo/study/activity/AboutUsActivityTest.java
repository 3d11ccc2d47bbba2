/*
 * Checks that the about screen shows the "V1.2" version label and the "关于我们" title, and that its
 * logo image is eventually set.
 */
package com.zalratec.basdo.study.activity;

import static com.zalratec.basdo.study.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.ImageView;
import android.widget.TextView;

import com.zalratec.basdo.study.R;
import com.zalratec.basdo.study.TestSupport;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AboutUsActivityTest {

    @Test
    public void aboutShowsTheLogoAndVersion() {
        AboutUsActivity about = Robolectric.buildActivity(AboutUsActivity.class).setup().get();
        assertEquals("V1.2", ((TextView) about.findViewById(R.id.tv_app_version)).getText().toString());
        assertTrue(TestSupport.texts(about.getWindow().getDecorView()).contains("关于我们"));
        ImageView logo = about.findViewById(R.id.iv_logo);
        // The logo drawable can arrive later, so waitFor idles the main looper repeatedly for up
        // to 15 seconds until the drawable is set.
        waitFor(() -> logo.getDrawable() != null);
    }
}
