/*
 * Binds each RegimenContent in the given list to one item_news row through the ViewHolder helper.
 * The list is kept by reference, not copied, so changes made to it show after
 * notifyDataSetChanged.
 */
package com.nf.doctor.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.nf.doctor.R;
import com.nf.doctor.models.RegimenContent;
import com.nf.doctor.util.ImageLoaderUtils;
import com.nf.doctor.util.ViewHolder;

import java.util.List;

/**
 * Knowledge list rows: picture, title and description. The rows set no click listeners, so a tap
 * reaches the list's own OnItemClickListener.
 */
public class NewsAdapter extends BaseAdapter {

	private Activity activity;
	private List<RegimenContent> newsList;

	public NewsAdapter(Activity activity, List<RegimenContent> newsList) {
		this.activity = activity;
		this.newsList = newsList;
	}

	@Override
	public int getCount() {
		// A null list is shown as an empty one, so no rows are asked for.
		return newsList == null ? 0 : newsList.size();
	}

	@Override
	public Object getItem(int position) {
		return newsList.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The position doubles as the id, so ids do not stay with an item when the list changes.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		RegimenContent item = newsList.get(position);
		ViewHolder holder = ViewHolder.get(parent, convertView, R.layout.item_news, position);
		ImageView iv_img = holder.getView(R.id.iv_img);
		// R.drawable.default_image is passed as the fallback image for the item's picture.
		ImageLoaderUtils.getinstance(activity).getImage(iv_img, item.getImg(), R.drawable.default_image);
		holder.setText(R.id.tv_regimen_title, item.getTitle());
		holder.setText(R.id.tv_regimen_content, item.getDescription());
		return holder.getConvertView();
	}
}
