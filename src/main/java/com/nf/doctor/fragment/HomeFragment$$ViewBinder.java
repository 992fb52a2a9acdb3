/*
 * Connects HomeFragment's title-bar scan icon and "more" text to their layout views, failing at
 * bind if either id is missing, and clears both fields again in unbind.
 */
package com.nf.doctor.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.nf.doctor.R;

public class HomeFragment$$ViewBinder<T extends HomeFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_titlebar_qrcode, "field 'ivTitlebarQrcode'");
    target.ivTitlebarQrcode = finder.castView(view, R.id.iv_titlebar_qrcode, "field 'ivTitlebarQrcode'");
    view = finder.findRequiredView(source, R.id.tv_titlebar_more, "field 'tvTitlebarMore'");
    target.tvTitlebarMore = finder.castView(view, R.id.tv_titlebar_more, "field 'tvTitlebarMore'");
  }

  /**
   * Clearing the fields lets the fragment drop its views while the fragment itself lives on.
   */
  @Override public void unbind(T target) {
    target.ivTitlebarQrcode = null;
    target.tvTitlebarMore = null;
  }
}
