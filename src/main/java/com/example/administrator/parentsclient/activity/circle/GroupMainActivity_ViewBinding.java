/*
 * Binds the views of a GroupMainActivity from a root view by resource ID, casting each to the
 * widget type its field expects, and sends clicks on eight of them to the activity's single
 * onViewClicked method. The constructor fills the target's fields and installs debouncing
 * listeners. unbind reverses that by nulling the same fields and detaching each listener. The
 * clickable views are also kept in private fields, so unbind can still reach them after the
 * target's fields are cleared. unbind may run only once per binding.
 */
package com.example.administrator.parentsclient.activity.circle;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.administrator.parentsclient.R;

public class GroupMainActivity_ViewBinding<T extends GroupMainActivity> implements Unbinder {
  /**
   * The bound activity. unbind sets it to null, and that null is how a repeated unbind is
   * detected.
   */
  protected T target;

  /**
   * Kept alongside target.imgbut1 so its listener can be removed even though unbind nulls the
   * activity's field first. The other seven View fields work the same way.
   */
  private View imgbut1View;

  private View imgbut2View;

  private View imgbut3View;

  private View ly1View;

  private View ly2View;

  private View ly3View;

  private View ly4View;

  private View llHeaderLeftView;

  @UiThread
  public GroupMainActivity_ViewBinding(final T target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the ID is absent from source or the view is not a TextView.
    // A layout missing any bound ID therefore fails here, not later at first use.
    target.tvMessageCount = Utils.findRequiredViewAsType(source, R.id.tv_message_count, "field 'tvMessageCount'", TextView.class);
    View view;
    // The quoted description names both the field and the click method, and only shows up in the
    // exception message when the view is missing.
    view = Utils.findRequiredView(source, R.id.ll_header_left, "field 'layout' and method 'onViewClicked'");
    target.layout = Utils.castView(view, R.id.ll_header_left, "field 'layout'", LinearLayout.class);
    llHeaderLeftView = view;
    // All eight listeners pass on the clicked view itself, so onViewClicked must tell them apart
    // by view.getId(). The debouncing base class drops a click that arrives before the re-enable
    // step queued by the previous click has run, so a quick double tap fires once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.id_groupr4_messageimgbut1, "field 'imgbut1' and method 'onViewClicked'");
    target.imgbut1 = Utils.castView(view, R.id.id_groupr4_messageimgbut1, "field 'imgbut1'", RelativeLayout.class);
    imgbut1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.id_groupr4_messageimgbut2, "field 'imgbut2' and method 'onViewClicked'");
    target.imgbut2 = Utils.castView(view, R.id.id_groupr4_messageimgbut2, "field 'imgbut2'", RelativeLayout.class);
    imgbut2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.id_groupr4_messageimgbut3, "field 'imgbut3' and method 'onViewClicked'");
    target.imgbut3 = Utils.castView(view, R.id.id_groupr4_messageimgbut3, "field 'imgbut3'", RelativeLayout.class);
    imgbut3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.id_bottmbarqz_ly1, "field 'ly1' and method 'onViewClicked'");
    target.ly1 = Utils.castView(view, R.id.id_bottmbarqz_ly1, "field 'ly1'", LinearLayout.class);
    ly1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.id_bottmbarqz_ly2, "field 'ly2' and method 'onViewClicked'");
    target.ly2 = Utils.castView(view, R.id.id_bottmbarqz_ly2, "field 'ly2'", LinearLayout.class);
    ly2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.id_bottmbarqz_ly3, "field 'ly3' and method 'onViewClicked'");
    target.ly3 = Utils.castView(view, R.id.id_bottmbarqz_ly3, "field 'ly3'", LinearLayout.class);
    ly3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.id_bottmbarqz_ly4, "field 'ly4' and method 'onViewClicked'");
    target.ly4 = Utils.castView(view, R.id.id_bottmbarqz_ly4, "field 'ly4'", LinearLayout.class);
    ly4View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The views from here on get no listener and need no private reference; unbind only nulls
    // their target fields.
    target.img1 = Utils.findRequiredViewAsType(source, R.id.id_bottom_image001, "field 'img1'", ImageView.class);
    target.img2 = Utils.findRequiredViewAsType(source, R.id.id_bottom_image002, "field 'img2'", ImageView.class);
    target.img3 = Utils.findRequiredViewAsType(source, R.id.id_bottom_image003, "field 'img3'", ImageView.class);
    target.img4 = Utils.findRequiredViewAsType(source, R.id.id_bottom_image004, "field 'img4'", ImageView.class);
    target.text1 = Utils.findRequiredViewAsType(source, R.id.id_bottom_text001, "field 'text1'", TextView.class);
    target.text2 = Utils.findRequiredViewAsType(source, R.id.id_bottom_text002, "field 'text2'", TextView.class);
    target.text3 = Utils.findRequiredViewAsType(source, R.id.id_bottom_text003, "field 'text3'", TextView.class);
    target.text4 = Utils.findRequiredViewAsType(source, R.id.id_bottom_text004, "field 'text4'", TextView.class);
    target.headtext = Utils.findRequiredViewAsType(source, R.id.group_header_center, "field 'headtext'", TextView.class);
    target.ivRedPoint = Utils.findRequiredViewAsType(source, R.id.iv_red_point, "field 'ivRedPoint'", ImageView.class);
    target.ivRedPointNotice = Utils.findRequiredViewAsType(source, R.id.iv_red_point_notice, "field 'ivRedPointNotice'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind fails fast here instead of dereferencing the already nulled listener holders
    // below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvMessageCount = null;
    target.layout = null;
    target.imgbut1 = null;
    target.imgbut2 = null;
    target.imgbut3 = null;
    target.ly1 = null;
    target.ly2 = null;
    target.ly3 = null;
    target.ly4 = null;
    target.img1 = null;
    target.img2 = null;
    target.img3 = null;
    target.img4 = null;
    target.text1 = null;
    target.text2 = null;
    target.text3 = null;
    target.text4 = null;
    target.headtext = null;
    target.ivRedPoint = null;
    target.ivRedPointNotice = null;

    // Detaching the listeners drops the anonymous classes, each of which holds the target captured
    // by the constructor, so the views stop referencing the activity.
    llHeaderLeftView.setOnClickListener(null);
    llHeaderLeftView = null;
    imgbut1View.setOnClickListener(null);
    imgbut1View = null;
    imgbut2View.setOnClickListener(null);
    imgbut2View = null;
    imgbut3View.setOnClickListener(null);
    imgbut3View = null;
    ly1View.setOnClickListener(null);
    ly1View = null;
    ly2View.setOnClickListener(null);
    ly2View = null;
    ly3View.setOnClickListener(null);
    ly3View = null;
    ly4View.setOnClickListener(null);
    ly4View = null;

    // Cleared last so the null check at the top catches any later call.
    this.target = null;
  }
}
