/*
 * Binds a list of MessageItem entries to rows of the deletable message layout, filling the name,
 * time, message text and icon from the item at each position.
 */
package com.nf.doctor.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.nf.doctor.R;
import com.nf.doctor.models.MessageItem;
import com.nf.doctor.util.ViewHolder;

import java.util.List;

public class MessageCenterReplyListAdapter extends BaseAdapter {

	/**
	 * Backing list, used as given; getCount and getView read it directly, so it must be non-null
	 * when the list view asks for rows.
	 */
	private List<MessageItem> mlist;
	private Activity context;
	String flag;

	public MessageCenterReplyListAdapter(List<MessageItem> message,
			Activity context, String flag) {
		this.mlist = message;
		this.context = context;
		this.flag = flag;
	}

	@Override
	public int getCount() {
		return mlist.size();
	}

	@Override
	public Object getItem(int position) {
		return mlist.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// ViewHolder.get reuses convertView when it can, so every field below is set on each call
		// to overwrite values left by a recycled row.
		ViewHolder holder = ViewHolder.get(parent, convertView,
				R.layout.item_message_list_deletable, position);
		holder.setText(R.id.message_name, mlist.get(position).getName());
		holder.setText(R.id.message_time, mlist.get(position).getTime());
		holder.setText(R.id.message_content, mlist.get(position).getMessage());
		holder.setImageResource(R.id.message_image, mlist.get(position).getIcon());
		return holder.getConvertView();
	}
}
