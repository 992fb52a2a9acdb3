/*
 * Reads the display width in pixels from the given context's resources on each call, with no
 * caching.
 */
package com.nf.doctor.util;

import android.content.Context;

public class ScreentUtils {

    /**
     * 屏幕宽度 (px)
     */
    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }
}
