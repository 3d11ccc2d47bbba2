package com.zalratec.basdo.study.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.zalratec.basdo.study.R;

public class DateFragment_ViewBinding implements Unbinder {
  public DateFragment_ViewBinding(DateFragment target, View source) {
    target.topBar = butterknife.b.a.c(source, R.id.topBar, "field 'topBar'", QMUITopBarLayout.class);
    target.nongli = butterknife.b.a.c(source, R.id.nongli, "field 'nongli'", TextView.class);
    target.date = butterknife.b.a.c(source, R.id.date, "field 'date'", TextView.class);
    target.day = butterknife.b.a.c(source, R.id.day, "field 'day'", TextView.class);
    target.tip = butterknife.b.a.c(source, R.id.tip, "field 'tip'", TextView.class);
    target.detail = butterknife.b.a.c(source, R.id.detail, "field 'detail'", TextView.class);
  }

  
}
