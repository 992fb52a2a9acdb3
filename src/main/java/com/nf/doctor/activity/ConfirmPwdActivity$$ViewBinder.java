/*
 * Fills ConfirmPwdActivity's commit button and its two password fields from the layout. Each id is
 * looked up with findRequiredView, which fails with the quoted field description when the view is
 * missing, and is cast to Button or EditText; unbind sets all three fields back to null.
 */
package com.nf.doctor.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.ButterKnife;

import com.nf.doctor.R;

public class ConfirmPwdActivity$$ViewBinder<T extends ConfirmPwdActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.btn_commit, "field 'btnCommit'");
    target.btnCommit = finder.<Button>castView(view, R.id.btn_commit, "field 'btnCommit'");
    view = finder.findRequiredView(source, R.id.et_new_pwd, "field 'etNewPwd'");
    target.etNewPwd = finder.<EditText>castView(view, R.id.et_new_pwd, "field 'etNewPwd'");
    view = finder.findRequiredView(source, R.id.et_confirm_password, "field 'etConfirmPassword'");
    target.etConfirmPassword = finder.<EditText>castView(view, R.id.et_confirm_password, "field 'etConfirmPassword'");
  }

  @Override public void unbind(T target) {
    target.btnCommit = null;
    target.etNewPwd = null;
    target.etConfirmPassword = null;
  }
}
