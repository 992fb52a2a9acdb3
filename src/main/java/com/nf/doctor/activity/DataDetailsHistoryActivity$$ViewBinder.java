/*
 * Looks up the history list view in the given source by id and stores it in the activity's field,
 * then clears that field again on unbind.
 */
package com.nf.doctor.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.nf.doctor.R;

public class DataDetailsHistoryActivity$$ViewBinder<T extends DataDetailsHistoryActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    // findRequiredView fails when the id is missing, so the layout set by the activity must
    // contain this list view.
    view = finder.findRequiredView(source, R.id.lv_datadetails_historyId, "field 'lvDatadetailsHistoryId'");
    target.lvDatadetailsHistoryId = finder.castView(view, R.id.lv_datadetails_historyId, "field 'lvDatadetailsHistoryId'");
  }

  @Override public void unbind(T target) {
    target.lvDatadetailsHistoryId = null;
  }
}
