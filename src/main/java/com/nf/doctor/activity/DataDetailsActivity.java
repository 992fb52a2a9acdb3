/*
 * Shows a device's measurement items as tabs and draws the chosen item's readings as a line chart.
 * onCreate reads deviceName and deviceType from the intent. initView finds the views and, when a
 * device name is present, asks provider for the first ten readings of the "userid" extra.
 * onActionSuccess fills devicelist, adds one RadioButton per item and shows the first, and
 * refreshView turns an item's string readings into floats in yValue and rebuilds both chart views.
 * The history link passes the last shown item's x and y strings, title and unit to
 * DataDetailsHistoryActivity.
 */
package com.nf.doctor.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.nf.doctor.R;
import com.nf.doctor.customview.BrokenLine;
import com.nf.doctor.customview.BrokenLineBackground;
import com.nf.doctor.models.DataDetailExtra;
import com.nf.doctor.models.DataDetails;
import com.nf.doctor.util.ActivityUtil;
import com.nf.doctor.util.ViewUtil;

import java.util.ArrayList;
import java.util.List;

/*
设备详情
* */
public class DataDetailsActivity extends BaseActivity {

    private RadioGroup rg_details_titleId;
    private TextView tv_datadetails_device, tv_datadetails_history, tv_unit, tv_datasdetails_fenziId;
    String userid;
    private RadioButton rb_title;
    private RelativeLayout rl_broken_line_bg;
    private LinearLayout rl_broken_line;
    String deviceType;
    String deviceName;
    private List<DataDetails> devicelist = new ArrayList<DataDetails>();
    private String currentTitle;
    private String currentUnit;
    /**
     * Static, so every instance shares it; initView replaces it with a new list, and refreshView
     * clears and refills it before handing it to BrokenLine.
     */
    public static ArrayList<Float> yValue;
    /**
     * xValues and yValues point at the raw string lists of the item last passed to refreshView;
     * both stay null until one has run.
     */
    private ArrayList<String> xValues;
    private ArrayList<String> yValues;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitleBar(R.layout.layout_common_header);
        setContent(R.layout.activity_datadetails);
        ButterKnife.bind(this);
        deviceName = getIntent().getStringExtra("deviceName");
        deviceType = getIntent().getStringExtra("deviceType");
        initView();
    }

    private void initView() {
        rg_details_titleId = (RadioGroup) findViewById(R.id.rg_details_titleId);
        tv_datadetails_device = (TextView) findViewById(R.id.tv_datadetails_deviceId);
        tv_datadetails_history = (TextView) findViewById(R.id.tv_datadetails_historyId);
        tv_unit = (TextView) findViewById(R.id.tv_unit);
        rl_broken_line_bg = (RelativeLayout) findViewById(R.id.rl_broken_line_bg);
        rl_broken_line = (LinearLayout) findViewById(R.id.rl_broken_line);
        tv_datasdetails_fenziId = (TextView) ViewUtil.getView(this, R.id.tv_datasdetails_fenziId);
        yValue = new ArrayList<Float>();
        initListener();
        if (deviceName != null) {
            ViewUtil.setText(this, R.id.tv_title_name, deviceName);
            tv_datadetails_device.setText(deviceName);
            int pageNo = 1;
            int pageSize = 10;
            provider.requestGetFamilyMemberItemData(getIntent().getStringExtra("userid"), deviceType, "", String.valueOf(pageNo), String.valueOf(pageSize), "itemData");
        } else {
            ViewUtil.setText(this, R.id.tv_title_name, deviceName);
            tv_datadetails_device.setText(deviceName);
        }

    }

    private void initListener() {
        tv_datadetails_history.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                // Title and unit are set by the same refreshView call as the two lists, so the
                // history screen matches the tab last shown.
                bundle.putStringArrayList("xValues", xValues);
                bundle.putStringArrayList("yValues", yValues);
                bundle.putString("title", currentTitle);
                bundle.putString("unit", currentUnit);
                ActivityUtil.showActivity(DataDetailsActivity.this, DataDetailsHistoryActivity.class, bundle);
            }
        });
    }

    @Override
    public void onActionSuccess(String actionName, Object result) {
        // The result is cast to DataDetailExtra whatever actionName is; itemData is the only
        // request this class sends.
        DataDetailExtra extra = (DataDetailExtra) result;
        // For blood sugar, the first "after_glucose" entry in afterdeviceData replaces every
        // "after_glucose" entry in deviceData. If none is found, or a list is missing, deviceData is
        // left as it is.
        if ("bloodsugar".equals(deviceType) && extra.getAfterdeviceData() != null && extra.getDeviceData() != null) {
            List<DataDetails> afterdeviceData = extra.getAfterdeviceData();
            List<DataDetails> deviceData = extra.getDeviceData();
            DataDetails details = null;
            int i;
            for (i = 0; i < afterdeviceData.size(); i++) {
                if ("after_glucose".equals(afterdeviceData.get(i).getColumn_key())) {
                    details = afterdeviceData.get(i);
                    break;
                }
            }
            for (i = 0; i < deviceData.size(); i++) {
                if ("after_glucose".equals(deviceData.get(i).getColumn_key())) {
                    if (details != null)
                        deviceData.set(i, details);
                }
            }
        }

        // Read after the blood-sugar step, so the list shown already holds any replaced
        // after_glucose entry.
        List<DataDetails> tempList = extra.getDeviceData();
        tv_datasdetails_fenziId.setText("提示：" + extra.getDeviceDesc());
        if (tempList != null) {
            devicelist.clear();
            devicelist.addAll(tempList);
            // Button i is tagged and added in list order, so its child index in rg_details_titleId
            // equals its index in devicelist, provided the group starts empty.
            for (int i = 0; i < devicelist.size(); i++) {
                rb_title = new RadioButton(this);
                rb_title.setText(devicelist.get(i).getName());
                rb_title.setTextSize(16);
                rb_title.setTextColor(getResources().getColorStateList(R.color.blackw_color_day));
                rb_title.setBackgroundResource(R.drawable.rb_category_tab_title);
                rb_title.setButtonDrawable(android.R.color.transparent);
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                params.setMargins(8, 4, 8, 4);
                rb_title.setLayoutParams(params);
                rb_title.setPadding(16, 8, 16, 8);
                rb_title.setGravity(Gravity.CENTER);
                rb_title.setTag(i);
                rg_details_titleId.addView(rb_title);
                // The first item is drawn directly and then checked; on the first result the
                // change listener is not yet attached, so this check does not trigger a second
                // redraw. An exception from refreshView is printed and leaves the tabs in place.
                if (i == 0) {
                    try {
                        refreshView(0);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    rb_title.setChecked(true);
                }
            }
            rg_details_titleId.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(RadioGroup radioGroup, int checkId) {
                    // The checked button is found by scanning the children rather than by checkId,
                    // and its position is used as the devicelist index.
                    int count = rg_details_titleId.getChildCount();
                    for (int i = 0; i < count; i++) {
                        RadioButton rb = (RadioButton) rg_details_titleId.getChildAt(i);
                        if (rb.isChecked()) {
                            try {
                                refreshView(i);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            break;
                        }
                    }

                }
            });
        }

    }

    /**
     * Sets the unit label and history values for devicelist[position], converts its y strings into
     * yValue, then replaces the background and line views. The first and last y_array entries
     * become the min and max given to BrokenLine, and its size is passed as well. An empty y_array
     * or a non-numeric bound throws, which the callers catch.
     */
    public void refreshView(int position) {
        currentTitle = devicelist.get(position).getName();
        currentUnit = devicelist.get(position).getUnit();
        tv_unit.setText("单位:  " + devicelist.get(position).getUnit());
        yValue.clear();
        xValues = devicelist.get(position).getxValue();
        yValues = devicelist.get(position).getyValue();
        ArrayList<String> y_array = devicelist.get(position).getY_array();
        String max = y_array.get(y_array.size() - 1);
        String min = y_array.get(0);
        // Each reading yields one float, keeping yValue the same length as yValues: numeric
        // strings parse as is, and empty ones give 0. For example ["5.6", "", "++", "abc"] becomes
        // [5.6, 0, 3, 0], and since "++" holds a '+', max and min become 4 and 0.
        for (int i = 0; i < yValues.size(); i++) {
            if (!TextUtils.isEmpty(yValues.get(i))) {
                try {
                    yValue.add(Float.parseFloat(yValues.get(i)));
                } catch (Exception e) {
                    // Qualitative results ("-" to "+++") are mapped onto a 0..4 scale
                    if ("-".equals(yValues.get(i))) {
                        yValue.add(0f);
                    } else if ("-+".equals(yValues.get(i))) {
                        yValue.add(1f);
                    } else if ("+".equals(yValues.get(i))) {
                        yValue.add(2f);
                    } else if ("++".equals(yValues.get(i))) {
                        yValue.add(3f);
                    } else if ("+++".equals(yValues.get(i))) {
                        yValue.add(4f);
                    } else
                        yValue.add(Float.valueOf("0.0"));
                    // Only strings that fail to parse reach this check, so a negative number such
                    // as "-3" parses to -3 and keeps the y_array bounds.
                    if (yValues.get(i).contains("-") || yValues.get(i).contains("+")) {
                        max = "4";
                        min = "0";
                    }
                }
            } else {
                yValue.add(0f);
            }
        }
        // Old chart views are removed first so that each group holds only the chart for this item.
        rl_broken_line_bg.removeAllViews();
        rl_broken_line_bg.addView(new BrokenLineBackground(this, y_array));
        rl_broken_line.removeAllViews();
        rl_broken_line.addView(new BrokenLine(this, yValue, Float.parseFloat(max), Float.parseFloat(min), y_array.size()));

    }

}
