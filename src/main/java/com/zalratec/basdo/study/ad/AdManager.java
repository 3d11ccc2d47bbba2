package com.zalratec.basdo.study.ad;

import android.app.Activity;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;

/**
 * Keeps one full-screen ad loaded for the main screen and its pages.
 */
public class AdManager {
    private static final AdManager INSTANCE = new AdManager();

    private Activity activity;
    private TTFullScreenVideoAd fullScreenAd;

    public static AdManager getInstance() {
        return INSTANCE;
    }

    public void setActivity(Activity activity) {
        this.activity = activity;
    }

    /** Loads a full-screen ad; with showWhenLoaded it is shown as soon as it arrives. */
    public void loadFullScreenAd(boolean showWhenLoaded) {
        if (activity == null || !TTAdSdk.isInitSuccess()) {
            return;
        }
        AdSlot slot = new AdSlot.Builder().setCodeId(AdConfig.getFullScreenSlotId()).build();
        AdSdkHelper.getAdManager().createAdNative(activity).loadFullScreenVideoAd(slot, new TTAdNative.FullScreenVideoAdListener() {
            @Override
            public void onError(int code, String message) {
                fullScreenAd = null;
            }

            @Override
            public void onFullScreenVideoAdLoad(TTFullScreenVideoAd ad) {
                fullScreenAd = ad;
                if (showWhenLoaded) {
                    showFullScreenAd(null);
                }
            }
        });
    }

    /**
     * Shows the loaded full-screen ad, then loads the next. onClosed runs when the ad closes.
     * Returns false when there is no ad to show, and then onClosed is not run.
     */
    public boolean showFullScreenAd(Runnable onClosed) {
        TTFullScreenVideoAd ad = fullScreenAd;
        if (ad == null || activity == null || activity.isFinishing()) {
            return false;
        }
        fullScreenAd = null;
        ad.setFullScreenVideoAdInteractionListener(() -> {
            if (onClosed != null) {
                onClosed.run();
            }
        });
        ad.showFullScreenVideoAd(activity);
        loadFullScreenAd(false);
        return true;
    }
}
