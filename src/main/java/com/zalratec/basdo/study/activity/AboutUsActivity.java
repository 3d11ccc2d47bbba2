/*
 * About screen that sets a top-bar title with a back button, loads the launcher icon with rounded
 * corners into the logo view and shows a fixed version label. Views are fetched through
 * findCachedViewById, which keeps findViewById results in a lazily created map.
 */
package com.zalratec.basdo.study.activity;

import android.annotation.SuppressLint;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.zalratec.basdo.study.R;
import com.zalratec.basdo.study.ViewIds;
import com.zalratec.basdo.study.base.BaseActivity;

import java.util.HashMap;

public final class AboutUsActivity extends BaseActivity {

    /**
     * Maps view id to View; it is created on the first lookup.
     */
    private HashMap viewCache;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_about_us;
    }

    @SuppressLint("SetTextI18n")
    @Override
    protected void initData() {
        ((QMUITopBarLayout) findCachedViewById(ViewIds.topBar)).setTitle("关于我们");
        ((QMUITopBarLayout) findCachedViewById(ViewIds.topBar)).addLeftBackImageButton().setOnClickListener(v -> onBackPressed());

        // Glide ties this load to the activity's lifecycle; RoundedCorners(15) rounds the bitmap
        // corners with a 15-pixel radius.
        Glide.with(this)
                .load(R.mipmap.ic_launcher)
                .apply(RequestOptions.bitmapTransform(new RoundedCorners(15)))
                .into((ImageView) findCachedViewById(ViewIds.iv_logo));

        TextView tvAppVersion = (TextView) findCachedViewById(ViewIds.tv_app_version);
        tvAppVersion.setText("V1.2");
    }

    /**
     * Checks the cache first; on a miss it calls findViewById and stores the result, so a second
     * call for the same id skips the lookup. A null result is stored too, but it counts as a miss
     * next time and is looked up again.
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
