/*
 * Binds PublishActivity's history link, topic text box, picture grid and publish button by id, and
 * nulls them on unbind.
 */
package com.nf.doctor.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.nf.doctor.R;
import com.nf.doctor.customview.MyGridView;

public class PublishActivity$$ViewBinder<T extends PublishActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * For each of the four fields, findRequiredView fails with the quoted field name if the id is
   * missing, and castView checks the view against the field's type: TextView, EditText, MyGridView
   * and Button in turn.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_title_textview, "field 'tvTitleTextview'");
    target.tvTitleTextview = (TextView) finder.castView(view, R.id.tv_title_textview, "field 'tvTitleTextview'");
    view = finder.findRequiredView(source, R.id.et_topic_content, "field 'etTopicContent'");
    target.etTopicContent = (EditText) finder.castView(view, R.id.et_topic_content, "field 'etTopicContent'");
    view = finder.findRequiredView(source, R.id.grid_view, "field 'gridView'");
    target.gridView = (MyGridView) finder.castView(view, R.id.grid_view, "field 'gridView'");
    view = finder.findRequiredView(source, R.id.btn_public, "field 'btnPublic'");
    target.btnPublic = (Button) finder.castView(view, R.id.btn_public, "field 'btnPublic'");
  }

  /**
   * Clearing the references lets the activity drop its views.
   */
  @Override public void unbind(T target) {
    target.tvTitleTextview = null;
    target.etTopicContent = null;
    target.gridView = null;
    target.btnPublic = null;
  }
}
