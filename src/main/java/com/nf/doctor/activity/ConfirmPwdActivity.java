/*
 * Lets the user pick a new password after a phone check, using the phone number and auth code
 * passed in by the starting screen. The commit button validates the two fields and, when they
 * pass, sends them with requestGetPwd; a getPwd success then leaves for the login screen.
 */
package com.nf.doctor.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.nf.doctor.R;
import com.nf.doctor.util.ActivityUtil;
import com.nf.doctor.util.AppManager;
import com.nf.doctor.util.KeyBoardManager;
import com.nf.doctor.util.Util;
import com.nf.doctor.util.ViewUtil;

public class ConfirmPwdActivity extends BaseActivity {

    @Bind(R.id.btn_commit)
    Button btnCommit;
    @Bind(R.id.et_new_pwd)
    EditText etNewPwd;
    @Bind(R.id.et_confirm_password)
    EditText etConfirmPassword;
    String phone;
    String authCode;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        phone=getIntent().getStringExtra("phone");
        authCode = getIntent().getStringExtra("authCode");
        setTitleBar(R.layout.layout_common_header);
        setContent(R.layout.activity_cofirm_pwd);
        ButterKnife.bind(this);
        ViewUtil.setText(this, R.id.tv_title_name, "设置新密码");
        btnCommit.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.btn_commit:
                String newPwd = etNewPwd.getText().toString();
                String confirmPwd = etConfirmPassword.getText().toString();
                // Format is checked first with Util.isPassword, so a malformed entry is reported
                // even if the confirmation also differs; the request goes out only when both
                // checks pass.
                if (!Util.isPassword(newPwd)){
                    showToast("密码格式有误");
                }else if (!newPwd.equals(confirmPwd)){
                    showToast("两次密码输入不一致");
                }else {
                    KeyBoardManager.closeKeyboard(this, etNewPwd);
                    provider.requestGetPwd(phone,newPwd,authCode,"getPwd");
                }
                break;
        }
    }

    @Override
    public void onActionSuccess(String actionName, Object result) {
        if ("getPwd".equals(actionName)){
                // AppManager's finishAllActivity is called first and LoginActivity is started
                // second; results other than getPwd are ignored here.
                AppManager.getAppManager().finishAllActivity();
                ActivityUtil.showActivity(this, LoginActivity.class);

        }
    }
}
