/*
 * Builds the discover tab by inflating fragment_discover and binding its views, then sending one
 * topic request to the shared provider and wiring four entries that open the capture, major,
 * knowledge and topic activities. The provider's answer comes back through onActionSuccess under
 * the "allTopic" tag. There the topic list fills the list view and decides whether the "more" link
 * is shown. The views must be bound before initView runs, since every listener is set on a bound
 * field.
 */
package com.nf.doctor.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.nf.doctor.R;
import com.nf.doctor.activity.CaptureActivity;
import com.nf.doctor.activity.KnowledgeActivity;
import com.nf.doctor.activity.MajorActivity;
import com.nf.doctor.activity.TopicActivity;
import com.nf.doctor.adapter.TopicAdapter;
import com.nf.doctor.bean.TopicDetails;
import com.nf.doctor.bean.TopicEntity;
import com.nf.doctor.util.ActivityUtil;

import java.util.List;

public class DiscoverFragment extends IBaseFragment {

    /**
     * Nothing in this class changes page or pageSize, so the single request always asks for page 1
     * with a page size of 2.
     */
    private int page = 1;
    private int pageSize = 2;
    @Bind(R.id.iv_qrcode) ImageView ivQrcode;
    @Bind(R.id.rel_major) RelativeLayout relMajor;
    @Bind(R.id.rel_knowledge) RelativeLayout relKnowledge;
    @Bind(R.id.topic_iv) ImageView topic_iv;
    @Bind(R.id.listview) ListView listview;
    @Bind(R.id.more_text) TextView more_text;


    @Override public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The layout goes into rootView before binding, because ButterKnife searches rootView for
        // the @Bind ids.
        addViewFillInRoot(R.layout.fragment_discover);
        ButterKnife.bind(this, rootView);
        initView();
    }

    private void initView() {
        // The request goes out first, but its result only arrives later through onActionSuccess,
        // where more_text and listview must already be bound.
        provider.requestAllTopic(page,pageSize,"allTopic");
        ivQrcode.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                ActivityUtil.showActivity(getActivity(),CaptureActivity.class);
            }
        });
        relMajor.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                ActivityUtil.showActivity(getActivity(),MajorActivity.class);
            }
        });
        relKnowledge.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                ActivityUtil.showActivity(getActivity(),KnowledgeActivity.class);
            }
        });
        topic_iv.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                Bundle bundle=new Bundle();
                // The more link below sends the same type extra, so both lead to the same
                // TopicActivity screen.
                bundle.putInt("type",TopicActivity.TYPE_PUBLIC_TOPIC);
                ActivityUtil.showActivity(getActivity(),TopicActivity.class,bundle);
            }
        });
    }

    @Override public void onActionSuccess(String actionName, Object result) {
        if("allTopic".equals(actionName)){
            TopicDetails topic = (TopicDetails) result;
            final List<TopicEntity> topicEntities = topic.getList();
            // An empty list hides the more link but still gets an adapter, so the list view then
            // shows no rows.
            if(topicEntities.size()>0){
                more_text.setVisibility(View.VISIBLE);
                more_text.setOnClickListener(new View.OnClickListener() {
                    @Override public void onClick(View v) {
                        Bundle bundle=new Bundle();
                        bundle.putInt("type",TopicActivity.TYPE_PUBLIC_TOPIC);
                        ActivityUtil.showActivity(getActivity(),TopicActivity.class,bundle);
                    }
                });
            }else {
                more_text.setVisibility(View.GONE);
            }
            // A new adapter replaces the old one on every result instead of updating it.
            TopicAdapter topicAdapter = new TopicAdapter(getActivity(), topicEntities, 2);
            listview.setAdapter(topicAdapter);

        }
    }
}
