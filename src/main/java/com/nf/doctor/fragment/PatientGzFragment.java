/*
 * Shows one of three patient lists, chosen by the 'type' argument, and loads it through the base
 * class's provider. Each request carries an action name, and onActionSuccess branches on that name
 * when the reply arrives, so the tags used in requests must match the branch names. Type 1 rows
 * have a button that sends an AddPatient request, type 3 rows have one that sends DelPatient, and
 * type 2 lists messages. Tapping a row in any list opens ChatActivity with that patient's nick and
 * id.
 */
package com.nf.doctor.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.nf.doctor.R;
import com.nf.doctor.activity.ChatActivity;
import com.nf.doctor.adapter.ConsultListAdapter;
import com.nf.doctor.adapter.MessageListAdapter;
import com.nf.doctor.adapter.OnMyClickListener;
import com.nf.doctor.models.ConsultHistoryItem;
import com.nf.doctor.models.Data;
import com.nf.doctor.models.MessageItem;
import com.nf.doctor.models.Patient;
import com.nf.doctor.util.ActivityUtil;

import java.util.ArrayList;
import java.util.List;

public class PatientGzFragment extends IBaseFragment {

    @Bind(R.id.consul_listview)
    ListView consulListview;

    /**
     * Paging used by the first load; onResume asks for page 1 with 10 rows instead.
     */
    private int page = 1;
    private int pageSize = 20;
    String flag;
    private List<ConsultHistoryItem> mlist;
    private List<MessageItem>messageItem_mlist;
    private int position;

    @Override public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        addViewFillInRoot(R.layout.fragment_patientgz);
        ButterKnife.bind(this, rootView);

        // The arguments must hold a 'type' string, because a missing one leaves flag null and the
        // equals calls throw. A value other than 1, 2 or 3 loads nothing.
        flag = getArguments().getString("type");

        mlist = new ArrayList<>();
        messageItem_mlist = new ArrayList<>();
        if (flag.equals("1")){
            initView1();
        }else if (flag.equals("2")){
            initView2();
        }else if (flag.equals("3")){
            initView3();
        }
    }

    private void initView1() {
        provider.requestAllHuanzhe(page, pageSize,"Huanzhe");
    }

    private void initView2() {
        provider.requestAllMessage(page, pageSize,"Message");
    }

    private void initView3() {
        provider.requestAllTiebieHuanzhe(page, pageSize,"Guanzhu");
    }

    @Override public void onActionSuccess(String actionName, Object result) {
        if ("Huanzhe".equals(actionName)) {
            // Each reply builds a new adapter over the returned list. On first show both the
            // 20-row load from onActivityCreated and the 10-row load from onResume are sent, so
            // whichever reply arrives last decides what is shown.
            final Data data = (Data) result;
            final List<Patient>mlist = data.getList();
            final ConsultListAdapter consultListAdapter = new ConsultListAdapter(mlist,getActivity(),flag);
            consulListview.setAdapter(consultListAdapter);
            // The button listener sends an AddPatient request for the tapped row's user id; the
            // row stays in the list.
            consultListAdapter.setOnMyClickerListener(new OnMyClickListener() {
                @Override public void onClick(int position, String flag) {
                    PatientGzFragment.this.position = position;
                    provider.requestAttsPatient(mlist.get(position).getUserid(),"AddPatient");
                    consulListview.deferNotifyDataSetChanged();
                }
            });
            // The row listener opens the chat for the tapped row, passing its nick as 'name' and
            // its id as 'id'.
            consultListAdapter.setOnMyClickerListener1(new OnMyClickListener() {
                @Override public void onClick(int position, String flag) {
                    Bundle bundle = new Bundle();
                    bundle.putString("name",mlist.get(position).getNick());
                    bundle.putString("id",mlist.get(position).getId());
                    ActivityUtil.showActivity(getActivity(),ChatActivity.class,bundle);
                }
            });

        }else if ("Guanzhu".equals(actionName)) {
            final Data data = (Data) result;
            final List<Patient>patients = data.getList();
            final ConsultListAdapter consultListAdapter = new ConsultListAdapter(patients,getActivity(),flag);
            consulListview.setAdapter(consultListAdapter);
            consultListAdapter.setOnMyClickerListener(new OnMyClickListener() {
                @Override public void onClick(int position, String flag) {
                    PatientGzFragment.this.position = position;
                    // The row is removed from the local list and the adapter refreshed right after
                    // the DelPatient request is sent, without waiting for the reply.
                    provider.requestDelAttsPatient(patients.get(position).getUserid(),"DelPatient");
                    patients.remove(position);
                    consultListAdapter.notifyDataSetChanged();
                }
            });
            consultListAdapter.setOnMyClickerListener1(new OnMyClickListener() {
                @Override public void onClick(int position, String flag) {
                    Bundle bundle = new Bundle();
                    bundle.putString("name",patients.get(position).getNick());
                    bundle.putString("id",patients.get(position).getId());
                    ActivityUtil.showActivity(getActivity(),ChatActivity.class,bundle);
                }
            });
        }else if ("Message".equals(actionName)) {
            final Data data = (Data) result;
            final List<Patient>patients = data.getList();
            MessageListAdapter messageItemAdapter = new MessageListAdapter(patients,getActivity());
            consulListview.setAdapter(messageItemAdapter);
            // Unlike the other two lists, taps here go through the ListView's own item listener,
            // and its position indexes straight into patients.
            consulListview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    Bundle bundle = new Bundle();
                    bundle.putString("name",patients.get(position).getNick());
                    bundle.putString("id",patients.get(position).getId());
                    ActivityUtil.showActivity(getActivity(),ChatActivity.class,bundle);
                }
            });
        }else if ("AddPatient".equals(actionName)){
            // The reply is turned into text and searched for a fixed success phrase. Only a match
            // shows a toast; any other reply is silently ignored.
            if (("" + result).contains("添加成功")) {
                showToast("关注成功");
            }
        }else if ("DelPatient".equals(actionName)){
            if (("" + result).contains("删除成功")) {
                showToast("取消关注成功");
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads page 1 with 10 rows each time the fragment resumes. Type 2 is not reloaded here,
        // so the message list loads only once, from onActivityCreated.
        if (flag.equals("1")){
            provider.requestAllHuanzhe(1, 10,"Huanzhe");
        }else if (flag.equals("2")){

        }else if (flag.equals("3")){
            provider.requestAllTiebieHuanzhe(1, 10,"Guanzhu");
        }
    }
}
