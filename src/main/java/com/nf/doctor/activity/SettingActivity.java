/*
 * Settings menu: three rows open the password, phone and profile editing screens, and the log-out
 * button clears the stored login state and returns to the login screen.
 */
package com.nf.doctor.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.nf.doctor.Constants;
import com.nf.doctor.R;
import com.nf.doctor.util.ActivityUtil;
import com.nf.doctor.util.PreUtil;
import com.nf.doctor.util.ViewUtil;

/**
 * 设置界面
 */
public class SettingActivity extends BaseActivity {

    @Bind(R.id.setting_updatepwd)
    RelativeLayout settingUpdatepwd;
    @Bind(R.id.setting_updatephone)
    RelativeLayout settingUpdatephone;
    @Bind(R.id.setting_updateper)
    RelativeLayout settingUpdateper;
    @Bind(R.id.back_btn_login)
    Button btnLogin;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitleBar(R.layout.layout_common_header);
        setContent(R.layout.activity_setting);
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        ViewUtil.setText(this, R.id.tv_title_name, "设置");
        settingUpdatepwd.setOnClickListener(this);
        settingUpdatephone.setOnClickListener(this);
        settingUpdateper.setOnClickListener(this);
        // All four views share the activity as their listener, so onClick tells them apart by id.
        btnLogin.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // super.onClick runs first, so any handling in BaseActivity still happens.
        super.onClick(v);
        switch (v.getId()) {
            case R.id.setting_updatepwd:
                ActivityUtil.showActivity(this, UpdatePwdActivity.class);
                break;
            case R.id.setting_updatephone:
                ActivityUtil.showActivity(this, UpdatePhoneActivity.class);
                break;
            case R.id.setting_updateper:
                ActivityUtil.showActivity(this, SettingPersonalActivity.class);
                break;
            case R.id.back_btn_login:
                // Log-out resets the isLogin flag and the stored code and drops the cached profile
                // in Constants.presonInfo before LoginActivity opens, so none of the old session
                // is left in preferences or in Constants; finish() then removes settings from the
                // back stack.
                PreUtil.getInstance(this).putBoolean("isLogin", false);
                PreUtil.getInstance(this).setStringValue("code", "");
                Constants.presonInfo=null;
                ActivityUtil.showActivity(this,LoginActivity.class);
                finish();
                break;
            default:
                break;
        }
    }
}
