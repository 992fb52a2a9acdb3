/*
 * Shows two ConsultListFragment instances in the same container and switches between them with a
 * radio group, under the title 健康问答. A switch hides the fragment at currentTabIndex and shows the
 * chosen one. The chosen fragment is added with tag "tab" plus its index the first time it is
 * picked.
 */
package com.nf.doctor.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.widget.RadioGroup;

import butterknife.ButterKnife;

import com.nf.doctor.R;
import com.nf.doctor.fragment.ConsultListFragment;
import com.nf.doctor.util.ActivityUtil;
import com.nf.doctor.util.ViewUtil;

/**
 * 介绍:我的消息
 */
public class MessageCenterActivity extends BaseActivity{

    /**
     * Index 0 is built with getInstance(false) and index 1 with getInstance(true), and the two
     * radio buttons map onto these same indices.
     */
    private Fragment[] fragments;
    private RadioGroup rg_history;
    /**
     * Holds the index picked by the latest check. A checked id other than the two known buttons
     * keeps the previous value, so that change switches nothing. currentTabIndex starts at the int
     * default of 0, which matches the first tab added in initView.
     */
    private int index;
    // 当前fragment的index
    private int currentTabIndex;



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitleBar(R.layout.layout_common_header);
        setContent(R.layout.activity_messagecenter);
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        ViewUtil.setText(this,R.id.tv_title_name,"健康问答");
        //初始化fragment存放数组
        fragments = new Fragment[2];
        fragments[0] = ConsultListFragment.getInstance(false);
        fragments[1] = ConsultListFragment.getInstance(true);
        // Only the first fragment is added here, unless it came back with a recreation. The second
        // is added on its first selection through the isAdded check.
        ActivityUtil.addFirstTab(getSupportFragmentManager(), fragments, R.id.ii_middle1, "tab");

        rg_history = (RadioGroup) ViewUtil.getView(this,R.id.rg_history);
        rg_history.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId){
                    case R.id.rb_no_end:
                        index = 0;
                        break;
                    case R.id.rb_end:
                        index = 1;
                        break;
                }
                // Picking the tab that is already shown skips the transaction.
                if (currentTabIndex != index) {
                    FragmentTransaction trx = getSupportFragmentManager().beginTransaction();
                    trx.hide(fragments[currentTabIndex]);
                    // This check keeps a fragment from being added twice, which the fragment
                    // manager rejects. For example, the second tab is added as "tab1" only on its
                    // first selection.
                    if (!fragments[index].isAdded()) {
                        trx.add(R.id.ii_middle1, fragments[index], "tab" + index);
                    }
                    trx.show(fragments[index]).commit();
                }
                currentTabIndex = index;
            }
        });
    }

}
