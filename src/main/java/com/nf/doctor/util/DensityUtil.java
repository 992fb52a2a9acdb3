package com.nf.doctor.util;

import android.content.Context;

public class DensityUtil {

    /**
     * dp to px, rounded. For example 60dp at density 3 gives 180px.
     */
    public static int dip2px(Context context, float dpValue) {
        float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }
}
