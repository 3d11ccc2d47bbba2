/*
 * Receives the result of the page's setQQ call from PrivacyActivity and ignores it. One shared
 * instance is reused.
 */
package com.zalratec.basdo.study.activity;

import android.webkit.ValueCallback;

final class SetQQCallback implements ValueCallback<String> {
    public static final SetQQCallback INSTANCE = new SetQQCallback();

    SetQQCallback() {
    }

    @Override
    public final void onReceiveValue(String str) {
    }
}
