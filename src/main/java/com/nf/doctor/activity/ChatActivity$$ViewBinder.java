/*
 * Fills ChatActivity's three view fields from the inflated layout and clears them again. bind
 * looks each id up with findRequiredView, which fails with the quoted field description when a
 * view is missing, then casts the view to the field's type; unbind sets every field back to null.
 */
package com.nf.doctor.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;

import butterknife.ButterKnife;

import com.nf.doctor.R;

public class ChatActivity$$ViewBinder<T extends ChatActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.et_content, "field 'etContent'");
    target.etContent = finder.castView(view, R.id.et_content, "field 'etContent'");
    view = finder.findRequiredView(source, R.id.bt_send, "field 'btSend'");
    target.btSend = finder.castView(view, R.id.bt_send, "field 'btSend'");
    view = finder.findRequiredView(source, R.id.lv_details, "field 'lvDetails'");
    target.lvDetails = finder.castView(view, R.id.lv_details, "field 'lvDetails'");
  }

  @Override public void unbind(T target) {
    target.etContent = null;
    target.btSend = null;
    target.lvDetails = null;
  }
}
