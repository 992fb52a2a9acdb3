/*
 * Lists questions as rows showing the asker's nickname, the question title, a trimmed creation
 * time and an avatar that the image loader fetches with the app's head-image options.
 */
package com.nf.doctor.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.nf.doctor.MyApplication;
import com.nf.doctor.R;
import com.nf.doctor.bean.Question;
import com.nf.doctor.util.ViewHolder;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

public class QAListAdapter extends BaseAdapter {

	
	private List<Question> questions;

	public QAListAdapter(List<Question> questions) {
		this.questions = questions;
	}

	@Override
	public int getCount() {
		// A null list yields zero rows, so getView is not called in that case.
		return questions == null ? 0 : questions.size();
	}

	@Override
	public Object getItem(int position) {
		return questions.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder = ViewHolder.get(parent, convertView, R.layout.item_home_msg, position);
		ImageView iv_user_head_icon = (ImageView) holder.getView(R.id.iv_user_head_icon);
		holder.setText(R.id.tv_user_name, questions.get(position).getNick());
		holder.setText(R.id.tv_msg_content, questions.get(position).getTitle());
		// Only the text before the first comma is shown, so "x,y" becomes "x"; a value with no
		// comma is shown whole.
		holder.setText(R.id.tv_time, questions.get(position).getCreatetime().split(",")[0]);
		ImageLoader.getInstance().displayImage(questions.get(position).getHimg(), iv_user_head_icon, MyApplication.optionsHead);
		return holder.getConvertView();
	}
}
