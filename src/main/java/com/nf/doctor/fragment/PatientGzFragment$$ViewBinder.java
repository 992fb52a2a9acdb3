/*
 * Binds the consul_listview view in the inflated layout to the fragment's consulListview field
 * when ButterKnife.bind runs, and clears the field again on unbind.
 */
package com.nf.doctor.fragment;

import android.view.View;
import android.widget.ListView;

import butterknife.ButterKnife;

import com.nf.doctor.R;

public class PatientGzFragment$$ViewBinder<T extends PatientGzFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.consul_listview, "field 'consulListview'");
    target.consulListview = finder.castView(view, R.id.consul_listview, "field 'consulListview'");
  }

  @Override
  public void unbind(T target) {
    target.consulListview = null;
  }
}
