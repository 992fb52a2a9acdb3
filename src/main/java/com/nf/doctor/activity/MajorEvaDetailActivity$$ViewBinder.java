/*
 * Connects the eight view fields of MajorEvaDetailActivity to views found by id in a given source,
 * and later clears them again. bind must run before the activity touches any of these fields, and
 * unbind leaves every one of them null.
 */
package com.nf.doctor.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.nf.doctor.R;
import com.nf.doctor.customview.MyExpandableListView;

public class MajorEvaDetailActivity$$ViewBinder<T extends com.nf.doctor.activity.MajorEvaDetailActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each field is looked up as required and then cast to its declared type. The quoted field name
   * is the text ButterKnife puts in its error when an id is missing or the view has a different
   * type, so a layout lacking any of these ids fails here rather than at first use.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_order_num, "field 'tvOrderNum'");
    target.tvOrderNum = (TextView) finder.castView(view, R.id.tv_order_num, "field 'tvOrderNum'");
    view = finder.findRequiredView(source, R.id.tv_project_name, "field 'tvProjectName'");
    target.tvProjectName = (TextView) finder.castView(view, R.id.tv_project_name, "field 'tvProjectName'");
    view = finder.findRequiredView(source, R.id.tv_user_name, "field 'tvUserName'");
    target.tvUserName = (TextView) finder.castView(view, R.id.tv_user_name, "field 'tvUserName'");
    view = finder.findRequiredView(source, R.id.tv_telephone, "field 'tvTelephone'");
    target.tvTelephone = (TextView) finder.castView(view, R.id.tv_telephone, "field 'tvTelephone'");
    view = finder.findRequiredView(source, R.id.tv_leave_msg, "field 'tvLeaveMsg'");
    target.tvLeaveMsg = (TextView) finder.castView(view, R.id.tv_leave_msg, "field 'tvLeaveMsg'");
    view = finder.findRequiredView(source, R.id.expandable_lv1, "field 'expandableLv1'");
    target.expandableLv1 = (MyExpandableListView) finder.castView(view, R.id.expandable_lv1, "field 'expandableLv1'");
    view = finder.findRequiredView(source, R.id.et_advice_content, "field 'etAdviceContent'");
    target.etAdviceContent = (EditText) finder.castView(view, R.id.et_advice_content, "field 'etAdviceContent'");
    view = finder.findRequiredView(source, R.id.btn_commit, "field 'btnCommit'");
    target.btnCommit = (Button) finder.castView(view, R.id.btn_commit, "field 'btnCommit'");
  }

  /**
   * Drops each reference that bind set, all eight fields with none skipped, so the target no
   * longer holds the views.
   */
  @Override public void unbind(T target) {
    target.tvOrderNum = null;
    target.tvProjectName = null;
    target.tvUserName = null;
    target.tvTelephone = null;
    target.tvLeaveMsg = null;
    target.expandableLv1 = null;
    target.etAdviceContent = null;
    target.btnCommit = null;
  }
}
