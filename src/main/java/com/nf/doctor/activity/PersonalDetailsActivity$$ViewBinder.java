/*
 * Connects PersonalDetailsActivity's nineteen @Bind fields to views found by id in source, in
 * declaration order, and nulls them all on unbind. It runs inside ButterKnife.bind(this) in the
 * activity's onCreate, before initView reads or changes any field. Every lookup is required, so
 * the layout must hold all nineteen ids, including ones the activity later hides.
 */
package com.nf.doctor.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.nf.doctor.R;

/**
 * Kept in the activity's package so it can write the activity's package-private fields; the type
 * bound lets it serve subclasses too.
 */
public class PersonalDetailsActivity$$ViewBinder<T extends PersonalDetailsActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The activity uses this field for visibility and the click listener, and also passes the same
    // id to ViewUtil.setText when it changes the follow label.
    view = finder.findRequiredView(source, R.id.tv_title_textview, "field 'tvTitleTextview'");
    target.tvTitleTextview = finder.castView(view, R.id.tv_title_textview, "field 'tvTitleTextview'");
    view = finder.findRequiredView(source, R.id.details_image, "field 'detailsImage'");
    target.detailsImage = finder.castView(view, R.id.details_image, "field 'detailsImage'");
    view = finder.findRequiredView(source, R.id.details_name, "field 'detailsName'");
    target.detailsName = finder.castView(view, R.id.details_name, "field 'detailsName'");
    view = finder.findRequiredView(source, R.id.details_sex_image, "field 'detailsSexImage'");
    target.detailsSexImage = finder.castView(view, R.id.details_sex_image, "field 'detailsSexImage'");
    view = finder.findRequiredView(source, R.id.details_w, "field 'detailsW'");
    target.detailsW = finder.castView(view, R.id.details_w, "field 'detailsW'");
    view = finder.findRequiredView(source, R.id.details_age, "field 'detailsAge'");
    target.detailsAge = finder.castView(view, R.id.details_age, "field 'detailsAge'");
    view = finder.findRequiredView(source, R.id.details_h, "field 'detailsH'");
    target.detailsH = finder.castView(view, R.id.details_h, "field 'detailsH'");
    view = finder.findRequiredView(source, R.id.details_jb_text, "field 'detailsJbText'");
    target.detailsJbText = finder.castView(view, R.id.details_jb_text, "field 'detailsJbText'");
    // Each view must match its field's type, so details_jb, details_qs, details_bz, rel_up and
    // old_phone_rel must be RelativeLayouts or subclasses in the layout.
    view = finder.findRequiredView(source, R.id.details_jb, "field 'detailsJb'");
    target.detailsJb = finder.castView(view, R.id.details_jb, "field 'detailsJb'");
    view = finder.findRequiredView(source, R.id.details_qs_text, "field 'detailsQsText'");
    target.detailsQsText = finder.castView(view, R.id.details_qs_text, "field 'detailsQsText'");
    view = finder.findRequiredView(source, R.id.details_qs, "field 'detailsQs'");
    target.detailsQs = finder.castView(view, R.id.details_qs, "field 'detailsQs'");
    view = finder.findRequiredView(source, R.id.details_bz_name, "field 'detailsBzName'");
    target.detailsBzName = finder.castView(view, R.id.details_bz_name, "field 'detailsBzName'");
    view = finder.findRequiredView(source, R.id.details_bz, "field 'detailsBz'");
    target.detailsBz = finder.castView(view, R.id.details_bz, "field 'detailsBz'");
    // The three buttons are bound here, but their click listeners are set by the activity in
    // initView, not by this binder.
    view = finder.findRequiredView(source, R.id.btn_send, "field 'btnSend'");
    target.btnSend = finder.castView(view, R.id.btn_send, "field 'btnSend'");
    view = finder.findRequiredView(source, R.id.btn_date, "field 'btnDate'");
    target.btnDate = finder.castView(view, R.id.btn_date, "field 'btnDate'");
    view = finder.findRequiredView(source, R.id.btn_call, "field 'btnCall'");
    target.btnCall = finder.castView(view, R.id.btn_call, "field 'btnCall'");
    view = finder.findRequiredView(source, R.id.details_bz_text, "field 'detailsBzText'");
    target.detailsBzText = finder.castView(view, R.id.details_bz_text, "field 'detailsBzText'");
    view = finder.findRequiredView(source, R.id.rel_up, "field 'relUp'");
    target.relUp = finder.castView(view, R.id.rel_up, "field 'relUp'");
    // old_phone_rel is required here even though the activity shows it only when the type extra is
    // "oldMobile".
    view = finder.findRequiredView(source, R.id.old_phone_rel, "field 'oldPhoneRel'");
    target.oldPhoneRel = finder.castView(view, R.id.old_phone_rel, "field 'oldPhoneRel'");
  }

  /**
   * Nulling the fields releases the views; any use of them after this and before another bind
   * would hit null.
   */
  @Override public void unbind(T target) {
    target.tvTitleTextview = null;
    target.detailsImage = null;
    target.detailsName = null;
    target.detailsSexImage = null;
    target.detailsW = null;
    target.detailsAge = null;
    target.detailsH = null;
    target.detailsJbText = null;
    target.detailsJb = null;
    target.detailsQsText = null;
    target.detailsQs = null;
    target.detailsBzName = null;
    target.detailsBz = null;
    target.btnSend = null;
    target.btnDate = null;
    target.btnCall = null;
    target.detailsBzText = null;
    target.relUp = null;
    target.oldPhoneRel = null;
  }
}
