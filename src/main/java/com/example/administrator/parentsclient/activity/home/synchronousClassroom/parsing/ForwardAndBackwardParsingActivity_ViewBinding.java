/*
 * Looks up ForwardAndBackwardParsingActivity's header views, the choose row, a MyViewPager and a
 * TabLayout under one source view and writes each into the activity's field of the same name;
 * unbind sets all eleven fields back to null. A binding serves one bind and unbind cycle. It has
 * to be created after the activity's layout is in place, because every lookup is required.
 */
package com.example.administrator.parentsclient.activity.home.synchronousClassroom.parsing;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.example.administrator.parentsclient.R;
import com.example.administrator.parentsclient.view.MyViewPager;

/**
 * ButterKnife binding of ForwardAndBackwardParsingActivity: wires its views; unbind clears them.
 */
public class ForwardAndBackwardParsingActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields this binding fills. Once unbind sets it to null, a later unbind call
   * throws.
   */
  private ForwardAndBackwardParsingActivity target;

  @UiThread
  public ForwardAndBackwardParsingActivity_ViewBinding(ForwardAndBackwardParsingActivity target) {
    // Uses the window's decor view as the lookup root, so setContentView must already have run or
    // every required lookup below fails.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ForwardAndBackwardParsingActivity_ViewBinding(final ForwardAndBackwardParsingActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws IllegalStateException, with the quoted field name in the
    // message, when the id is missing under source or the view is not of the given class. Dropping
    // one of these ids from the layout therefore fails here at bind time, not later.
    target.llHeaderLeft = Utils.findRequiredViewAsType(source, R.id.ll_header_left, "field 'llHeaderLeft'", LinearLayout.class);
    target.ivHeaderLeft = Utils.findRequiredViewAsType(source, R.id.iv_header_left, "field 'ivHeaderLeft'", ImageView.class);
    target.tvHeaderCenter = Utils.findRequiredViewAsType(source, R.id.tv_header_center, "field 'tvHeaderCenter'", TextView.class);
    target.llHeaderRight = Utils.findRequiredViewAsType(source, R.id.ll_header_right, "field 'llHeaderRight'", LinearLayout.class);
    target.tvChooseItem = Utils.findRequiredViewAsType(source, R.id.tv_choose_item, "field 'tvChooseItem'", TextView.class);
    target.tvHeaderRight = Utils.findRequiredViewAsType(source, R.id.tv_header_right, "field 'tvHeaderRight'", TextView.class);
    target.tvHeaderLeft = Utils.findRequiredViewAsType(source, R.id.tv_header_left, "field 'tvHeaderLeft'", TextView.class);
    target.tvChoose = Utils.findRequiredViewAsType(source, R.id.tv_choose, "field 'tvChoose'", RelativeLayout.class);
    target.imgNext = Utils.findRequiredViewAsType(source, R.id.img_next, "field 'imgNext'", ImageView.class);
    target.vpView = Utils.findRequiredViewAsType(source, R.id.vp_view, "field 'vpView'", MyViewPager.class);
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'mTabLayout'", TabLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ForwardAndBackwardParsingActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so that any repeat call stops at the check above.
    this.target = null;

    target.llHeaderLeft = null;
    target.ivHeaderLeft = null;
    target.tvHeaderCenter = null;
    target.llHeaderRight = null;
    target.tvChooseItem = null;
    target.tvHeaderRight = null;
    target.tvHeaderLeft = null;
    target.tvChoose = null;
    target.imgNext = null;
    target.vpView = null;
    target.mTabLayout = null;
  }
}
