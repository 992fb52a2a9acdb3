/*
 * Wires the update-phone screen's five widgets into the activity's fields and releases them again.
 * bind looks up each id in source and casts it to the field's type, and unbind clears the same
 * five fields.
 */
package com.nf.doctor.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.ButterKnife;

import com.nf.doctor.R;

public class UpdatePhoneActivity$$ViewBinder<T extends UpdatePhoneActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted field description if the id is absent from the
    // layout, so every one of these views must exist.
    view = finder.findRequiredView(source, R.id.password, "field 'password'");
    target.password = finder.castView(view, R.id.password, "field 'password'");
    view = finder.findRequiredView(source, R.id.edit_phone_num, "field 'editPhoneNum'");
    target.editPhoneNum = finder.castView(view, R.id.edit_phone_num, "field 'editPhoneNum'");
    view = finder.findRequiredView(source, R.id.btn_send_auth_code, "field 'butNum'");
    target.butNum = finder.castView(view, R.id.btn_send_auth_code, "field 'butNum'");
    view = finder.findRequiredView(source, R.id.edit_num, "field 'editNum'");
    target.editNum = finder.castView(view, R.id.edit_num, "field 'editNum'");
    view = finder.findRequiredView(source, R.id.btn_update, "field 'btnUpdate'");
    target.btnUpdate = finder.castView(view, R.id.btn_update, "field 'btnUpdate'");
  }

  /**
   * Nulling the fields drops the activity's references to its views.
   */
  @Override public void unbind(T target) {
    target.password = null;
    target.editPhoneNum = null;
    target.butNum = null;
    target.editNum = null;
    target.btnUpdate = null;
  }
}
