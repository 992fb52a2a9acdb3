/*
 * Shows one topic, picked by the "topic_id" intent extra, with its author, time, text, pictures,
 * praise names and comments. Loading takes two provider requests chained through onActionSuccess.
 * onCreate asks for "topicDetail", and only once that reply has filled the views is
 * "topicCommentDetail" requested; its reply fills the comment text. Views must be bound before the
 * first reply arrives, which is why ButterKnife.bind comes before initData.
 */
package com.nf.doctor.activity;

import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.nf.doctor.MyApplication;
import com.nf.doctor.R;
import com.nf.doctor.adapter.TopicPicAdapter;
import com.nf.doctor.bean.CommentDetails;
import com.nf.doctor.bean.CommentEntity;
import com.nf.doctor.bean.TopicEntity;
import com.nf.doctor.customview.MyGridView;
import com.nf.doctor.util.ViewUtil;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 我的发布详情
 */
public class MyTopicActicvity extends BaseActivity {
    @Bind(R.id.iv_user_head_icon)
    ImageView ivUserHeadIcon;
    @Bind(R.id.tv_nick_name)
    TextView tvNickName;
    @Bind(R.id.tv_time)
    TextView tvTime;
    @Bind(R.id.tv_content)
    TextView tvContent;
    @Bind(R.id.grid_view)
    MyGridView gridView;
    @Bind(R.id.tv_transmit)
    TextView tvTransmit;
    @Bind(R.id.tv_comment)
    TextView tvComment;
    @Bind(R.id.tv_zan)
    TextView tvZan;
    @Bind(R.id.rl_comment_btn)
    RelativeLayout rlCommentBtn;
    @Bind(R.id.tv_delete)
    TextView tvDelete;
    @Bind(R.id.tv_zan_nick_name)
    TextView tvZanNickName;
    @Bind(R.id.tv_comment_content)
    TextView tvCommentContent;
    @Bind(R.id.ll_comment)
    LinearLayout llComment;
    private int topicId;
    /**
     * page and pageSize never change in this class, so the comment request always asks for page 1
     * with a size of 5.
     */
    private int page = 1;
    private int pageSize = 5;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitleBar(R.layout.layout_common_header);
        setContent(R.layout.activity_mytopic);
        ButterKnife.bind(this);
        // With no extra the id defaults to 0, and that value is still sent to the provider.
        topicId = getIntent().getIntExtra("topic_id", 0);
        ViewUtil.setText(this, R.id.tv_title_name, "话题详情");
        initData();
    }

    private void initData() {
        provider.requestByTopicid(topicId, "topicDetail");
    }

    @Override
    public void onActionSuccess(String actionName, Object result) {
        // Builds one "nick:comment" line per entry. Entries ("A","hi") and ("B","ok") give
        // "A:hi\r\nB:ok\r\n", and an empty list sets empty text.
        if ("topicCommentDetail".equals(actionName)) {
            CommentDetails commentDetails = (CommentDetails) result;
            StringBuilder sb = new StringBuilder();
            final List<CommentEntity> lists = commentDetails.getList();
            for (int i = 0; i < lists.size(); i++) {
                sb.append(lists.get(i).getNike() + ":" + lists.get(i).getComment());
                sb.append("\r\n");
            }
            tvCommentContent.setText(sb.toString());


        } else if ("topicDetail".equals(actionName)) {
            TopicEntity topicEntity = (TopicEntity) result;

            ImageLoader.getInstance().displayImage(topicEntity.getHimg(), ivUserHeadIcon, MyApplication.optionsHead);
            tvNickName.setText(topicEntity.getNike());
            tvTime.setText(topicEntity.getCreatetime());
            tvContent.setText(topicEntity.getMsg());
            final List<Map<String, String>> lists = topicEntity.getImg();
            if (lists != null && lists.size() > 0) {
                gridView.setVisibility(View.VISIBLE);
                ArrayList<String> imageUrls = new ArrayList<>();
                for (int i = 0; i < lists.size(); i++) {
                    // Each picture map is read by its 1-based position as a string key, so the
                    // first map gives its value under "1" and the second under "2". A map without
                    // that key adds null to the list.
                    imageUrls.add(lists.get(i).get("" + (i + 1)));
                }
                TopicPicAdapter topicPicAdapter = new TopicPicAdapter(MyTopicActicvity.this, imageUrls);
                gridView.setAdapter(topicPicAdapter);
            } else {
                gridView.setVisibility(View.GONE);
            }
            // The praise and comment block is hidden only when there are no comments and zero
            // praises. For example, 0 comments and 2 praises show the block, with green praise
            // names and the comment text hidden.
            if (topicEntity.getCommentnum() <= 0 && topicEntity.getPraisenum() == 0) {
                llComment.setVisibility(View.GONE);
            } else {
                llComment.setVisibility(View.VISIBLE);
                if (topicEntity.getPraisenum() == 0) {
                    tvZanNickName.setVisibility(View.GONE);
                } else if (topicEntity.getPraisenum() <= 3) {
                    tvZanNickName.setVisibility(View.VISIBLE);
                    tvZanNickName.setText(topicEntity.getPraise());
                    tvZanNickName.setTextColor(getResources().getColor(R.color.theme_green_color));

                } else if (topicEntity.getPraisenum() > 3) {
                    tvZanNickName.setVisibility(View.VISIBLE);
                    String topic_zan_text = getResources().getString(R.string.topic_zan_text);
                    String text = String.format(topic_zan_text, topicEntity.getPraise());
                    tvZanNickName.setText(Html.fromHtml(text));
                }
                if (topicEntity.getCommentnum() > 0) {
                    tvCommentContent.setVisibility(View.VISIBLE);
                } else {
                    tvCommentContent.setVisibility(View.GONE);
                }
            }
            // This request is made last, after the views above are set; its reply arrives in the
            // first branch of this method.
            provider.requestTopicComment(topicId, page, pageSize, "topicCommentDetail");
        }

    }

}
