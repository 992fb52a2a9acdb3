/*
 * Shows the doctor's profile and lets three entries be edited. onCreate requests person_info; on
 * success the reply is cached in Constants.presonInfo and written into the labels, and only then
 * are the three rows made clickable. A tapped row opens UpdatePersonalActivity for a result,
 * passing a flag and the current value. A RESULT_OK return requests the profile again, which
 * refreshes both the labels and the cache.
 */
package com.nf.doctor.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.nf.doctor.Constants;
import com.nf.doctor.R;
import com.nf.doctor.bean.RegisterInfo;
import com.nf.doctor.util.ActivityUtil;
import com.nf.doctor.util.ViewUtil;

/**
 * 个人资料设置
 */
public class SettingPersonalActivity extends BaseActivity {
    @Bind(R.id.text_job)
    TextView textJob;
    @Bind(R.id.text_disease)
    TextView textDisease;
    @Bind(R.id.text_relation)
    TextView textRelation;
    @Bind(R.id.text_job_name)
    TextView textJobName;
    @Bind(R.id.text_name)
    TextView textName;
    @Bind(R.id.text_danwei)
    TextView textDanwei;
    @Bind(R.id.lin_job)
    RelativeLayout linJob;
    @Bind(R.id.lin_disease)
    RelativeLayout linDisease;
    @Bind(R.id.lin_relation)
    RelativeLayout linRelation;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitleBar(R.layout.layout_common_header);
        setContent(R.layout.activity_settingpersonal);
        ButterKnife.bind(this);
        initView();
        provider.requestPersonalInfo("person_info");

    }
    private void initView() {
        ViewUtil.setText(this, R.id.tv_title_name, "个人资料");

    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        // flag chooses which field UpdatePersonalActivity edits. value is the current text.
        Bundle bundle = new Bundle();
        switch (v.getId()) {
            case R.id.lin_job:
                bundle.putInt("flag", UpdatePersonalActivity.FLAG_EXPERICE);
                bundle.putString("value", Constants.presonInfo.getDoctor().getExperience());
                // Request code 100 is matched in onActivityResult to reload the profile.
                ActivityUtil.showActivityForResult(this, UpdatePersonalActivity.class, bundle, 100);
                break;
            case R.id.lin_disease:
                bundle.putInt("flag", UpdatePersonalActivity.FLAG_DISEASE);
                bundle.putString("value", Constants.presonInfo.getDoctor().getGoodremedy());
                ActivityUtil.showActivityForResult(this, UpdatePersonalActivity.class, bundle, 100);
                break;

            case R.id.lin_relation:
                // The contact-way entry edits the doctor's mobile value.
                bundle.putInt("flag", UpdatePersonalActivity.FLAG_CONTACT_WAY);
                bundle.putString("value", Constants.presonInfo.getDoctor().getMobile());
                ActivityUtil.showActivityForResult(this, UpdatePersonalActivity.class, bundle, 100);

                break;
            default:
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Any other request code, or an edit that was not confirmed, leaves the shown data as it
        // is.
        if (requestCode == 100 && resultCode == RESULT_OK) {
            provider.requestPersonalInfo("person_info");
        }
    }

    @Override
    public void onActionSuccess(String actionName, Object result) {
        if ("person_info".equals(actionName)) {
            RegisterInfo info = (RegisterInfo) result;
            // Caching the reply gives onClick the current values to pass on; info and the cache
            // are the same object.
            Constants.presonInfo = (RegisterInfo) result;
            // The name comes from the user part, danwei from the hospital name, and the rest from
            // the doctor part of the reply.
            textName.setText(info.getUser().getNick());
            textDanwei.setText(info.getHospital().getName());
            textJobName.setText(info.getDoctor().getProfessional());
            textJob.setText(info.getDoctor().getExperience());
            textDisease.setText(info.getDoctor().getGoodremedy());
            textRelation.setText(info.getDoctor().getMobile());
            // Attaching the listeners here, after the cache is filled, keeps onClick from reading
            // a profile that has not loaded; later replies simply set the same listener again.
            linJob.setOnClickListener(this);
            linDisease.setOnClickListener(this);
            linRelation.setOnClickListener(this);
        }
    }
}
