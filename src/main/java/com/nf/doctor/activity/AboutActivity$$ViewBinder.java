/*
 * Attaches the about screen's views to the AboutActivity fields annotated with @Bind, and clears
 * those fields again. The Finder looks each id up in the source, fails if the view is missing, and
 * casts it to the field's type.
 */
package com.nf.doctor.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.nf.doctor.R;

public class AboutActivity$$ViewBinder<T extends com.nf.doctor.activity.AboutActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each of the six ids is required, so a layout without any one of them stops binding with an
   * error that names that field.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.versions_num, "field 'versionsNum'");
    target.versionsNum = finder.castView(view, R.id.versions_num, "field 'versionsNum'");
    view = finder.findRequiredView(source, R.id.banben, "field 'banben'");
    target.banben = finder.castView(view, R.id.banben, "field 'banben'");
    view = finder.findRequiredView(source, R.id.gongneng, "field 'gongneng'");
    target.gongneng = finder.castView(view, R.id.gongneng, "field 'gongneng'");
    view = finder.findRequiredView(source, R.id.yonghu, "field 'yonghu'");
    target.yonghu = finder.castView(view, R.id.yonghu, "field 'yonghu'");
    view = finder.findRequiredView(source, R.id.yijian, "field 'yijian'");
    target.yijian = finder.castView(view, R.id.yijian, "field 'yijian'");
    view = finder.findRequiredView(source, R.id.haoping, "field 'haoping'");
    target.haoping = finder.castView(view, R.id.haoping, "field 'haoping'");
  }

  /**
   * Nulls every bound field so the target stops holding view references once it is unbound.
   */
  @Override public void unbind(T target) {
    target.versionsNum = null;
    target.banben = null;
    target.gongneng = null;
    target.yonghu = null;
    target.yijian = null;
    target.haoping = null;
  }
}
