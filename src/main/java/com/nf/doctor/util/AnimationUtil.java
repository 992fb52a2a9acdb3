/*
 * Applies slide transitions to an activity. The Pre pair slides content in from the left to go
 * back, and the Next pair slides it in from the right to go forward. The CloseMe and FinishMe
 * variants finish the activity first.
 */
package com.nf.doctor.util;

import android.app.Activity;

import com.nf.doctor.R;

public class AnimationUtil {
    public static void showPreCloseMe(Activity act) {
        act.finish();
        act.overridePendingTransition(R.anim.slide_in_from_left, R.anim.slide_out_to_right);
    }

    public static void showPre(Activity act) {
        act.overridePendingTransition(R.anim.slide_in_from_left, R.anim.slide_out_to_right);
    }

    public static void showNextFinishMe(Activity act) {
        act.finish();
        act.overridePendingTransition(R.anim.slide_in_from_right, R.anim.slide_out_to_left);
    }

    public static void showNext(Activity act) {
        act.overridePendingTransition(R.anim.slide_in_from_right, R.anim.slide_out_to_left);
    }
}
