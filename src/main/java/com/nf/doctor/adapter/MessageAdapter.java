/*
 * Lists questions as rows with avatar, nickname, title, a formatted creation time and an
 * unread-count badge. Views are obtained through ViewHolder.get with the item_home_msg layout.
 */
package com.nf.doctor.adapter;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.nf.doctor.MyApplication;
import com.nf.doctor.R;
import com.nf.doctor.bean.Question;
import com.nf.doctor.util.DateUtil;
import com.nf.doctor.util.ViewHolder;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

public class MessageAdapter extends BaseAdapter {
	private List<Question> questions;

	public MessageAdapter(List<Question> questions) {
		this.questions = questions;
	}

	@Override
	public int getCount() {
		// A null list is shown as empty.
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
		Question question = questions.get(position);
		ViewHolder holder = ViewHolder.get(parent, convertView, R.layout.item_home_msg, position);
		ImageView iv_user_head_icon = holder.getView(R.id.iv_user_head_icon);
		ImageLoader.getInstance().displayImage(question.getHimg(), iv_user_head_icon, MyApplication.optionsHead);
		holder.setText(R.id.tv_user_name, question.getNick());
		holder.setText(R.id.tv_msg_content, question.getTitle());
		// createtime is parsed with the pattern "yyyy-MM-dd HH:mm:ss", and the parsed date is then
		// formatted by DateUtil.getTimestampString.
		holder.setText(R.id.tv_time,
				DateUtil.getTimestampString(DateUtil.string2Date(question.getCreatetime(), "yyyy-MM-dd HH:mm:ss")));
		TextView tv_unread_msg = holder.getView(R.id.tv_unread_msg);// 未读消息数
		// An empty, null or "0" count hides the badge. INVISIBLE keeps its space, so the row
		// layout does not shift. Both branches set visibility because the row view may be
		// recycled.
		if (TextUtils.isEmpty(question.getCount()) || "0".equals(question.getCount())) {
			tv_unread_msg.setVisibility(View.INVISIBLE);
		} else {
			tv_unread_msg.setText(question.getCount());
			tv_unread_msg.setVisibility(View.VISIBLE);
		}
		return holder.getConvertView();
	}

}
