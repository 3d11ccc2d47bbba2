/*
 * Feedback screen whose top bar has a back button and a submit text button. Submitting sends
 * nothing anywhere; it only shows a thank-you toast and closes the screen.
 */
package com.zalratec.basdo.study.activity;

import android.view.View;
import android.widget.Toast;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.zalratec.basdo.study.R;
import com.zalratec.basdo.study.ViewIds;
import com.zalratec.basdo.study.base.BaseActivity;

import java.util.HashMap;

public final class FeedbackActivity extends BaseActivity {

    private HashMap viewCache;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_feedback;
    }

    @Override
    protected void initData() {
        ((QMUITopBarLayout) findCachedViewById(ViewIds.topBar)).setTitle("给点意见");
        ((QMUITopBarLayout) findCachedViewById(ViewIds.topBar)).addLeftBackImageButton().setOnClickListener(v -> finish());
        ((QMUITopBarLayout) findCachedViewById(ViewIds.topBar)).addRightTextButton("提交", R.id.top_bar_right_text).setOnClickListener(v -> {
            // The toast stays visible after finish() closes the activity, because the system keeps
            // showing a toast after the activity that showed it is gone.
            Toast.makeText(this, "谢谢您的宝贵意见~", Toast.LENGTH_LONG).show();
            finish();
        });
    }

    /**
     * Caches views by id, so the three top-bar lookups in initData call findViewById only once.
     */
    public View findCachedViewById(int id) {
        if (viewCache == null) {
            viewCache = new HashMap<>();
        }
        View view = (View) viewCache.get(id);
        if (view == null) {
            view = findViewById(id);
            viewCache.put(id, view);
        }
        return view;
    }
}
