/*
 * Decodes an image file scaled down in memory: a bounds-only pass reads its size, then a second
 * pass decodes at the chosen sample size.
 */
package com.nf.doctor.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

public class BitmapUtils {

    /**
     * Decodes the file at a power-of-two sample size that still covers reqWidth x reqHeight.
     */
    public static Bitmap getScaleBitmap(String path, int reqWidth, int reqHeight) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        int inSampleSize = 1;
        // A 4000x3000 file with request 1000x750 passes at 2 and at 4, fails at 8 (500 < 1000), so
        // it is decoded at 4 as 1000x750.
        while (options.outWidth / (inSampleSize * 2) >= reqWidth
                && options.outHeight / (inSampleSize * 2) >= reqHeight) {
            inSampleSize *= 2;
        }
        options.inSampleSize = inSampleSize;
        options.inJustDecodeBounds = false;
        return BitmapFactory.decodeFile(path, options);
    }
}
