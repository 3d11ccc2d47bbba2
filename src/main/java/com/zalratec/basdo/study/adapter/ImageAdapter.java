/*
 * Shows a list of image URL strings, one item_tab3 row each, having Glide load the row's URL into
 * its iv ImageView.
 */
package com.zalratec.basdo.study.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.zalratec.basdo.study.R;

public class ImageAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    /**
     * Passes no list, so items are supplied later through the base adapter.
     */
    public ImageAdapter() {
        super(R.layout.item_tab3);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        // 通过Url将图片加载到ImageView
        Glide.with(getContext()).load(item)
                .into((ImageView) helper.getView(R.id.iv));
    }
}
