/*
 * Shows one of two fixed texts with a matching title, chosen by the "type" intent extra after the
 * layout is set and bound.
 */
package com.nf.doctor.activity;

import android.os.Bundle;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.nf.doctor.R;
import com.nf.doctor.util.ViewUtil;

/**
 * 用户须知 功能介绍页面
 */
public class PerIntroductionActivity extends BaseActivity {
    @Bind(R.id.card_content)
    TextView tvContent;
    private String type;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitleBar(R.layout.layout_common_header);
        setContent(R.layout.activity_perintroduction);
        ButterKnife.bind(this);
        type = getIntent().getStringExtra("type");
        // The extra must be present, because equals is called on it. A value other than "know" or
        // "function" leaves the title and text as the layout has them.
        if (type.equals("know")) {
            ViewUtil.setText(this, R.id.tv_title_name, "用户须知");
            tvContent.setText(R.string.yong);
        } else if (type.equals("function")) {
            ViewUtil.setText(this, R.id.tv_title_name, "功能介绍");
            tvContent.setText(R.string.gong);
        }

    }
}
