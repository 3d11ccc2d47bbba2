/*
 * Receives the result of the page's textModify call from PrivacyActivity and ignores it. One
 * shared instance is used for every call.
 */
package com.zalratec.basdo.study.activity;

import android.webkit.ValueCallback;

final class TextModifyCallback implements ValueCallback<String> {
    public static final TextModifyCallback INSTANCE = new TextModifyCallback();

    TextModifyCallback() {
    }

    @Override
    public final void onReceiveValue(String str) {
    }
}
