/*
 * Binds PerIntroductionActivity's one text field to the view with id card_content and clears it on
 * unbind; binding fails if the layout has no such view.
 */
package com.nf.doctor.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.nf.doctor.R;

public class PerIntroductionActivity$$ViewBinder<T extends PerIntroductionActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.card_content, "field 'tvContent'");
    target.tvContent = finder.castView(view, R.id.card_content, "field 'tvContent'");
  }

  @Override public void unbind(T target) {
    target.tvContent = null;
  }
}
