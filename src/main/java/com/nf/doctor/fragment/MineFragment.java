/*
 * Shows the signed-in user's avatar and nickname and links to the scanner, settings, about and
 * personal-settings screens. The profile is kept in the shared Constants.presonInfo. onResume
 * draws from it when it is set and otherwise asks the server, and onActionSuccess stores the reply
 * there before drawing it. Views come from fragment_mine, which is added to the base content area
 * before ButterKnife binds against rootView.
 */
package com.nf.doctor.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.nf.doctor.Constants;
import com.nf.doctor.MyApplication;
import com.nf.doctor.R;
import com.nf.doctor.activity.AboutActivity;
import com.nf.doctor.activity.CaptureActivity;
import com.nf.doctor.activity.SettingActivity;
import com.nf.doctor.activity.SettingPersonalActivity;
import com.nf.doctor.bean.RegisterInfo;
import com.nf.doctor.customview.CircleImageView;
import com.nf.doctor.util.ActivityUtil;
import com.nostra13.universalimageloader.core.ImageLoader;

public class MineFragment extends IBaseFragment {

    @Bind(R.id.iv_qrcode)
    ImageView ivQrcode;
    @Bind(R.id.image_view)
    CircleImageView imageView;
    @Bind(R.id.personal_settings_id)
    RelativeLayout personalSettingsId;
    @Bind(R.id.personal_about_id)
    RelativeLayout personalAboutId;
    @Bind(R.id.user_nick_name)
    TextView userNickName;

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        addViewFillInRoot(R.layout.fragment_mine);
        ButterKnife.bind(this, rootView);
        initView();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (Constants.presonInfo != null) {
            ImageLoader.getInstance().displayImage(Constants.presonInfo.getUser().getHimg(), imageView, MyApplication.optionsHead);
            userNickName.setText(Constants.presonInfo.getUser().getNick());
        } else {
            provider.requestPersonalInfo("person_info");
        }
    }
    @Override
    public void onActionSuccess(String actionName, Object result) {
         // The reply is stored globally first, so later resumes reuse it without another request.
         if ("person_info".equals(actionName)) {
            RegisterInfo info = (RegisterInfo) result;
            Constants.presonInfo = info;
             ImageLoader.getInstance().displayImage(Constants.presonInfo.getUser().getHimg(), imageView, MyApplication.optionsHead);
            userNickName.setText(Constants.presonInfo.getUser().getNick());
        }

    }

    private void initView() {
        // The scanner screen is opened with isCap set to true; the other three views open their
        // screens with no extras.
        ivQrcode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putBoolean("isCap", true);
                ActivityUtil.showActivity(getActivity(), CaptureActivity.class,bundle);
            }
        });
        personalSettingsId.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActivityUtil.showActivity(getActivity(), SettingActivity.class);
            }
        });
        personalAboutId.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActivityUtil.showActivity(getActivity(), AboutActivity.class);
            }
        });
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActivityUtil.showActivity(getActivity(), SettingPersonalActivity.class);
            }
        });

    }
}
