/*
 * Binds the guide image, the introduction, register and login buttons, and the layout holding them
 * to WelcomeFragment's fields.
 */
package com.nf.doctor.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.nf.doctor.R;

public class WelcomeFragment$$ViewBinder<T extends WelcomeFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each id must exist in the inflated layout; findRequiredView fails with the quoted field name
    // otherwise. castView fails the same way if the view's type does not match the field.
    view = finder.findRequiredView(source, R.id.iv_guide_pic, "field 'ivGuidePic'");
    target.ivGuidePic = finder.castView(view, R.id.iv_guide_pic, "field 'ivGuidePic'");
    view = finder.findRequiredView(source, R.id.btn_introduction, "field 'btnIntroduction'");
    target.btnIntroduction = finder.castView(view, R.id.btn_introduction, "field 'btnIntroduction'");
    view = finder.findRequiredView(source, R.id.btn_register, "field 'btnRegister'");
    target.btnRegister = finder.castView(view, R.id.btn_register, "field 'btnRegister'");
    view = finder.findRequiredView(source, R.id.btn_login, "field 'btnLogin'");
    target.btnLogin = finder.castView(view, R.id.btn_login, "field 'btnLogin'");
    view = finder.findRequiredView(source, R.id.ll_guide_4, "field 'llGuide4'");
    target.llGuide4 = finder.castView(view, R.id.ll_guide_4, "field 'llGuide4'");
  }

  @Override
  public void unbind(T target) {
    // After clearing, the fields stay null until bind runs again.
    target.ivGuidePic = null;
    target.btnIntroduction = null;
    target.btnRegister = null;
    target.btnLogin = null;
    target.llGuide4 = null;
  }
}
