/*
 * Binds the six profile TextViews of PersonalInfoActivity from the layout by resource id, and
 * clears them again on unbind; the activity calls ButterKnife.bind(this) after its content view is
 * set, so these ids can be found.
 */
package com.nf.doctor.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.nf.doctor.R;

public class PersonalInfoActivity$$ViewBinder<T extends PersonalInfoActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each field takes two steps: findRequiredView looks up the id in source and reports the quoted
   * field name if it is absent, then castView casts the view to TextView and fails with that same
   * name if the type differs.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_nick_name, "field 'tvNickName'");
    target.tvNickName = (TextView) finder.castView(view, R.id.tv_nick_name, "field 'tvNickName'");
    view = finder.findRequiredView(source, R.id.tv_company, "field 'tvCompany'");
    target.tvCompany = (TextView) finder.castView(view, R.id.tv_company, "field 'tvCompany'");
    view = finder.findRequiredView(source, R.id.tv_professional, "field 'tvProfessional'");
    target.tvProfessional = (TextView) finder.castView(view, R.id.tv_professional, "field 'tvProfessional'");
    view = finder.findRequiredView(source, R.id.tv_experience, "field 'tvExperience'");
    target.tvExperience = (TextView) finder.castView(view, R.id.tv_experience, "field 'tvExperience'");
    view = finder.findRequiredView(source, R.id.tv_good_remedy, "field 'tvGoodRemedy'");
    target.tvGoodRemedy = (TextView) finder.castView(view, R.id.tv_good_remedy, "field 'tvGoodRemedy'");
    view = finder.findRequiredView(source, R.id.tv_contact_way, "field 'tvContactWay'");
    target.tvContactWay = (TextView) finder.castView(view, R.id.tv_contact_way, "field 'tvContactWay'");
  }

  @Override public void unbind(T target) {
    target.tvNickName = null;
    target.tvCompany = null;
    target.tvProfessional = null;
    target.tvExperience = null;
    target.tvGoodRemedy = null;
    target.tvContactWay = null;
  }
}
