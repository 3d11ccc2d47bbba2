package com.zalratec.basdo.study.activity;

import android.webkit.ValueCallback;

/**
 * Discards the result of the setCompany script call in PrivacyActivity. One shared instance.
 */
final class NoOpCallbackA<T> implements ValueCallback<String> {
    public static final NoOpCallbackA<Object> INSTANCE = new NoOpCallbackA<>();

    NoOpCallbackA() {
    }

    @Override
    public final void onReceiveValue(String str) {
    }
}
