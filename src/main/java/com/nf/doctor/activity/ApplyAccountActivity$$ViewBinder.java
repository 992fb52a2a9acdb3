/*
 * Wires the account-application screen's views into the fields of ApplyAccountActivity, one
 * required view per field, and clears those same fields again. ButterKnife.bind(this) in the
 * activity's onCreate finds this binder by its class name and calls bind after the layout has been
 * inflated, so every id listed here must exist in that layout by then. unbind is the reverse step
 * and touches exactly the twenty fields that bind sets.
 */
package com.nf.doctor.activity;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.nf.doctor.R;
import com.nf.doctor.customview.MyGridView;

/**
 * The type bound T extends ApplyAccountActivity, so the binder can assign the activity's
 * package-private view fields directly, without reflection.
 */
public class ApplyAccountActivity$$ViewBinder<T extends com.nf.doctor.activity.ApplyAccountActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * source is the object the views are searched in, here the activity itself. Each field gets a
   * lookup followed by a cast, and the first failure stops binding with an exception that carries
   * the quoted field description.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One scratch variable is reused for every lookup; only the cast result is kept in the target.
    View view;
    // findRequiredView throws instead of returning null when the id is absent from source. A view
    // missing from activity_apply_account therefore fails here rather than later in onClick.
    view = finder.findRequiredView(source, R.id.btn_commit, "field 'btnCommit'");
    // castView checks the view against the field's type, so changing a widget type in the layout
    // without changing the field makes this throw.
    target.btnCommit = (Button) finder.castView(view, R.id.btn_commit, "field 'btnCommit'");
    view = finder.findRequiredView(source, R.id.tv_apply_accout, "field 'tvApplyAccout'");
    target.tvApplyAccout = (TextView) finder.castView(view, R.id.tv_apply_accout, "field 'tvApplyAccout'");
    view = finder.findRequiredView(source, R.id.cb_agree_protocol, "field 'cbAgreeProtocol'");
    target.cbAgreeProtocol = (CheckBox) finder.castView(view, R.id.cb_agree_protocol, "field 'cbAgreeProtocol'");
    view = finder.findRequiredView(source, R.id.et_usernick, "field 'etUsernick'");
    target.etUsernick = (EditText) finder.castView(view, R.id.et_usernick, "field 'etUsernick'");
    view = finder.findRequiredView(source, R.id.et_birthday, "field 'etBirthday'");
    target.etBirthday = (EditText) finder.castView(view, R.id.et_birthday, "field 'etBirthday'");
    view = finder.findRequiredView(source, R.id.et_nation, "field 'etNation'");
    target.etNation = (EditText) finder.castView(view, R.id.et_nation, "field 'etNation'");
    view = finder.findRequiredView(source, R.id.et_company_name, "field 'etCompanyName'");
    target.etCompanyName = (EditText) finder.castView(view, R.id.et_company_name, "field 'etCompanyName'");
    view = finder.findRequiredView(source, R.id.et_company_address, "field 'etCompanyAddress'");
    target.etCompanyAddress = (EditText) finder.castView(view, R.id.et_company_address, "field 'etCompanyAddress'");
    view = finder.findRequiredView(source, R.id.et_working_years, "field 'etWorkingYears'");
    target.etWorkingYears = (EditText) finder.castView(view, R.id.et_working_years, "field 'etWorkingYears'");
    view = finder.findRequiredView(source, R.id.et_professional_experience, "field 'etProfessionalExperience'");
    target.etProfessionalExperience = (EditText) finder.castView(view, R.id.et_professional_experience, "field 'etProfessionalExperience'");
    view = finder.findRequiredView(source, R.id.et_idcard, "field 'etIdcard'");
    target.etIdcard = (EditText) finder.castView(view, R.id.et_idcard, "field 'etIdcard'");
    view = finder.findRequiredView(source, R.id.et_phone, "field 'etPhone'");
    target.etPhone = (EditText) finder.castView(view, R.id.et_phone, "field 'etPhone'");
    view = finder.findRequiredView(source, R.id.et_auth_code, "field 'etAuthCode'");
    target.etAuthCode = (EditText) finder.castView(view, R.id.et_auth_code, "field 'etAuthCode'");
    view = finder.findRequiredView(source, R.id.et_password, "field 'etPassword'");
    target.etPassword = (EditText) finder.castView(view, R.id.et_password, "field 'etPassword'");
    view = finder.findRequiredView(source, R.id.et_confirm_password, "field 'etConfirmPassword'");
    target.etConfirmPassword = (EditText) finder.castView(view, R.id.et_confirm_password, "field 'etConfirmPassword'");
    view = finder.findRequiredView(source, R.id.et_skill, "field 'etSkill'");
    target.etSkill = (EditText) finder.castView(view, R.id.et_skill, "field 'etSkill'");
    view = finder.findRequiredView(source, R.id.et_department, "field 'etDepartment'");
    target.etDepartment = (EditText) finder.castView(view, R.id.et_department, "field 'etDepartment'");
    view = finder.findRequiredView(source, R.id.et_professional, "field 'etProfessional'");
    target.etProfessional = (EditText) finder.castView(view, R.id.et_professional, "field 'etProfessional'");
    // The grid is cast to the app's own MyGridView, so the layout element must be that class and
    // not a plain GridView.
    view = finder.findRequiredView(source, R.id.gridview, "field 'gridview'");
    target.gridview = (MyGridView) finder.castView(view, R.id.gridview, "field 'gridview'");
    view = finder.findRequiredView(source, R.id.btn_send_auth_code, "field 'btnSendAuthCode'");
    target.btnSendAuthCode = (Button) finder.castView(view, R.id.btn_send_auth_code, "field 'btnSendAuthCode'");
  }

  /**
   * Nulls each bound field so the activity no longer holds its views. After this, any use of these
   * fields, for example in onClick, would hit null.
   */
  @Override public void unbind(T target) {
    target.btnCommit = null;
    target.tvApplyAccout = null;
    target.cbAgreeProtocol = null;
    target.etUsernick = null;
    target.etBirthday = null;
    target.etNation = null;
    target.etCompanyName = null;
    target.etCompanyAddress = null;
    target.etWorkingYears = null;
    target.etProfessionalExperience = null;
    target.etIdcard = null;
    target.etPhone = null;
    target.etAuthCode = null;
    target.etPassword = null;
    target.etConfirmPassword = null;
    target.etSkill = null;
    target.etDepartment = null;
    target.etProfessional = null;
    target.gridview = null;
    target.btnSendAuthCode = null;
  }
}
