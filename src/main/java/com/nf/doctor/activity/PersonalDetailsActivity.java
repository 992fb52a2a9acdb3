/*
 * Shows a patient's profile, built entirely from intent extras, and lets the doctor follow or
 * unfollow, set a remark name, chat, open service details or dial the patient. onCreate stores the
 * extras needed later; initView then fills the views, picks row visibility from the "type" extra
 * and attaches listeners. Taps on the header text go to the provider, whose replies come back in
 * onActionSuccess and flip flag and the header label. Other taps route through onClick to other
 * screens or the dialer.
 */
package com.nf.doctor.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.nf.doctor.R;
import com.nf.doctor.util.ActivityUtil;
import com.nf.doctor.util.ImageLoaderUtils;
import com.nf.doctor.util.Util;
import com.nf.doctor.util.ViewUtil;

/**
 * 个人详细资料页面  ---  我的关注
 */
public class PersonalDetailsActivity extends BaseActivity {

    @Bind(R.id.tv_title_textview)
    TextView tvTitleTextview;
    @Bind(R.id.details_image)
    ImageView detailsImage;
    @Bind(R.id.details_name)
    TextView detailsName;
    @Bind(R.id.details_sex_image)
    ImageView detailsSexImage;
    @Bind(R.id.details_w)
    TextView detailsW;
    @Bind(R.id.details_age)
    TextView detailsAge;
    @Bind(R.id.details_h)
    TextView detailsH;
    @Bind(R.id.details_jb_text)
    TextView detailsJbText;
    @Bind(R.id.details_jb)
    RelativeLayout detailsJb;
    @Bind(R.id.details_qs_text)
    TextView detailsQsText;
    @Bind(R.id.details_qs)
    RelativeLayout detailsQs;
    @Bind(R.id.details_bz_name)
    TextView detailsBzName;
    @Bind(R.id.details_bz)
    RelativeLayout detailsBz;
    @Bind(R.id.btn_send)
    Button btnSend;
    @Bind(R.id.btn_date)
    Button btnDate;
    @Bind(R.id.btn_call)
    Button btnCall;
    @Bind(R.id.details_bz_text)
    TextView detailsBzText;
    @Bind(R.id.rel_up)
    RelativeLayout relUp;


    @Bind(R.id.old_phone_rel)
    RelativeLayout oldPhoneRel;//联系电话
    /**
     * flag decides both the header label and which request a tap sends; after startup only
     * onActionSuccess changes it.
     */
    String flag;//1.关注，2.取消关注
    String account;//手机号码
    /**
     * id goes only to the chat screen, while userid is used for follow, unfollow, remark and
     * service details.
     */
    String id;//聊天使用的id
    String userid;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitleBar(R.layout.layout_common_header);
        setContent(R.layout.activity_personaldetails);
        ButterKnife.bind(this);
        flag = getIntent().getStringExtra("flag");
        account = getIntent().getStringExtra("account");
        userid = getIntent().getStringExtra("userid");
        id = getIntent().getStringExtra("id");
        initView();
    }

    private void initView() {
        ViewUtil.setText(PersonalDetailsActivity.this, R.id.tv_title_name, "详细资料");
        tvTitleTextview.setVisibility(View.VISIBLE);
        // The flag, sex and type extras must be present, since equals is called on each of them.
        if (flag.equals("1")) {
            ViewUtil.setText(PersonalDetailsActivity.this, R.id.tv_title_textview, "关注");
        } else {
            ViewUtil.setText(PersonalDetailsActivity.this, R.id.tv_title_textview, "取消关注");
        }
        String nick = getIntent().getStringExtra("nick");
        String age = getIntent().getStringExtra("age");
        String sex = getIntent().getStringExtra("sex");
        String icon = getIntent().getStringExtra("icon");
        String sick_history = getIntent().getStringExtra("sick_history");
        String sick = getIntent().getStringExtra("sick");
        String notenames = getIntent().getStringExtra("notenames");
        String height = getIntent().getStringExtra("height");
        String weight = getIntent().getStringExtra("weight");
        // Only "2" gets the woman icon; every other sex value gets the man icon.
        if (sex.equals("2")) {
            detailsSexImage.setImageResource(R.drawable.ic_details_woman);
        } else {
            detailsSexImage.setImageResource(R.drawable.ic_details_man);
        }
        ImageLoaderUtils.getinstance(this).getImage(detailsImage, icon, R.drawable.ic_account);

        // TextUtils.isEmpty treats null and "" alike. With nick "A" and remark "B" the name reads
        // "A(B)" and the remark row reads "B", while no remark gives "A" and "无".
        if (TextUtils.isEmpty(notenames)) {
            detailsName.setText(nick);
            detailsBzText.setText("无");
        } else {
            detailsName.setText(nick + "(" + notenames + ")");
            detailsBzText.setText(notenames);
        }

        // Extras are joined as given, so a missing height shows "身高：nullcm".
        detailsH.setText("身高：" + height + "cm");
        detailsW.setText("体重：" + weight + "kg");
        detailsAge.setText("年龄：" + age + "岁");
        detailsJbText.setText(sick_history);
        detailsQsText.setText(sick);

        String type = getIntent().getStringExtra("type");
        // "family" hides only the medical history row and leaves the other rows as the layout sets
        // them. "oldMobile" shows the phone row and hides the upper block, history, remark and
        // send button. Any other value shows all of those but the phone row.
        if (type.equals("family")) {
            detailsJb.setVisibility(View.GONE);
        } else if(type.equals("oldMobile")){
            oldPhoneRel.setVisibility(View.VISIBLE);
            relUp.setVisibility(View.GONE);

            detailsJb.setVisibility(View.GONE);
            detailsBz.setVisibility(View.GONE);
            btnSend.setVisibility(View.GONE);
        }else {
            oldPhoneRel.setVisibility(View.GONE);
            relUp.setVisibility(View.VISIBLE);

            detailsJb.setVisibility(View.VISIBLE);
            detailsBz.setVisibility(View.VISIBLE);
            btnSend.setVisibility(View.VISIBLE);
        }

        // The request follows the current flag. flag only flips when the reply arrives, so a
        // second tap before then repeats the same request.
        tvTitleTextview.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (flag.equals("1")) {
                    provider.requestAttsPatient(userid, "AddPatient");//关注
                } else {
                    provider.requestDelAttsPatient(userid, "DelPatient");//取消关注
                }

            }
        });

        // details_jb and details_qs get this listener but have no case in onClick, so only the
        // base class handler acts on them.
        detailsJb.setOnClickListener(this);
        detailsQs.setOnClickListener(this);
        detailsBz.setOnClickListener(this);
        btnSend.setOnClickListener(this);
        btnDate.setOnClickListener(this);
        btnCall.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // The base handler runs first for every tap, and the switch then adds the screen-specific
        // action.
        super.onClick(v);
        Bundle bundle = new Bundle();
        switch (v.getId()) {
            case R.id.details_bz:
                /**
                 备注名
                 */

                bundle.putString("userid", userid);
                ActivityUtil.showActivity(PersonalDetailsActivity.this, RemarkActivity.class, bundle);
                // This screen closes after opening the remark screen, so it is not left on the
                // back stack beneath it.
                finish();
                break;

            case R.id.btn_send:
                bundle.putString("id", id);
                // The name sent is the displayed one, which includes the remark in parentheses
                // when one is set.
                bundle.putString("name", detailsName.getText().toString());
                ActivityUtil.showActivity(PersonalDetailsActivity.this, ChatActivity.class, bundle);
                break;
            case R.id.btn_date:
                //服务详情
                bundle.putString("userid", userid);
                bundle.putString("name", detailsName.getText().toString());
                // score and type are passed through from this screen's own intent.
                bundle.putString("score", getIntent().getStringExtra("score"));
                bundle.putString("type", getIntent().getStringExtra("type"));
                ActivityUtil.showActivity(PersonalDetailsActivity.this, SickDetailsActivity.class,bundle);
                break;
            case R.id.btn_call:
                // An empty or null account shows a toast. A number accepted by Util.isPhone opens
                // the dialer with a tel: URI, which does not place the call itself, and anything
                // else shows a format toast.
                if (TextUtils.isEmpty(account)) {
                    showToast("暂无手机号");
                } else if (Util.isPhone(account)) {
                    Intent intentPhone = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + account));
                    startActivity(intentPhone);
                } else {
                    showToast("手机号格式不正确");
                }


                break;
        }
    }

    @Override
    public void onActionSuccess(String actionName, Object result) {
        // The toast depends on the reply text containing "成功", but the label and flag switch on
        // any AddPatient reply; "" + result turns a null result into "null".
        if ("AddPatient".equals(actionName)) {
            if (("" + result).contains("成功")) {
                showToast("关注成功");
            }
            ViewUtil.setText(PersonalDetailsActivity.this, R.id.tv_title_textview, "取消关注");
            flag = "2";
        } else if ("DelPatient".equals(actionName)) {
            if (("" + result).contains("成功")) {
                showToast("取消关注成功");
            }
            // Resetting flag to "1" makes the next header tap send a follow request again.
            flag = "1";
            ViewUtil.setText(PersonalDetailsActivity.this, R.id.tv_title_textview, "关注");
        }
    }
}
