/*
 * Change-password screen. The update button reads the old, new and repeated passwords, validates
 * them in order and asks the provider to change the password, and the first failing check shows a
 * toast and stops. On the modifyPwd success callback the new password is written into the cached
 * User and the screen closes.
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
import com.nf.doctor.bean.User;
import com.nf.doctor.util.KeyBoardManager;
import com.nf.doctor.util.PreUtil;
import com.nf.doctor.util.Util;
import com.nf.doctor.util.ViewUtil;

/**
 * @description:修改密码页面
 */
public class UpdatePwdActivity extends BaseActivity {
    @Bind(R.id.password1)
    EditText password1;
    @Bind(R.id.password2)
    EditText password2;
    @Bind(R.id.password3)
    EditText password3;
    @Bind(R.id.btn_update)
    Button btnUpdate;
    /**
     * Inputs captured at the last update click; pass2 is reused by onActionSuccess.
     */
    String pass1;
    String pass2;
    String pass3;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitleBar(R.layout.layout_common_header);
        setContent(R.layout.activity_updatepwd);
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        ViewUtil.setText(this,R.id.tv_title_name,"修改密码");
        btnUpdate.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()){
            case R.id.btn_update:
                pass1=password1.getText().toString();
                pass2=password2.getText().toString();
                pass3=password3.getText().toString();
                if(TextUtils.isEmpty(pass1)){
                    showToast("原密码不可为空");
                    return;
                }
                if(TextUtils.isEmpty(pass2)){
                    showToast("新密码不可为空");
                    return;
                }
                // Util.isPassword decides validity, and the message treats a failure as a wrong
                // length.
                if(!Util.isPassword(pass2)){
                    showToast("新密码长度不正确");
                    return;
                }
                // Compares the new password with its repetition; an empty repeat fails here
                // because pass2 is already known to be non-empty.
                if(!pass2.equals(pass3)){
                    showToast("2次密码输入不一致");
                    return;
                }
                // Hides the soft keyboard before the request starts.
                KeyBoardManager.closeKeyboard(this,password1);
                provider.requestModifyPwd(pass1,pass2,"modifyPwd");
                break;
        }
    }
    @Override
    public void onActionSuccess(String actionName, Object result) {
        if ("modifyPwd".equals(actionName)){
            User user=PreUtil.getInstance(this).getUser();
            // Stores pass2 from the click that started the request, not the current field text.
            user.setPassword(pass2);
            PreUtil.getInstance(this).putUser(user);
            finish();
        }
    }
}
