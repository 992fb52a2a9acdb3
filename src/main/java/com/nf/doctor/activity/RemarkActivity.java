/*
 * Edits a remark for a user: the header action label saves the text through provider, sending the
 * userid taken from the launching intent, and the screen closes when the reply reports success.
 */
package com.nf.doctor.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.nf.doctor.R;
import com.nf.doctor.util.ViewUtil;

//备注
public class RemarkActivity extends BaseActivity {


    @Bind(R.id.tv_title_textview)
    TextView tvTitleTextview;
    @Bind(R.id.et_content)
    EditText etContent;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitleBar(R.layout.layout_common_header);
        setContent(R.layout.activity_remark);
        ButterKnife.bind(this);

        initView();
    }

    private void initView() {
        ViewUtil.setText(this, R.id.tv_title_textview, "完成");
        tvTitleTextview.setVisibility(View.VISIBLE);
        ViewUtil.setText(this,R.id.tv_title_name,"备注");
        // The activity itself handles this click and tells views apart by id in onClick.
        tvTitleTextview.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()){
            case R.id.tv_title_textview:{
                String text = etContent.getText().toString();
                // Accepts 1 to 10 characters; an empty box or an 11-character text shows a toast
                // and sends nothing.
                if(TextUtils.isEmpty(text)){
                    showToast("备注不可为空");
                }else if(text.length()>10){
                    showToast("备注不可超过10个字");
                }else{
                    String userid = getIntent().getStringExtra("userid");
                    provider.requestRemark(text,userid, "NoteName");
                }
                break;
            }
        }
    }

    @Override
    public void onActionSuccess(String actionName, Object result) {
        if("NoteName".equals(actionName)){
            // Success is judged by the reply's text containing 成功, and prefixing "" turns a null
            // result into "null" rather than failing.
            if((""+result).contains("成功")){
                showToast("修改成功");
                finish();
            }else{
                showToast("修改失败");
            }
        }
    }
}
