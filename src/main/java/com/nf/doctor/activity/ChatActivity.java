/*
 * Shows a chat thread with one contact and lets the doctor send text messages. onCreate takes the
 * contact id and name either from a parcelled Question or, when that extra is absent, from plain
 * string extras. initView then ties a ChatAdapter to the shared message list mlist. Loaded history
 * and locally sent messages both go into mlist, and the adapter is notified after each change.
 * Network calls go through provider, and their results come back to onActionSuccess keyed by the
 * action name passed in.
 */
package com.nf.doctor.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.nf.doctor.R;
import com.nf.doctor.adapter.ChatAdapter;
import com.nf.doctor.bean.DataEntity;
import com.nf.doctor.bean.MessageDetails;
import com.nf.doctor.bean.Question;
import com.nf.doctor.util.DateUtil;
import com.nf.doctor.util.ViewUtil;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class ChatActivity extends BaseActivity {

    @Bind(R.id.et_content)
    EditText etContent;
    @Bind(R.id.bt_send)
    Button btSend;
    @Bind(R.id.lv_details)
    ListView lvDetails;
    List<DataEntity> mlist=new ArrayList<>();
    ChatAdapter chatAdapter;
    Question question;
    String id;
    String name;
    public static final int  TYPE_ASK_HEALTH = 0;  //问健康
    public static final int  TYPE_CHATTING = 1;  //对话中
    private int page = 1,pageSize=20;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitleBar(R.layout.layout_common_header);
        setContent(R.layout.activity_chat);
        ButterKnife.bind(this);
        question = getIntent().getParcelableExtra("question");
        String q = "" + question;
        // When question is null, id and name come from the "id" and "name" extras, and no history
        // request is made below.
        if (TextUtils.isEmpty(q)||question==null){
            id=getIntent().getStringExtra("id");
            name=getIntent().getStringExtra("name");
        }else {
            id=""+question.getId();
            name=""+question.getNick();
        }
        ViewUtil.setText(this,R.id.tv_title_name,name);
        initView();
        if (question!=null)
        provider.requestChatMsg(id,page,pageSize,"chat_msgs");
    }

    private void initView() {
        chatAdapter = new ChatAdapter(this, mlist,id);
        lvDetails.setAdapter(chatAdapter);
        int count = lvDetails.getCount();
        if (count > 0) {
            lvDetails.setSelection(count - 1);
        }
        btSend.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()){
            case R.id.bt_send:
                String msg = etContent.getText().toString();
                sendText(msg);
                break;
        }
    }

    @Override
    public void onActionSuccess(String actionName, Object result) {
        if ("chat_msgs".equals(actionName)){
            MessageDetails details= (MessageDetails) result;
            List<DataEntity> dataEntities = details.getList().getData();
            // page is never changed in this class, so it stays 1 and each chat_msgs result
            // replaces mlist instead of appending to it.
            if (page==1){
                mlist.clear();
            }
            mlist.addAll(dataEntities);
            if (chatAdapter!=null){
                chatAdapter.notifyDataSetChanged();
            }
        }else if ("sendMsg".equals(actionName)){
            showToast("发送成功");
        }
    }
    private void sendText(String msg) {
        if(TextUtils.isEmpty(msg)){
            showToast("消息不能为空哟");
            return;
        }
        // A non-numeric id makes parseInt throw NumberFormatException before the input is cleared
        // or anything is sent.
        int iid = Integer.parseInt(id);

        etContent.setText("");
        DataEntity dataEntity=new DataEntity();
        dataEntity.setAnswercontent(msg);
        dataEntity.setMainid(iid);
        dataEntity.setAnswerhimg("");
        dataEntity.setType("doctor");
        dataEntity.setUpdatetime(DateUtil.date2yyyyMMddHHmmss(new Date()));
        // The message is added to mlist and shown before the request is made, and nothing here
        // removes it again; only a sendMsg success shows a toast.
        mlist.add(dataEntity);
        if (chatAdapter!=null)
        chatAdapter.notifyDataSetChanged();
        provider.requestSendMsg(id,msg,"sendMsg");
    }
}
