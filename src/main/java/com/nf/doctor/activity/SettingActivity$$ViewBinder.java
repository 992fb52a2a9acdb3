/*
 * Binds SettingActivity's three settings rows and its log-out button by id; each lookup fails with
 * the quoted field name if the view is missing or not the declared type, and unbind nulls all
 * four.
 */
package com.nf.doctor.activity;

import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import com.nf.doctor.R;

public class SettingActivity$$ViewBinder<T extends SettingActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.setting_updatepwd, "field 'settingUpdatepwd'");
    target.settingUpdatepwd = (RelativeLayout) finder.castView(view, R.id.setting_updatepwd, "field 'settingUpdatepwd'");
    view = finder.findRequiredView(source, R.id.setting_updatephone, "field 'settingUpdatephone'");
    target.settingUpdatephone = (RelativeLayout) finder.castView(view, R.id.setting_updatephone, "field 'settingUpdatephone'");
    view = finder.findRequiredView(source, R.id.setting_updateper, "field 'settingUpdateper'");
    target.settingUpdateper = (RelativeLayout) finder.castView(view, R.id.setting_updateper, "field 'settingUpdateper'");
    // The field is named btnLogin but binds the back_btn_login view, which SettingActivity uses to
    // log out.
    view = finder.findRequiredView(source, R.id.back_btn_login, "field 'btnLogin'");
    target.btnLogin = (Button) finder.castView(view, R.id.back_btn_login, "field 'btnLogin'");
  }

  /**
   * Nulling the fields lets the activity release its views.
   */
  @Override public void unbind(T target) {
    target.settingUpdatepwd = null;
    target.settingUpdatephone = null;
    target.settingUpdateper = null;
    target.btnLogin = null;
  }
}
