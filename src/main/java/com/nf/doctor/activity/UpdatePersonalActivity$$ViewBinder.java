/*
 * Connects UpdatePersonalActivity's text field and update button for ButterKnife: bind finds both
 * by id in the source and stores them in the target, failing with the quoted field name if either
 * is missing, and unbind clears both.
 */
package com.nf.doctor.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.nf.doctor.R;

public class UpdatePersonalActivity$$ViewBinder<T extends UpdatePersonalActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.et_content, "field 'etContent'");
    target.etContent = finder.castView(view, R.id.et_content, "field 'etContent'");
    view = finder.findRequiredView(source, R.id.btn_update, "field 'btnUpdate'");
    target.btnUpdate = finder.castView(view, R.id.btn_update, "field 'btnUpdate'");
  }

  @Override public void unbind(T target) {
    target.etContent = null;
    target.btnUpdate = null;
  }
}
