/*
 * Shows one of three bundled HTML pages in a WebView under a top bar with a back button, chosen by
 * the int "type" extra: 0 is the privacy policy, 2 the purchase notice, and anything else the user
 * agreement. Callers use start or starter.start, which does nothing for a null context and
 * otherwise passes the type as an extra. After each page finishes loading, three JavaScript
 * functions in the page receive the company name, app name and a contact string. Their return
 * values go to single-instance callbacks that ignore them.
 */
package com.zalratec.basdo.study.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.zalratec.basdo.study.R;
import com.zalratec.basdo.study.ViewIds;
import com.zalratec.basdo.study.base.BaseActivity;

import kotlin.Pair;
import kotlin.TuplesKt;

import java.util.HashMap;

import org.jetbrains.anko.internals.AnkoInternals;

public final class PrivacyActivity extends BaseActivity {


    /**
     * The only instance, because the constructor is private; the static start delegates to it.
     */
    public static final PrivacyStarter starter = new PrivacyStarter();
    private HashMap viewCache;

    public static final void start(Context context, int type) {
        starter.start(context, type);
    }

    public static final class PrivacyStarter {

        private PrivacyStarter() {
        }

        public final void start(Context context, int type) {
            if (context == null) {
                return;
            }
            AnkoInternals.internalStartActivity(context, PrivacyActivity.class, new Pair[]{TuplesKt.to("type", type)});
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_privacy;
    }

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    protected void initData() {
        ((QMUITopBarLayout) findViewCached(ViewIds.TOP_BAR)).addLeftBackImageButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                PrivacyActivity.this.finish();
            }
        });
        // A missing extra defaults to 0, which opens the privacy policy.
        int type = getIntent().getIntExtra("type", 0);
        WebView webView = (WebView) findViewCached(ViewIds.WEB_VIEW);
        WebSettings webSettings = webView.getSettings();
        // JavaScript has to be on for the evaluateJavascript calls in onPageFinished to run the
        // page's own functions.
        webSettings.setJavaScriptEnabled(true);
        webView.setWebViewClient(new WebViewClient() {

            @Override
            public void onPageFinished(WebView view, String url) {
                // Runs after every page finish, so the values are filled in again whenever the
                // WebView loads a page.
                super.onPageFinished(view, url);
                ((WebView) findViewCached(ViewIds.WEB_VIEW)).evaluateJavascript("setCompany('" + getString(R.string.companyname) + "')", SetCompanyCallback.INSTANCE);
                ((WebView) findViewCached(ViewIds.WEB_VIEW)).evaluateJavascript("textModify('" + getString(R.string.app_name) + "')", TextModifyCallback.INSTANCE);
                ((WebView) findViewCached(ViewIds.WEB_VIEW)).evaluateJavascript("setQQ('contact@mail.example')", SetQQCallback.INSTANCE);
            }
        });
        // Each case returns right after loading, so exactly one title and one page are set.
        switch (type) {
            case 0:
                ((QMUITopBarLayout) findViewCached(ViewIds.TOP_BAR)).setTitle("隐私政策");
                ((WebView) findViewCached(ViewIds.WEB_VIEW)).loadUrl("file:///android_asset/privacy_policy.html");
                return;
            case 2:
                ((QMUITopBarLayout) findViewCached(ViewIds.TOP_BAR)).setTitle("购买须知");
                ((WebView) findViewCached(ViewIds.WEB_VIEW)).loadUrl("file:///android_asset/vip.html");
                return;
            default:
                ((QMUITopBarLayout) findViewCached(ViewIds.TOP_BAR)).setTitle("用户协议");
                ((WebView) findViewCached(ViewIds.WEB_VIEW)).loadUrl("file:///android_asset/user_agreement.html");
                return;
        }
    }

    /**
     * Same memoising lookup as in MainActivity. A null result is cached and looked up again on the
     * next call.
     */
    public View findViewCached(int resourceId) {
        if (viewCache == null) {
            viewCache = new HashMap();
        }
        View view = (View) viewCache.get(resourceId);
        if (view == null) {
            view = findViewById(resourceId);
            viewCache.put(resourceId, view);
        }
        return view;
    }
}
