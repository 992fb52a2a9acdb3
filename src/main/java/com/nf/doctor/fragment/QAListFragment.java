/*
 * Shows a pull-to-refresh list of questions, fetched in pages through the base provider with a 'y'
 * or 'n' filter chosen by the isEnd argument. Each load is tagged 'questionList', and its reply
 * lands in onActionSuccess, which merges it into the questions list that backs the adapter.
 * Tapping a row opens ChatActivity with that question as a Parcelable, and any reply or error
 * stops the refresh spinner.
 */
package com.nf.doctor.fragment;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.nf.doctor.R;
import com.nf.doctor.activity.ChatActivity;
import com.nf.doctor.adapter.QAListAdapter;
import com.nf.doctor.bean.Question;
import com.nf.doctor.bean.QuestionExtra;
import com.nf.doctor.util.ActivityUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 功能描述 ：结束会诊和未结束会诊的列表项界面
 */
public class QAListFragment extends IBaseFragment {

    @Bind(R.id.listview)
    ListView listview;
    QAListAdapter qaListAdapter;

    @Bind(R.id.swipe_refresh_layout)
    SwipeRefreshLayout swipeRefreshLayout;

    // 用于判断是否已经结束的会诊
    private boolean isEnd;

    /**
     * page is reset to 1 on pull-to-refresh. A reply for page 1 replaces the list, and a reply for
     * any other page appends to it.
     */
    private int page = 1;
    private int pageSize = 20;
    private int lastVisibleItem;

    // 用于保持中间结果的变量
    private List<Question> questions = new ArrayList<>();

    /**
     * 构建一个Fragment的实例
     *
     * @param isEnd 是否已经结束会诊
     * @return QAListFragment
     */
    public static QAListFragment getInstance(boolean isEnd) {
        // The flag travels in the arguments, so onActivityCreated can read it again after the
        // fragment is re-created.
        Bundle args = new Bundle();
        args.putBoolean("isEnd", isEnd);

        QAListFragment fragment = new QAListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        addViewFillInRoot(R.layout.fragment_qa_list);
        ButterKnife.bind(this, rootView);

        isEnd = getArguments().getBoolean("isEnd");

        initView();
        initData();
    }

    // 初始化界面的一些方法
    private void initView() {
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Resetting page before the request makes its reply clear the old rows instead of
                // adding to them.
                page = 1;
                initData();
            }
        });
    }

    // 初始化相应的数据
    private void initData() {
        if (isEnd) {
            provider.requestAllQuestions(page, pageSize, "y", "questionList");
        } else {
            provider.requestAllQuestions(page, pageSize, "n", "questionList");
        }
    }

    @Override
    public void onActionSuccess(String actionName, Object result) {
        // The spinner is stopped for every action name, not only questionList.
        swipeRefreshLayout.setRefreshing(false);
        if ("questionList".equals(actionName)) {
            QuestionExtra extra = (QuestionExtra) result;

            // 获取返回的数据
            List<Question> ques = extra.getList();
            // For example, a page-1 reply of 20 questions leaves exactly those 20, while a page-2
            // reply would add its rows after the existing ones.
            if (page == 1) {
                questions.clear();
            }
            questions.addAll(ques);

            // The adapter is set once on each list view; later replies only notify it of the
            // changed contents.
            if (listview.getAdapter() == null) {
                qaListAdapter = new QAListAdapter(questions);
                listview.setAdapter(qaListAdapter);
            } else {
                qaListAdapter.notifyDataSetChanged();
            }

            // The listener is set again on every reply. It reads questions at tap time, so the
            // position indexes the current list.
            listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    Bundle bundle = new Bundle();
                    bundle.putParcelable("question", questions.get(position));
                    ActivityUtil.showActivity(getActivity(), ChatActivity.class, bundle);
                }
            });
        }
    }

    @Override
    public void onActionError(String actionName, String result) {
        super.onActionError(actionName, result);
        // A failed load stops the spinner too.
        swipeRefreshLayout.setRefreshing(false);
    }

}
