/*
 * Main screen whose footer RadioGroup swaps between four tab fragments. Launched with isPass
 * false, it only shows a PromptFragment dialog tagged "apply" and sets up no tabs. Otherwise
 * initData creates the fragments and fillView hooks up the radio group. A tab switch hides the
 * current fragment, then adds or shows the chosen one, keeping currentTabIndex in step. The back
 * key needs a second press within two seconds to close every activity.
 */
package com.nf.doctor.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.view.KeyEvent;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.nf.doctor.R;
import com.nf.doctor.fragment.DiscoverFragment;
import com.nf.doctor.fragment.HomeFragment2;
import com.nf.doctor.fragment.MineFragment;
import com.nf.doctor.fragment.PatientFragment;
import com.nf.doctor.fragment.PromptFragment;
import com.nf.doctor.impl.DataCallback;
import com.nf.doctor.util.ActivityUtil;
import com.nf.doctor.util.AppManager;
import com.nf.doctor.util.PreUtil;
import com.nf.doctor.util.ViewUtil;

public class MainActivity extends BaseActivity implements
		RadioGroup.OnCheckedChangeListener, DataCallback {

	RadioGroup rg_footer_navigator;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContent(R.layout.activity_main);
		boolean isPass = getIntent().getBooleanExtra("isPass", true);
		
		if(!isPass){
			// The tag check stops a second dialog from stacking when the activity is recreated and
			// the fragment manager restores the first one.
			if (getSupportFragmentManager().findFragmentByTag("apply") == null) {
				PromptFragment.newInstance("", "").show(getSupportFragmentManager(), "apply");
			}
		}else{
			initData();
			fillView();
		}

	}

	private void fillView() {
		rg_footer_navigator = (RadioGroup) ViewUtil.getView(this,
				R.id.rg_footer_navigator);
		rg_footer_navigator.setOnCheckedChangeListener(this);
	}

	private Fragment[] fragments;
	private int index;
	private int currentTabIndex;


	private void initData() {
		HomeFragment2 homeFragment = new HomeFragment2();
		PatientFragment patientFragment = new PatientFragment();
		DiscoverFragment discoverFragment = new DiscoverFragment();
		MineFragment mineFragment = new MineFragment();
		fragments = new Fragment[] { homeFragment, patientFragment,
				discoverFragment, mineFragment };
		ActivityUtil.addFirstTab(getSupportFragmentManager(), fragments, R.id.ii_middle, "tab");

	}

	@Override
	public void onCheckedChanged(RadioGroup group, int checkedId) {
		switch (checkedId) {
		case R.id.rb_footer_home:
			index = 0;
			break;
		case R.id.rb_footer_patient:
			index = 1;
			break;
		case R.id.rb_footer_discover:
			index = 2;
			break;
		case R.id.rb_footer_mine:
			// Without the "isLogin" flag, index ends equal to currentTabIndex, so no transaction
			// runs. getChildAt(currentTabIndex) relies on the buttons being the group's children
			// in tab order.
			if (!preUtil.getBoolean("isLogin")) {
				ActivityUtil.showActivity(this, LoginActivity.class);
				// The shown tab stays checked, so that mine can be tapped again.
				((RadioButton) group.getChildAt(currentTabIndex)).setChecked(true);
				break;
			}
			index = 3;
			break;
		default:
			break;
		}

		if (currentTabIndex != index) {
			FragmentTransaction trx = getSupportFragmentManager()
					.beginTransaction();
			trx.hide(fragments[currentTabIndex]);
			// A fragment is added on its first visit under "tab" plus its index, for example
			// "tab2" for discover; later visits only show it.
			if (!fragments[index].isAdded()) {
				trx.add(R.id.ii_middle, fragments[index], "tab" + index);
			}
			trx.show(fragments[index]).commit();
		}
		currentTabIndex = index;

	}

	private long backTime;

	@Override
	public boolean dispatchKeyEvent(KeyEvent event) {

		if (event.getKeyCode() == KeyEvent.KEYCODE_BACK
				&& event.getAction() == KeyEvent.ACTION_DOWN) {

			long currentTime = System.currentTimeMillis();
			// Example: a press at 10000 ms shows the toast. A press at 11500 ms is 1500 ms later
			// and exits. A press at 12500 ms shows the toast again and restarts the window.
			if (backTime == 0 || (backTime != 0 && currentTime - backTime > 2000)) {
				backTime = currentTime;
				showToast("再按一次返回将退出程序");
			} else {
				AppManager.getAppManager().finishAllActivity();
			}
			// Both branches consume the back key-down, so the default back handling never sees it.
			return true;
		}

		return super.dispatchKeyEvent(event);
	}
	@Override
	public void setPositiveData(String msg) {
		PreUtil.getInstance(this).putBoolean("isLogin", false);
		AppManager.getAppManager().finishAllActivity();
		AppManager.getAppManager().AppExit(this);
	}

	@Override
	public void setNegativeData(String msg) {
	}

}
