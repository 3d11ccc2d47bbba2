package com.zalratec.basdo.study.fragment;

/**
 * Shared stateless listener that only dismisses the dialog it belongs to.
 */
final class DismissClickListener implements com.qmuiteam.qmui.widget.dialog.c.b {
    public static final DismissClickListener INSTANCE = new DismissClickListener();

    @Override
    public final void a(com.qmuiteam.qmui.widget.dialog.b b, int index) {
        b.dismiss();
    }
}
