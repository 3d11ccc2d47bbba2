/*
 * Spaces grid items so that every column loses the same width and every gutter is equal.
 * Horizontal insets come from the item's column, and rows after the first get a top gap.
 */
package com.zalratec.basdo.study.util;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * RecyclerView Item间的间隔数据，此时就取决于GridLayoutManager的spanCount字段,即列数
 */
public class SpaceItemDecoration extends RecyclerView.ItemDecoration {
    private int spanCount;  //列数
    private int spacing;
    private int topSpacing;   //顶部间隔

    public SpaceItemDecoration(int spanCount, int topSpacing, int spacing){
        this.spanCount = spanCount;
        this.topSpacing = topSpacing;
        this.spacing = spacing;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        //获取该item在列表中的位置
        int position = parent.getChildAdapterPosition(view);
        //设置左右的偏移量，左侧Item的左边和右侧Tem的右边会留出空白
        outRect.left = position % spanCount * spacing / spanCount;
        // With spanCount 3 and spacing 30, the three columns get left/right insets of 0/20, 10/10
        // and 20/0, so each item loses 20 and every gutter is 30.
        outRect.right = spacing  - (position % spanCount + 1) * spacing / spanCount;
        //设置顶部的偏移量，第一行以外的Item顶部留出空白
        if (position >= spanCount) {    //列数spanCount个以后才设置顶部的偏移量，保证各item直接空隙一致
            outRect.top = topSpacing;
        }
    }
}
