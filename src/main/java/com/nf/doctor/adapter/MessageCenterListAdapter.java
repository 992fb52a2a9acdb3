/*
 * Shows message items as swipe-to-reveal rows and lets at most one row stay open at a time. flag
 * "6" or "8" chooses the row layout. Tapping the content closes open rows first; otherwise it
 * opens ChatActivity with the item's name. The delete view passes the position to a registered
 * callback. SwipeView status callbacks keep the shared unClosedSwipeView list in step, and
 * closeAllOpenedSwipeView reads that list.
 */
package com.nf.doctor.adapter;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.nf.doctor.R;
import com.nf.doctor.activity.ChatActivity;
import com.nf.doctor.customview.SwipeView;
import com.nf.doctor.models.MessageItem;
import com.nf.doctor.util.ActivityUtil;
import com.nf.doctor.util.ViewHolder;

import java.util.ArrayList;
import java.util.List;

public class MessageCenterListAdapter extends BaseAdapter{

	private Activity context;
	private List<MessageItem> mlist;
	/**
	 * Must be "6" or "8". Any other value leaves holder null, so the first setText fails.
	 */
	String flag;
	/**
	 * Tracks rows that are being dragged or are open. Views are added on swiping or opening,
	 * removed on close, and the list is emptied after a delete.
	 */
	public ArrayList<SwipeView> unClosedSwipeView = new ArrayList<>();
	private  OnMyClickListener listener;
	public MessageCenterListAdapter(List<MessageItem> mlist, Activity context, String flag){
		this.mlist = mlist;
		this.context = context;
		this.flag=flag;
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
    public View getView(final int position, View convertView, ViewGroup parent) {
		ViewHolder holder = null;
		if (flag.equals("6")) {
			holder = ViewHolder.get(parent, convertView, R.layout.item_message_list_deletable_wei, position);
			initView();
		} else if (flag.equals("8")) {
			holder = ViewHolder.get(parent, convertView, R.layout.item_message_list_deletable_wan, position);
			initView();
		}
		holder.setText(R.id.message_name, mlist.get(position).getName());
		holder.setText(R.id.message_time, mlist.get(position).getTime());
		holder.setText(R.id.message_content, mlist.get(position).getMessage());
		holder.setImageResource(R.id.message_image,mlist.get(position).getIcon());
		// Rows may be recycled, so the click and swipe listeners are set again on every call to
		// bind the current position.
		SwipeView swipeView = holder.getView(R.id.swipeView);
		View rl_content = holder.getView(R.id.rl_content1);
		rl_content.setTag(position);
		rl_content.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// While any row is open, a tap only closes the open rows, and a second tap opens
				// the chat.
				if (unClosedSwipeView.size() > 0) {
					closeAllOpenedSwipeView();
				} else {
					//点击每个item,跳转到im
					Bundle bundle = new Bundle();
				    bundle.putString("name",mlist.get(position).getName());
					ActivityUtil.showActivity(context, ChatActivity.class, bundle);
				}

			}

		});
		swipeView.setOnSwipeStatusChangeListener(new SwipeView.OnSwipeStatusChangeListener() {
			@Override
			public void onSwiping(SwipeView swipingSwipeView) {
				// An untracked row being dragged closes the other open rows first and is then
				// added once. A tracked row skips both steps, so no duplicates occur.
				if (!unClosedSwipeView.contains(swipingSwipeView)) {
					closeAllOpenedSwipeView();
				}
				if (!unClosedSwipeView.contains(swipingSwipeView)) {
					unClosedSwipeView.add(swipingSwipeView);
				}
			}

			@Override
			public void onOpen(SwipeView openedSwipeView) {
				// Opening one row closes every other tracked row, so at most one stays open.
				for (int i = 0; i < unClosedSwipeView.size(); i++) {
					if (unClosedSwipeView.get(i) != openedSwipeView) {
						unClosedSwipeView.get(i).close();
					}
				}
				if (!unClosedSwipeView.contains(openedSwipeView))
					unClosedSwipeView.add(openedSwipeView);
			}

			@Override
			public void onClose(SwipeView closedSwipeView) {
				// This is the only place a single view leaves the list. Besides this, only a
				// delete, which clears the whole list, removes entries.
				unClosedSwipeView.remove(closedSwipeView);
			}
		});
		final View delete = holder.getView(R.id.delete);
		delete.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (listener != null) {
					listener.onClick(position, "");
				}
				// Emptying the list after a delete lets the next content tap open the chat.
				unClosedSwipeView.clear();
			}
		});
		return holder.getConvertView();
    }

	private void initView() {

	}
	public void setOnMyClickerListener(OnMyClickListener listener) {
		this.listener = listener;
	}
	/**
	 * 关闭所有打开的条目
	 */
	public void closeAllOpenedSwipeView() {

			// Only views that are not already closed get close called. Entries stay in the list
			// until their onClose callback removes them.
			for (int i = 0; i < unClosedSwipeView.size(); i++) {
				if (unClosedSwipeView.get(i).getSwipeStatus() != SwipeView.SwipeStatus.Close) {
					unClosedSwipeView.get(i).close();
				}
			}

	}
}
