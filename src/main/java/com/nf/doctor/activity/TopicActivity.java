/*
 * Shows a paged list of topics, either the user's own or the public ones, with pull-to-refresh,
 * loading more at the bottom, and per-row actions for comment, like and delete. Page requests go
 * out through provider in initData and come back in onActionSuccess, which replaces the list on
 * page 1 and appends to it otherwise. The fields page, pages and loading tie the scroll listener
 * to those replies. A new post returned from PublishActivity, a deletion or a reply each reload
 * the list from page 1.
 */
package com.nf.doctor.activity;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.AbsListView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.nf.doctor.R;
import com.nf.doctor.adapter.OnMyClickListener;
import com.nf.doctor.adapter.TopicAdapter;
import com.nf.doctor.bean.TopicDetails;
import com.nf.doctor.bean.TopicEntity;
import com.nf.doctor.util.ActivityUtil;
import com.nf.doctor.util.KeyBoardManager;
import com.nf.doctor.util.LogUtil;
import com.nf.doctor.util.ViewUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Paged topic list. The "type" extra picks which list to load and defaults to public topics.
 */
public class TopicActivity extends BaseActivity {
    private static final String TAG = TopicActivity.class.getSimpleName();
    public static final int TYPE_MY_TOPIC = 0;
    public static final int TYPE_PUBLIC_TOPIC = 1;
    /**
     * For TYPE_PUBLIC_FIND, initData sends no request, so no reply arrives to fill the list.
     */
    public static final int TYPE_PUBLIC_FIND = 2;

    @Bind(R.id.tv_title_image)
    ImageView tvTitleImage;
    @Bind(R.id.listview)
    ListView listview;
    @Bind(R.id.swipe_refresh_layout)
    SwipeRefreshLayout swipeRefreshLayout;
    @Bind(R.id.empty)
    TextView empty;
    @Bind(R.id.et_content)
    EditText etContent;
    @Bind(R.id.bt_send)
    Button btSend;
    @Bind(R.id.ll_bottom)
    LinearLayout llBottom;

    /**
     * page is the 1-based page last asked for; pages is the total page count from the latest reply
     * and stays 0 until a reply arrives.
     */
    private int page = 1;
    private int pageSize = 20;
    int pages;
    int type;
    List<TopicEntity> topics = new ArrayList<>();
    TopicAdapter topicAdapter;
    String message;
    /**
     * Height of the list measured once after its first layout, compared with the last row's bottom
     * edge to detect the bottom of the list.
     */
    int mListViewHeight;
    /**
     * A next page is on its way: scrolling to the bottom asks for no other until it has come.
     */
    boolean loading;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitleBar(R.layout.layout_common_header);
        setContent(R.layout.activity_topic);
        ButterKnife.bind(this);
        type = getIntent().getIntExtra("type", TYPE_PUBLIC_TOPIC);
        initView();
        initData();
    }

    /**
     * The action name passed with each request is the key that onActionSuccess switches on, so it
     * must match the strings checked there.
     */
    private void initData() {
        switch (type) {
            case TYPE_MY_TOPIC:
                provider.requestMyTopic(page, pageSize, "myTopic");
                break;
            case TYPE_PUBLIC_TOPIC:
                provider.requestAllTopic(page, pageSize, "allTopic");
                break;
            case TYPE_PUBLIC_FIND:
                break;
        }
    }

    private void initView() {

        ViewUtil.setText(this, R.id.tv_title_name, "话题");
        tvTitleImage.setImageResource(R.drawable.ic_topic_send);
        tvTitleImage.setVisibility(View.VISIBLE);
        tvTitleImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActivityUtil.showActivityForResult(TopicActivity.this, PublishActivity.class, 100);
            }
        });

        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Resetting page to 1 makes the reply replace the list instead of appending to it.
                page = 1;
                initData();
            }
        });

        // The listener removes itself after its first call, so mListViewHeight keeps the first
        // measured height. Newer platform versions use removeOnGlobalLayoutListener in place of
        // removeGlobalOnLayoutListener, so the call is chosen by SDK version.
        listview.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                mListViewHeight = listview.getHeight();
                if (Build.VERSION.SDK_INT > Build.VERSION_CODES.JELLY_BEAN) {
                    listview.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                } else {
                    listview.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                }
            }
        });
        listview.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {

            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                if (firstVisibleItem == 0) {
                    View firstVisibleItemView = listview.getChildAt(0);
                    if (firstVisibleItemView != null && firstVisibleItemView.getTop() == 0) {
                    }
                } else if (firstVisibleItem + visibleItemCount == totalItemCount) {
                    // Reached the bottom of the list: load the next page if there is one
                    View lastVisibleItemView = listview.getChildAt(listview.getChildCount() - 1);
                    // A load fires only when the last row ends exactly at the list's bottom edge
                    // and no page is in flight. With pages 3 and page 3, page becomes 4, which
                    // exceeds pages, so it is set back to 3 and a toast is shown instead of a
                    // request.
                    if (lastVisibleItemView != null && lastVisibleItemView.getBottom() == mListViewHeight && !loading) {
                        LogUtil.i(TAG, "#####滚动到底部######");
                        page++;
                        if (page > pages) {
                            page--;
                            showToast("没有更多数据了...");
                        } else {
                            loading = true;
                            initData();
                        }
                    }
                }
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Request code 100 matches the one passed when opening PublishActivity, and only a
        // RESULT_OK return reloads the list.
        if (requestCode == 100 && resultCode == RESULT_OK) {
            page = 1;
            initData();
        }
    }

    @Override
    public void onActionSuccess(String actionName, Object result) {
        // Every successful reply, whatever its action, stops the refresh spinner.
        swipeRefreshLayout.setRefreshing(false);
        if ("allTopic".equals(actionName) || "myTopic".equals(actionName)) {
            TopicDetails topicDetails = (TopicDetails) result;
            // Clearing loading lets the next bottom scroll ask for another page.
            loading = false;
            pages = topicDetails.getTotalPage();
            List<TopicEntity> topicEntities = topicDetails.getList();
            // On page 1 the list is replaced. An empty first page empties it and shows the empty
            // view.
            if (page == 1) {
                topics.clear();
                if (topicEntities.size() > 0) {
                    empty.setVisibility(View.GONE);

                } else {
                    empty.setVisibility(View.VISIBLE);
                }
            } else {
                // A later page that comes back empty leaves the list as it was and only shows a
                // toast.
                if (topicEntities.size() <= 0) {
                    showToast("没有更多数据了...");
                }
            }
            topics.addAll(topicEntities);
            // The adapter is created once over the shared topics list; later replies change that
            // same list and only notify the adapter.
            if (topicAdapter == null) {
                topicAdapter = new TopicAdapter(this, topics, type);
                listview.setAdapter(topicAdapter);
            } else {
                topicAdapter.notifyDataSetChanged();
            }

            // The click listener is set again on every page reply; each row reports its position
            // and a string that names the control that was tapped.
            topicAdapter.setOnMyClickerListener(new OnMyClickListener() {
                @Override
                public void onClick(final int position, String v) {
                    switch (v) {
                        case "tv_transmit":
                            break;
                        case "tv_comment":
                            llBottom.setVisibility(View.VISIBLE);
                            // Each comment tap replaces the send button's listener, so a send goes
                            // to the topic of the row tapped last.
                            btSend.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    message = etContent.getText().toString();
                                    if (TextUtils.isEmpty(message)) {
                                        showToast("回复不可为空");
                                    } else {
                                        // An empty message is refused before any request, and the
                                        // topic id is sent as a string.
                                        provider.requestReplyContent(message, topics.get(position).getId() + "", "reply");
                                    }
                                }
                            });
                            break;
                        case "tv_zan":
                            provider.requestZanContent(topics.get(position).getId() + "", "zan");
                            break;
                        default:
                            // Any other value is the id of the topic to delete
                            provider.requestDeleteTopic(v, "DeleteTopic");
                            break;
                    }

                }
            });

        } else if ("DeleteTopic".equals(actionName)) {
            showToast("删除成功");
            // Deleting reloads from page 1 so that the removed topic drops out of the list.
            page = 1;
            initData();
        } else if ("reply".equals(actionName)) {
            showToast("评论成功");
            // After a reply the list reloads from page 1, and the input bar is hidden, cleared,
            // and the keyboard closed.
            page = 1;
            initData();
            llBottom.setVisibility(View.GONE);
            etContent.setText("");
            KeyBoardManager.closeKeyboard(this, etContent);
        } else if ("zan".equals(actionName)) {

        }

    }

    @Override
    public void onActionError(String actionName, String content) {
        super.onActionError(actionName, content);
        // A failed load stops the refresh spinner too, and the next scroll may ask again.
        swipeRefreshLayout.setRefreshing(false);
        loading = false;
    }

}
