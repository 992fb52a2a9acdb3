/*
 * Shows one page of a four-page guide, with the picture chosen by the int 'type' argument. Only
 * the last page reveals the button row and wires its three buttons to onClick. onClick records
 * that the guide has been seen under 'isGuide' and then opens the login, introduction or
 * account-application screen.
 */
package com.nf.doctor.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.nf.doctor.R;
import com.nf.doctor.activity.ApplyAccountActivity;
import com.nf.doctor.activity.IntroductionActivity;
import com.nf.doctor.activity.LoginActivity;
import com.nf.doctor.util.ActivityUtil;
import com.nf.doctor.util.PreUtil;

public class WelcomeFragment extends IBaseFragment implements View.OnClickListener {


    @Bind(R.id.iv_guide_pic)
    ImageView ivGuidePic;
    @Bind(R.id.btn_introduction)
    Button btnIntroduction;
    @Bind(R.id.btn_register)
    Button btnRegister;
    @Bind(R.id.btn_login)
    Button btnLogin;
    @Bind(R.id.ll_guide_4)
    LinearLayout llGuide4;

    public WelcomeFragment() {
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        addViewFillInRoot(R.layout.fragment_welcome);
        ButterKnife.bind(this, rootView);

        // A missing 'type' reads as 0 and shows the first picture. Values outside 0 to 3 change
        // nothing and leave the layout's defaults in place.
        int type = getArguments().getInt("type");
        switch (type) {
            case 0:
                ivGuidePic.setBackgroundResource(R.drawable.pic_guide_1);
                break;

            case 1:
                ivGuidePic.setBackgroundResource(R.drawable.pic_guide_2);
                break;

            case 2:
                ivGuidePic.setBackgroundResource(R.drawable.pic_guide_3);
                break;

            case 3:
                ivGuidePic.setBackgroundResource(R.drawable.pic_guide_4);
                llGuide4.setVisibility(View.VISIBLE);

                // Buttons on the other pages never get a listener, so onClick only runs from the
                // last page.
                btnIntroduction.setOnClickListener(this);
                btnRegister.setOnClickListener(this);
                btnLogin.setOnClickListener(this);
                break;
        }
    }

    @Override
    public void onClick(View v) {
        // The flag is written before the switch, so it is set whichever of the three buttons is
        // pressed.
        PreUtil.getInstance(getContext()).putBoolean("isGuide", true);
        switch (v.getId()) {
            case R.id.btn_login:
                ActivityUtil.skipActivity(getActivity(), LoginActivity.class);
                break;

            case R.id.btn_introduction:
                ActivityUtil.skipActivity(getActivity(), IntroductionActivity.class);
                break;

            case R.id.btn_register:
                ActivityUtil.skipActivity(getActivity(), ApplyAccountActivity.class);
                break;
        }
    }
}
