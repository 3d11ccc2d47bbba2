/*
 * Binds each string in the list to the title text view of an item_data row.
 */
package com.zalratec.basdo.study.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.zalratec.basdo.study.R;

public class TitleAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public TitleAdapter() {
        super(R.layout.item_data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        helper.setText(R.id.title,item);
    }
}
