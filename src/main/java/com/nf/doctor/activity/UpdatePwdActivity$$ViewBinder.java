/*
 * Binds the change-password screen's three password inputs and its update button to the activity's
 * fields, and clears them in unbind.
 */
package com.nf.doctor.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.ButterKnife;

import com.nf.doctor.R;

public class UpdatePwdActivity$$ViewBinder<T extends UpdatePwdActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each lookup throws with the quoted field description when the id is missing, so the layout
    // must contain all four views.
    view = finder.findRequiredView(source, R.id.password1, "field 'password1'");
    target.password1 = finder.castView(view, R.id.password1, "field 'password1'");
    view = finder.findRequiredView(source, R.id.password2, "field 'password2'");
    target.password2 = finder.castView(view, R.id.password2, "field 'password2'");
    view = finder.findRequiredView(source, R.id.password3, "field 'password3'");
    target.password3 = finder.castView(view, R.id.password3, "field 'password3'");
    view = finder.findRequiredView(source, R.id.btn_update, "field 'btnUpdate'");
    target.btnUpdate = finder.castView(view, R.id.btn_update, "field 'btnUpdate'");
  }

  /**
   * Releasing the fields keeps the activity from holding its views.
   */
  @Override public void unbind(T target) {
    target.password1 = null;
    target.password2 = null;
    target.password3 = null;
    target.btnUpdate = null;
  }
}
