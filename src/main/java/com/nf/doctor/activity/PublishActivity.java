/*
 * Lets the user write a topic with optional pictures and publish it. imgUrls holds the picked
 * paths with an empty entry always last, and the grid adapter shares that list. The publish button
 * uploads each real path through ImageUpLoader, and onActionSuccess collects the returned URLs
 * until all have arrived, then sends the text and URLs as JSON through provider. With no pictures,
 * the topic is sent at once, and a successful publish returns RESULT_OK and closes the screen.
 */
package com.nf.doctor.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSONObject;
import com.nf.doctor.R;
import com.nf.doctor.adapter.PictureAdapter;
import com.nf.doctor.bean.Content;
import com.nf.doctor.customview.MyGridView;
import com.nf.doctor.net.ImageUpLoader;
import com.nf.doctor.util.ActivityUtil;
import com.nf.doctor.util.ImageUtils;
import com.nf.doctor.util.ViewUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

/**
 * 发布
 */
public class PublishActivity extends BaseActivity {

    @Bind(R.id.tv_title_textview)
    TextView tvTitleTextview;
    @Bind(R.id.et_topic_content)
    EditText etTopicContent;
    @Bind(R.id.grid_view)
    MyGridView gridView;
    @Bind(R.id.btn_public)
    Button btnPublic;

    PictureAdapter adapter;
    /**
     * Holds the picked image paths, newest first, followed by the one empty entry added in
     * onCreate, so the real picture count is size() - 1.
     */
    private LinkedList<String> imgUrls = new LinkedList<String>();
    ImageUpLoader loader;

    /**
     * Holds the distinct URLs returned by successful uploads; publishing starts when its size
     * equals the real picture count.
     */
    private List<String> allSuccessImgUrls = new ArrayList<String>();
    /**
     * Holds the distinct error results from failed uploads; their count is shown in the toast.
     */
    private List<String> allErrorImgUrls = new ArrayList<String>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitleBar(R.layout.layout_common_header);
        setContent(R.layout.activity_publish);
        ButterKnife.bind(this);

        initView();
        loader = new ImageUpLoader(this);
        // Seeds the trailing empty entry before the adapter sees the list; later paths are
        // inserted at index 0, so it stays last.
        imgUrls.add("");
        adapter = new PictureAdapter(this, imgUrls);
        gridView.setAdapter(adapter);
        // Sets the starting button state from the current text: no text makes the button
        // unclickable and drawn pressed, and the watcher below applies the same rule on every
        // edit.
        if (TextUtils.isEmpty(etTopicContent.getText().toString())) {
            btnPublic.setClickable(false);
            btnPublic.setPressed(true);
        }
        else {
            btnPublic.setClickable(true);
            btnPublic.setPressed(false);
        }
    }

    private void initView() {
        ViewUtil.setText(this, R.id.tv_title_name, "发布");
        ViewUtil.setText(this, R.id.tv_title_textview, "历史记录");
        tvTitleTextview.setVisibility(View.VISIBLE);
        tvTitleTextview.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putInt("type", TopicActivity.TYPE_MY_TOPIC);
                ActivityUtil.showActivity(PublishActivity.this, TopicActivity.class, bundle);
            }
        });
        etTopicContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Only a length of zero disables publishing, so text made only of spaces still
                // counts.
                if (s.length() == 0) {
                    btnPublic.setClickable(false);
                    btnPublic.setPressed(true);

                } else {
                    btnPublic.setClickable(true);
                    btnPublic.setPressed(false);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        btnPublic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Uploads each real path and stops before the trailing empty entry: with three
                // pictures the list has four entries, so indices 0 to 2 are sent, and the results
                // come back through onActionSuccess and onActionError.
                for (int i = 0; i < imgUrls.size() - 1; i++) {
                    loader.uploadImage(imgUrls.get(i));
                }
                // With no picture there is no upload to wait for: publish at once.
                if (imgUrls.size() == 1) {
                    Content content = new Content();
                    content.setMsg(etTopicContent.getText().toString());
                    content.setImg(new ArrayList<Map<String, String>>());
                    provider.requestPublishTopic(JSONObject.toJSONString(content), "publishTopic");
                }
            }
        });
    }

    @Override
    public void onActionStart(String actionName) {
        showLoading("发布中...");
    }

    @Override
    public void onActionSuccess(String actionName, Object result) {
        if ("uploadImage".equals(actionName)) {
            // result is taken as the uploaded image URL, and a repeated URL is stored only once.
            if (!allSuccessImgUrls.contains((String) result)) {
                allSuccessImgUrls.add((String) result);
            }
            // Publishes only when every real picture has a URL: with two pictures imgUrls has
            // three entries, so the second distinct success triggers the request.
            if (allSuccessImgUrls.size() == imgUrls.size() - 1) {
                Content content = new Content();
                content.setMsg(etTopicContent.getText().toString());
                List<Map<String, String>> list = new ArrayList<Map<String, String>>();
                for (int i = 0; i < allSuccessImgUrls.size(); i++) {
                    Map<String, String> map = new HashMap<String, String>();
                    // Each picture becomes its own single-entry map keyed by its 1-based position,
                    // so the second URL is stored under key "2".
                    map.put((i + 1) + "", allSuccessImgUrls.get(i));
                    list.add(map);
                }
                content.setImg(list);
                provider.requestPublishTopic(JSONObject.toJSONString(content), "publishTopic");
            }
        } else if ("publishTopic".equals(actionName)) {
            setResult(RESULT_OK);
            finish();
        }
    }

    @Override
    public void onActionError(String actionName, String result) {
        if ("uploadImage".equals(actionName)) {
            // Each distinct error result is counted once, and the toast shows the running total.
            if (!allErrorImgUrls.contains(result)) {
                allErrorImgUrls.add(result);
                showToast("共" + allErrorImgUrls.size() + "张图片上传失败");
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (PictureAdapter.reqCode == requestCode && resultCode == RESULT_OK) {
            // The picked image's content Uri is turned into a file path, which goes to the front
            // so the empty entry stays last.
            String path = ImageUtils.getPath(this, data.getData());
            imgUrls.add(0, path);
            adapter.notifyDataSetChanged();
        }
    }
}
