/*
 * Wires a PersonalFragment to its profile layout. The constructor finds each view by id, stores
 * the text views, the image view and the tappable rows in the fragment's fields, and gives each
 * tappable view a listener that forwards the tap to the fragment's onViewClicked. The tappable
 * views are also kept in private fields of this binding, so unbind can remove their listeners
 * after clearing the fragment's fields. One binding serves one inflated view and can be unbound
 * once.
 */
package com.example.administrator.parentsclient.fragment.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.administrator.parentsclient.R;

/**
 * Binds the profile page and sends taps on the avatar and the rows to onViewClicked (the avatar itself is
 * looked up by the fragment).
 */
public class PersonalFragment_ViewBinding<T extends PersonalFragment> implements Unbinder {
  protected T target;

  /**
   * Kept only so unbind can remove its listener; this view has no field in the fragment.
   */
  private View viewIvHeadphoto;

  private View viewRlMychild;

  private View viewRlVip;

  private View viewRlScoreMoney;

  private View viewRlScoreMoneyRule;

  private View viewRlHelp;

  private View viewRlAbout;

  private View viewRlFeedback;

  private View viewTvSettings;

  /**
   * A missing id or a view of the wrong type fails here, with an exception whose message names the
   * field or method, before the fragment can use it.
   */
  @UiThread
  public PersonalFragment_ViewBinding(final T target, View source) {
    this.target = target;

    // Reused for each tappable view: the view is found once, cast into the fragment's field, kept
    // for unbind and given its listener.
    View view;
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvVipTime = Utils.findRequiredViewAsType(source, R.id.tv_vip_time, "field 'tvVipTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_score_money, "field 'rlScoreMoney' and method 'onViewClicked'");
    target.rlScoreMoney = Utils.castView(view, R.id.rl_score_money, "field 'rlScoreMoney'", RelativeLayout.class);
    viewRlScoreMoney = view;
    // DebouncingOnClickListener drops taps that follow another tap in quick succession, so a fast
    // double tap calls onViewClicked once. p0 is the tapped view, which lets onViewClicked tell
    // the rows apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivSexLogo = Utils.findRequiredViewAsType(source, R.id.iv_sex_logo, "field 'ivSexLogo'", ImageView.class);
    target.tvWhoseParent = Utils.findRequiredViewAsType(source, R.id.tv_whose_parent, "field 'tvWhoseParent'", TextView.class);
    target.tvMychildName = Utils.findRequiredViewAsType(source, R.id.tv_mychild_name, "field 'tvMychildName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_mychild, "field 'rlMychild' and method 'onViewClicked'");
    target.rlMychild = Utils.castView(view, R.id.rl_mychild, "field 'rlMychild'", RelativeLayout.class);
    viewRlMychild = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_vip, "field 'rlVip' and method 'onViewClicked'");
    target.rlVip = Utils.castView(view, R.id.rl_vip, "field 'rlVip'", RelativeLayout.class);
    viewRlVip = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvScoreMoney = Utils.findRequiredViewAsType(source, R.id.tv_score_money, "field 'tvScoreMoney'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_score_money_rule, "field 'rlScoreMoneyRule' and method 'onViewClicked'");
    target.rlScoreMoneyRule = Utils.castView(view, R.id.rl_score_money_rule, "field 'rlScoreMoneyRule'", RelativeLayout.class);
    viewRlScoreMoneyRule = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_help, "field 'rlHelp' and method 'onViewClicked'");
    target.rlHelp = Utils.castView(view, R.id.rl_help, "field 'rlHelp'", RelativeLayout.class);
    viewRlHelp = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_about, "field 'rlAbout' and method 'onViewClicked'");
    target.rlAbout = Utils.castView(view, R.id.rl_about, "field 'rlAbout'", RelativeLayout.class);
    viewRlAbout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_feedback, "field 'rlFeedback' and method 'onViewClicked'");
    target.rlFeedback = Utils.castView(view, R.id.rl_feedback, "field 'rlFeedback'", RelativeLayout.class);
    viewRlFeedback = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_settings, "field 'tvSettings' and method 'onViewClicked'");
    target.tvSettings = Utils.castView(view, R.id.tv_settings, "field 'tvSettings'", TextView.class);
    viewTvSettings = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The avatar gets only a listener, so the description names just the method.
    view = Utils.findRequiredView(source, R.id.iv_headphoto, "method 'onViewClicked'");
    viewIvHeadphoto = view;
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
    // Copied to a local so the null check and the clearing work on the same reference.
    T target = this.target;
    // A second call throws, since the first one leaves target null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvName = null;
    target.tvVipTime = null;
    target.rlScoreMoney = null;
    target.ivSexLogo = null;
    target.tvWhoseParent = null;
    target.tvMychildName = null;
    target.rlMychild = null;
    target.rlVip = null;
    target.tvScoreMoney = null;
    target.rlScoreMoneyRule = null;
    target.rlHelp = null;
    target.rlAbout = null;
    target.rlFeedback = null;
    target.tvSettings = null;

    // Each anonymous listener holds the fragment through the captured target. Removing the
    // listeners drops that hold on the fragment.
    viewIvHeadphoto.setOnClickListener(null);
    viewIvHeadphoto = null;
    viewRlMychild.setOnClickListener(null);
    viewRlMychild = null;
    viewRlVip.setOnClickListener(null);
    viewRlVip = null;
    viewRlScoreMoney.setOnClickListener(null);
    viewRlScoreMoney = null;
    viewRlScoreMoneyRule.setOnClickListener(null);
    viewRlScoreMoneyRule = null;
    viewRlHelp.setOnClickListener(null);
    viewRlHelp = null;
    viewRlAbout.setOnClickListener(null);
    viewRlAbout = null;
    viewRlFeedback.setOnClickListener(null);
    viewRlFeedback = null;
    viewTvSettings.setOnClickListener(null);
    viewTvSettings = null;

    // Cleared last, so the check at the top catches a repeat call.
    this.target = null;
  }
}
