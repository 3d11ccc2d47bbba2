/*
 * Stand-in for the ad SDK (an ad service, not rebuilt): a plain SDK whose ads are placeholder
 * views that say they are ads. No network. Init succeeds when given an app id.
 */
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.text.TextUtils;

public class TTAdSdk {
    private static boolean initSuccess;
    private static TTAdManager adManager;

    public interface InitCallback {
        void success();

        void fail(int code, String message);
    }

    public static void init(Context context, TTAdConfig config, InitCallback callback) {
        if (TextUtils.isEmpty(config.appId)) {
            initSuccess = false;
            callback.fail(4000, "no app id");
            return;
        }
        adManager = new TTAdManager();
        initSuccess = true;
        callback.success();
    }

    public static boolean isInitSuccess() {
        return initSuccess;
    }

    public static TTAdManager getAdManager() {
        return adManager;
    }
}
