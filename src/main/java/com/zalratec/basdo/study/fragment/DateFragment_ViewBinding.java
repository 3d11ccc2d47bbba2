/*
 * Finds each of DateFragment's six views by id under the given root and assigns it to the matching
 * field. Butter Knife's findRequiredViewAsType throws if a view is missing or has a different
 * type, and the string names the field in that error.
 */
package com.zalratec.basdo.study.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.zalratec.basdo.study.R;

public class DateFragment_ViewBinding implements Unbinder {
  public DateFragment_ViewBinding(DateFragment target, View source) {
    target.topBar = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.topBar, "field 'topBar'", QMUITopBarLayout.class);
    target.nongli = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.nongli, "field 'nongli'", TextView.class);
    target.date = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.date, "field 'date'", TextView.class);
    target.day = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.day, "field 'day'", TextView.class);
    target.tip = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.tip, "field 'tip'", TextView.class);
    target.detail = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.detail, "field 'detail'", TextView.class);
  }

  /**
   * Empty body, so unbinding leaves all six fields pointing at their views.
   */
  @Override
  public void unbind() {
  }
}
