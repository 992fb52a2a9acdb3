/*
 * Binds SettingPersonalActivity's six value labels and three tappable rows by id, and nulls them
 * on unbind.
 */
package com.nf.doctor.activity;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.nf.doctor.R;

public class SettingPersonalActivity$$ViewBinder<T extends SettingPersonalActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each lookup uses findRequiredView, which fails with the quoted field name when the id is
   * absent, then castView, which fails the same way if the view is not the field's type.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The six TextViews come first, and SettingPersonalActivity fills them from the person_info
    // reply.
    view = finder.findRequiredView(source, R.id.text_job, "field 'textJob'");
    target.textJob = (TextView) finder.castView(view, R.id.text_job, "field 'textJob'");
    view = finder.findRequiredView(source, R.id.text_disease, "field 'textDisease'");
    target.textDisease = (TextView) finder.castView(view, R.id.text_disease, "field 'textDisease'");
    view = finder.findRequiredView(source, R.id.text_relation, "field 'textRelation'");
    target.textRelation = (TextView) finder.castView(view, R.id.text_relation, "field 'textRelation'");
    view = finder.findRequiredView(source, R.id.text_job_name, "field 'textJobName'");
    target.textJobName = (TextView) finder.castView(view, R.id.text_job_name, "field 'textJobName'");
    view = finder.findRequiredView(source, R.id.text_name, "field 'textName'");
    target.textName = (TextView) finder.castView(view, R.id.text_name, "field 'textName'");
    view = finder.findRequiredView(source, R.id.text_danwei, "field 'textDanwei'");
    target.textDanwei = (TextView) finder.castView(view, R.id.text_danwei, "field 'textDanwei'");
    // The three RelativeLayout rows are the tap targets, and the activity attaches their click
    // listeners only once profile data has arrived.
    view = finder.findRequiredView(source, R.id.lin_job, "field 'linJob'");
    target.linJob = (RelativeLayout) finder.castView(view, R.id.lin_job, "field 'linJob'");
    view = finder.findRequiredView(source, R.id.lin_disease, "field 'linDisease'");
    target.linDisease = (RelativeLayout) finder.castView(view, R.id.lin_disease, "field 'linDisease'");
    view = finder.findRequiredView(source, R.id.lin_relation, "field 'linRelation'");
    target.linRelation = (RelativeLayout) finder.castView(view, R.id.lin_relation, "field 'linRelation'");
  }

  /**
   * Nulls every bound field, the six labels and the three rows alike.
   */
  @Override public void unbind(T target) {
    target.textJob = null;
    target.textDisease = null;
    target.textRelation = null;
    target.textJobName = null;
    target.textName = null;
    target.textDanwei = null;
    target.linJob = null;
    target.linDisease = null;
    target.linRelation = null;
  }
}
