/*
 * Login screen that prefills saved credentials and checks that both fields are filled before
 * handing them to the shared provider as a "login" request. Results come back through
 * onActionSuccess, which chains two steps. The "login" result stores the returned code and the
 * credentials, then starts a "person_info" request. That result publishes the profile, marks the
 * user as logged in and opens MainActivity with an isPass flag.
 */
package com.nf.doctor.activity;

import android.os.Bundle;
import android.text.TextPaint;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.nf.doctor.Constants;
import com.nf.doctor.R;
import com.nf.doctor.bean.AJAXLogin;
import com.nf.doctor.bean.RegisterInfo;
import com.nf.doctor.bean.User;
import com.nf.doctor.util.ActivityUtil;
import com.nf.doctor.util.KeyBoardManager;

public class LoginActivity extends BaseActivity {

	@Bind(R.id.username)
	EditText username;
	@Bind(R.id.password)
	EditText password;
	@Bind(R.id.btn_login)
	Button btnLogin;
	@Bind(R.id.tv_register_account)
	TextView tvRegisterAccount;
	@Bind(R.id.tv_forgot_pwd)
	TextView tvForgotPwd;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setTitleBar(R.layout.layout_common_header);
		setContent(R.layout.activity_login);
		ButterKnife.bind(this);

		// initView reads the bound fields, so it must run after ButterKnife.bind.
		initView();

	}

	AJAXLogin login;
	/**
	 * Holds the credentials as they were when login() ran; onActionSuccess saves these instead of
	 * re-reading the fields, so edits made while the request runs are not stored.
	 */
	String mUsername;
	String mPassword;

	private void initView() {

		// 自动填充用户名和密码
		User user = preUtil.getUser();
		username.setText(user.getUsername());
		if(!TextUtils.isEmpty(user.getUsername())){
			// Puts the cursor after the prefilled text; skipped for null or empty values.
			username.setSelection(user.getUsername().length());
		}
		password.setText(user.getPassword());
		if(!TextUtils.isEmpty(user.getPassword())){
			password.setSelection(user.getPassword().length());
		}

		setUnderLine(tvRegisterAccount);
		setUnderLine(tvForgotPwd);

		btnLogin.setOnClickListener(this);
		tvRegisterAccount.setOnClickListener(this);
		tvForgotPwd.setOnClickListener(this);
	}

	private void setUnderLine(TextView tv) {
		TextPaint paint = tv.getPaint();
		paint.setAntiAlias(true);
		paint.setUnderlineText(true);
	}

	@Override
	public void onClick(View v) {
		super.onClick(v);
		switch (v.getId()) {
		case R.id.btn_login:
			login();
			break;
		case R.id.tv_register_account:
			ActivityUtil.showActivity(this, ApplyAccountActivity.class);
			break;
		case R.id.tv_forgot_pwd:
			ActivityUtil.showActivity(this, ForgotActivity.class);
			break;

		default:
			break;
		}
	}

	private void login() {
		mUsername = username.getText().toString();
		mPassword = password.getText().toString();
		if (!TextUtils.isEmpty(mUsername) && !TextUtils.isEmpty(mPassword)) {
			KeyBoardManager.closeKeyboard(this, username);
			// onActionSuccess matches the action name "login" exactly, so both strings must stay
			// identical.
			provider.requestAJAX(mUsername, mPassword, "login");
		} else {
			showToast("用户名或密码不能为空");
		}
	}

	@Override
	public void onActionStart(String actionName) {
		// Shown for every action start, including the follow-up "person_info" request.
		showLoading("登录中...");
	}

	@Override
	public void onActionSuccess(String actionName, Object result) {

		if ("login".equals(actionName)) {
			login = (AJAXLogin) result;
			preUtil.setStringValue("code", login.getCode());

			// 保存用户名密码
			User user = preUtil.getUser();
			user.setUsername(mUsername);
			user.setPassword(mPassword);
			user.setCode(login.getCode());
			preUtil.putUser(user);

			provider.requestPersonalInfo("person_info");

		} else if ("person_info".equals(actionName)) {
			RegisterInfo info = (RegisterInfo) result;
			Constants.presonInfo = info;

			preUtil.putBoolean("isLogin", true);
			Bundle bundle = new Bundle();
	
			// Only the exact value "n" gives isPass false; any other value, null included, counts
			// as passed, and MainActivity also defaults to true.
			if("n".equals(Constants.presonInfo.getUser().getIspass())){
				bundle.putBoolean("isPass", false);
			}else{
				bundle.putBoolean("isPass", true);
			}
			ActivityUtil.skipActivity(this, MainActivity.class,  bundle);
		}

	}

}
