/*
 * Shows a topic's image URLs as square thumbnails, three per row, each a third of the screen width
 * less a margin, loaded through the shared image loader with the app's picture options.
 */
package com.nf.doctor.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.nf.doctor.MyApplication;
import com.nf.doctor.R;
import com.nf.doctor.util.DensityUtil;
import com.nf.doctor.util.ScreentUtils;
import com.nf.doctor.util.ViewHolder;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;

public class TopicPicAdapter extends BaseAdapter {

	private Activity activity;
	private ArrayList<String> imgUrls;
	int picWidth;

	public TopicPicAdapter(Activity activity, ArrayList<String> imgUrls) {
		this.activity = activity;
		this.imgUrls = imgUrls;
		// Example: a 1080-pixel screen with dip2px returning 222 gives (1080 - 222) / 3 = 286
		// pixels per side, and integer division drops any remainder.
		picWidth = (ScreentUtils.getScreenWidth(activity) - DensityUtil
				.dip2px(activity, 74.0F)) / 3;
	}

	@Override
	public int getCount() {
		return imgUrls == null ? 0 : imgUrls.size();
	}

	@Override
	public Object getItem(int position) {
		return null;
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder = ViewHolder.get(parent, convertView,
				R.layout.item_img, position);
		ImageView iv_img = (ImageView) holder.getView(R.id.iv_img);
		// Width and height both use picWidth so each cell is square; the params are set on every
		// bind because views are recycled.
		RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(picWidth, picWidth);
		iv_img.setLayoutParams(params);
		ImageLoader.getInstance().displayImage(imgUrls.get(position), iv_img,
				MyApplication.optionsPic);
		return holder.getConvertView();
	}

}
