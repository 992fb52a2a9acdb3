/*
 * The clear icon's visibility follows focus: a focus change shows it only when the field gains
 * focus and already holds text. A tap counts as a clear when its ACTION_UP lands horizontally
 * inside the strip of right padding that the icon occupies. That touch still goes on to the normal
 * EditText handling.
 */
package com.nf.doctor.customview;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

/**
 * EditText with a clear icon on the right; tapping the icon empties the text. The icon is the
 * layout's drawableRight, or the platform's delete icon when none is set.
 */
public class ClearEditText extends EditText {

    private Drawable mClearDrawable;
    private boolean hasFoucs;

    public ClearEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Index 2 of the compound drawables is the right one; it is kept here so it can be removed
        // and put back.
        mClearDrawable = getCompoundDrawables()[2];
        if (mClearDrawable == null) {
            mClearDrawable = getResources().getDrawable(android.R.drawable.ic_delete);
        }
        // setCompoundDrawables draws using the drawables' own bounds, so those are set once here
        // to the intrinsic size.
        mClearDrawable.setBounds(0, 0, mClearDrawable.getIntrinsicWidth(), mClearDrawable.getIntrinsicHeight());
        // Hidden until the field gains focus with text in it.
        setClearIconVisible(false);
        setOnFocusChangeListener(new OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                hasFoucs = hasFocus;
                setClearIconVisible(hasFocus && getText().length() > 0);
            }
        });
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // The x range runs from the total right padding, which includes the icon, to the plain
        // padding, so it covers the icon's column. On a 300 px field with 10 px padding and a 40
        // px icon, x between 250 and 290 clears the text.
        if (event.getAction() == MotionEvent.ACTION_UP && getCompoundDrawables()[2] != null
                && event.getX() > getWidth() - getTotalPaddingRight()
                && event.getX() < getWidth() - getPaddingRight()) {
            setText("");
        }
        return super.onTouchEvent(event);
    }

    public boolean isHasFoucs() {
        return hasFoucs;
    }

    public void setClearIconVisible(boolean visible) {
        Drawable[] drawables = getCompoundDrawables();
        // The left, top and bottom drawables are passed back unchanged, so only the right one
        // changes.
        setCompoundDrawables(drawables[0], drawables[1], visible ? mClearDrawable : null, drawables[3]);
    }
}
