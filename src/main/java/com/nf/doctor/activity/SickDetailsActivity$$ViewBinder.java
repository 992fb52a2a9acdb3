/*
 * Attaches and detaches the list view of a SickDetailsActivity for ButterKnife: bind looks up the
 * view with id listview in the given source and stores it in the target's field, and unbind clears
 * that field again.
 */
package com.nf.doctor.activity;

import android.view.View;
import android.widget.ListView;

import butterknife.ButterKnife;

import com.nf.doctor.R;

public class SickDetailsActivity$$ViewBinder<T extends SickDetailsActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted field description when the source has no view with
    // this id, so the activity's layout must contain it.
    view = finder.findRequiredView(source, R.id.listview, "field 'listview'");
    target.listview = finder.castView(view, R.id.listview, "field 'listview'");
  }

  @Override public void unbind(T target) {
    target.listview = null;
  }
}
