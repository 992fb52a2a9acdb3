/*
 * Binds RegimenContent items to swipeable rows showing a thumbnail, title and summary. A tap on a
 * row opens WebViewActivity with the item's URL and details, unless a swiped row is still open; in
 * that case the tap only closes the open rows. The unClosedSwipeView list is shared by every row's
 * swipe listener and keeps one row open at a time, because starting a swipe or opening a row
 * closes the others. A tap on delete reports the position and docid to the registered
 * OnMyClickListener. The header and section methods return fixed values.
 */
package com.nf.doctor.adapter;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.SectionIndexer;

import com.nf.doctor.R;
import com.nf.doctor.activity.WebViewActivity;
import com.nf.doctor.customview.HeadListView;
import com.nf.doctor.customview.SwipeView;
import com.nf.doctor.models.RegimenContent;
import com.nf.doctor.util.ActivityUtil;
import com.nf.doctor.util.ImageLoaderUtils;
import com.nf.doctor.util.ViewHolder;

import java.util.ArrayList;
import java.util.List;

public class News2Adapter extends BaseAdapter implements HeadListView.HeaderAdapter, SectionIndexer, AbsListView.OnScrollListener {

	LayoutInflater	inflater	= null;
	Activity activity;
	List<RegimenContent> newsList;
	private OnMyClickListener listener;
	/**
	 * Rows that are swiping or open. onSwiping and onOpen add entries, onClose removes them, and a
	 * delete tap clears the whole list.
	 */
	private ArrayList<SwipeView> unClosedSwipeView = new ArrayList<SwipeView>();
	public News2Adapter(Activity activity, List<RegimenContent> newsList) {
		this.activity = activity;
		this.newsList = newsList;
		inflater = LayoutInflater.from(activity);
	}
	@Override
	public int getCount() {
		// A null list yields zero rows; getItem likewise returns null for a null or empty list
		// instead of indexing into it.
		return newsList == null ? 0 : newsList.size();
	}
	@Override
	public Object getItem(int position) {
		return newsList != null && newsList.size() != 0 ? newsList.get(position) : null;
	}
	@Override
	public long getItemId(int position) {
		return position;
	}
	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		final RegimenContent item = newsList.get(position);
		ViewHolder holder = ViewHolder.get(parent, convertView, R.layout.item_regimen_content2, position);
		ImageView iv_img = (ImageView) holder.getView(R.id.iv_img);
		ImageLoaderUtils.getinstance(activity).getImage(iv_img, item.getImg(), R.drawable.default_image);
		holder.setText(R.id.tv_regimen_title, item.getTitle());
		final SwipeView swipeView = (SwipeView) holder.getView(R.id.swipeView);
		View ll_content = holder.getView(R.id.ll_content);
		View delete = holder.getView(R.id.delete);
		delete.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if(listener != null){
					// The listener receives the position captured at bind time and the docid read
					// from the list when the click happens.
					listener.onClick(position,newsList.get(position).getDocid());
				}
				// Resetting the tracking here means the next content tap navigates instead of only
				// closing rows.
				unClosedSwipeView.clear();
			}
		});
		
		// The position is stored on the view tag and read back in the handler, so navigation uses
		// the tag's value rather than a captured variable.
		ll_content.setTag(position);
		ll_content.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// An open row takes priority: the first tap closes it and a second tap opens the
				// page.
				if(unClosedSwipeView.size() > 0){
					closeAllOpenedSwipeView();
				}else{
					int position = (Integer) v.getTag();
					Bundle bundle = new Bundle();
					bundle.putString("httpUrl", newsList.get(position).getUrl());
					bundle.putString("docid", newsList.get(position).getDocid());
					bundle.putString("title", newsList.get(position).getTitle());
					bundle.putString("imgurl", newsList.get(position).getImg());
					bundle.putString("content", newsList.get(position).getDescs());
					ActivityUtil.showActivity(activity, WebViewActivity.class, bundle);
				}
			}
		});
		
		
		swipeView.setOnSwipeStatusChangeListener(new SwipeView.OnSwipeStatusChangeListener() {
			
			@Override
			public void onSwiping(SwipeView swipingSwipeView) {
				// An untracked row means a new swipe has started, so the other open rows close
				// first; the second check then adds this row once.
				if (!unClosedSwipeView.contains(swipingSwipeView)) {
					closeAllOpenedSwipeView();
				}
				
				if (!unClosedSwipeView.contains(swipingSwipeView)) {
					unClosedSwipeView.add(swipingSwipeView);
				}
			}

			@Override
			public void onOpen(SwipeView openedSwipeView) {
				// Closes every tracked row except the one just opened, so only one row stays open.
				for (int i = 0; i < unClosedSwipeView.size(); i++) {
					if (unClosedSwipeView.get(i) != openedSwipeView) {
						unClosedSwipeView.get(i).close();
					}
				}
				
				if (!unClosedSwipeView.contains(openedSwipeView)) {
					unClosedSwipeView.add(openedSwipeView);
				}
			}

			@Override
			public void onClose(SwipeView closedSwipeView) {
				unClosedSwipeView.remove(closedSwipeView);
			}
		});
		// The description is shown when it is non-empty; otherwise descs becomes the summary text.
		if(TextUtils.isEmpty(item.getDescription())){
			holder.setText(R.id.tv_regimen_content, item.getDescs());
		}else{
			holder.setText(R.id.tv_regimen_content, item.getDescription());
		}
		return holder.getConvertView();
	}
	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
		
	}
	@Override
	public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {}
	@Override
	public int getHeaderState(int position) {
		int realPosition = position;
		// 0: hidden, 1: visible, 2: pushed up by the next section
		if (realPosition < 0 || position >= getCount()) {
			return 0;
		}
		// Both section lookups return 0, so nextSectionPosition is 0 and realPosition never equals
		// -1 for an in-range position; every in-range position yields 1.
		int section = getSectionForPosition(realPosition);
		int nextSectionPosition = getPositionForSection(section + 1);
		if (nextSectionPosition != -1 && realPosition == nextSectionPosition - 1) {
			return 2;
		}
		return 1;
	}
	@Override
	public void configureHeader(View header, int position, int alpha) {
	}
	@Override
	public Object[] getSections() {
		return null;
	}
	@Override
	public int getPositionForSection(int section) {
		return 0;
	}

	@Override
	public int getSectionForPosition(int position) {
		return 0;
	}
	public void setOnMyClickListener(OnMyClickListener listener) {
		this.listener = listener;
	}
	/**
	 * Calls close only on rows whose status is not already Close.
	 */
	private void closeAllOpenedSwipeView() {
		for (int i = 0; i < unClosedSwipeView.size(); i++) {
			if (unClosedSwipeView.get(i).getSwipeStatus() != SwipeView.SwipeStatus.Close) {
				unClosedSwipeView.get(i).close();
			}
		}
	}
}
