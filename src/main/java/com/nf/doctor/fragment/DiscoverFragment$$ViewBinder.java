/*
 * Connects DiscoverFragment's six view fields to its layout: bind looks each id up in the source,
 * casts the view to the field's type and stores it on the target, and unbind clears the same six
 * fields so the fragment stops holding its views.
 */
package com.nf.doctor.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.nf.doctor.R;

public class DiscoverFragment$$ViewBinder<T extends DiscoverFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted field description when the id is absent, so a layout
    // lacking any of these ids stops binding at that field; castView then checks the view against
    // the field's declared type.
    view = finder.findRequiredView(source, R.id.iv_qrcode, "field 'ivQrcode'");
    target.ivQrcode = finder.castView(view, R.id.iv_qrcode, "field 'ivQrcode'");
    view = finder.findRequiredView(source, R.id.rel_major, "field 'relMajor'");
    target.relMajor = finder.castView(view, R.id.rel_major, "field 'relMajor'");
    view = finder.findRequiredView(source, R.id.rel_knowledge, "field 'relKnowledge'");
    target.relKnowledge = finder.castView(view, R.id.rel_knowledge, "field 'relKnowledge'");
    view = finder.findRequiredView(source, R.id.topic_iv, "field 'topic_iv'");
    target.topic_iv = finder.castView(view, R.id.topic_iv, "field 'topic_iv'");
    view = finder.findRequiredView(source, R.id.listview, "field 'listview'");
    target.listview = finder.castView(view, R.id.listview, "field 'listview'");
    view = finder.findRequiredView(source, R.id.more_text, "field 'more_text'");
    target.more_text = finder.castView(view, R.id.more_text, "field 'more_text'");
  }

  @Override public void unbind(T target) {
    target.ivQrcode = null;
    target.relMajor = null;
    target.relKnowledge = null;
    target.topic_iv = null;
    target.listview = null;
    target.more_text = null;
  }
}
