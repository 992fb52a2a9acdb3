/*
 * Shows the doctor's profile screen: it sets the shared header and content layouts, binds the six
 * text fields and titles the header, but puts no data into those fields itself.
 */
package com.nf.doctor.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.nf.doctor.R;
import com.nf.doctor.util.ViewUtil;

/**
 * 个人资料
 */
public class PersonalInfoActivity extends BaseActivity {
    @Bind(R.id.tv_nick_name)
    TextView tvNickName;
    @Bind(R.id.tv_company)
    TextView tvCompany;
    @Bind(R.id.tv_professional)
    TextView tvProfessional;
    @Bind(R.id.tv_experience)
    TextView tvExperience;
    @Bind(R.id.tv_good_remedy)
    TextView tvGoodRemedy;
    @Bind(R.id.tv_contact_way)
    TextView tvContactWay;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitleBar(R.layout.layout_common_header);
        setContent(R.layout.activity_personal_info);
        // Binding comes after setTitleBar and setContent, so the header and content views it looks
        // up are already in place.
        ButterKnife.bind(this);

        ViewUtil.setText(this, R.id.tv_title_name, "个人资料");
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
    }
}
