/*
 * Screen for changing the account phone number in two steps. Clicking send validates the number,
 * creates a code with Code, stores it in the shared Constants.LOCAL_CODE and asks the provider to
 * send it. Clicking update checks the password, the number and that the typed code equals that
 * stored value before requesting the change. On the modifyPhone success callback the cached User
 * gets the new number as its username and the screen closes.
 */
package com.nf.doctor.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.nf.doctor.Constants;
import com.nf.doctor.R;
import com.nf.doctor.bean.User;
import com.nf.doctor.util.Code;
import com.nf.doctor.util.PreUtil;
import com.nf.doctor.util.ViewUtil;

/**
 * @description:修改手机号
 */
public class UpdatePhoneActivity extends BaseActivity {
    @Bind(R.id.password)
    EditText password;
    @Bind(R.id.edit_phone_num)
    EditText editPhoneNum;
    @Bind(R.id.btn_send_auth_code)
    Button butNum;
    @Bind(R.id.edit_num)
    EditText editNum;
    @Bind(R.id.btn_update)
    Button btnUpdate;

    /**
     * Snapshots of the three inputs, refreshed on every click; onActionSuccess later reads phone
     * from here.
     */
    String pwd;
    String phone;
    String num;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitleBar(R.layout.layout_common_header);
        setContent(R.layout.activity_updatephone);
        // Binding must come before initView, which dereferences the bound buttons.
        ButterKnife.bind(this);
        initView();
    }
    private void initView() {
        ViewUtil.setText(this, R.id.tv_title_name,"修改手机");
        butNum.setOnClickListener(this);
        btnUpdate.setOnClickListener(this);
    }
    @Override
    public void onClick(View v) {
        super.onClick(v);
        // All three fields are read before the switch, so both buttons work with the current text.
        pwd=password.getText().toString();
        phone=editPhoneNum.getText().toString();
        num=editNum.getText().toString();
        switch (v.getId()) {
            case R.id.btn_send_auth_code:
                    if(TextUtils.isEmpty(phone)){
                        showToast("手机号码不能为空!");
                        return;
                    }
                    // Only the length is checked: a 10-digit entry is rejected, and any 11
                    // characters pass.
                    if(phone.length()!=11){
                        showToast("手机号格式不正确!");
                        return;
                    }
               // The code is kept locally so the update branch can compare against it without
               // another request.
               Constants.LOCAL_CODE= Code.getInstance().getCode();
                provider.requestMSGCode(phone, Constants.LOCAL_CODE, "verifycode");
                break;
            case R.id.btn_update:
                if(TextUtils.isEmpty(pwd)){
                    showToast("登录密码不可为空");
                    return;
                }
                if(TextUtils.isEmpty(phone)){
                    showToast("手机号码不能为空!");
                    return;
                }
                if(phone.length()!=11){
                    showToast("手机号格式不正确!");
                    return;
                }
                // Fails when no code has been generated in this process yet, or when the typed
                // value differs from it.
                if(Constants.LOCAL_CODE==null||!Constants.LOCAL_CODE.equals(num)){
                    showToast("验证码输入错误！");
                    return;
                }
                provider.requestModifyPhone(pwd, phone, "modifyPhone");
                break;
            default:
                break;
        }
    }
    @Override
    public void onActionSuccess(String actionName, Object result) {
        if ("verifycode".equals(actionName)) {
            showToast("发送验证码成功");
        } else if ("modifyPhone".equals(actionName)) {
            User user = PreUtil.getInstance(this).getUser();
            user.setUsername(phone);
            PreUtil.getInstance(this).putUser(user);
            // The modifyPhone result is cast to String and shown as the confirmation.
            showToast((String) result);
            finish();
        }
    }
}
