/*
 * Binds the search field, knowledge list and pull-to-refresh layout of the knowledge screen from
 * the source by id, and nulls all three fields on unbind.
 */
package com.nf.doctor.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.nf.doctor.R;

public class KnowledgeActivity$$ViewBinder<T extends KnowledgeActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.et_search, "field 'etSearch'");
    target.etSearch = finder.castView(view, R.id.et_search, "field 'etSearch'");
    // The field is named listview while the id is knowledge_listview; the quoted name string
    // serves only as the description in error messages.
    view = finder.findRequiredView(source, R.id.knowledge_listview, "field 'listview'");
    target.listview = finder.castView(view, R.id.knowledge_listview, "field 'listview'");
    view = finder.findRequiredView(source, R.id.swipe_refresh_layout, "field 'swipeRefreshLayout'");
    target.swipeRefreshLayout = finder.castView(view, R.id.swipe_refresh_layout, "field 'swipeRefreshLayout'");
  }

  @Override public void unbind(T target) {
    target.etSearch = null;
    target.listview = null;
    target.swipeRefreshLayout = null;
  }
}
