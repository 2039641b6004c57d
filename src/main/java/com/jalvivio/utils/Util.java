/*
 * Because getRealMetrics measures the whole panel, the returned height can exceed the app window's
 * height while status or navigation bars show.
 */
package com.jalvivio.utils;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.WindowManager;

public class Util {

    /**
     * Full height of the default display in pixels, system bars included.
     */
    public static int getDisplayHeight(Context context) {
        DisplayMetrics metrics = new DisplayMetrics();
        ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getRealMetrics(metrics);
        return metrics.heightPixels;
    }
}
