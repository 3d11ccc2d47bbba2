/*
 * Receives the result of the page's setCompany call from PrivacyActivity and ignores it. One
 * shared instance serves every call.
 */
package com.zalratec.basdo.study.activity;

import android.webkit.ValueCallback;

final class SetCompanyCallback implements ValueCallback<String> {
    public static final SetCompanyCallback INSTANCE = new SetCompanyCallback();

    SetCompanyCallback() {
    }

    @Override
    public final void onReceiveValue(String str) {
    }
}
