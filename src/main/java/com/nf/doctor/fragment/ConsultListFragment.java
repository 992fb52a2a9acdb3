/*
 * Shows a consultation list screen by inflating fragment_consul into the base fragment's root view
 * and binding its views; both action callbacks are empty.
 */
package com.nf.doctor.fragment;

import android.os.Bundle;

import butterknife.ButterKnife;

import com.nf.doctor.R;

public class ConsultListFragment extends IBaseFragment{

	/**
	 * The flag travels in the arguments Bundle, so it survives when the framework recreates the
	 * fragment through its no-argument constructor.
	 */
	public static ConsultListFragment getInstance(boolean isEnd){
		Bundle bundle = new Bundle();
		bundle.putBoolean("isEnd", isEnd);
		ConsultListFragment consultListFragment = new ConsultListFragment();
		consultListFragment.setArguments(bundle);
		return consultListFragment;
	}

	@Override public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);

		addViewFillInRoot(R.layout.fragment_consul);
		ButterKnife.bind(this, rootView);

	}

	private void initView() {

	}

	private void initData() {

	}

	@Override
	public void onActionStart(String actionName) {

	}

	@Override public void onActionSuccess(String actionName, Object result) {

	}


}
