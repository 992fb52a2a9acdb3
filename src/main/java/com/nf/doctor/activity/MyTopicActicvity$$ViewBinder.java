/*
 * Connects MyTopicActicvity's thirteen @Bind view fields to views looked up by id in the given
 * source, and sets them back to null on unbind. ButterKnife.bind(activity) reaches bind, so the
 * fields can only be used after that call. Each lookup is required, so a layout lacking one of
 * these ids makes binding fail with a message naming the field.
 */
package com.nf.doctor.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.nf.doctor.R;
import com.nf.doctor.customview.MyGridView;

/**
 * The type parameter lets the binder assign fields on any subclass of the activity. The fields it
 * writes are package-private, which is why this class has to sit in the same package.
 */
public class MyTopicActicvity$$ViewBinder<T extends MyTopicActicvity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each pair first finds the view, then casts it to the field's declared type. The quoted text
    // only labels the field in an error message, so a view of the wrong class also fails here.
    view = finder.findRequiredView(source, R.id.iv_user_head_icon, "field 'ivUserHeadIcon'");
    target.ivUserHeadIcon = finder.castView(view, R.id.iv_user_head_icon, "field 'ivUserHeadIcon'");
    view = finder.findRequiredView(source, R.id.tv_nick_name, "field 'tvNickName'");
    target.tvNickName = finder.castView(view, R.id.tv_nick_name, "field 'tvNickName'");
    view = finder.findRequiredView(source, R.id.tv_time, "field 'tvTime'");
    target.tvTime = finder.castView(view, R.id.tv_time, "field 'tvTime'");
    view = finder.findRequiredView(source, R.id.tv_content, "field 'tvContent'");
    target.tvContent = finder.castView(view, R.id.tv_content, "field 'tvContent'");
    view = finder.findRequiredView(source, R.id.grid_view, "field 'gridView'");
    target.gridView = finder.castView(view, R.id.grid_view, "field 'gridView'");
    view = finder.findRequiredView(source, R.id.tv_transmit, "field 'tvTransmit'");
    target.tvTransmit = finder.castView(view, R.id.tv_transmit, "field 'tvTransmit'");
    view = finder.findRequiredView(source, R.id.tv_comment, "field 'tvComment'");
    target.tvComment = finder.castView(view, R.id.tv_comment, "field 'tvComment'");
    view = finder.findRequiredView(source, R.id.tv_zan, "field 'tvZan'");
    target.tvZan = finder.castView(view, R.id.tv_zan, "field 'tvZan'");
    view = finder.findRequiredView(source, R.id.rl_comment_btn, "field 'rlCommentBtn'");
    target.rlCommentBtn = finder.castView(view, R.id.rl_comment_btn, "field 'rlCommentBtn'");
    view = finder.findRequiredView(source, R.id.tv_delete, "field 'tvDelete'");
    target.tvDelete = finder.castView(view, R.id.tv_delete, "field 'tvDelete'");
    view = finder.findRequiredView(source, R.id.tv_zan_nick_name, "field 'tvZanNickName'");
    target.tvZanNickName = finder.castView(view, R.id.tv_zan_nick_name, "field 'tvZanNickName'");
    view = finder.findRequiredView(source, R.id.tv_comment_content, "field 'tvCommentContent'");
    target.tvCommentContent = finder.castView(view, R.id.tv_comment_content, "field 'tvCommentContent'");
    view = finder.findRequiredView(source, R.id.ll_comment, "field 'llComment'");
    target.llComment = finder.castView(view, R.id.ll_comment, "field 'llComment'");
  }

  /**
   * Clearing every field drops the activity's references to its views; the fields stay null until
   * bind runs again.
   */
  @Override public void unbind(T target) {
    target.ivUserHeadIcon = null;
    target.tvNickName = null;
    target.tvTime = null;
    target.tvContent = null;
    target.gridView = null;
    target.tvTransmit = null;
    target.tvComment = null;
    target.tvZan = null;
    target.rlCommentBtn = null;
    target.tvDelete = null;
    target.tvZanNickName = null;
    target.tvCommentContent = null;
    target.llComment = null;
  }
}
