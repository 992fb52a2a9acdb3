/*
 * Shows major evaluations in a pull-to-refresh list, with the argument isEnd choosing which set is
 * requested. After the base class sets up its shell, onActivityCreated inflates the list layout,
 * binds views, reads isEnd, wires the listeners and fires the first request. Results arrive in
 * onActionSuccess, which fills the shared entities list behind the adapter. Pulling to refresh
 * resets page to 1 and asks again, and tapping a row opens the detail screen for that entity.
 */
package com.nf.doctor.fragment;

import android.os.Build;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ListView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.nf.doctor.R;
import com.nf.doctor.activity.MajorEvaDetailActivity;
import com.nf.doctor.adapter.MajorEvaluationAdapter;
import com.nf.doctor.bean.MajorEvaluationDetails;
import com.nf.doctor.bean.MajorEvaluationEntity;
import com.nf.doctor.util.ActivityUtil;
import com.nf.doctor.util.LogUtil;

import java.util.ArrayList;
import java.util.List;

public class MajorEvaluationFragment extends IBaseFragment {
    private static final String TAG = MajorEvaluationFragment.class.getSimpleName();
    @Bind(R.id.swipe_refresh_layout)
    SwipeRefreshLayout swipeRefreshLayout;
    @Bind(R.id.listview)
    ListView listview;
    /**
     * The adapter is built around this very list, so it must be changed in place with clear and
     * addAll rather than replaced, or the adapter would keep showing the old data.
     */
    List<MajorEvaluationEntity> entities = new ArrayList<>();
    private int page = 1;
    private int pageSize = 20;
    private MajorEvaluationAdapter majorEvaluationAdapter;
    private boolean isEnd;
    private int mListViewHeight;

    /**
     * The flag travels in the arguments Bundle, so it is still there when the fragment is
     * recreated; onActivityCreated reads it back under the same key.
     */
    public static MajorEvaluationFragment getInstance(boolean isEnd) {
        Bundle bundle = new Bundle();
        bundle.putBoolean("isEnd",isEnd);
        MajorEvaluationFragment fragment = new MajorEvaluationFragment();
        fragment.setArguments(bundle);
        return fragment;
    }
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // This must come before ButterKnife.bind, because it points rootView at the inflated list
        // layout where the bound ids live.
        addViewFillInRoot(R.layout.fragment_major_evaluation_list);
        ButterKnife.bind(this, rootView);
        isEnd = getArguments().getBoolean("isEnd");
        initView();
        initData();

    }

    /**
     * Both cases use the same action name, so onActionSuccess handles them alike; only the status
     * string differs: "2" when isEnd is true and "1" otherwise.
     */
    private void initData() {
        if(isEnd){
            provider.requestMajorEvaluation(page, pageSize, "2", "evaluationList");
        }else {
            provider.requestMajorEvaluation(page, pageSize, "1", "evaluationList");
        }
    }

    @Override
    public void onActionSuccess(String actionName, Object result) {
        // The spinner is stopped for any successful action, before the action name is checked.
        swipeRefreshLayout.setRefreshing(false);
        if ("evaluationList".equals(actionName)) {
            MajorEvaluationDetails details = (MajorEvaluationDetails) result;
            List<MajorEvaluationEntity> entityList = details.getList();
            // Page 1 replaces the list contents; any other page is appended after the existing
            // rows.
            if(page==1){
                entities.clear();
            }
            entities.addAll(entityList);
            // The first result creates the adapter and attaches it; later results only notify it,
            // since it already holds the entities list.
            if (majorEvaluationAdapter == null) {
                majorEvaluationAdapter = new MajorEvaluationAdapter(entities, isEnd);
                listview.setAdapter(majorEvaluationAdapter);
            } else {
                majorEvaluationAdapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void onActionError(String actionName, String result) {
        super.onActionError(actionName, result);
        // A failed load stops the refresh spinner too.
        swipeRefreshLayout.setRefreshing(false);
    }

    private void initView() {
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                swipeRefreshLayout.setRefreshing(true);
                page=1;
                initData();
            }
        });
        listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Bundle bundle = new Bundle();
                // position indexes entities directly, as no header rows are added to this list.
                bundle.putInt("major_id",entities.get(position).getMajor_id());
                bundle.putString("type",entities.get(position).getType());
                ActivityUtil.showActivity(getActivity(), MajorEvaDetailActivity.class, bundle);
            }
        });
        listview.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // The height is taken once, after the first layout, and the listener then removes
                // itself. removeOnGlobalLayoutListener is called only above JELLY_BEAN; otherwise
                // the older removeGlobalOnLayoutListener is used.
                mListViewHeight = listview.getHeight();
                if (Build.VERSION.SDK_INT > Build.VERSION_CODES.JELLY_BEAN) {
                    listview.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                }else{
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
                if (firstVisibleItem == 0) {                                //判断是否滚动到顶部
                    // Index 0 alone is not enough, since the first row may be partly scrolled off;
                    // its top must also sit at 0.
                    View firstVisibleItemView = listview.getChildAt(0);
                    if (firstVisibleItemView != null && firstVisibleItemView.getTop() == 0) {
                        LogUtil.d("ListView","<----滚动到顶部----->");
                    }
                }else if (firstVisibleItem + visibleItemCount == totalItemCount){                //判断是否滚动到底部
                    // For example, with 25 rows, the first visible at 18 and 7 visible, 18 + 7
                    // equals 25, so the last row is on screen. It counts as the bottom only if its
                    // bottom edge equals the height recorded after layout.
                    View lastVisibleItemView = listview.getChildAt(listview.getChildCount() - 1);
                    if (lastVisibleItemView != null && lastVisibleItemView.getBottom() == mListViewHeight){
                        LogUtil.d("ListView","#####滚动到底部######");
                    }
                }
            }
        });
    }
}
