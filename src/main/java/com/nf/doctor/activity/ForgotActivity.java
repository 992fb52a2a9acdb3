/*
 * Runs the first step of password recovery. The send button checks the phone, creates a local
 * code, starts the countdown and asks the provider to send that code. The commit button compares
 * the typed code with the local code and, on a match, opens ConfirmPwdActivity with the phone and
 * code. Both buttons go through this activity's onClick, and the stored code starts out null, so
 * send must run before commit can succeed.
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
import com.nf.doctor.customview.TimeCount;
import com.nf.doctor.util.ActivityUtil;
import com.nf.doctor.util.Code;
import com.nf.doctor.util.LogUtil;
import com.nf.doctor.util.Util;
import com.nf.doctor.util.ViewUtil;

/**
 * 
 * @描述：忘记密码界面
 */
public class ForgotActivity extends BaseActivity {
    /**
     * 输入的联系电话
     */
    @Bind(R.id.et_phone)  EditText etPhone;
    /**
     * 获取验证码按钮
     */
    @Bind(R.id.btn_send_auth_code)  Button btnSendAuthCode;
    /**
     * 获取本地生成的验证码
     */
    private String LOCAL_CODE;
    /**
     * 计时器
     */
    private TimeCount timeCount;
    /**
     * 输入的验证码
     */
    @Bind(R.id.et_auth_code)  EditText etAuthCode;
    /**
     * 提交按钮
     */
    @Bind(R.id.btn_commit)  Button btnCommit;
    /**
     * 获取EditText输入的联系电话
     */
    private String phone;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setTitleBar(R.layout.layout_common_header);
        setContent(R.layout.activity_forgot);
        ButterKnife.bind(this);

        initView();
        // TimeCount receives the send button after ButterKnife.bind, so the field is already set.
        timeCount = new TimeCount(btnSendAuthCode);
    }

    /**
     * 初始化一些控件
     */
    private void initView()
    {
        ViewUtil.setText(this, R.id.tv_title_name, "找回密码");
        btnCommit.setOnClickListener(this);
        btnSendAuthCode.setOnClickListener(this);
        
    }

    @Override
    public void onClick(View v)
    {
        super.onClick(v);
        switch (v.getId())
        {
            //点击获取验证码按钮
            case R.id.btn_send_auth_code:
                //获取输入手机号码
                phone = etPhone.getText().toString();
                //判断输入的手机号是否为空
                if (!TextUtils.isEmpty(phone))
                {
                    //判断输入的手机号码是否符合标准
                    if (Util.isPhone(phone))
                    {
                        // The code is made on the device and stored here. The same value is sent
                        // in the request and later checked against the input, so each new send
                        // replaces the code the user must type.
                        LOCAL_CODE = Code.getInstance().getCode();// 验证码
                        //判断是否为debug模式
                        if (LogUtil.IS_DEBUG)
                            etAuthCode.setText(LOCAL_CODE);
                        //执行计时器
                        timeCount.start();
                        //调用验证码接口
                        provider.requestMSGCode(phone, LOCAL_CODE, "verifycode");
                    } else {
                        showToast("手机号输入出错");
                    }
                } else {
                    showToast("手机号输入出错");
                }
                break;
            //点击提交验证码按钮
            case R.id.btn_commit:
                //获取输入验证码
                String authcode = etAuthCode.getText().toString().trim();
                //判断验证码是否相等
                if (!TextUtils.isEmpty(authcode) && authcode.equals(LOCAL_CODE))
                {
                    // Trimmed input must equal LOCAL_CODE. Before any send LOCAL_CODE is null and
                    // equals returns false, so commit shows the error toast. The phone passed on
                    // is the one stored at send time, not the field's current text.
                    Bundle bundle = new Bundle();
                    bundle.putString("phone", phone);
                    bundle.putString("authCode", LOCAL_CODE);
                    ActivityUtil.showActivity(this, ConfirmPwdActivity.class, bundle);
                } else {
                    showToast("验证码输入有误");
                }
                break;
            default:
                break;
        }
    }
    
    /**
     * Only the send request is acknowledged; other action names do nothing here.
     */
    @Override
    public void onActionSuccess(String actionName, Object result)
    {
        // 请求验证码成功
        if ("verifycode".equals(actionName))
        {
            showToast("发送验证码成功");
        }
    }
}
