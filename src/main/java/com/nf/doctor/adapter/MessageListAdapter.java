/*
 * Binds each Patient in the given list to one item_message_list row through the ViewHolder helper.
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
import com.nf.doctor.models.Patient;
import com.nf.doctor.util.ImageLoaderUtils;
import com.nf.doctor.util.ViewHolder;

import java.util.List;

/**
 * Patients with messages: avatar, nick (with the remark name, as in the details) and illness.
 * The rows set no click listeners; the list's OnItemClickListener opens the chat.
 */
public class MessageListAdapter extends BaseAdapter {

	private List<Patient> mlist;
	private Activity context;

	public MessageListAdapter(List<Patient> mlist, Activity context) {
		this.mlist = mlist;
		this.context = context;
	}

	@Override
	public int getCount() {
		// A null list is shown as an empty one, so getItem and getView are not asked for rows.
		return mlist == null ? 0 : mlist.size();
	}

	@Override
	public Object getItem(int position) {
		return mlist.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The position doubles as the id, so ids do not stay with a patient when the list changes.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		Patient patient = mlist.get(position);
		ViewHolder holder = ViewHolder.get(parent, convertView, R.layout.item_message_list, position);
		ImageView iv_user_head_icon = holder.getView(R.id.iv_user_head_icon);
		// R.drawable.ic_account is passed as the fallback image for the patient's avatar.
		ImageLoaderUtils.getinstance(context).getImage(iv_user_head_icon, patient.getHimg(), R.drawable.ic_account);
		holder.setText(R.id.tv_user_name, patient.getNickAndRemark());
		holder.setText(R.id.tv_msg_content, patient.getSick());
		return holder.getConvertView();
	}
}
