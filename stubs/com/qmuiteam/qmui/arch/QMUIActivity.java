/*
 * Stand-in for QMUI's arch module (not served): the activity base this app extends. Back goes
 * through doOnBackPressed(), which a screen may override. While started, the activity is
 * registered with QMUI's default skin manager, which tints the QMUI widgets (such as the top
 * bar's back arrow) from the theme.
 */
package com.qmuiteam.qmui.arch;

import androidx.appcompat.app.AppCompatActivity;

import com.qmuiteam.qmui.skin.QMUISkinManager;

public class QMUIActivity extends AppCompatActivity {

    @Override
    protected void onStart() {
        super.onStart();
        QMUISkinManager.defaultInstance(this).register(this);
    }

    @Override
    protected void onStop() {
        QMUISkinManager.defaultInstance(this).unRegister(this);
        super.onStop();
    }

    @Override
    public void onBackPressed() {
        doOnBackPressed();
    }

    protected void doOnBackPressed() {
        super.onBackPressed();
    }
}
