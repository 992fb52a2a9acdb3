/*
 * Lists knowledge articles page by page. The first page loads on create, pull-to-refresh reloads
 * page 1, reaching the bottom requests the next page, and typing in the search field requests
 * search results. Both request kinds come back through onActionSuccess, which replaces or extends
 * allList and refreshes a single NewsAdapter. A row tap opens WebViewActivity with that row's
 * fields. The scroll listener and the callbacks share the page counter, the total page count and
 * the loading flag.
 */
package com.nf.doctor.activity;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.nf.doctor.R;
import com.nf.doctor.adapter.NewsAdapter;
import com.nf.doctor.customview.ClearEditText;
import com.nf.doctor.models.RegimenContent;
import com.nf.doctor.models.RegimenContentExtra;
import com.nf.doctor.util.ActivityUtil;
import com.nf.doctor.util.ViewUtil;

import java.util.ArrayList;
import java.util.List;

//搜索添加收藏功能
public class KnowledgeActivity extends BaseActivity {
	Bitmap bm;
	ImageView titlebar_right_view;
	/**
	 * 知识列表
	 */
	@Bind(R.id.knowledge_listview) ListView listview;
	
	@Bind(R.id.et_search) ClearEditText etSearch;
	

	/**
	 * Current page number, starting at 1; a page-1 response replaces the list in onActionSuccess,
	 * and later pages are appended.
	 */
	private int page = 1;
	private int pageSize = 20;
	/**
	 * Total pages reported by the last response; it is 0 until the first response arrives.
	 */
	int pages;
	/**
	 * Height of the list view, measured once after layout; the scroll listener compares the last
	 * row's bottom against it.
	 */
	int mListViewHeight;
	/**
	 * 下一页请求中，滑到底部不再请求
	 */
	boolean loading;
	List<RegimenContent> allList = new ArrayList<RegimenContent>();
	NewsAdapter newsAdapter;
	@Bind(R.id.swipe_refresh_layout) SwipeRefreshLayout swipeRefreshLayout;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setTitleBar(R.layout.layout_common_header);
		setContent(R.layout.activity_knowledge);
		ButterKnife.bind(this);
		initView();
		initData();

	}
	
	/**
	 * Always asks for the knowledge feed, never the search, using the current page and a page size
	 * of 20.
	 */
	private void initData() {
		provider.requestKnowledge(page, pageSize, "knowledge");
	}

	@SuppressWarnings("deprecation")
	private void initView()
	{
        ViewUtil.setText(this, R.id.tv_title_name, "知识");
        titlebar_right_view = (ImageView) ViewUtil.getView(this, R.id.tv_title_image);// 获取Titlebar右边的图标
        bm = BitmapFactory.decodeResource(getResources(), R.drawable.ic_collection);
        titlebar_right_view.setImageBitmap(bm);
        titlebar_right_view.setVisibility(View.VISIBLE);
        titlebar_right_view.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                ActivityUtil.showActivity(KnowledgeActivity.this, CollectionActivity.class);
            }
        });
        
		//添加监听事件
		etSearch.addTextChangedListener(new TextWatcher()
		{
			
			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count)
			{
				if(etSearch.isHasFoucs())
					etSearch.setClearIconVisible(s.length() > 0);
				
				if (listview.getVisibility() == View.GONE) {
					listview.setVisibility(View.VISIBLE);
				}
				// Each non-empty change requests page 1 of search with a fixed size of 20.
				// Clearing the text sends nothing and leaves the current list as it is.
				if (s.length()>0) {
					String value = etSearch.getText().toString();
					page = 1;
					provider.requestSearchKnowledge(1, 20, value, "search");
				}
			}
			
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,
					int after) {
			}
			
			@Override
			public void afterTextChanged(Editable editable) {
			}
		});
		
		// 下拉刷新监听
		swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener()
		{
			@Override
			public void onRefresh()
			{
				page = 1;
				initData();
			}
		});
		
		listview.getViewTreeObserver().addOnGlobalLayoutListener(
				new ViewTreeObserver.OnGlobalLayoutListener() {
					@Override
					public void onGlobalLayout() {
						// The listener removes itself after the first layout, so the height is
						// taken only once; the API check picks the removal method by platform
						// level.
						mListViewHeight = listview.getHeight();
						if (Build.VERSION.SDK_INT > Build.VERSION_CODES.JELLY_BEAN) {
							listview.getViewTreeObserver()
							.removeOnGlobalLayoutListener(this);
						} else {
							listview.getViewTreeObserver()
							.removeGlobalOnLayoutListener(this);
						}
					}
				});

		listview.setOnScrollListener(new AbsListView.OnScrollListener() {
			@Override
			public void onScrollStateChanged(AbsListView view, int scrollState) {
			}

			@Override
			public void onScroll(AbsListView view, int firstVisibleItem,
					int visibleItemCount, int totalItemCount) {
				if (firstVisibleItem == 0) {
					View firstVisibleItemView = listview.getChildAt(0);
					if (firstVisibleItemView != null
							&& firstVisibleItemView.getTop() == 0) {
					}
				} else if (firstVisibleItem + visibleItemCount == totalItemCount) {
					View lastVisibleItemView = listview
							.getChildAt(listview.getChildCount() - 1);
					// The next page loads only when the last row ends exactly at the list's bottom
					// and no load is running. Example: with pages 3 and page 3, page becomes 4,
					// exceeds pages, is set back to 3 and a toast is shown. With page 2, page
					// becomes 3 and loading blocks repeat requests until a response or an error
					// arrives.
					if (lastVisibleItemView != null
							&& lastVisibleItemView.getBottom() == mListViewHeight && !loading) {
						page++;
						if (page > pages) {
							page--;
							showToast("没有更多数据了...");
						}else{
							loading = true;
							initData();
						}
					}
				}
			}
		});
		
		//点击item,传递参数
		listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// 传递数据到网页界面
				Bundle bundle = new Bundle();
				// Position indexes allList, the same list that was given to NewsAdapter.
				bundle.putString("httpUrl", allList.get(position).getUrl());
				bundle.putString("docid", allList.get(position).getDataid());
				bundle.putString("title", allList.get(position).getTitle());
				bundle.putString("imgurl", allList.get(position).getImg());
				bundle.putString("content", allList.get(position).getDescription());
				bundle.putBoolean("colection", true);// 收藏
				ActivityUtil.showActivity(KnowledgeActivity.this,WebViewActivity.class, bundle);

			}
		});
	}
	
	@Override
	public void onActionSuccess(String actionName, Object result) {
		// 关闭下拉刷新箭头
		swipeRefreshLayout.setRefreshing(false);

		super.onActionSuccess(actionName, result);
		// 知识列表与搜索请求
		if ("knowledge".equals(actionName) || "search".equals(actionName)) {
			RegimenContentExtra regimenContentExtra = (RegimenContentExtra) result;
			// Clearing loading here lets the scroll listener request again.
			loading = false;
			// 返回最大页数
			pages = regimenContentExtra.getTotalPage();
			List<RegimenContent> list = regimenContentExtra.getList();
			// A page-1 response replaces the list; an empty later page only shows a toast, and
			// addAll then adds nothing.
			if (page == 1) {
				allList.clear();
			} else if (list.size() <= 0) {
				showToast("没有更多数据了");
			}
			
			allList.addAll(list);
			// 搜索结果保留输入的关键字
			if (list.size() >0 && "knowledge".equals(actionName)) {
				// Clearing the field after a non-empty knowledge response fires onTextChanged with
				// empty text, which sends no search, so typed keywords stay only after search
				// results.
				etSearch.setText("");
			}
			// The adapter is created once, on the first response; later responses only notify it,
			// because allList is changed in place.
			if (newsAdapter == null) {
				newsAdapter = new NewsAdapter(this, allList);
				listview.setAdapter(newsAdapter);
			} else {
				newsAdapter.notifyDataSetChanged();
			}
		}
	}

	@Override
	public void onActionError(String actionName, String content) {
		super.onActionError(actionName, content);
		// 请求失败也关闭下拉刷新箭头，并允许再次加载
		swipeRefreshLayout.setRefreshing(false);
		loading = false;
	}
	   
}
