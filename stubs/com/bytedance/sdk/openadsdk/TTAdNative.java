/*
 * Part of the ad SDK stand-in (see TTAdSdk.java): ad requests. A request with a slot id gets a
 * placeholder ad at once; one without gets onError.
 */
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.text.TextUtils;

import java.util.Collections;
import java.util.List;

public class TTAdNative {
    private final Context context;

    TTAdNative(Context context) {
        this.context = context;
    }

    public interface SplashAdListener {
        void onError(int code, String message);

        void onTimeout();

        void onSplashAdLoad(TTSplashAd ad);
    }

    public interface NativeExpressAdListener {
        void onError(int code, String message);

        void onNativeExpressAdLoad(List<TTNativeExpressAd> ads);
    }

    public interface FullScreenVideoAdListener {
        void onError(int code, String message);

        void onFullScreenVideoAdLoad(TTFullScreenVideoAd ad);
    }

    /**
     * The timeout is ignored and onTimeout is never called, while the real SDK calls it when a
     * load overruns the timeout; the listener also hears back at once, before this returns, not
     * after a network load.
     */
    public void loadSplashAd(AdSlot slot, SplashAdListener listener, int timeout) {
        if (TextUtils.isEmpty(slot.codeId)) {
            listener.onError(40006, "no slot id");
        } else {
            listener.onSplashAdLoad(new TTSplashAd(context, slot));
        }
    }

    public void loadBannerExpressAd(AdSlot slot, NativeExpressAdListener listener) {
        if (TextUtils.isEmpty(slot.codeId)) {
            listener.onError(40006, "no slot id");
        } else {
            listener.onNativeExpressAdLoad(Collections.singletonList(new TTNativeExpressAd(context, slot)));
        }
    }

    public void loadFullScreenVideoAd(AdSlot slot, FullScreenVideoAdListener listener) {
        if (TextUtils.isEmpty(slot.codeId)) {
            listener.onError(40006, "no slot id");
        } else {
            listener.onFullScreenVideoAdLoad(new TTFullScreenVideoAd(slot));
        }
    }

    /** The plain view every placeholder ad shows. */
    static android.widget.TextView placeholder(Context context, String text) {
        android.widget.TextView view = new android.widget.TextView(context);
        view.setText(text);
        view.setTextColor(0xFFFFFFFF);
        view.setBackgroundColor(0xFF546E7A);
        view.setGravity(android.view.Gravity.CENTER);
        view.setMinHeight((int) (60 * context.getResources().getDisplayMetrics().density));
        return view;
    }

    /** The placeholder filling a frame, with a button at its top end. */
    static android.widget.FrameLayout placeholderWithButton(Context context, String text, String button,
                                                            android.view.View.OnClickListener onButton) {
        android.widget.FrameLayout frame = new android.widget.FrameLayout(context);
        frame.addView(placeholder(context, text), new android.widget.FrameLayout.LayoutParams(
                android.widget.FrameLayout.LayoutParams.MATCH_PARENT, android.widget.FrameLayout.LayoutParams.MATCH_PARENT));
        android.widget.Button view = new android.widget.Button(context);
        view.setText(button);
        view.setOnClickListener(onButton);
        frame.addView(view, new android.widget.FrameLayout.LayoutParams(android.widget.FrameLayout.LayoutParams.WRAP_CONTENT,
                android.widget.FrameLayout.LayoutParams.WRAP_CONTENT, android.view.Gravity.TOP | android.view.Gravity.END));
        return frame;
    }
}
