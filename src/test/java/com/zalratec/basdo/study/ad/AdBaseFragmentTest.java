package com.zalratec.basdo.study.ad;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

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

    private static Button findButton(View view, String text) {
        if (view instanceof Button && text.contentEquals(((Button) view).getText())) {
            return (Button) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                Button found = findButton(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Test
    public void belowTheFrequencyGoesOnAtOnceAndAtItAfterTheAdCloses() {
        TestSupport.enableAds();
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
        assertNull(shadowOf(main).getNextStartedActivity());
        assertTrue(TestSupport.texts(content).contains("广告"));

        findButton(content, "关闭").performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(DataListActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        assertEquals(0, AdConfig.fullScreenCounter);
    }
}
