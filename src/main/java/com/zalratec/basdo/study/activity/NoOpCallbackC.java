package com.zalratec.basdo.study.activity;

import android.webkit.ValueCallback;

/**
 * Discards the result of the setQQ script call in PrivacyActivity. One shared instance.
 */
final class NoOpCallbackC<T> implements ValueCallback<String> {
    public static final NoOpCallbackC<Object> INSTANCE = new NoOpCallbackC<>();

    NoOpCallbackC() {
    }

    @Override
    public final void onReceiveValue(String str) {
    }
}
