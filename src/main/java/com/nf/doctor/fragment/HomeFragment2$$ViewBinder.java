/*
 * Connects HomeFragment2's title-bar icon and text, its list view and its floating action button
 * to the layout, each fetched as a required view and cast to the field type. unbind nulls all
 * four. The card header and grab icon are not among them; the fragment finds those by hand.
 */
package com.nf.doctor.fragment;

import android.support.design.widget.FloatingActionButton;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.nf.doctor.R;

public class HomeFragment2$$ViewBinder<T extends HomeFragment2> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_titlebar_qrcode, "field 'ivTitlebarQrcode'");
    target.ivTitlebarQrcode = finder.castView(view, R.id.iv_titlebar_qrcode, "field 'ivTitlebarQrcode'");
    view = finder.findRequiredView(source, R.id.tv_titlebar_more, "field 'tvTitlebarMore'");
    target.tvTitlebarMore = finder.castView(view, R.id.tv_titlebar_more, "field 'tvTitlebarMore'");
    view = finder.findRequiredView(source, R.id.listview, "field 'listview'");
    target.listview = finder.castView(view, R.id.listview, "field 'listview'");
    view = finder.findRequiredView(source, R.id.fab, "field 'fab'");
    target.fab = finder.castView(view, R.id.fab, "field 'fab'");
  }

  @Override public void unbind(T target) {
    target.ivTitlebarQrcode = null;
    target.tvTitlebarMore = null;
    target.listview = null;
    target.fab = null;
  }
}
