package com.zalratec.basdo.study.activity;

import android.webkit.ValueCallback;

/**
 * Discards the result of the textModify script call in PrivacyActivity. One shared instance.
 */
final class NoOpCallbackB<T> implements ValueCallback<String> {
    public static final NoOpCallbackB<Object> INSTANCE = new NoOpCallbackB<>();

    NoOpCallbackB() {
    }

    @Override
    public final void onReceiveValue(String str) {
    }
}
