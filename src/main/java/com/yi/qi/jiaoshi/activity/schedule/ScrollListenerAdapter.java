package com.yi.qi.jiaoshi.activity.schedule;

import androidx.core.widget.NestedScrollView;

import i.y.c.s;
import i.y.d.j_2;

/**
 * Forwards each scroll change, with the view and both new and old offsets, to invoker.
 */
public final class ScrollListenerAdapter implements NestedScrollView.OnScrollChangeListener {
   private final s invoker;

   public ScrollListenerAdapter(s invoker) {
      this.invoker = invoker;
   }

   @Override
   public final void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
      j_2.b(this.invoker.d(v, scrollX, scrollY, oldScrollX, oldScrollY), "invoke(...)");
   }
}
