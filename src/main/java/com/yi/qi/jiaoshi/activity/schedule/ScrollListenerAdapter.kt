/*
 * Wraps a five-argument lambda as a NestedScrollView scroll listener, passing every scroll event's
 * view and coordinates through unchanged.
 */
package com.yi.qi.jiaoshi.activity.schedule

import androidx.core.widget.NestedScrollView

/**
 * 滚动监听适配器
 */
class ScrollListenerAdapter(
    private val invoker: (NestedScrollView, Int, Int, Int, Int) -> Unit
) : NestedScrollView.OnScrollChangeListener {

    override fun onScrollChange(
        v: NestedScrollView,
        scrollX: Int,
        scrollY: Int,
        oldScrollX: Int,
        oldScrollY: Int
    ) {
        this.invoker(v, scrollX, scrollY, oldScrollX, oldScrollY)
    }
}
