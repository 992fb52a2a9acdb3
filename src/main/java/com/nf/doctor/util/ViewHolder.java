/*
 * Caches one inflated list row and the child views found in it, so that a BaseAdapter's getView
 * can reuse recycled rows. get either inflates a new row, whose constructor stores the holder as
 * the row's tag, or takes the holder back from a recycled row's tag. getView then looks each id up
 * once with findViewById and serves later calls from the SparseArray.
 */
package com.nf.doctor.util;

import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * Row holder for BaseAdapter: inflates the row once, keeps itself in the row's tag and caches the
 * views looked up in it.
 */
public class ViewHolder {
    private SparseArray<View> views = new SparseArray<>();
    private View convertView;

    private ViewHolder(ViewGroup parent, int layoutId) {
        convertView = LayoutInflater.from(parent.getContext()).inflate(layoutId, parent, false);
        convertView.setTag(this);
    }

    public static ViewHolder get(ViewGroup parent, View convertView, int layoutId, int position) {
        if (convertView == null) {
            return new ViewHolder(parent, layoutId);
        }
        // A recycled row carries the holder that the constructor put in its tag, so its cached
        // views are reused as they are and the layout is not inflated again.
        return (ViewHolder) convertView.getTag();
    }

    public <T extends View> T getView(int viewId) {
        View view = views.get(viewId);
        if (view == null) {
            view = convertView.findViewById(viewId);
            views.put(viewId, view);
        }
        // The cast is unchecked: a caller that asks for the wrong view type gets a
        // ClassCastException at its own assignment, not here.
        return (T) view;
    }

    public void setText(int viewId, String text) {
        TextView tv = getView(viewId);
        tv.setText(text);
    }

    public void setImageResource(int viewId, int resId) {
        ImageView iv = getView(viewId);
        iv.setImageResource(resId);
    }

    public View getConvertView() {
        return convertView;
    }
}
