package com.zalratec.basdo.study.fragment;

/**
 * Shared stateless listener that only dismisses the dialog it belongs to.
 */
final class DismissClickListener implements com.qmuiteam.qmui.widget.dialog.QMUIDialogAction.ActionListener {
    public static final DismissClickListener INSTANCE = new DismissClickListener();

    @Override
    public final void onClick(com.qmuiteam.qmui.widget.dialog.QMUIDialog b, int index) {
        b.dismiss();
    }
}
