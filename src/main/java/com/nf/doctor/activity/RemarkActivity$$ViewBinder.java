/*
 * Binds RemarkActivity's remark text box and header action label by id, failing with the quoted
 * field name if either is missing or of another type, and clears both on unbind.
 */
package com.nf.doctor.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.nf.doctor.R;

public class RemarkActivity$$ViewBinder<T extends RemarkActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.et_content, "field 'etContent'");
    target.etContent = (EditText) finder.castView(view, R.id.et_content, "field 'etContent'");
    view = finder.findRequiredView(source, R.id.tv_title_textview, "field 'tvTitleTextview'");
    target.tvTitleTextview = (TextView) finder.castView(view, R.id.tv_title_textview, "field 'tvTitleTextview'");
  }

  @Override public void unbind(T target) {
    target.etContent = null;
    target.tvTitleTextview = null;
  }
}
