/*
 * Collects a doctor's account application, checks it field by field, requests a verification code,
 * uploads the chosen photos and then registers the account. A commit click runs checkInfo, which
 * builds the request map and either registers at once or starts one upload per photo. Upload
 * results come back through onActionSuccess and onActionError, and registration is sent from there
 * once every photo has succeeded, so map, imgUrls and allSuccessImgUrls are state shared between
 * those calls. A successful registration saves the login state and replaces every open activity
 * with MainActivity.
 */
package com.nf.doctor.activity;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.nf.doctor.Constants;
import com.nf.doctor.R;
import com.nf.doctor.adapter.PictureAdapter;
import com.nf.doctor.bean.RegisterInfo;
import com.nf.doctor.customview.MyGridView;
import com.nf.doctor.customview.TimeCount;
import com.nf.doctor.fragment.PromptFragment;
import com.nf.doctor.impl.DataCallback;
import com.nf.doctor.net.ImageUpLoader;
import com.nf.doctor.util.ActivityUtil;
import com.nf.doctor.util.AppManager;
import com.nf.doctor.util.Code;
import com.nf.doctor.util.DensityUtil;
import com.nf.doctor.util.ImageUtils;
import com.nf.doctor.util.LogUtil;
import com.nf.doctor.util.PreUtil;
import com.nf.doctor.util.ScreentUtils;
import com.nf.doctor.util.Util;
import com.nf.doctor.util.ViewUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;

public class ApplyAccountActivity extends BaseActivity implements DataCallback{

	@Bind(R.id.btn_commit)
	Button btnCommit;
	
	@Bind(R.id.tv_apply_accout)
	TextView tvApplyAccout;
	
	@Bind(R.id.cb_agree_protocol)
	CheckBox cbAgreeProtocol;
	
	@Bind(R.id.et_usernick)
	EditText etUsernick;
	
	@Bind(R.id.et_birthday)
	EditText etBirthday;
	
	@Bind(R.id.et_nation)
	EditText etNation;
	
	@Bind(R.id.et_company_name)
	EditText etCompanyName;
	
	@Bind(R.id.et_company_address)
	EditText etCompanyAddress;
	
	@Bind(R.id.et_working_years)
	EditText etWorkingYears;
	
	@Bind(R.id.et_professional_experience)
	EditText etProfessionalExperience;
	
	@Bind(R.id.et_idcard)
	EditText etIdcard;
	
	@Bind(R.id.et_phone)
	EditText etPhone;
	
	@Bind(R.id.et_auth_code)
	EditText etAuthCode;
	
	@Bind(R.id.et_password)
	EditText etPassword;
	
	@Bind(R.id.et_confirm_password)
	EditText etConfirmPassword;
	
	@Bind(R.id.et_skill)
	EditText etSkill;
	
	@Bind(R.id.et_department)
	EditText etDepartment;
	
	@Bind(R.id.et_professional)
	EditText etProfessional;
	
	@Bind(R.id.gridview)
	MyGridView gridview;
	
	@Bind(R.id.btn_send_auth_code)
	Button btnSendAuthCode;
	
	
	/**
	 * Paths of the picked images, always ending with one empty entry that the grid shows as the
	 * add-picture slot. New paths are inserted at index 0 so that this entry stays last, which
	 * makes size() the number of real pictures plus one.
	 */
	private LinkedList<String> imgUrls = new LinkedList<String>();
	
	ImageUpLoader loader;
	PictureAdapter adapter;
	
	int picWidth;
	TimeCount timer;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setTitleBar(R.layout.layout_common_header);
		setContent(R.layout.activity_apply_account);
		// Must come after setContent, because binding looks the views up in the layout just
		// inflated into the base content frame.
		ButterKnife.bind(this);
		
		loader = new ImageUpLoader(this);
		
		
		//每张图片宽度为屏幕宽度减去边距后的1/4
		picWidth = (ScreentUtils.getScreenWidth(this)- DensityUtil.dip2px(this, 60))/4;
		
		initView();
		
		// Created after initView has bound btnSendAuthCode; the countdown is given that button and
		// is started each time a code is requested.
		timer = new TimeCount(btnSendAuthCode);
	}
	
	private void initView(){
		ViewUtil.setText(this, R.id.tv_title_name, "账号申请");
		
		btnCommit.setOnClickListener(this);
		tvApplyAccout.setOnClickListener(this);
		btnSendAuthCode.setOnClickListener(this);
		
		imgUrls.add("");
		adapter = new PictureAdapter(ApplyAccountActivity.this, imgUrls);
		gridview.setAdapter(adapter);
	}
	
	@Override
	public void setPositiveData(String msg) {
		// Called through DataCallback; it only ticks the agreement box, and the negative callback
		// leaves the box as it was.
		cbAgreeProtocol.setChecked(true);
	}

	@Override
	public void setNegativeData(String msg) {
		
	}
	
	@Override
	public void onClick(View v) {
		// The base class handles the title back arrow and the error buttons first; the cases below
		// only cover this screen's ids.
		super.onClick(v);
		switch(v.getId()){
		case R.id.btn_send_auth_code:
			String phone = etPhone.getText().toString();
			
			if(TextUtils.isEmpty(phone)||!Util.isPhone(phone)){
				showToast("手机号输入出错");
				break;
			}
			
			// The code is made on the device and kept in LOCAL_CODE, and checkInfo later compares
			// the typed code against it. A new request therefore replaces the code the user must
			// enter.
			LOCAL_CODE = Code.getInstance().getCode();//获取验证码
			if(LogUtil.IS_DEBUG==true){
				etAuthCode.setText(LOCAL_CODE);
			}
			timer.start();
			provider.requestMSGCode(phone, LOCAL_CODE, "verifycode");
			break;
		case R.id.tv_apply_accout:
			PromptFragment.newInstance("", "").show(getSupportFragmentManager(), "register");
			break;
		case R.id.btn_commit:
			
			// The agreement box must be ticked before any field is checked.
			if(!cbAgreeProtocol.isChecked()){
				showToast("请阅读账号申请须知");
				break;
			}
			checkInfo();	
			break;
		}
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Only results with request code 100 and RESULT_OK are used; the chosen image's path goes
		// to the front of the list.
		if (reqCode == requestCode && resultCode == Activity.RESULT_OK) {
			Uri uri = data.getData();
			String path = ImageUtils.getPath(ApplyAccountActivity.this, uri);
			imgUrls.add(0, path);
			adapter.notifyDataSetChanged();
		}
	}

	
	private static final int reqCode = 100;
	/**
	 * 本地生成并发送的验证码
	 */
	private String LOCAL_CODE;
	
	/**
	 * Kept as a field because the register request may be sent later from onActionSuccess, after
	 * the uploads finish.
	 */
	HashMap<String,String> map;
	private void checkInfo(){
		String usernick = etUsernick.getText().toString();
		String birthday = etBirthday.getText().toString();
		String nation  = etNation.getText().toString();
		String companyName  = etCompanyName.getText().toString();
		String department  = etDepartment.getText().toString();
		String professional  = etProfessional.getText().toString();
		String companyAddress = etCompanyAddress.getText().toString(); 
		String workingYears = etWorkingYears.getText().toString();
		String skill = etSkill.getText().toString();
		String experience = etProfessionalExperience.getText().toString();
		String idCard = etIdcard.getText().toString();
		String phone = etPhone.getText().toString();
		String authCode = etAuthCode.getText().toString();
		String password =  etPassword.getText().toString();
		String confirmPwd = etConfirmPassword.getText().toString();
		
		// Checks run in screen order and stop at the first failure, showing one toast; department
		// and professional are sent without any check.
		if(TextUtils.isEmpty(usernick) || !Util.isNick(usernick)){
			showToast("名称为汉字、字母、数字或下划线");
			return;
		}
		
		if(TextUtils.isEmpty(birthday)){
			showToast("请选择生日");
			return;
		}
		if(TextUtils.isEmpty(nation)){
			showToast("请选择民族");
			return;
		}
		if(TextUtils.isEmpty(companyName)){
			showToast("请输入单位全称");
			return;
		}
		if(TextUtils.isEmpty(companyAddress)){
			showToast("请输入单位地址");
			return;
		}
		if(TextUtils.isEmpty(workingYears)){
			showToast("请输入工作年限");
			return;
		}
		if(TextUtils.isEmpty(skill)){
			showToast("请输入擅长疾病");
			return;
		}
		if(TextUtils.isEmpty(experience)){
			showToast("请输入职业经历");
			return;
		}
		if(TextUtils.isEmpty(idCard) || !Util.isIDCARD(idCard)){
			showToast("身份证号码不正确");
			return;
		}
		if(TextUtils.isEmpty(phone) ||!Util.isPhone(phone)){
			showToast("手机号输入出错");
			return;
		}
		if(TextUtils.isEmpty(authCode)){
			showToast("请输入验证码");
			return;
		}
		if(TextUtils.isEmpty(password) || !Util.isPassword(password)){
			showToast("密码6-20字符");
			return;
		}
		if(!password.equals(confirmPwd)){
			showToast("两次密码不一致");
			return;
		}
		// This comparison runs last. If no code was requested yet, LOCAL_CODE is null, equals
		// returns false and the user sees the wrong-code message.
		if(!authCode.equals(LOCAL_CODE)){
			showToast("验证码输入有误");
			return;
		}
		
		map = new HashMap<String, String>();
		
		
		// imgs starts empty and is only filled in once the uploads succeed; himg and sex go out
		// empty and hospital_id is fixed.
		map.put("birthday", birthday);
		map.put("card_id", idCard);
		map.put("department", department);
		map.put("experience", experience);
		map.put("goodremedy", skill);
		map.put("himg", "");
		map.put("hospital_address", companyAddress);
		map.put("hospital_id", "1");
		map.put("hospital_name", companyName);
		map.put("imgs", "");
		map.put("nick", usernick);
		map.put("password", password);
		map.put("phone", phone);
		map.put("professional", professional);
		map.put("sex", "");
		map.put("worktime", workingYears);
		
		// 最后一项是添加图片的占位，不上传
		for (int i = 0; i < imgUrls.size()-1; i++) {
			// Index size()-1 is the placeholder, so with three pictures (size 4) only indices 0 to
			// 2 are uploaded.
			loader.uploadImage(imgUrls.get(i));
		}
		// With no pictures only the placeholder remains, so registration is sent directly without
		// waiting for uploads.
		if (imgUrls.size() == 1) {
			provider.requestRegister(map, "register");
		}
	}

	
	
	@Override
	public void onActionSuccess(String actionName, Object result) {
		if ("register".equals(actionName)) {
			RegisterInfo info = (RegisterInfo) result;
			// Stores the response globally, then saves the login flag and the user token under the
			// key code before the activity stack is cleared.
			Constants.presonInfo = info;
			PreUtil.getInstance(ApplyAccountActivity.this)
					.putBoolean("isLogin", true);
			PreUtil.getInstance(ApplyAccountActivity.this).setStringValue("code",
					info.getUser().getToken());
			AppManager.getAppManager().finishAllActivity();
			Bundle bundle = new Bundle();
			// isPass is false only when the value is exactly n; any other value, null included,
			// gives true.
			if ("n".equals(Constants.presonInfo.getUser().getIspass())) {
				bundle.putBoolean("isPass", false);
			} else {
				bundle.putBoolean("isPass", true);
			}
			ActivityUtil.skipActivity(ApplyAccountActivity.this, MainActivity.class, bundle);
		}  else if ("verifycode".equals(actionName)) {
			showToast("发送验证码成功");
		} else if ("uploadImage".equals(actionName)) {

			// Each result string is counted once, so a repeated callback with the same string
			// cannot push the count to the target early.
			if(!allSuccessImgUrls.contains((String) result)){
				allSuccessImgUrls.add((String) result);
			}

			// With three pictures, registration starts on the third distinct success and sends the
			// results joined by commas, for example a,b,c.
			if(allSuccessImgUrls.size() == imgUrls.size()-1){
				map.put("imgs", TextUtils.join(",", allSuccessImgUrls));
				provider.requestRegister(map, "register");
			}

		} 
	}

	private List<String> allSuccessImgUrls = new ArrayList<String>();
	private List<String> allErrorImgUrls = new ArrayList<String>();
	
	@Override
	public void onActionError(String actionName, String result) {
		if ("uploadImage".equals(actionName)) {

			// Each distinct failure is counted once, and the toast shows the running total of
			// failures so far.
			if(!allErrorImgUrls.contains(result)){
				allErrorImgUrls.add(result);
				showToast("共" + allErrorImgUrls.size()+"张图片上传失败");
			}

		} else {
			super.onActionError(actionName, result);
		}
	}
}
