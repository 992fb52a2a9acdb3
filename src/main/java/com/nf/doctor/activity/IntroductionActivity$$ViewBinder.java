/*
 * Looks up the apply button and the acknowledgement text by id in the source, stores them in the
 * introduction activity, and clears both fields on unbind.
 */
package com.nf.doctor.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.nf.doctor.R;

public class IntroductionActivity$$ViewBinder<T extends IntroductionActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.btn_register_immediately, "field 'btnRegisterImmediately'");
    target.btnRegisterImmediately = finder.castView(view, R.id.btn_register_immediately, "field 'btnRegisterImmediately'");
    // The view is cast to TextView because the activity reads its paint to underline it.
    view = finder.findRequiredView(source, R.id.tv_understand, "field 'tvUnderstand'");
    target.tvUnderstand = finder.castView(view, R.id.tv_understand, "field 'tvUnderstand'");
  }

  @Override public void unbind(T target) {
    target.btnRegisterImmediately = null;
    target.tvUnderstand = null;
  }
}
