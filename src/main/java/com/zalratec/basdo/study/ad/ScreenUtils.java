package com.zalratec.basdo.study.ad;

import android.content.Context;
import android.util.DisplayMetrics;

/** Screen size in px and dp, for the ad requests. */
public class ScreenUtils {

    private static DisplayMetrics metrics(Context context) {
        return context.getResources().getDisplayMetrics();
    }

    public static int getScreenWidthPx(Context context) {
        return metrics(context).widthPixels;
    }

    public static int getScreenHeightPx(Context context) {
        return metrics(context).heightPixels;
    }

    public static float getScreenWidthDp(Context context) {
        return getExpressHeight(context, getScreenWidthPx(context));
    }

    /** The given px length in dp. */
    public static float getExpressHeight(Context context, int px) {
        return px / metrics(context).density;
    }
}
