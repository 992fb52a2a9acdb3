/*
 * Hides the soft keyboard of the window that holds the given field.
 */
package com.nf.doctor.util;

import android.app.Activity;
import android.content.Context;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

public class KeyBoardManager {

    /**
     * 关闭软键盘
     */
    public static void closeKeyboard(Activity activity, EditText editText) {
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        // The field only supplies the window token; flag 0 hides the keyboard however it was
        // opened.
        imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);
    }
}
