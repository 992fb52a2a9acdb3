/*
 * Shows an introduction screen with no title bar. The apply button opens ApplyAccountActivity and
 * the underlined text closes the screen; this activity's onClick handles both.
 */
package com.nf.doctor.activity;

import android.os.Bundle;
import android.text.TextPaint;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.nf.doctor.R;
import com.nf.doctor.util.ActivityUtil;

/**
 * @描述： 应用引导页
 * 
 */
public class IntroductionActivity extends BaseActivity {
	/**
	 * 立即申请按钮
	 */
	@Bind(R.id.btn_register_immediately) Button btnRegisterImmediately;
	/**
	 * 我知道了textview
	 */
	@Bind(R.id.tv_understand) TextView tvUnderstand;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContent(R.layout.activity_introduction);
		ButterKnife.bind(this);
		
		//添加下划线
		TextPaint paint = tvUnderstand.getPaint();
		// The underline is set on the view's paint, so it covers the whole text of tvUnderstand.
		paint.setAntiAlias(true);
		paint.setUnderlineText(true);
		
		btnRegisterImmediately.setOnClickListener(this);
		tvUnderstand.setOnClickListener(this);
	}
	
	@Override
	public void onClick(View v) {
		super.onClick(v);
		switch (v.getId())
		{
		case R.id.btn_register_immediately:
			ActivityUtil.showActivity(this, ApplyAccountActivity.class);
			break;
		case R.id.tv_understand:
			finish();
			break;
		default:
			break;

		}
	}
	
}
