/*
 * Edits one personal field, chosen by the flag extra, in a single text box prefilled from the
 * value extra. The flag picks both the title and which argument slot of provider.requestUpdateInfo
 * gets the text, while the other two slots get null. A successful reply shows its message, returns
 * RESULT_OK to the caller and closes the screen.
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
import com.nf.doctor.util.Util;
import com.nf.doctor.util.ViewUtil;

public class UpdatePersonalActivity extends BaseActivity {
    public static final int FLAG_EXPERICE = 0;
    public static final int FLAG_DISEASE = 1;
    public static final int FLAG_CONTACT_WAY = 2;
    @Bind(R.id.et_content)
    EditText etContent;
    @Bind(R.id.btn_update)
    Button btnUpdate;
    String value;
    int flag;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitleBar(R.layout.layout_common_header);
        setContent(R.layout.activity_updatepersonal);
        ButterKnife.bind(this);
        initView();

    }

    private void initView() {
        // A missing flag extra means FLAG_EXPERICE; a flag outside 0 to 2 sets no title, and the
        // button then sends nothing.
        flag = getIntent().getIntExtra("flag", FLAG_EXPERICE);
        value = getIntent().getStringExtra("value");
        etContent.setText(value);
        // Moving the cursor to the end is skipped for a null or empty value, since length() on
        // null would throw.
        if (!TextUtils.isEmpty(value)) {
            etContent.setSelection(value.length());
        }
        switch (flag) {
            case FLAG_EXPERICE:
                ViewUtil.setText(this, R.id.tv_title_name, "修改职业经历");
                break;
            case FLAG_DISEASE:
                ViewUtil.setText(this, R.id.tv_title_name, "修改擅长疾病");
                break;
            case FLAG_CONTACT_WAY:
                ViewUtil.setText(this, R.id.tv_title_name, "修改联系方式");
                break;
        }

        btnUpdate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reads the box at click time; this local shadows the value field, which keeps the
                // original text.
                String value = etContent.getText().toString();
                if (TextUtils.isEmpty(value)) {
                    showToast("信息不能为空");
                } else {
                    switch (flag) {
                        case FLAG_EXPERICE:
                            provider.requestUpdateInfo(value, null, null, "updateInfo");
                            break;
                        case FLAG_DISEASE:
                            provider.requestUpdateInfo(null, value, null, "updateInfo");
                            break;
                        case FLAG_CONTACT_WAY:
                            // A contact way must pass Util.isPhone; when it fails, the break
                            // leaves the switch and no request is sent.
                            if (!Util.isPhone(value)) {
                                showToast("手机号格式不正确呐");
                                break;
                            }
                            provider.requestUpdateInfo(null, null, value, "updateInfo");
                            break;
                    }
                }

            }
        });
    }

    @Override
    public void onActionSuccess(String actionName, Object result) {
        // The result is cast to a String and shown as the message, and the caller receives
        // RESULT_OK before this screen finishes.
        showToast((String) result);
        setResult(RESULT_OK);
        finish();
    }
}
