/*
 * Wires the login screen's widgets into LoginActivity fields. bind looks up each of the five views
 * by id through the finder, which fails if one is absent, and casts it to the field's type. unbind
 * sets the same five fields back to null so the views are released.
 */
package com.nf.doctor.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.nf.doctor.R;

public class LoginActivity$$ViewBinder<T extends com.nf.doctor.activity.LoginActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The description string only feeds the error raised when the id is missing or the cast fails.
    view = finder.findRequiredView(source, R.id.username, "field 'username'");
    target.username = finder.castView(view, R.id.username, "field 'username'");
    view = finder.findRequiredView(source, R.id.password, "field 'password'");
    target.password = finder.castView(view, R.id.password, "field 'password'");
    view = finder.findRequiredView(source, R.id.btn_login, "field 'btnLogin'");
    target.btnLogin = finder.castView(view, R.id.btn_login, "field 'btnLogin'");
    view = finder.findRequiredView(source, R.id.tv_register_account, "field 'tvRegisterAccount'");
    target.tvRegisterAccount = finder.castView(view, R.id.tv_register_account, "field 'tvRegisterAccount'");
    view = finder.findRequiredView(source, R.id.tv_forgot_pwd, "field 'tvForgotPwd'");
    target.tvForgotPwd = finder.castView(view, R.id.tv_forgot_pwd, "field 'tvForgotPwd'");
  }

  @Override public void unbind(T target) {
    target.username = null;
    target.password = null;
    target.btnLogin = null;
    target.tvRegisterAccount = null;
    target.tvForgotPwd = null;
  }
}
