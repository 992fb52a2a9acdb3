/*
 * Lists paired strings as rows of time and value, with the first row highlighted. yValues sets the
 * row count, and xValues supplies the matching time label at each index. Views are recycled
 * through a ViewHolder stored in each row's tag.
 */
package com.nf.doctor.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.nf.doctor.R;

import java.util.ArrayList;

/**
 * 历史记录的adapter
 */
public class DataDetailsHistoryAdapter extends BaseAdapter {
    private Context context;
    private ArrayList<String> yValues;
    private ArrayList<String> xValues;//点下面的name和该点所代表的点
    public DataDetailsHistoryAdapter(Context context, ArrayList<String> yValues, ArrayList<String> xValues) {
        this.context = context;
        this.yValues = yValues;
        this.xValues = xValues;
    }
    @Override
    public int getCount() {
        // The count comes from yValues alone. xValues needs at least as many entries, or looking
        // up a label will throw.
        return yValues.size();
    }
    @Override
    public Object getItem(int position) {
        return yValues.get(position);
    }

    @Override

    public long getItemId(int position) {
        return position;
    }
    @SuppressLint("ResourceAsColor")
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView==null){
            holder= new ViewHolder();
            convertView= View.inflate(context, R.layout.item_ddh,null);
            holder.tv_ddh_time=(TextView) convertView.findViewById(R.id.tv_ddh_timeId);
            holder.tv_ddh_data=(TextView) convertView.findViewById(R.id.tv_ddh_dataId);
            holder.ll_dd=(LinearLayout) convertView.findViewById(R.id.ll_ddhId);
            convertView.setTag(holder);
        }else {
            holder=(ViewHolder) convertView.getTag();
        }
          holder.tv_ddh_time.setText(xValues.get(position));
          holder.tv_ddh_data.setText(yValues.get(position));
          // Row 0 gets white text on a teal background. Every other row resets to black on white,
          // because a recycled view may previously have shown row 0.
          if (position==0){
              holder.tv_ddh_time.setTextColor(Color.WHITE);
              holder.tv_ddh_data.setTextColor(Color.WHITE);
              holder.ll_dd.setBackgroundColor(Color.parseColor("#22D5DA"));
          }else {
              holder.tv_ddh_time.setTextColor(Color.BLACK);
              holder.tv_ddh_data.setTextColor(Color.BLACK);
              holder.ll_dd.setBackgroundColor(Color.WHITE);
          }
        return convertView;
    }
    /**
     * Caches the two text views and the background layout so lookups run once per inflated row.
     */
    static class ViewHolder {
        TextView tv_ddh_time;
        TextView tv_ddh_data;
        LinearLayout ll_dd;
    }
}
