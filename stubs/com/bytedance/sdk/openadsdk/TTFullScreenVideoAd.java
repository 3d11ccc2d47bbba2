/*
 * Part of the ad SDK stand-in (see TTAdSdk.java): a placeholder full-screen ad laid over the
 * activity, saying it is an ad, that closes with its close button.
 */
package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public class TTFullScreenVideoAd {
    private final AdSlot slot;
    private FullScreenVideoAdInteractionListener listener;

    public interface FullScreenVideoAdInteractionListener {
        void onAdClose();
    }

    TTFullScreenVideoAd(AdSlot slot) {
        this.slot = slot;
    }

    public void setFullScreenVideoAdInteractionListener(FullScreenVideoAdInteractionListener listener) {
        this.listener = listener;
    }

    public void showFullScreenVideoAd(Activity activity) {
        ViewGroup content = activity.findViewById(android.R.id.content);
        FrameLayout overlay = TTAdNative.placeholderWithButton(activity, "广告 · 全屏 " + slot.codeId, "关闭", v -> {
            content.removeView((View) v.getParent());
            if (listener != null) {
                listener.onAdClose();
            }
        });
        overlay.setClickable(true);
        content.addView(overlay, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
    }
}
