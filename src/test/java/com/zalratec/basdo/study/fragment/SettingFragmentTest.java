/*
 * Opens the main screen with ads off and follows each settings button into the page it starts.
 * Submitting the feedback form shows a thanks toast and finishes the form. The privacy and
 * agreement buttons start the same page with type 0 or 1. That page loads the matching HTML asset,
 * shows its title and, once loading ends, calls setQQ in the page with a contact address.
 */
package com.zalratec.basdo.study.fragment;

import static com.zalratec.basdo.study.TestSupport.clickText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;

import com.zalratec.basdo.study.R;
import com.zalratec.basdo.study.TestSupport;
import com.zalratec.basdo.study.activity.FeedbackActivity;
import com.zalratec.basdo.study.activity.MainActivity;
import com.zalratec.basdo.study.activity.PrivacyActivity;
import com.zalratec.basdo.study.ad.AdConfig;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** The settings tab: feedback, the privacy policy and the user agreement. */
@RunWith(RobolectricTestRunner.class)
public class SettingFragmentTest {

    @Test
    public void settingsOpenFeedbackPrivacyAndAgreement() {
        TestSupport.resetAdConfig();
        AdConfig.adDisabled = true;
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();

        main.findViewById(R.id.ivFeedback).performClick();
        Intent feedback = shadowOf(main).getNextStartedActivity();
        assertEquals(FeedbackActivity.class.getName(), feedback.getComponent().getClassName());
        FeedbackActivity form = Robolectric.buildActivity(FeedbackActivity.class, feedback).setup().get();
        // Submitting with nothing typed still shows the thanks toast and closes the form.
        clickText(form.getWindow().getDecorView(), "提交");
        assertEquals("谢谢您的宝贵意见~", ShadowToast.getTextOfLatestToast());
        assertTrue(form.isFinishing());

        // Title and asset name per type; the loop index is also the expected type extra, 0 for the
        // privacy policy and 1 for the user agreement.
        String[][] pages = {{"隐私政策", "privacy_policy.html"}, {"用户协议", "user_agreement.html"}};
        int[] buttons = {R.id.ivPrivacy, R.id.ivUserAgreement};
        for (int i = 0; i < buttons.length; i++) {
            main.findViewById(buttons[i]).performClick();
            Intent opened = shadowOf(main).getNextStartedActivity();
            assertEquals(i, opened.getIntExtra("type", -1));
            PrivacyActivity page = Robolectric.buildActivity(PrivacyActivity.class, opened).setup().get();
            WebView web = page.findViewById(R.id.webView);
            assertEquals("file:///android_asset/" + pages[i][1], shadowOf(web).getLastLoadedUrl());
            assertTrue(TestSupport.texts(page.getWindow().getDecorView()).contains(pages[i][0]));
            // onPageFinished is called by hand because the shadow WebView does not load pages; it
            // is where the page runs its contact script.
            shadowOf(web).getWebViewClient().onPageFinished(web, shadowOf(web).getLastLoadedUrl());
            assertEquals("setQQ('contact@mail.example')", shadowOf(web).getLastEvaluatedJavascript());
        }
    }
}
