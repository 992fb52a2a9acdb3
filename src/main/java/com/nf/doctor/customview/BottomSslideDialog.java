/*
 * Builds and shows bottom-anchored, full-width, 85%-opaque popup dialogs and reports which row was
 * tapped. Each builder inflates a layout into a fresh inner Dialog held in customDialog and tags
 * the tappable views with integers. Their clicks go to onClick, which dismisses that inner dialog
 * and, for any tag other than 100, passes the tag to the DialogOnitem listener. The shown code
 * calls show() only on the inner dialog.
 */
package com.nf.doctor.customview;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.nf.doctor.R;

public class BottomSslideDialog extends Dialog implements
		android.view.View.OnClickListener {

	private Context context;
	private Dialog customDialog;
	private DialogOnitem OnItemClickListener;
	/**
	 * Title at index 0 followed by the item labels. Only create() reads it, and only the first
	 * constructor sets it.
	 */
	private String[] content;

	public BottomSslideDialog(Context context,boolean cancelable,DialogInterface.OnCancelListener cancelListener,String[] content,DialogOnitem listener){
		super(context,cancelable,cancelListener);
		this.context = context;
		this.OnItemClickListener = listener;
		this.content = content;
	}

    /**
     * Leaves content null. In create(), reading content[0] then throws inside the try, so that
     * dialog shows with no item rows.
     */
    public BottomSslideDialog(Context context,DialogOnitem listener){
        super(context);
        this.context = context;
        this.OnItemClickListener = listener;
    }

    //医生内含问答弹出层（问公众和问医生）
    public void createInqueryDialog(){
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View dialogView = inflater.inflate(R.layout.pop_ask_question, null);
        //获取屏幕的宽度
        DisplayMetrics dm = new DisplayMetrics();
        dm = context.getResources().getDisplayMetrics();
        int screenWidth = dm.widthPixels;
        customDialog = new Dialog(context,R.style.Dialog);
        // A width equal to the screen's pixel width makes the content span the whole screen, and
        // the height follows the content.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(screenWidth,LinearLayout.LayoutParams.WRAP_CONTENT);
        customDialog.setContentView(dialogView,layoutParams);
        customDialog.setCanceledOnTouchOutside(true);

        Window window = customDialog.getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.alpha = 0.85f;
        window.setAttributes(lp);
        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(R.style.mystyle);  //添加动画

        View reject = window.findViewById(R.id.tv_ask_doctor);
        reject.setTag(0);
        reject.setOnClickListener(this);

        View accept = window.findViewById(R.id.tv_ask_public);
        accept.setTag(1);
        accept.setOnClickListener(this);

        View iv_del = window.findViewById(R.id.iv_del);
        iv_del.setTag(100);
        iv_del.setOnClickListener(this);

        customDialog.show();
    }

	@Override
	public void create() {
		LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		View dialogView = inflater.inflate(R.layout.bottom_dialog, null);
		//获取屏幕的宽度
		DisplayMetrics dm = new DisplayMetrics();
		dm = context.getResources().getDisplayMetrics();
		int screenWidth = dm.widthPixels;
		customDialog = new Dialog(context,R.style.Dialog);
		LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(screenWidth,LinearLayout.LayoutParams.WRAP_CONTENT);
		customDialog.setContentView(dialogView,layoutParams);
		customDialog.setCanceledOnTouchOutside(true);
		
		Window window = customDialog.getWindow();
		WindowManager.LayoutParams lp = window.getAttributes();
		lp.alpha = 0.85f;
		window.setAttributes(lp);
		window.setGravity(Gravity.BOTTOM);
		window.setWindowAnimations(R.style.mystyle);  //添加动画
		LinearLayout parentView = (LinearLayout)window.findViewById(R.id.parentView);
		
		View cancel_textview = window.findViewById(R.id.cancel_textview);
		// This view gets no tag, so onClick reads null, treats it like 100 and just closes the
		// dialog.
		cancel_textview.setOnClickListener(this);

        try {
            TextView title_textview = (TextView)window.findViewById(R.id.title_textview);
            title_textview.setTextColor(Color.parseColor("#c2c0c0"));
            title_textview.setText(content[0]);
            // An empty title hides both the title and its divider. For example, {"", "A", "B"}
            // shows only rows A and B.
            if(content[0].equals("")){
                window.findViewById(R.id.dialog_line).setVisibility(View.GONE);
                title_textview.setVisibility(View.GONE);
            }

            int size = content.length;
            // Items start at index 1 and each row's tag is i-1. So {"T","A","B"} gives A tag 0 and
            // B tag 1, and the listener gets those zero-based positions.
            for(int i=1;i<size;i++){

                View dialog_text_item = inflater.inflate(R.layout.dialog_text_item,null);
                TextView textView1 = (TextView)dialog_text_item.findViewById(R.id.dialog_textview);
                textView1.setText(content[i]);
                parentView.addView(dialog_text_item);
                
                // The last row's divider is hidden so no line trails under the list.
                if(i == size-1){
                	dialog_text_item.findViewById(R.id.dialog_line).setVisibility(View.GONE);
                }

                dialog_text_item.setTag(i-1);
                dialog_text_item.setOnClickListener(this);
            }
        }catch (Exception e){
        }

		customDialog.show();

	}
	
	
	@Override
	public void onClick(View view) {
		int viewTag = 0;
		// A view with no tag counts as 100, the close value.
		if ((Integer) view.getTag() == null) {
			viewTag = 100;
		} else {
			viewTag = (Integer) view.getTag();
		}

		if (viewTag == 100) {
			customDialog.dismiss();
		} else {

			// The listener is optional; the dialog closes whether or not one is set.
			if (OnItemClickListener != null) {
				OnItemClickListener.onItemClickListener((Integer)view.getTag());
			}
			customDialog.dismiss();
		}
	}

}
