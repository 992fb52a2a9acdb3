package com.nf.doctor.util;

import android.util.Log;

public class LogUtil {
    /**
     * Must stay false in release: when true, the SMS code screens fill in the code themselves.
     */
    public static boolean IS_DEBUG = false;

    public static void i(String tag, String msg) {
        if (IS_DEBUG) {
            Log.i(tag, msg);
        }
    }

    public static void d(String tag, String msg) {
        if (IS_DEBUG) {
            Log.d(tag, msg);
        }
    }

    public static void e(String tag, String msg) {
        if (IS_DEBUG) {
            Log.e(tag, msg);
        }
    }

    public static void exception(Exception e) {
        if (IS_DEBUG) {
            Log.e("LogUtil", "" + e.getMessage(), e);
        }
    }
}
