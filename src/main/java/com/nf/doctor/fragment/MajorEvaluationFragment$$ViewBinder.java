/*
 * Connects MajorEvaluationFragment's listview and swipeRefreshLayout fields to the views with the
 * matching ids in the given source, passing each field's name for the error ButterKnife raises
 * when a required view is absent. On unbind it sets both fields back to null.
 */
package com.nf.doctor.fragment;

import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.ListView;

import butterknife.ButterKnife;

import com.nf.doctor.R;

public class MajorEvaluationFragment$$ViewBinder<T extends com.nf.doctor.fragment.MajorEvaluationFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = (View) finder.findRequiredView(source, R.id.listview, "field 'listview'");
    target.listview = (ListView) finder.castView(view, R.id.listview, "field 'listview'");
    view = (View) finder.findRequiredView(source, R.id.swipe_refresh_layout, "field 'swipeRefreshLayout'");
    target.swipeRefreshLayout = (SwipeRefreshLayout) finder.castView(view, R.id.swipe_refresh_layout, "field 'swipeRefreshLayout'");
  }

  @Override public void unbind(T target) {
    target.listview = null;
    target.swipeRefreshLayout = null;
  }
}
