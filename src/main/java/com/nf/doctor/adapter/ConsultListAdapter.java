/*
 * Shows patients as swipe-to-reveal rows and lets at most one row stay open at a time. Each
 * getView call inflates a new row from one of two layouts, chosen by flag, and fills in the
 * avatar, name, score and illness. Tapping the content first closes any open rows. If none are
 * open, it opens PersonalDetailsActivity with the patient's fields in a Bundle. The delete view
 * and the right-hand image pass the row position to callbacks registered through the two setters.
 * The SwipeView status callbacks keep the shared unClosedSwipeView list in step, and
 * closeAllOpenedSwipeView reads that list.
 */
package com.nf.doctor.adapter;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.nf.doctor.MyApplication;
import com.nf.doctor.R;
import com.nf.doctor.activity.PersonalDetailsActivity;
import com.nf.doctor.customview.SwipeView;
import com.nf.doctor.models.Patient;
import com.nf.doctor.util.ActivityUtil;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;
import java.util.List;

/**
 * 会诊列表的adapter
 */
public class ConsultListAdapter extends BaseAdapter {
    private Activity context;
    private List<Patient> mlist;
    private String flag;
    /**
     * Holds the swipe views that are being dragged or are open. Views are added on swiping or
     * opening, removed on close, and the list is emptied after a delete. It is public so that
     * callers can inspect it or close the rows.
     */
    public ArrayList<SwipeView> unClosedSwipeView = new ArrayList<>();
    /**
     * listener gets delete taps and listener1 gets taps on the right-hand image. Until a setter is
     * called, both are null and those taps do nothing.
     */
    private  OnMyClickListener listener;
    private  OnMyClickListener listener1;

    public ConsultListAdapter(List<Patient> mlist, Activity context, String flag) {
        this.mlist = mlist;
        this.context = context;
        this.flag = flag;
    }

    @Override
    public int getCount() {
        // mlist must not be null, because its size is read directly.
        return mlist.size();
    }

    @Override
    public Object getItem(int position) {
        return mlist.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // The holder exists only for this call. convertView is not reused, so every row is
        // inflated fresh.
        ViewHolder holder = new ViewHolder();
        View view = null;
        // flag must be non-null. "1" selects the deletable1 layout, and any other value selects
        // the plain one.
        if (flag.equals("1")) {
            view = View.inflate(context, R.layout.item_consult_list_deletable1, null);
        } else {
            view = View.inflate(context, R.layout.item_consult_list_deletable, null);
        }
        holder.consult_name = (TextView)view.findViewById(R.id.consult_name);
        holder.consult_fenshu = (TextView)view.findViewById(R.id.consult_fenshu);
        holder.consult_content = (TextView)view.findViewById(R.id.consult_content);
        holder.iv_user_head_icon = (ImageView) view.findViewById(R.id.consult_image);
        ImageLoader.getInstance().displayImage(mlist.get(position).getHimg(),holder.iv_user_head_icon, MyApplication.optionsHead);
        holder.consult_name.setText(mlist.get(position).getNickAndRemark());
        // The score is shown with 分 appended; a score of "85" displays as "85分".
        holder.consult_fenshu.setText(mlist.get(position).getScore()+"分");
        holder.consult_content.setText(mlist.get(position).getSick());

        View consult_right = view.findViewById(R.id.conslt_right_image);
        SwipeView swipeView = (SwipeView) view.findViewById(R.id.swipeView);
        View rl_content = view.findViewById(R.id.rl_content);
        rl_content.setTag(position);
        rl_content.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // While any row is open, a tap only closes the open rows, and a second tap then
                // opens the details screen.
                if (unClosedSwipeView.size() > 0) {
                    closeAllOpenedSwipeView();
                } else {
                    // Every value is passed as a string, read directly from the Patient at the
                    // tapped position when the tap happens.
                    Bundle bundle = new Bundle();
                    bundle.putString("flag",flag);
                    bundle.putString("nick",mlist.get(position).getNick());
                    bundle.putString("id",mlist.get(position).getId());
                    bundle.putString("age",mlist.get(position).getAge());
                    bundle.putString("sex",mlist.get(position).getSex());
                    bundle.putString("icon",mlist.get(position).getHimg());
                    bundle.putString("sick_history",mlist.get(position).getSick_history());
                    bundle.putString("sick",mlist.get(position).getSick());
                    bundle.putString("notenames",mlist.get(position).getNotenames());
                    bundle.putString("height",mlist.get(position).getHeight());
                    bundle.putString("weight",mlist.get(position).getWeight());
                    bundle.putString("account",mlist.get(position).getAccount());
                    bundle.putString("userid",mlist.get(position).getUserid());
                    bundle.putString("score",mlist.get(position).getScore());
                    bundle.putString("type",mlist.get(position).getType());
                    ActivityUtil.showActivity(context, PersonalDetailsActivity.class, bundle);
                }

            }

        });
        consult_right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener1 != null) {
                    listener1.onClick(position, "");
                }
            }
        });
        final View delete = view.findViewById(R.id.delete);
        delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onClick(position, "");
                }
                // Emptying the list after a delete means the next content tap navigates instead of
                // trying to close rows.
                unClosedSwipeView.clear();
            }
        });
        swipeView.setOnSwipeStatusChangeListener(new SwipeView.OnSwipeStatusChangeListener() {
            @Override
            public void onSwiping(SwipeView swipingSwipeView) {
                // A drag on an untracked row first closes the other open rows. The second check
                // then adds the row once. An already tracked row skips both steps, so the list
                // never holds duplicates.
                if (!unClosedSwipeView.contains(swipingSwipeView)) {
                    closeAllOpenedSwipeView();
                }
                if (!unClosedSwipeView.contains(swipingSwipeView)) {
                    unClosedSwipeView.add(swipingSwipeView);
                }
            }

            @Override
            public void onOpen(SwipeView openedSwipeView) {
                // Opening one row closes every other tracked row, so at most one stays open.
                for (int i = 0; i < unClosedSwipeView.size(); i++) {
                    if (unClosedSwipeView.get(i) != openedSwipeView) {
                        unClosedSwipeView.get(i).close();
                    }
                }
                if (!unClosedSwipeView.contains(openedSwipeView))
                    unClosedSwipeView.add(openedSwipeView);
            }

            @Override
            public void onClose(SwipeView closedSwipeView) {
                // This is the only place a single view leaves the tracking list. Besides this,
                // only a delete, which clears the whole list, removes entries.
                unClosedSwipeView.remove(closedSwipeView);
            }
        });
        return view;
    }
    public void setOnMyClickerListener(OnMyClickListener listener) {
        this.listener = listener;
    }

    public void setOnMyClickerListener1(OnMyClickListener listener) {
        this.listener1 = listener;
    }
    /**
     * Calls close only on views that are not already closed. It does not remove entries itself;
     * the list shrinks through onClose.
     */
    public void closeAllOpenedSwipeView() {
        for (int i = 0; i < unClosedSwipeView.size(); i++) {
            if (unClosedSwipeView.get(i).getSwipeStatus() != SwipeView.SwipeStatus.Close) {
                unClosedSwipeView.get(i).close();
            }
        }
    }
    class ViewHolder {
        TextView consult_name;
        ImageView iv_user_head_icon;
         TextView consult_fenshu;
         TextView consult_content;

    }
}
