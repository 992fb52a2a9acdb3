/*
 * Feeds a ListView with chat rows built from DataEntity records and picks one of two row layouts
 * from each record's type field. getItemViewType maps "simple" to the received-message layout and
 * "doctor" to the sent-message layout. getView inflates that layout only when no recycled view is
 * given, caches the child views in a ViewHolder, and then fills in the ask or answer text and
 * avatar. A timestamp appears on the first row and on any row whose update time
 * DateUtil.isCloseEnough does not judge close to the previous row's.
 */
package com.nf.doctor.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.nf.doctor.MyApplication;
import com.nf.doctor.R;
import com.nf.doctor.bean.DataEntity;
import com.nf.doctor.util.DateUtil;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

public class ChatAdapter extends BaseAdapter {
    private Context context;
    private List<DataEntity> dataEntities;
    private String fromId;
    private static final int MESSAGE_TYPE_SENT_TXT = 0;
    private static final int MESSAGE_TYPE_RECV_TXT = 1;
    /**
     * The row type values are 0 and 1, and ITEM_TYPE_COUNT reports two of them. The ListView
     * therefore keeps separate recycle pools, and a recycled view always has the layout of the row
     * it is reused for.
     */
    private static final int ITEM_TYPE_FROM = 0;
    private static final int ITEM_TYPE_TO = 1;
    private static final int ITEM_TYPE_COUNT = 2;

    public ChatAdapter(Context context, List<DataEntity> dataEntities, String fromId) {
        this.context = context;
        this.dataEntities = dataEntities;
        this.fromId = fromId;
}

    @Override
    public int getCount() {
        // A null list is shown as empty instead of throwing.
        return dataEntities == null ? 0 : dataEntities.size();
    }

    @Override
    public Object getItem(int position) {
        return dataEntities.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        // "simple" gives 0 and "doctor" gives 1. Any other type, including null, gives -1; that
        // row gets the received layout and no text or avatar is set on it.
        return "simple".equals(dataEntities.get(position).getType()) ? ITEM_TYPE_FROM : "doctor".equals(dataEntities.get(position).getType()) ? ITEM_TYPE_TO : -1;
    }

    // 获取Item类型的总数
    @Override
    public int getViewTypeCount() {
        return ITEM_TYPE_COUNT;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder;
            // Views are inflated and looked up only on first use. Later calls reuse the holder
            // stored in the view's tag.
            if (convertView == null) {
                holder = new ViewHolder();
                if (ITEM_TYPE_TO == getItemViewType(position)) {// 这是发送的消息
                    convertView = View.inflate(context, R.layout.row_sent_message, null);
                } else {// 这是接收的消息
                    convertView = View.inflate(context, R.layout.row_received_message, null);
                }
                holder.timestamp = (TextView) convertView.findViewById(R.id.timestamp);
                holder.iv_userhead = (ImageView) convertView
                        .findViewById(R.id.iv_userhead);
                holder.chat_content = (TextView) convertView.findViewById(R.id.tv_chatcontent);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }

            // For a null entry, the recycled row's text, avatar and timestamp are left as they
            // were.
            if (dataEntities.get(position) != null) {
                if (ITEM_TYPE_TO == getItemViewType(position)) {// 这是发送的消息
                    // Sent rows show the answer text and avatar, received rows the ask text and
                    // avatar.
                    holder.chat_content.setText(dataEntities.get(position).getAnswercontent());
                    ImageLoader.getInstance().displayImage(dataEntities.get(position).getAnswerhimg(),holder.iv_userhead,MyApplication.optionsHead);
                }else if(getItemViewType(position) == ITEM_TYPE_FROM) {
                    holder.chat_content.setText(dataEntities.get(position).getAskcontent());
                    ImageLoader.getInstance().displayImage(dataEntities.get(position).getAskhimg(),holder.iv_userhead,MyApplication.optionsHead);
                }
                // The first row always shows its time because it has no earlier message to compare
                // against.
                if (position == 0) {
                    holder.timestamp.setText(dataEntities.get(position).getUpdatetime());
                    holder.timestamp.setVisibility(View.VISIBLE);
                } else {
                    // 两条消息时间离得如果稍长，显示时间
                    if (DateUtil.isCloseEnough(dataEntities.get(position).getUpdatetime(), dataEntities.get(position - 1)

                            .getUpdatetime())) {

                        // A recycled view may still have a visible timestamp, so both branches set
                        // visibility explicitly. GONE also removes the space the timestamp took
                        // up.
                        holder.timestamp.setVisibility(View.GONE);
                    } else {
                        holder.timestamp.setText(dataEntities.get(position).getUpdatetime());
                        holder.timestamp.setVisibility(View.VISIBLE);
                    }
                }
            }

        return convertView;
    }
    /**
     * Caches the three child views so findViewById runs once per inflated row instead of on every
     * bind.
     */
    class ViewHolder {
        TextView timestamp; // 时间
        ImageView iv_userhead; // 头像
        TextView chat_content;
    }
}
