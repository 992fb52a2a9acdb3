/*
 * Assessment screen that switches between two MajorEvaluationFragment instances, built with false
 * and true, through the rg_history2 radio group. The listener maps rb_wei to index 0 and rb_yi to
 * index 1 and hides the shown fragment. It adds the target under "tab" plus its index on first
 * use, then shows it.
 */
package com.nf.doctor.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.widget.RadioGroup;

import butterknife.ButterKnife;

import com.nf.doctor.R;
import com.nf.doctor.fragment.MajorEvaluationFragment;
import com.nf.doctor.util.ActivityUtil;
import com.nf.doctor.util.ViewUtil;

public class MajorActivity extends BaseActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setTitleBar(R.layout.layout_common_header);
		setContent(R.layout.activity_major);
		ButterKnife.bind(this);

		initView();
	}

	private void initView() {

		ViewUtil.setText(this, R.id.tv_title_name, "专业评估");

		fragments = new Fragment[]{MajorEvaluationFragment.getInstance(false), MajorEvaluationFragment.getInstance(true)};
		ActivityUtil.addFirstTab(getSupportFragmentManager(), fragments, R.id.ii_middle1, "tab");

		// history
		rg_history = (RadioGroup) ViewUtil.getView(this, R.id.rg_history2);
		rg_history.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {

			@Override
			public void onCheckedChanged(RadioGroup group, int checkedId) {
				switch (checkedId) {
					case R.id.rb_wei:
						index = 0;
						break;
					case R.id.rb_yi:
						index = 1;
						break;
					// An unknown id leaves index equal to the current tab, so no transaction runs.
					default:
						break;
				}

				if (currentTabIndex != index) {
					FragmentTransaction trx = getSupportFragmentManager()
							.beginTransaction();
					trx.hide(fragments[currentTabIndex]);
					if (!fragments[index].isAdded()) {
						trx.add(R.id.ii_middle1, fragments[index], "tab" + index);
					}
					trx.show(fragments[index]).commit();
				}
				// currentTabIndex starts at 0, so the first fragment is treated as the one visible
				// at start.
				currentTabIndex = index;
			}
		});
	}


	private Fragment[] fragments;
	private int index;
	private int currentTabIndex;
	private RadioGroup rg_history;

}
