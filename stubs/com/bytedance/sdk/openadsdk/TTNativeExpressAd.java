/*
 * Part of the ad SDK stand-in (see TTAdSdk.java): a placeholder banner that says it is an ad.
 */
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.view.View;

public class TTNativeExpressAd {
    private final View view;

    TTNativeExpressAd(Context context, AdSlot slot) {
        view = TTAdNative.placeholder(context, "广告 · 横幅 " + slot.codeId);
    }

    public View getExpressAdView() {
        return view;
    }

    public void render() {
        view.invalidate();
    }
}
