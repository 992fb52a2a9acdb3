/*
 * Connects the seven views TopicActivity uses for ButterKnife: bind finds each one by id in the
 * source and stores it in the matching field of the target, and unbind sets every one of those
 * fields back to null.
 */
package com.nf.doctor.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.nf.doctor.R;

public class TopicActivity$$ViewBinder<T extends TopicActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Every lookup here is required: if the source lacks any of these ids, bind fails with the
    // quoted field name, so the layouts set before ButterKnife.bind must provide all seven.
    view = finder.findRequiredView(source, R.id.tv_title_image, "field 'tvTitleImage'");
    target.tvTitleImage = finder.castView(view, R.id.tv_title_image, "field 'tvTitleImage'");
    view = finder.findRequiredView(source, R.id.listview, "field 'listview'");
    target.listview = finder.castView(view, R.id.listview, "field 'listview'");
    view = finder.findRequiredView(source, R.id.swipe_refresh_layout, "field 'swipeRefreshLayout'");
    target.swipeRefreshLayout = finder.castView(view, R.id.swipe_refresh_layout, "field 'swipeRefreshLayout'");
    view = finder.findRequiredView(source, R.id.empty, "field 'empty'");
    target.empty = finder.castView(view, R.id.empty, "field 'empty'");
    view = finder.findRequiredView(source, R.id.et_content, "field 'etContent'");
    target.etContent = finder.castView(view, R.id.et_content, "field 'etContent'");
    view = finder.findRequiredView(source, R.id.bt_send, "field 'btSend'");
    target.btSend = finder.castView(view, R.id.bt_send, "field 'btSend'");
    view = finder.findRequiredView(source, R.id.ll_bottom, "field 'llBottom'");
    target.llBottom = finder.castView(view, R.id.ll_bottom, "field 'llBottom'");
  }

  /**
   * Dropping the view references leaves the target holding none of these views after unbinding.
   */
  @Override public void unbind(T target) {
    target.tvTitleImage = null;
    target.listview = null;
    target.swipeRefreshLayout = null;
    target.empty = null;
    target.etContent = null;
    target.btSend = null;
    target.llBottom = null;
  }
}
