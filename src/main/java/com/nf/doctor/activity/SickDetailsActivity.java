/*
 * Shows one person's data screen. It has a title built from the name extra, a circular score gauge
 * that is animated from 0 up to the score extra, and a list of device data loaded through
 * provider. The request sent in initView comes back to onActionSuccess under the action name
 * alldetails, which fills the list and makes item clicks open DataDetailsActivity. The type and
 * userid extras read in onCreate are kept in fields because the adapter choice and the click
 * handler both need them later.
 */
package com.nf.doctor.activity;

import android.os.Bundle;
import android.os.SystemClock;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.nf.doctor.R;
import com.nf.doctor.adapter.MemberAdapter;
import com.nf.doctor.customview.CircleProgress;
import com.nf.doctor.models.DeviceData;
import com.nf.doctor.util.ActivityUtil;
import com.nf.doctor.util.ViewUtil;

import java.util.ArrayList;
import java.util.List;

public class SickDetailsActivity extends BaseActivity {
    @Bind(R.id.listview)
    ListView listview;

    private CircleProgress cicleProgress;
    /**
     * The score as a whole number: a decimal score such as "87.6" is cut to 87, not rounded.
     */
    int total;
    private List<DeviceData> datas;
    private List<DeviceData> datas1;
    String type;
    String userid;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitleBar(R.layout.layout_common_header);
        setContent(R.layout.activity_sickdetails);
        ButterKnife.bind(this);
        type = getIntent().getStringExtra("type");
        userid = getIntent().getStringExtra("userid");
        initView();
    }

    private void initView() {
        String name = getIntent().getStringExtra("name");
        ViewUtil.setText(this, R.id.tv_title_name, name+"的数据");

        provider.requestSickDetail(getIntent().getStringExtra("userid"), "alldetails");

        cicleProgress = (CircleProgress) ViewUtil.getView(this, R.id.cicleProgress);
        cicleProgress.setHealthState("未知");
        String score = getIntent().getStringExtra("score");
        // Integer.parseInt rejects a string with a dot, so decimal scores go through
        // Float.parseFloat and the int cast truncates them; the score extra must be set, since
        // contains is called on it directly.
        if (score.contains(".")){
            total = (int) Float.parseFloat(score);
        }else {
            total = Integer.parseInt(score);
        }
        // Steps the gauge from 0 to total inclusive on a background thread after a 500 ms pause,
        // 30 ms per step; a score of 80 takes 81 steps, roughly 2.4 s after the pause.
        new Thread(new Runnable() {
            @Override
            public void run() {
                SystemClock.sleep(500);
                for (int i = 0; i <= total; i++) {
                    cicleProgress.setProgress(i, total);
                    SystemClock.sleep(30);
                }
            }
        }).start();

    }

    @Override
    public void onActionSuccess(String actionName, Object result) {
        // Only the alldetails reply is handled, and the cast expects provider to deliver a List of
        // DeviceData for that action.
        if ("alldetails".equals(actionName)) {
            datas = (List<DeviceData>) result;
            // For the oldMobile type only entries named 血糖数据 (blood sugar) and 血压数据 (blood
            // pressure) are kept, and then one more DeviceData with device type oldMobile and no
            // name is appended as the last row.
            if (type.equals("oldMobile")){
                datas1 = new ArrayList<>();
                for (int i = 0;i <datas.size();i++){
                    if (datas.get(i).getDeviceName().equals("血糖数据")){
                        datas1.add(datas.get(i));
                    }else if (datas.get(i).getDeviceName().equals("血压数据")){
                        datas1.add(datas.get(i));
                    }
                }
                DeviceData deviceData = new DeviceData();
                deviceData.setDeviceType("oldMobile");
                datas1.add(deviceData);
                MemberAdapter memberAdapter1 = new MemberAdapter(this,datas1,type);
                listview.setAdapter(memberAdapter1);
            }else {
                MemberAdapter memberAdapter = new MemberAdapter(this, datas,type);
                listview.setAdapter(memberAdapter);
            }
            // The click handler picks datas1 for oldMobile and datas otherwise, the same choice
            // that decided which list the adapter got, so positions line up with the rows shown;
            // the two choices must stay in step.
            listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    Bundle bundle = new Bundle();
                    // type travels as a Serializable String together with the row's device name,
                    // device type and the userid field, and DataDetailsActivity reads these keys.
                    bundle.putSerializable("type", type);
                    DeviceData device = type.equals("oldMobile") ? datas1.get(position) : datas.get(position);
                    bundle.putString("deviceName",device.getDeviceName());
                    bundle.putString("deviceType",device.getDeviceType());
                    bundle.putString("userid",userid);
                    ActivityUtil.showActivity(SickDetailsActivity.this, DataDetailsActivity.class, bundle);
                }
            });
        }

    }

}
