/*
 * Switches between two QAListFragment instances in one container using a radio group. Index 0 is
 * built with getInstance(false) and index 1 with getInstance(true). A check change hides the
 * current fragment, adds the chosen one on first use, and shows it.
 */
package com.nf.doctor.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.widget.RadioGroup;

import butterknife.ButterKnife;

import com.nf.doctor.R;
import com.nf.doctor.fragment.QAListFragment;
import com.nf.doctor.util.ActivityUtil;
import com.nf.doctor.util.ViewUtil;

/**
 * @描述： 健康问答,待解决与已解决标题栏
 * 
 */
public class HealthyQAListActivity extends BaseActivity {
	/**
	 * 单选栏
	 */
	private RadioGroup rg_history;
	/**
	 * fragment数组
	 */
	private Fragment[] fragments;
	/**
	 * 当前选中的滑动页
	 */
	private int currentTabIndex;
	/**
	 * Target tab of the latest check change; it keeps its last value when an unknown id is
	 * checked.
	 */
	private int index;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setTitleBar(R.layout.layout_common_header);
		setContent(R.layout.activity_messagecenter);
		ButterKnife.bind(this);
		
		initView();
	}

	private void initView() {
		ViewUtil.setText(this, R.id.tv_title_name, "健康问答");
		
		//初始化fragment
		fragments = new Fragment[] {QAListFragment.getInstance(false), QAListFragment.getInstance(true) };
		
		ActivityUtil.addFirstTab(getSupportFragmentManager(), fragments, R.id.ii_middle1, "tab");
		
		//单选按钮选中事件
		rg_history = (RadioGroup) ViewUtil.getView(this, R.id.rg_history);
		rg_history.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {

			@Override
			public void onCheckedChanged(RadioGroup group, int checkedId) {
				switch (checkedId) {
				case R.id.rb_no_end:
					index = 0;
					break;
				case R.id.rb_end:
					index = 1;
					break;
				default:
					break;
				}
				// Example: moving from 0 to 1 hides fragments[0], adds fragments[1] under tag
				// "tab1" if it is not yet added, then shows it. Checking the tab that is already
				// current skips the transaction.
				if (currentTabIndex != index) {
					FragmentTransaction trx = getSupportFragmentManager()
							.beginTransaction();
					trx.hide(fragments[currentTabIndex]);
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
