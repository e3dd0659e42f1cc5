/*
 * Connects MicroClassActivity's annotated fields to the views under a given root and sends clicks
 * on five ids to onViewClicked, then undoes all of it in unbind. The constructor looks up each
 * view by id and casts it to the field's type. For each clickable id it also keeps the raw view in
 * a private field and attaches a listener that forwards to target.onViewClicked. unbind nulls the
 * activity's fields, removes those listeners and clears target, so a second call throws
 * IllegalStateException.
 */
package com.example.administrator.parentsclient.activity.home.resourceRecommend;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.administrator.parentsclient.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import fm.jiecao.jcvideoplayer_lib.JCVideoPlayerStandard;

/**
 * The type parameter lets the same binding serve subclasses of the activity.
 */
public class MicroClassActivity_ViewBinding<T extends MicroClassActivity> implements Unbinder {
  @UiThread
  public MicroClassActivity_ViewBinding(final T target, View source) {
    // Kept so unbind can null the fields it sets.
    this.target = target;

    View view;
    // Throws when the id is missing from source or the view has another type, and the message
    // quotes the description string.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_header_center, "field 'tvTitle'", TextView.class);
    target.tvNoData = Utils.findRequiredViewAsType(source, R.id.micro_class_no_data, "field 'tvNoData'", TextView.class);
    target.videoplayer = Utils.findRequiredViewAsType(source, R.id.videoplayer, "field 'videoplayer'", JCVideoPlayerStandard.class);
    target.llKnowledge = Utils.findRequiredViewAsType(source, R.id.micro_class_ll, "field 'llKnowledge'", LinearLayout.class);
    // Clickable views are found and cast in separate steps so the raw view can be kept for unbind.
    view = Utils.findRequiredView(source, R.id.micro_class_ll_zan, "field 'likeLinearLayout' and method 'onViewClicked'");
    target.likeLinearLayout = Utils.castView(view, R.id.micro_class_ll_zan, "field 'likeLinearLayout'", LinearLayout.class);
    likeLinearLayoutView = view;
    // The debouncing listener ignores rapid repeat clicks before passing the view on, so
    // onViewClicked can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivLike = Utils.findRequiredViewAsType(source, R.id.micro_class_iv_zan, "field 'ivLike'", ImageView.class);
    target.tvLike = Utils.findRequiredViewAsType(source, R.id.micro_class_tv_zan_count, "field 'tvLike'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_title_comment, "field 'tvTitleComment' and method 'onViewClicked'");
    target.tvTitleComment = Utils.castView(view, R.id.tv_title_comment, "field 'tvTitleComment'", TextView.class);
    tvTitleCommentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.microClassRl = Utils.findRequiredViewAsType(source, R.id.micro_class_rl, "field 'microClassRl'", RelativeLayout.class);
    target.lvComment = Utils.findRequiredViewAsType(source, R.id.lv_comment, "field 'lvComment'", ListView.class);
    view = Utils.findRequiredView(source, R.id.popup_comment_edt, "field 'popupCommentEdt' and method 'onViewClicked'");
    target.popupCommentEdt = Utils.castView(view, R.id.popup_comment_edt, "field 'popupCommentEdt'", EditText.class);
    popupCommentEdtView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.popup_comment_send_tv, "field 'popupCommentSendTv' and method 'onViewClicked'");
    target.popupCommentSendTv = Utils.castView(view, R.id.popup_comment_send_tv, "field 'popupCommentSendTv'", TextView.class);
    popupCommentSendTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.popupCommentParent = Utils.findRequiredViewAsType(source, R.id.popup_comment_parent, "field 'popupCommentParent'", LinearLayout.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.micro_class_comment_refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    // This id has no field, only click handling; the view is kept so unbind can remove its
    // listener.
    view = Utils.findRequiredView(source, R.id.ll_header_left, "method 'onViewClicked'");
    llHeaderLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Guards against a second unbind, since target is cleared at the end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvTitle = null;
    target.tvNoData = null;
    target.videoplayer = null;
    target.llKnowledge = null;
    target.likeLinearLayout = null;
    target.ivLike = null;
    target.tvLike = null;
    target.tvTitleComment = null;
    target.microClassRl = null;
    target.lvComment = null;
    target.popupCommentEdt = null;
    target.popupCommentSendTv = null;
    target.popupCommentParent = null;
    target.refreshLayout = null;

    // Listeners are removed so the views no longer hold the listeners that point back at the
    // activity.
    likeLinearLayoutView.setOnClickListener(null);
    likeLinearLayoutView = null;
    tvTitleCommentView.setOnClickListener(null);
    tvTitleCommentView = null;
    popupCommentEdtView.setOnClickListener(null);
    popupCommentEdtView = null;
    popupCommentSendTvView.setOnClickListener(null);
    popupCommentSendTvView = null;
    llHeaderLeftView.setOnClickListener(null);
    llHeaderLeftView = null;

    this.target = null;
  }

  protected T target;

  private View likeLinearLayoutView;

  private View tvTitleCommentView;

  private View popupCommentEdtView;

  private View popupCommentSendTvView;

  private View llHeaderLeftView;
}
