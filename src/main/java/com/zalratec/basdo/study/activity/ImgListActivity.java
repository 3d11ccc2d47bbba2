/*
 * Two-column image grid whose content depends on the integer type extra: 0 shows avatar images and
 * any other value shows background images, and the title follows the same choice. Tapping a cell
 * opens a full-screen preview at that position over the same list the adapter shows, with download
 * and drag-to-close enabled. A banner ad fills the bottom container.
 */
package com.zalratec.basdo.study.activity;

import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cc.shinichi.library.ImagePreview;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.zalratec.basdo.study.R;
import com.zalratec.basdo.study.ViewIds;
import com.zalratec.basdo.study.ad.AdBaseActivity;
import com.zalratec.basdo.study.adapter.ImageAdapter;
import com.zalratec.basdo.study.util.AssetUtils;
import com.zalratec.basdo.study.util.SpaceItemDecoration;

import com.qmuiteam.qmui.util.QMUIDisplayHelper;

import java.util.ArrayList;
import java.util.HashMap;

public final class ImgListActivity extends AdBaseActivity {

    private ImageAdapter adapter;
    private HashMap viewCache;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_img_list;
    }

    @Override
    protected void initData() {
        // getIntExtra falls back to 0, so a launch without the extra shows avatars.
        int type = getIntent().getIntExtra("type", 0);
        ((QMUITopBarLayout) findCachedViewById(ViewIds.topBar)).setTitle(type == 0 ? "情侣头像" : "朋友圈背景");
        ((QMUITopBarLayout) findCachedViewById(ViewIds.topBar)).addLeftBackImageButton().setOnClickListener(v -> finish());

        adapter = new ImageAdapter();
        RecyclerView list = (RecyclerView) findCachedViewById(ViewIds.list);
        list.setLayoutManager(new GridLayoutManager(activity, 2));
        // Spacing is given in dp and converted to pixels for this device; the first argument, 2,
        // matches the grid's span count.
        list.addItemDecoration(new SpaceItemDecoration(2, QMUIDisplayHelper.dp2px(activity, 12), QMUIDisplayHelper.dp2px(activity, 10)));
        list.setAdapter(adapter);

        // Final so the click listener can capture it; one list backs both the adapter and the
        // preview, so position 3 in the grid opens image 3 in the preview.
        final ArrayList<String> image = type == 0 ? AssetUtils.getAvatarImages() : AssetUtils.getBackgroundImages();
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public final void onItemClick(BaseQuickAdapter<?, ?> baseAdapter, View view, int position) {
                // ImagePreview is a shared instance, so each tap sets context, index and list
                // again before start.
                ImagePreview preview = ImagePreview.getInstance();
                preview.setContext(activity);
                preview.setIndex(position);
                preview.setImageList(image);
                preview.setShowDownButton(true);
                preview.setEnableDragClose(true);
                preview.start();
            }
        });
        adapter.setList(image);

        showAd((FrameLayout) findCachedViewById(ViewIds.bannerContainer));
    }

    /**
     * Id-to-view memo; a miss calls findViewById and caches the result.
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
