/*
 * Binds TopicEntity items to topic rows with author, time, text, avatar and an image grid. Type 0
 * rows show a delete button, and other rows show like, share and comment buttons with a preview of
 * likers and comments. Like, comment and delete clicks go to one OnMyClickListener as a position
 * plus a string. Taps on the text or the comment preview open MyTopicActicvity with the topic id,
 * and the share button opens a CustomShareBoard. Each bind builds a fresh TopicPicAdapter for the
 * topic's images.
 */
package com.nf.doctor.adapter;

import android.app.Activity;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.nf.doctor.MyApplication;
import com.nf.doctor.R;
import com.nf.doctor.activity.MyTopicActicvity;
import com.nf.doctor.bean.CommentEntity;
import com.nf.doctor.bean.TopicEntity;
import com.nf.doctor.customview.CustomShareBoard;
import com.nf.doctor.customview.MyGridView;
import com.nf.doctor.util.ActivityUtil;
import com.nf.doctor.util.ViewHolder;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class TopicAdapter extends BaseAdapter {

	private Activity activity;
	private List<TopicEntity> topics;
	/**
	 * Row mode: 0 shows the delete button and hides the comment area; any other value shows the
	 * comment button and the preview block.
	 */
	private int type;
	private OnMyClickListener listener;
	String topic_zan_text;

	public TopicAdapter(Activity activity, List<TopicEntity> topics, int type) {
		this.topics = topics;
		this.type = type;
		this.activity = activity;
		// Format string read once, then used with String.format and Html.fromHtml when more than
		// three users liked a topic.
		topic_zan_text = activity.getResources().getString(R.string.topic_zan_text);
	}

	@Override
	public int getCount() {
		return topics == null ? 0 : topics.size();
	}

	@Override
	public Object getItem(int position) {
		return topics.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		final TopicEntity topic = topics.get(position);
		ViewHolder holder = ViewHolder
				.get(parent, convertView, R.layout.item_topic, position);
		ImageView iv_user_head_icon = (ImageView) holder.getView(R.id.iv_user_head_icon);
		LinearLayout ll_comment = (LinearLayout) holder.getView(R.id.ll_comment);
		RelativeLayout rl_comment_btn = (RelativeLayout) holder.getView(R.id.rl_comment_btn);
		TextView tv_delete = (TextView) holder.getView(R.id.tv_delete);
		MyGridView gridView = (MyGridView) holder.getView(R.id.grid_view);
		TextView tv_content = (TextView) holder.getView(R.id.tv_content);
		final TextView tv_transmit = (TextView) holder.getView(R.id.tv_transmit);
		TextView tv_comment = (TextView) holder.getView(R.id.tv_comment);
		final TextView tv_zan = (TextView) holder.getView(R.id.tv_zan);
		// A liked topic keeps the pressed background and only reports the click. An unliked topic
		// also switches to the pressed background at once, before any response.
		if("y".equals(topics.get(position).getIspraise())){
			tv_zan.setBackgroundResource(R.drawable.btn_zan_pressed);
			tv_zan.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					if (listener != null) {
						// The listener tells actions apart by this string: "tv_zan" for like,
						// "tv_comment" for comment, and the topic id as text for delete.
						listener.onClick(position, "tv_zan");
					}
				}
			});
		}else{
			tv_zan.setBackgroundResource(R.drawable.btn_zan_normal);
			tv_zan.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					if (listener != null) {
						listener.onClick(position, "tv_zan");
					}
					tv_zan.setBackgroundResource(R.drawable.btn_zan_pressed);
				}
			});
		}
		tv_transmit.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Each tap creates a new share board and drops it down below the share button.
				CustomShareBoard shareBoard = new CustomShareBoard(activity);
				shareBoard.showAsDropDown(tv_transmit, 0, 0);
			}
		});
		tv_comment.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (listener != null) {
					listener.onClick(position, "tv_comment");
				}
			}
		});
		tv_content.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Bundle bundle = new Bundle();
				bundle.putInt("topic_id", topics.get(position).getId());
				ActivityUtil.showActivity(activity, MyTopicActicvity.class,
						bundle);
			}
		});
		ll_comment.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Bundle bundle = new Bundle();
				bundle.putInt("topic_id", topics.get(position).getId());
				ActivityUtil.showActivity(activity, MyTopicActicvity.class,
						bundle);
			}
		});
		if (type == 0) {
			rl_comment_btn.setVisibility(View.GONE);
			tv_delete.setVisibility(View.VISIBLE);
			tv_delete.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					if (listener != null) {
						// Concatenation turns the id into a string, so id 42 becomes "42".
						listener.onClick(position,
								"" + topics.get(position).getId());
					}
				}
			});
		} else {
			rl_comment_btn.setVisibility(View.VISIBLE);
			tv_delete.setVisibility(View.GONE);
			// The preview block is hidden only when there are no comments and no likes; otherwise
			// the likers and comments parts are shown or hidden separately below.
			if (topic.getCommentnum() <= 0 && topic.getPraisenum() == 0) {
				ll_comment.setVisibility(View.GONE);
			} else {
				ll_comment.setVisibility(View.VISIBLE);
				TextView tv_zan_nick_name = (TextView) holder.getView(R.id.tv_zan_nick_name);
				TextView tv_comment_content = (TextView) holder.getView(R.id.tv_comment_content);
				if (topic.getPraisenum() == 0) {
					tv_zan_nick_name.setVisibility(View.GONE);
				} else if (topic.getPraisenum() <= 3) {
					tv_zan_nick_name.setVisibility(View.VISIBLE);
					tv_zan_nick_name.setText(topic.getPraise());
					tv_zan_nick_name.setTextColor(activity.getResources().getColor(R.color.theme_green_color));
				} else if (topic.getPraisenum() > 3) {
					tv_zan_nick_name.setVisibility(View.VISIBLE);
					tv_zan_nick_name.setText(Html.fromHtml(String.format(topic_zan_text, topic.getPraise())));
					tv_zan_nick_name.setTextColor(activity.getResources().getColor(R.color.text_dark));
				}
				if (topic.getCommentnum() <= 0) {
					tv_comment_content.setVisibility(View.GONE);
				} else if (topic.getCommentnum() > 2) {
					tv_comment_content.setVisibility(View.VISIBLE);
					StringBuilder sb = new StringBuilder();
					for (CommentEntity item : topic.getComment()) {
						sb.append(item.getNike() + ":" + item.getComment());
						sb.append("\r\n");
					}
					sb.append("\r\n");
					sb.append("更多回复");
					tv_comment_content.setText(sb.toString());
				}else{
					// One or two comments are joined by CRLF, with no line break after the last
					// one.
					tv_comment_content.setVisibility(View.VISIBLE);
					StringBuilder sb = new StringBuilder();
					final List<CommentEntity> commentEntities = topic.getComment();
					if(commentEntities != null){
						for(int i=0;i<commentEntities.size();i++){
							sb.append(commentEntities.get(i).getNike() + ":" + commentEntities.get(i).getComment());
							if(i != commentEntities.size()-1){
								sb.append("\r\n");
							}
						}
						tv_comment_content.setText(sb.toString());
					}
				}
			}
		}
		List<Map<String, String>> list = topic.getImg();
		if (list != null && list.size() > 0) {
			gridView.setVisibility(View.VISIBLE);
			ArrayList<String> imgUrls = new ArrayList<>();
			for (int i = 0; i < list.size(); i++) {
				// Each map is read with its one-based index as a string key: "1" in the first map,
				// "2" in the second, and so on; a missing key adds null.
				imgUrls.add(list.get(i).get("" + (i + 1)));
			}
			// A new inner adapter is set on every bind, so the grid shows the current topic's
			// images even on a recycled row.
			TopicPicAdapter adapter = new TopicPicAdapter(activity, imgUrls);
			gridView.setAdapter(adapter);
		} else {
			gridView.setVisibility(View.GONE);
		}
		holder.setText(R.id.tv_nick_name, topic.getNike());
		holder.setText(R.id.tv_time, topic.getCreatetime());
		holder.setText(R.id.tv_content, topic.getMsg());
		ImageLoader.getInstance().displayImage(topic.getHimg(),
				iv_user_head_icon, MyApplication.optionsHead);

		return holder.getConvertView();
	}

	/**
	 * Registers the single receiver for like, comment and delete clicks; without one, those clicks
	 * only change the like background.
	 */
	public void setOnMyClickerListener(OnMyClickListener listener) {
		this.listener = listener;
	}

}
