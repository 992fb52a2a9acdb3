/*
 * Collects feedback text and sends it. A button click reads the field, rejects empty input with a
 * toast, and otherwise sends the text through the shared provider. The success callback shows the
 * returned message and closes the screen.
 */
package com.nf.doctor.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.nf.doctor.R;
import com.nf.doctor.util.ViewUtil;

/**
 * @描述 意见反馈
 * 
 */
public class FeedbackActivity extends BaseActivity {
	/**
	 * 用户输入的反馈内容
	 */
	String value;
	/**
	 * 反馈内容
	 */
	@Bind(R.id.et_content) EditText etContent;
	/**
	 * 更新按钮
	 */
	@Bind(R.id.btn_update)  Button btnUpdate;
	
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setTitleBar(R.layout.layout_common_header);
		setContent(R.layout.activity_feedback);
		ButterKnife.bind(this);
		
		initView();
	}
	
	private void initView()
	{
		ViewUtil.setText(this, R.id.tv_title_name, "意见反馈");
		
		//点击更新按钮事件
		btnUpdate.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v)
			{
				value = etContent.getText().toString();
				// Only empty text is rejected; input made only of spaces passes TextUtils.isEmpty
				// and is sent.
				if (TextUtils.isEmpty(value))
				{
					showToast("反馈意见不可为空");
				} else {
					provider.requestFeedback(value, "feedback");
				}
			}
		});
	}

	@Override
	public void onActionSuccess(String actionName, Object result)
	{
		// Any successful action closes the screen, and the result must be a String or the cast
		// fails.
		showToast((String) result);
		finish();
	}
	
}
