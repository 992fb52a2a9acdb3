/*
 * Provides the shared frame for the app's screens: one base layout with a title bar slot, a
 * content slot and overlays for loading, data errors and network errors. Every subclass must run
 * this onCreate first, since it registers the activity with AppManager, finds these containers and
 * creates the RequestProvider; only then can subclasses call setTitleBar and setContent. Request
 * start and finish callbacks drive a counted loading overlay, errors become toasts, and onDestroy
 * unregisters the activity and cancels requests.
 */
package com.nf.doctor.activity;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.provider.Settings;
import android.support.v4.app.FragmentActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.nf.doctor.R;
import com.nf.doctor.net.HttpRequestProvider;
import com.nf.doctor.net.IHttpActionListener;
import com.nf.doctor.net.RequestProvider;
import com.nf.doctor.util.AppManager;
import com.nf.doctor.util.PreUtil;
import com.nf.doctor.util.ViewUtil;

public abstract class BaseActivity extends FragmentActivity implements IHttpActionListener,View.OnClickListener {

	/** 获取标题的布局文件 */
	private FrameLayout titleBar;
	
	/** 获取内容的布局文件 */
	private FrameLayout content;
	
	private ViewGroup mLoading;
	
	private ViewGroup dataError;
	
	private ViewGroup netError;
	
	private LayoutInflater mInflater;
	
	/**
	 * Number of loading requests still open; the overlay hides only when this drops to zero or
	 * below.
	 */
	private int mLoadingCount = 0;	
	
	protected PreUtil preUtil;
	
	/** 请求数据所需要的类 */
	protected RequestProvider provider;
	
	@Override
    protected void onCreate(Bundle savedInstanceState) { 
        super.onCreate(savedInstanceState); 
        
        AppManager.getAppManager().addActivity(this);
        
        preUtil = PreUtil.getInstance(BaseActivity.this);
        
        setContentView(R.layout.activity_base);
        
        // Inside a parent activity the parent's inflater service is used; otherwise this
        // activity's own.
        Context ct=(getParent() != null) ? getParent() : this;
        mInflater = (LayoutInflater) ct.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        
        titleBar = (FrameLayout) findViewById(R.id.activity_base_titlebar);
        
        content = (FrameLayout) findViewById(R.id.activity_base_content);
        
        mLoading = (ViewGroup) findViewById(R.id.l_my_activity_base_loading);
        
        dataError = (ViewGroup) findViewById(R.id.l_my_activity_base_data_error);
        
        netError = (ViewGroup) findViewById(R.id.l_my_activity_base_net_error);
        
        View l_error_data_btn = dataError.findViewById(R.id.l_error_data_btn);
        
        View l_error_netsetting_btn = netError.findViewById(R.id.l_error_netsetting_btn);
        
        l_error_data_btn.setOnClickListener(this);
        
        l_error_netsetting_btn.setOnClickListener(this);
        
        // This activity is passed as both arguments, and as an IHttpActionListener it receives the
        // action callbacks at the end of this class.
        provider = new RequestProvider(this,this);
        
    }
	
	protected void showDataError() {
		dataError.setVisibility(View.VISIBLE);
	}
	
	protected void hideDataError() {
		dataError.setVisibility(View.GONE);
	}
	
	protected void setContent(int layoutResID) {
		// Replaces rather than adds, so a second call swaps out the whole content layout.
		content.removeAllViews();
		LayoutInflater.from(this).inflate(layoutResID, content);
	}
	
	/**
     * 
     * @param layoutResID
     *            R.layout.xxx
     */
    public void setTitleBar(int layoutResID) {
    	titleBar.removeAllViews();
		View v = getLayoutInflater(layoutResID);
		setTitleBar(v);
    }

    /**
     * 获取布局文件，因为和其父亲的布局文件没有关系，所以传递为空
     */
    protected final View getLayoutInflater(int nRes) {
		// Inflated with no parent, so its size comes from the addView call in setTitleBar(View).
		return mInflater.inflate(nRes, null);
	}
    
    public void setTitleBar(View v) {
    	if (v != null) {
    		showTitleBar();
			titleBar.removeAllViews();
			// The title layout must contain iv_title_back, which is wired to this class's onClick
			// so that a tap finishes the activity.
			titleBar.addView(v, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
			
			ImageView iv_title_back=(ImageView) ViewUtil.getView(titleBar, R.id.iv_title_back);
			iv_title_back.setOnClickListener(this);
			
		} else {
			// Passing null hides the bar instead of leaving an empty slot.
			hideTitleBar();
		}
    }
    
    protected void showTitleBar() {
		titleBar.setVisibility(View.VISIBLE);
	}
	
	protected void hideTitleBar() {
		titleBar.setVisibility(View.GONE);
	}
	
	public ViewGroup getTitleBar() {
		return titleBar;
	}
	
	@Override
    protected void onResume() { 
        super.onResume();
        
    }
	
	@Override
    protected void onPause() { 
        super.onPause();
    }  
    
	@Override
	protected void onDestroy() {
		// Unregisters before the requests are cancelled and before the framework teardown in
		// super.
		AppManager.getAppManager().finishActivity(this);
		
		cancelAllRequest();
		
		super.onDestroy();
	}
	
	/**
	 * 显示加载提示条
	 */
	protected final void showLoading() {
		mLoadingCount++;
		mLoading.setVisibility(View.VISIBLE);
	} 
	
	/**
	 * 显示加载提示条
	 */
	protected final void showLoading(String msg) {
		mLoadingCount++;
		
		TextView tv_msg=(TextView)mLoading.findViewById(R.id.tv_message);
		tv_msg.setText(msg);
		tv_msg.setVisibility(View.VISIBLE);
		
		mLoading.setVisibility(View.VISIBLE);
	}

	/**
	 * 隐藏加载提示条
	 */
	protected final void hideLoading() {
		hideLoading(false);
	}

	/**
	 * 隐藏加载提示条
	 */
	protected final void hideLoading(boolean bForceHide) {
		// Example: two requests start, so the count is 2. The first finish leaves 1 and the
		// overlay stays; the second gives 0 and hides it. bForceHide resets the count to 0 so the
		// overlay hides at once.
		mLoadingCount--;
		if (bForceHide) {
			mLoadingCount = 0;
		}
		if (mLoadingCount <= 0){
			mLoading.setVisibility(View.GONE);
		}
	}
	
	public void cancelAllRequest() {
		try {
			// A fresh provider is built just to cancel; any exception is swallowed so onDestroy
			// still reaches super.
			HttpRequestProvider client = new HttpRequestProvider(this, this,"");
			client.cancelAllRequest();
		} catch (Exception e) {
		}
	}

	public void showToast(int resId) {
		Toast.makeText(this,resId, Toast.LENGTH_SHORT).show();
	}
	
	public void showToast(String content) {
		Toast.makeText(this,content, Toast.LENGTH_SHORT).show();
	}
	
	@Override
	public Resources getResources() {
		Resources res = super.getResources();
		Configuration config = new Configuration();
		// Resets the configuration on every call, so for example the font scale returns to 1 and
		// text ignores the system font size.
		config.setToDefaults();
		res.updateConfiguration(config, res.getDisplayMetrics());
		return res;
	}
	
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.l_error_data_btn:
			// Retry button; onRefresh does nothing unless a subclass overrides it.
			onRefresh();
			break;
		case R.id.l_error_netsetting_btn:
			startActivity(new Intent(Settings.ACTION_WIRELESS_SETTINGS));
			break;
		case R.id.iv_title_back:
			finish();
			break;
		default:
			break;
		}
	}
	
	protected void onRefresh() {}
	
	@Override
	public void onActionStart(String actionName) {
		// Each request start and finish pairs a showLoading with a hideLoading, which keeps the
		// counter balanced.
		showLoading();
	}

	@Override
	public void onActionFinish(String actionName) {
		hideLoading();
	}

	@Override
	public void onActionSuccess(String actionName, Object result) {
	}

	@Override
	public void onActionError(String actionName, String content) {
		// Default error handling shows the error text as a toast; ApplyAccountActivity keeps this
		// for every action except image uploads.
		showToast(content);
	}

}
