/*
 * Lists the user's collected articles in a pull-to-refresh, load-more list and opens one in
 * WebViewActivity on tap. Every load goes through initData, which sends the list request with the
 * current page and uses the flag as the action name. That lets onActionSuccess tell a fresh first
 * page from an appended one. Each resume reloads page one, and a successful removal from the
 * collection reloads it too. The page counter and contentList are shared by the refresh, load-more
 * and delete paths.
 */
package com.nf.doctor.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.nf.doctor.R;
import com.nf.doctor.adapter.News2Adapter;
import com.nf.doctor.adapter.OnMyClickListener;
import com.nf.doctor.customview.DragListView;
import com.nf.doctor.models.RegimenContent;
import com.nf.doctor.models.RegimenContentExtra;
import com.nf.doctor.util.ActivityUtil;
import com.nf.doctor.util.ViewUtil;

import java.util.ArrayList;
import java.util.List;

public class CollectionActivity extends BaseActivity {

    @Bind(R.id.listview_collection)
    DragListView listviewCollection;
    /**
     * 1-based page number sent with each list request; onLoadMore advances it before asking, and a
     * refresh resets it to 1.
     */
    private int page = 1;
    private int page_size = 10;
    private List<RegimenContent> contentList = new ArrayList<>();
    int deletePosition;
    News2Adapter mAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitleBar(R.layout.layout_common_header);
        setContent(R.layout.activity_collection);
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        ViewUtil.setText(this, R.id.tv_title_name, "收藏");
        listviewCollection.setRefreshableAndLoadMoreable(true, true);

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads the first page on every resume.
        initData("refresh");
    }

    @Override
    public void onActionSuccess(String actionName, Object object) {
        super.onActionSuccess(actionName, object);
        if (actionName.equals("refresh")) {
            listviewCollection.completeRefresh();
            RegimenContentExtra extra = (RegimenContentExtra) object;
            List<RegimenContent> contents = extra.getList();
            contentList.clear();
            if (contents != null) {
                contentList.addAll(contents);
            }
            // A new adapter is built on each refresh, so the delete listener set further down is
            // attached to whichever adapter is current.
            mAdapter = new News2Adapter(CollectionActivity.this, contentList);
            listviewCollection.setAdapter(mAdapter);
            mAdapter.notifyDataSetChanged();
        } else if (actionName.equals("Delete_Collection")) {
            showToast("取消收藏成功");
            initData("refresh");
        } else if ("more".equals(actionName)) {
            listviewCollection.completeLoadMore();
            RegimenContentExtra moreExtra = (RegimenContentExtra) object;
            List<RegimenContent> moreContents = moreExtra.getList();
            int more_size = moreContents.size();
            if (more_size == 0) {
                showToast("没有更多数据");
            } else {
                contentList.addAll(moreContents);
                mAdapter.notifyDataSetChanged();
            }
        }
        // The refresh, item and delete listeners are set again after every successful result,
        // whatever its action, so they exist only once a first result has come in. mAdapter must
        // already have been made by a refresh result for the last of these calls to work.
        listviewCollection.setOnRefreshAndLoadMoreListener(new DragListView.onRefreshAndLoadMoreListener() {
            @Override
            public void onRefresh() {
                page = 1;
                initData("refresh");
            }

            @Override
            public void onLoadMore() {
                page++;
                initData("more");
            }
        });

        listviewCollection.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // position indexes contentList directly. The chosen item's url, docid, title,
                // image and description are passed on with the colection flag set to true.
                if (contentList != null && contentList.size() > 0) {
                    Bundle bundle = new Bundle();
                    bundle.putString("httpUrl", contentList.get(position).getUrl());
                    bundle.putString("docid", contentList.get(position).getDocid());
                    bundle.putString("title", contentList.get(position).getTitle());
                    bundle.putString("imgurl", contentList.get(position).getImg());
                    bundle.putString("content", contentList.get(position).getDescs());
                    bundle.putBoolean("colection", true);
                    ActivityUtil.showActivity(CollectionActivity.this, WebViewActivity.class, bundle);
                }
            }
        });
        mAdapter.setOnMyClickListener(new OnMyClickListener() {
            @Override
            public void onClick(int position, String flag) {
                // The adapter supplies flag, which is passed unchanged to requestDeleteCollection;
                // the Delete_Collection result then shows a toast and reloads page one.
                deletePosition = position;
                provider.requestDeleteCollection(flag, "Delete_Collection");
            }
        });

    }

    /**
     * flag doubles as the action name, so the result reaches the matching branch in
     * onActionSuccess. A "refresh" asks for the first page.
     */
    private void initData(String flag) {
        if ("refresh".equals(flag)) {
            page = 1;
        }
        provider.requestCollectionList(page, page_size, "", flag);
    }

    @Override
    public void onActionError(String actionName, String content) {
        super.onActionError(actionName, content);
        // A failed load ends the pull or the load-more, so that either can be tried again.
        listviewCollection.completeRefresh();
        listviewCollection.completeLoadMore();
    }
}
