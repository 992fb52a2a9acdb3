/*
 * Shows one evaluation record in one of two forms, chosen by the "type" intent extra: a
 * professional evaluation or a traditional Chinese medicine check. onCreate sends a detail request
 * under the action name "majorEvaDetail" or "medicDetail". The reply comes back through
 * onActionSuccess, which fills the header text views and installs the matching expandable adapter
 * over the result. The advice box and commit button send the typed advice under "majorAdvice", and
 * the success of that request closes the screen. Each inner adapter shows two fixed groups,
 * questions first and then a second list, read straight from the result object it holds.
 */
package com.nf.doctor.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.nf.doctor.R;
import com.nf.doctor.bean.MajorDetails;
import com.nf.doctor.bean.MajorQuestion;
import com.nf.doctor.bean.MedicDetails;
import com.nf.doctor.bean.Report;
import com.nf.doctor.customview.MyExpandableListView;
import com.nf.doctor.util.ActivityUtil;
import com.nf.doctor.util.ViewHolder;
import com.nf.doctor.util.ViewUtil;

import java.util.Map;

/**
 * 介绍:专业评估，中医检测信息详情
 */
public class MajorEvaDetailActivity extends BaseActivity {
    @Bind(R.id.tv_order_num)
    TextView tvOrderNum;
    @Bind(R.id.tv_project_name)
    TextView tvProjectName;
    @Bind(R.id.tv_user_name)
    TextView tvUserName;
    @Bind(R.id.tv_telephone)
    TextView tvTelephone;
    @Bind(R.id.tv_leave_msg)
    TextView tvLeaveMsg;
    @Bind(R.id.expandable_lv1)
    MyExpandableListView expandableLv1;
    @Bind(R.id.et_advice_content)
    EditText etAdviceContent;
    @Bind(R.id.btn_commit)
    Button btnCommit;

    /**
     * Values of the "type" extra. Any other value, or no extra at all, sends no request, so the
     * screen stays unfilled.
     */
    public static final String TYPE_MAJOR = "major";//专业评估
    public static final String TYPE_MEDIC = "medic";//中医检测

    /**
     * Set only by a "majorEvaDetail" reply. The child click listener reads it and does nothing
     * while it is null.
     */
    MajorDetails majorDetails;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitleBar(R.layout.layout_common_header);
        setContent(R.layout.activity_major_eva_detail);
        ButterKnife.bind(this);
        ViewUtil.setText(this, R.id.tv_title_name, "医嘱详情");
        // A missing "major_id" extra yields 0, which is still sent in both the detail request and
        // the advice request. It is final so the click listener below can capture it.
        final int major_id = getIntent().getIntExtra("major_id",0);
        String type = getIntent().getStringExtra("type");
        if(TYPE_MAJOR.equals(type)){
            // Both kinds go through the same provider method and differ only in the action name.
            // onActionSuccess switches on that name to decide which result class to cast to.
            provider.requestMajorEvaDetails(major_id,"majorEvaDetail");
        }else if(TYPE_MEDIC.equals(type)){
            provider.requestMajorEvaDetails(major_id,"medicDetail");
        }
        btnCommit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String content = etAdviceContent.getText().toString();
                // TextUtils.isEmpty rejects only null or zero-length text, so advice made of
                // spaces alone is still submitted.
                if (TextUtils.isEmpty(content)){
                    showToast("建议不可为空");
                }else{
                    // The reply arrives in onActionSuccess under "majorAdvice".
                    provider.commitMajorAdvice(major_id,content,"majorAdvice");
                }
            }
        });

    }

    /**
     * Receives the action name that was given to the provider. Each name expects its own result
     * class, so a result of another type fails the cast, and names not listed here are ignored.
     */
    @Override
    public void onActionSuccess(String actionName, Object result) {
        if ("majorEvaDetail".equals(actionName)) {
            majorDetails = (MajorDetails) result;
            tvOrderNum.setText(majorDetails.getMajorEval().getCardno());
            // The project name follows the record's own type field, not the extra the screen was
            // opened with. Only "major" gives 专业评估; any other value, null included, gives 中医检测.
            if ("major".equals(majorDetails.getMajorEval().getType())) {
                tvProjectName.setText("专业评估");
            } else {
                tvProjectName.setText("中医检测");
            }
            tvUserName.setText(majorDetails.getMajorEval().getUsername());
            tvTelephone.setText(majorDetails.getMajorEval().getPhone());
            // The leave-message view is always cleared here, whatever it held before.
            tvLeaveMsg.setText("");
            expandableLv1.setAdapter(new MajorExpandableAdapter(majorDetails));
            // Any is_accept other than the string "0", null included, makes the box non-focusable
            // and fills it with the advice stored on the record, so such a record shows its
            // earlier advice instead of an empty box.
            if (!"0".equals(majorDetails.getMajorEval().getIs_accept())) {
                etAdviceContent.setFocusable(false);
                etAdviceContent.setText(majorDetails.getMajorRecode().getAdvice());
            }
            // This listener is set only for this kind of record. Group 0 rows do nothing. A group
            // 1 row opens WebViewActivity with the URL of the contentlist entry at the same child
            // position, which lines up because MajorExpandableAdapter builds group 1 from that
            // same list in the same order. Returning false leaves the click unconsumed.
            expandableLv1.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {
                @Override
                public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id) {
                    if (majorDetails == null) return false;
                    if (groupPosition==1){
                        Bundle bundle = new Bundle();
                        bundle.putString("httpUrl",majorDetails.getContentlist().get(childPosition).getUrl());
                        ActivityUtil.showActivity(MajorEvaDetailActivity.this,WebViewActivity.class,bundle);
                    }
                    return false;
                }
            });
        } else if ("medicDetail".equals(actionName)) {
            // This branch sets no child click listener, and MedicExpandableAdapter marks its
            // children unselectable, so rows here open nothing.
            MedicDetails medicDetails = (MedicDetails) result;
            tvOrderNum.setText(medicDetails.getMajorEval().getCardno());
            if ("major".equals(medicDetails.getMajorEval().getType())) {
                tvProjectName.setText("专业评估");
            } else {
                tvProjectName.setText("中医检测");
            }
            tvUserName.setText(medicDetails.getMajorEval().getUsername());
            tvTelephone.setText(medicDetails.getMajorEval().getPhone());
            tvLeaveMsg.setText("");

            expandableLv1.setAdapter(new MedicExpandableAdapter(medicDetails));
            if (!"0".equals(medicDetails.getMajorEval().getIs_accept())) {
                etAdviceContent.setFocusable(false);
                etAdviceContent.setText(medicDetails.getMajorRecode().getAdvice());
            }
        } else if ("majorAdvice".equals(actionName)) {

            // Finishing right after the toast returns to the previous screen once the advice has
            // been accepted.
            showToast("提交成功");
            finish();
        }
    }

    /**
     * Adapter for professional evaluations: group 0 lists the questions with their answers, and
     * group 1 lists the report entries of contentlist. It reads both lists from the held
     * MajorDetails on every call, so neither list may be null.
     */
    class MajorExpandableAdapter extends BaseExpandableListAdapter {
        private MajorDetails majorDetails;

        public MajorExpandableAdapter(MajorDetails majorDetails) {
            this.majorDetails = majorDetails;
        }

        @Override
        public int getGroupCount() {
            return 2;
        }

        /**
         * Any group position other than 0 or 1 counts as empty.
         */
        @Override
        public int getChildrenCount(int groupPosition) {
            int count = 0;
            if (groupPosition == 0) {
                count = majorDetails.getQuestion().size();
            } else if (groupPosition == 1) {
                count = majorDetails.getContentlist().size();
            }
            return count;
        }

        /**
         * getGroup and getChild return null because the views read their data from majorDetails
         * directly.
         */
        @Override
        public Object getGroup(int groupPosition) {
            return null;
        }

        @Override
        public Object getChild(int groupPosition, int childPosition) {
            return null;
        }

        @Override
        public long getGroupId(int groupPosition) {
            return groupPosition;
        }

        /**
         * Every child has id 0 and hasStableIds returns false, so the list does not rely on ids to
         * track rows.
         */
        @Override
        public long getChildId(int groupPosition, int childPosition) {
            return 0;
        }

        @Override
        public boolean hasStableIds() {
            return false;
        }

        /**
         * The arrow points down when the group is expanded and right when it is collapsed. The
         * title depends only on whether the group is 0.
         */
        @Override
        public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
            ViewHolder holder = ViewHolder.get(parent, convertView, R.layout.item_group_question_title, groupPosition);
            if (isExpanded) {
                holder.setImageResource(R.id.iv_arrow, R.drawable.ic_indicator_down);
            } else {
                holder.setImageResource(R.id.iv_arrow, R.drawable.ic_indicator_right);
            }
            if (groupPosition == 0) {
                holder.setText(R.id.tv_name, "问题详情");
            } else {
                holder.setText(R.id.tv_name, "评估结果");
            }
            return holder.getConvertView();
        }

        /**
         * Rows are reused across both groups, so both branches set the visibility of the two
         * images explicitly.
         */
        @Override
        public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
            ViewHolder holder = ViewHolder.get(parent, convertView, R.layout.item_child_question_content, groupPosition);
            ImageView iv_icon = (ImageView) holder.getView(R.id.iv_icon);
            ImageView iv_arrow_right = (ImageView) holder.getView(R.id.iv_arrow_right);
            if (groupPosition == 0) {
                MajorQuestion question = majorDetails.getQuestion().get(childPosition);
                // childPosition+1 is added as numbers before the string join. With childPosition
                // 2, title T and answer A, the text is "3.T" followed by an indented new line with
                // A.
                holder.setText(R.id.tv_content, childPosition+1+"."+question.getTitle() + "\r\n       " + question.getAnswer());
                // Question rows hide both images, so a reused report row does not carry its arrow
                // and icon over.
                iv_arrow_right.setVisibility(View.GONE);
                iv_icon.setVisibility(View.GONE);

            } else {
                String name = majorDetails.getContentlist().get(childPosition).getName();
                holder.setText(R.id.tv_content, name + "风险评估报告");
                // Report rows show both images again, undoing the hiding done for question rows.
                iv_arrow_right.setVisibility(View.VISIBLE);
                iv_icon.setVisibility(View.VISIBLE);
                // A name with no icon clears iv_icon, so a recycled row shows no other report's
                // icon; a name with no matching branch leaves it unchanged.
                if ("肺癌".equals(name)) {
                    iv_icon.setImageResource(R.drawable.ic_feiai);
                } else if ("肝癌".equals(name)) {
                    iv_icon.setImageResource(R.drawable.ic_ganai);
                } else if ("食管癌".equals(name)) {
                    iv_icon.setImageResource(R.drawable.ic_shiguanai);
                } else if ("胃癌".equals(name)) {
                    iv_icon.setImageResource(R.drawable.ic_weiai);
                } else if ("膀胱癌".equals(name)) {
                    // no icon for this report
                    iv_icon.setImageDrawable(null);
                } else if ("大肠癌".equals(name)) {
                    iv_icon.setImageResource(R.drawable.ic_dachangai);
                } else if ("冠心病".equals(name)) {
                    // no icon for this report
                    iv_icon.setImageDrawable(null);
                } else if ("脑卒中".equals(name)) {
                    iv_icon.setImageResource(R.drawable.ic_naozu);
                }
            }
            return holder.getConvertView();
        }

        /**
         * Children must be selectable so that the group 1 click listener set in onActionSuccess
         * receives taps. Group 0 rows are selectable too, but the listener ignores them.
         */
        @Override
        public boolean isChildSelectable(int groupPosition, int childPosition) {
            return true;
        }
    }

    /**
     * Adapter for medicine checks: group 0 lists the question answers, and group 1 lists the
     * improve entries, where each entry is a map from which one value is shown.
     */
    class MedicExpandableAdapter extends BaseExpandableListAdapter {
        private MedicDetails medicDetails;

        public MedicExpandableAdapter(MedicDetails medicDetails) {
            this.medicDetails = medicDetails;
        }

        @Override
        public int getGroupCount() {
            return 2;
        }

        @Override
        public int getChildrenCount(int groupPosition) {
            int count = 0;
            if (groupPosition == 0) {
                count = medicDetails.getQuestion().size();
            } else if (groupPosition == 1) {
                count = medicDetails.getImprove().size();
            }
            return count;
        }

        @Override
        public Object getGroup(int groupPosition) {
            return null;
        }

        @Override
        public Object getChild(int groupPosition, int childPosition) {
            return null;
        }

        @Override
        public long getGroupId(int groupPosition) {
            return groupPosition;
        }

        @Override
        public long getChildId(int groupPosition, int childPosition) {
            return 0;
        }

        @Override
        public boolean hasStableIds() {
            return false;
        }

        /**
         * Arrow handling is the same as in MajorExpandableAdapter. Group 0 is titled 症状 and any
         * other group 症状改善.
         */
        @Override
        public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
            ViewHolder holder = ViewHolder.get(parent, convertView, R.layout.item_group_question_title, groupPosition);
            if (isExpanded) {
                holder.setImageResource(R.id.iv_arrow, R.drawable.ic_indicator_down);
            } else {
                holder.setImageResource(R.id.iv_arrow, R.drawable.ic_indicator_right);
            }
            if (groupPosition == 0) {
                holder.setText(R.id.tv_name, "症状");
            } else {
                holder.setText(R.id.tv_name, "症状改善");
            }
            return holder.getConvertView();
        }

        @Override
        public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
            ViewHolder holder = ViewHolder.get(parent, convertView, R.layout.item_child_question_content, groupPosition);
            if (groupPosition == 0) {
                // Only the answer is shown, numbered from 1 as in the other adapter; the question
                // title is not used.
                holder.setText(R.id.tv_content, childPosition+1+"."+medicDetails.getQuestion().get(childPosition).getAnswer());
            } else {
                Map<String, String> map = medicDetails.getImprove().get(childPosition);
                // Each entry overwrites the same text view, so the value of the last entry in the
                // map's iteration order is what shows. An empty map leaves whatever text the view
                // already had.
                for (Map.Entry<String,String> item:map.entrySet()){
                    holder.setText(R.id.tv_content,item.getValue());
                }
            }
            return holder.getConvertView();
        }

        @Override
        public boolean isChildSelectable(int groupPosition, int childPosition) {
            // Children are not selectable here, in line with this kind of record having no child
            // click listener.
            return false;
        }
    }
}
