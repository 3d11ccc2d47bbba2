/*
 * Base for screens with a banner: showAd asks the ad SDK for one express banner sized to the full
 * screen width in dp by 60 dp and puts the first ad returned into the given container.
 */
package com.zalratec.basdo.study.ad;

import android.widget.FrameLayout;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.zalratec.basdo.study.base.BaseActivity;

import java.util.List;

/**
 * A screen with a banner ad.
 */
public abstract class AdBaseActivity extends BaseActivity {

    /** Shows a banner in the container, unless ads are disabled. */
    protected void showAd(FrameLayout container) {
        // Nothing is requested with ads turned off, with no container, or before the SDK reports a
        // successful init.
        if (AdConfig.adDisabled || container == null || !TTAdSdk.isInitSuccess()) {
            return;
        }
        AdSlot slot = new AdSlot.Builder()
                .setCodeId(AdConfig.getBannerSlotId())
                .setExpressViewAcceptedSize(ScreenUtils.getScreenWidthDp(this), 60)
                .build();
        AdSdkHelper.getAdManager().createAdNative(this).loadBannerExpressAd(slot, new TTAdNative.NativeExpressAdListener() {
            @Override
            public void onError(int code, String message) {
                // On a failed load the container is emptied, so no earlier banner stays behind.
                container.removeAllViews();
            }

            @Override
            public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {
                // Skips an empty answer and a screen that is already closing, so no view is added
                // to a finishing activity.
                if (ads == null || ads.isEmpty() || isFinishing()) {
                    return;
                }
                // Clearing first keeps one banner at most when showAd runs more than once.
                container.removeAllViews();
                container.addView(ads.get(0).getExpressAdView());
                ads.get(0).render();
            }
        });
    }
}
