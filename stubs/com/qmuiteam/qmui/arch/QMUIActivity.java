/*
 * Stand-in for QMUI's arch module (not served): the activity base this app extends. Back goes
 * through doOnBackPressed(), which a screen may override.
 */
package com.qmuiteam.qmui.arch;

import androidx.appcompat.app.AppCompatActivity;

public class QMUIActivity extends AppCompatActivity {

    @Override
    public void onBackPressed() {
        doOnBackPressed();
    }

    protected void doOnBackPressed() {
        super.onBackPressed();
    }
}
