/*
 * Supplies a common shell for the app's fragments: a base layout with a content area, a loading
 * overlay, a data-error panel with a retry button and a no-data label, plus a RequestProvider
 * whose callbacks come back to this fragment. Subclasses put their own layout into the content
 * area with addViewFillInRoot, usually from onActivityCreated after calling super, and then bind
 * views against rootView. Request start and finish drive a counter, so the loading overlay stays
 * up until every started request has finished. Request errors become long toasts.
 */
package com.nf.doctor.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.nf.doctor.R;
import com.nf.doctor.net.IHttpActionListener;
import com.nf.doctor.net.RequestProvider;
import com.nf.doctor.util.LogUtil;

public class IBaseFragment extends Fragment implements IHttpActionListener {
    private static final String TAG = IBaseFragment.class.getSimpleName();

    /**
     * Number of showLoading calls not yet matched by hideLoading; the overlay hides once this
     * drops to zero or below.
     */
    private int mLoadingCount = 0;
    private ViewGroup mContentGroup;
    private ViewGroup mLoading;
    private ViewGroup mDataError;
    protected TextView tv_no_data;

    protected View rootView;

    protected RequestProvider provider;

    protected static final int SETTING_ID = -0x66666667;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The provider reports back through the IHttpActionListener methods below, so a new one is
        // made each time the view is created.
        provider = new RequestProvider(getActivity(), this);
        rootView = inflater.inflate(R.layout.layout_fragment_base, null);
        mContentGroup = (ViewGroup) rootView.findViewById(R.id.l_my_activity_base_context);
        mLoading = (ViewGroup) rootView.findViewById(R.id.l_my_activity_base_loading);
        mDataError = (ViewGroup) rootView.findViewById(R.id.l_my_activity_base_data_error);
        tv_no_data = (TextView) rootView.findViewById(R.id.tv_no_data);

        return rootView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // The retry button clears the error panel first and then calls onRefresh, which does
        // nothing here; subclasses that override it decide what to reload.
        mDataError.findViewById(R.id.l_error_data_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hideDataError();
                onRefresh();
            }
        });
    }

    protected void onRefresh() {

    }

    /**
     * 在内容区域中增加自己的视图，填满内容区域
     * @param v 自己的视图
     */
    protected final void addViewFillInRoot(View v) {
        mContentGroup.addView(v, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
    }
    /**
     * rootView is replaced by the inflated child layout, so a subclass that binds against rootView
     * afterwards looks views up in its own layout; the base layout's panels stay reachable through
     * the fields set in onCreateView.
     */
    protected final void addViewFillInRoot(int nRes) {
        rootView = getLayoutInflater(nRes);
        addViewFillInRoot(rootView);
    }

    protected final void showToast(final String text) {
        try {
            Toast.makeText(getActivity(), text, Toast.LENGTH_LONG).show();
        }catch (Exception e){
            LogUtil.exception(e);
        }
    }
    /**
     * Only a positive resource id is looked up; zero or a negative value shows a toast with an
     * empty string.
     */
    protected final void showToast(int nRes) {
        String t = "";
        if (nRes > 0) {
            t = getResources().getString(nRes);
        }
        showToast(t);
    }

    protected final void showDataError() {
        mDataError.setVisibility(View.VISIBLE);
    }

    protected final void hideDataError() {
        mDataError.setVisibility(View.GONE);
    }
    protected final void showNoData(){
        tv_no_data.setVisibility(View.VISIBLE);
    }

    protected final void hideNoData(){
        tv_no_data.setVisibility(View.GONE);
    }
    protected final void showLoading() {
        mLoadingCount ++;
        mLoading.setVisibility(View.VISIBLE);
    }

    /**
     * Unlike showLoading(), this makes the message label visible; hideLoading never hides the
     * label again, so a later plain showLoading still shows the last message.
     */
    protected final void showLoading(String msg) {
        mLoadingCount ++;
        TextView tv_msg=(TextView)mLoading.findViewById(R.id.tv_message);
        tv_msg.setVisibility(View.VISIBLE);
        tv_msg.setText(msg);
        mLoading.setVisibility(View.VISIBLE);
    }

    protected final void hideLoading() {
        hideLoading(false);
    }
    /**
     * @param bForceHide 是否强制隐藏
     */
    protected final void hideLoading(boolean bForceHide) {
        // Each call undoes one showLoading. With two requests started the count is 2; the first
        // finish leaves 1 and the overlay stays; the second brings it to 0 and hides it. Forcing
        // zeroes the count and hides the overlay at once.
        mLoadingCount --;
        if (bForceHide) {
            mLoadingCount = 0;
        }
        if (mLoadingCount <= 0) {
            mLoading.setVisibility(View.GONE);
        }
    }

    protected final View getLayoutInflater(int nRes) {
        return LayoutInflater.from(getActivity()).inflate(nRes, null);
    }

    @Override
    public void onActionStart(String actionName) {
        showLoading();
    }

    @Override
    public void onActionSuccess(String actionName, Object result) {

    }

    @Override
    public void onActionFinish(String actionName) {
        hideLoading();
    }

    @Override
    public void onActionError(String actionName, String result) {
        showToast(result);
    }
}
