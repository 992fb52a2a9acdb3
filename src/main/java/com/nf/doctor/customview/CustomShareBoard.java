/*
 * Builds its content in code: a vertical LinearLayout of two centred text rows. Both rows share
 * one click listener, which tells them apart by comparing the clicked view with the stored 分享 row.
 * The popup spans the full width, wraps its height, takes focus and closes on an outside touch;
 * showing it is left to the caller.
 */
package com.nf.doctor.customview;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

/**
 * Share board: "分享" hands the screen's title to the system share chooser, "取消" closes it.
 * The callers pass no share content, so the title is all there is to send.
 */
public class CustomShareBoard extends PopupWindow {

    private Activity activity;
    /**
     * Kept so the shared listener can tell the share row from the cancel row.
     */
    private TextView tvShare;

    public CustomShareBoard(Activity activity) {
        super(activity);
        this.activity = activity;
        LinearLayout board = new LinearLayout(activity);
        board.setOrientation(LinearLayout.VERTICAL);
        tvShare = addItem(board, "分享");
        addItem(board, "取消");
        setContentView(board);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // A background is needed for touches outside to dismiss the board.
        setBackgroundDrawable(new ColorDrawable(Color.WHITE));
        setFocusable(true);
        setOutsideTouchable(true);
    }

    private TextView addItem(LinearLayout board, String text) {
        TextView item = new TextView(activity);
        // 16 dp of padding converted to pixels; at density 3 that is 48 px.
        int padding = (int) (16 * activity.getResources().getDisplayMetrics().density);
        item.setPadding(padding, padding, padding, padding);
        item.setGravity(Gravity.CENTER);
        item.setTextColor(Color.BLACK);
        item.setText(text);
        // onItemClick is a field whose initialiser runs before the constructor body, so it is
        // already set when the constructor calls addItem.
        item.setOnClickListener(onItemClick);
        board.addView(item, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        return item;
    }

    private final View.OnClickListener onItemClick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (v == tvShare) {
                Intent intent = new Intent(Intent.ACTION_SEND);
                intent.setType("text/plain");
                // The title is read when the row is tapped, not when the board is built.
                intent.putExtra(Intent.EXTRA_TEXT, activity.getTitle().toString());
                activity.startActivity(Intent.createChooser(intent, "分享"));
            }
            // Either row closes the board; for share, this happens after the chooser has been
            // started.
            dismiss();
        }
    };
}
