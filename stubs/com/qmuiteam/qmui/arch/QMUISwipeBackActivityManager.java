/*
 * Stand-in for QMUI's arch module (not served). The real manager keeps the activity stack for
 * swipe-back, which this stand-in does not offer, so init has nothing to set up.
 */
package com.qmuiteam.qmui.arch;

import android.app.Application;

public final class QMUISwipeBackActivityManager {

    private QMUISwipeBackActivityManager() {
    }

    public static void init(Application application) {
    }
}
