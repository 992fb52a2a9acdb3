/*
 * Fills CollectionActivity's listviewCollection field with the DragListView found by
 * R.id.listview_collection, failing with the quoted field description if it is missing, and nulls
 * the field again in unbind.
 */
package com.nf.doctor.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.nf.doctor.R;
import com.nf.doctor.customview.DragListView;

public class CollectionActivity$$ViewBinder<T extends CollectionActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.listview_collection, "field 'listviewCollection'");
    target.listviewCollection = finder.<DragListView>castView(view, R.id.listview_collection, "field 'listviewCollection'");
  }

  @Override public void unbind(T target) {
    target.listviewCollection = null;
  }
}
