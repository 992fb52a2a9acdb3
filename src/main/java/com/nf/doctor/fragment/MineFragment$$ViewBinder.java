/*
 * Connects each of MineFragment's view fields to the view with the matching id in the given
 * source, casting it to the field's declared type. On unbind it sets every one of those fields
 * back to null.
 */
package com.nf.doctor.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.nf.doctor.R;
import com.nf.doctor.customview.CircleImageView;

public class MineFragment$$ViewBinder<T extends com.nf.doctor.fragment.MineFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * Each view is required. The finder raises an error naming the field when the id is missing, and
   * castView checks the view against the field's type. A layout that swaps a RelativeLayout or
   * CircleImageView for another class therefore fails here rather than later.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = (View) finder.findRequiredView(source, R.id.iv_qrcode, "field 'ivQrcode'");
    target.ivQrcode = (ImageView) finder.castView(view, R.id.iv_qrcode, "field 'ivQrcode'");
    view = (View) finder.findRequiredView(source, R.id.image_view, "field 'imageView'");
    target.imageView = (CircleImageView) finder.castView(view, R.id.image_view, "field 'imageView'");
    view = (View) finder.findRequiredView(source, R.id.personal_settings_id, "field 'personalSettingsId'");
    target.personalSettingsId = (RelativeLayout) finder.castView(view, R.id.personal_settings_id, "field 'personalSettingsId'");
    view = (View) finder.findRequiredView(source, R.id.personal_about_id, "field 'personalAboutId'");
    target.personalAboutId = (RelativeLayout) finder.castView(view, R.id.personal_about_id, "field 'personalAboutId'");
    view = (View) finder.findRequiredView(source, R.id.user_nick_name, "field 'userNickName'");
    target.userNickName = (TextView) finder.castView(view, R.id.user_nick_name, "field 'userNickName'");
  }

  @Override public void unbind(T target) {
    target.ivQrcode = null;
    target.imageView = null;
    target.personalSettingsId = null;
    target.personalAboutId = null;
    target.userNickName = null;
  }
}
