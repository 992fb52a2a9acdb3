/*
 * Binds the phone field, send-code button, code field and commit button of the password recovery
 * screen from the source by id, and nulls all four fields on unbind.
 */
package com.nf.doctor.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.nf.doctor.R;

public class ForgotActivity$$ViewBinder<T extends ForgotActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.et_phone, "field 'etPhone'");
    target.etPhone = finder.castView(view, R.id.et_phone, "field 'etPhone'");
    // The send button must be bound here, since the activity hands it to TimeCount right after
    // binding; a missing id fails at this point instead.
    view = finder.findRequiredView(source, R.id.btn_send_auth_code, "field 'btnSendAuthCode'");
    target.btnSendAuthCode = finder.castView(view, R.id.btn_send_auth_code, "field 'btnSendAuthCode'");
    view = finder.findRequiredView(source, R.id.et_auth_code, "field 'etAuthCode'");
    target.etAuthCode = finder.castView(view, R.id.et_auth_code, "field 'etAuthCode'");
    view = finder.findRequiredView(source, R.id.btn_commit, "field 'btnCommit'");
    target.btnCommit = finder.castView(view, R.id.btn_commit, "field 'btnCommit'");
  }

  @Override public void unbind(T target) {
    target.etPhone = null;
    target.btnSendAuthCode = null;
    target.etAuthCode = null;
    target.btnCommit = null;
  }
}
