/*
 * Finds views by id under an activity or a view and sets their text, casting each result to the
 * type the caller expects.
 */
package com.nf.doctor.util;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

public class ViewUtil {

    public static <T extends View> T getView(Activity act, int viewId) {
        // The cast is unchecked, so a wrong type fails with ClassCastException only where the
        // result is assigned.
        return (T) act.findViewById(viewId);
    }
    public static <T extends View> T getView(View view, int viewId) {
        return (T) view.findViewById(viewId);
    }
    public static void setText(Activity act, int viewId, String text) {
        // The id must name a TextView or a subclass of it. A missing id gives null, and setText
        // then throws.
        TextView view=getView(act,viewId);
        view.setText(text);
    }
    public static void setText(View view, int viewId, String text) {
        TextView tv=getView(view,viewId);
        tv.setText(text);
    }
}
