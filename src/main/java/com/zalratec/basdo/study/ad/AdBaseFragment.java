package com.zalratec.basdo.study.ad;

import com.zalratec.basdo.study.base.BaseFragment;

/**
 * A page whose actions count toward the full-screen ad. showAd() always leads to onAdClosed().
 */
public abstract class AdBaseFragment extends BaseFragment {

    /**
     * With ads on, counts the action; at fullScreenFrequency the full-screen ad is shown and
     * onAdClosed() runs when it closes. Otherwise onAdClosed() runs at once.
     */
    protected void showAd() {
        if (!AdConfig.adDisabled) {
            AdConfig.fullScreenCounter++;
            if (AdConfig.fullScreenCounter >= AdConfig.fullScreenFrequency) {
                AdConfig.fullScreenCounter = 0;
                AdManager manager = AdManager.getInstance();
                manager.setActivity(requireActivity());
                if (manager.showFullScreenAd(this::onAdClosed)) {
                    return;
                }
            }
        }
        onAdClosed();
    }

    /** Runs after the full-screen ad closes, or at once when none is shown. */
    protected void onAdClosed() {
    }
}
