/*
 * Fills KnowledgeParsingActivity's fifteen view fields by looking each one up under a source view.
 * These are a left, a center and a right header group (each a layout, an icon and a text), a
 * RecyclerView, the tv_choose group with its next image, and a SmartRefreshLayout. unbind detaches
 * the activity and nulls exactly those fifteen fields again. A binding is used for one bind
 * followed by one unbind.
 */
package com.example.administrator.parentsclient.activity.home.synchronousClassroom.parsing;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.example.administrator.parentsclient.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * ButterKnife binding of KnowledgeParsingActivity: wires its views; unbind clears them.
 */
public class KnowledgeParsingActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; it is the only state this binding keeps.
   */
  private KnowledgeParsingActivity target;

  @UiThread
  public KnowledgeParsingActivity_ViewBinding(KnowledgeParsingActivity target) {
    // The decor view is only a usable root once the activity's content view has been set, so this
    // constructor must run after setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public KnowledgeParsingActivity_ViewBinding(final KnowledgeParsingActivity target, View source) {
    this.target = target;

    // Every lookup is required. A missing id or a view of another class throws
    // IllegalStateException here, naming the quoted field, and no field after it is assigned.
    target.llHeaderLeft = Utils.findRequiredViewAsType(source, R.id.ll_header_left, "field 'llHeaderLeft'", LinearLayout.class);
    target.ivHeaderLeft = Utils.findRequiredViewAsType(source, R.id.iv_header_left, "field 'ivHeaderLeft'", ImageView.class);
    target.tvHeaderLeft = Utils.findRequiredViewAsType(source, R.id.tv_header_left, "field 'tvHeaderLeft'", TextView.class);
    target.llHeaderCenter = Utils.findRequiredViewAsType(source, R.id.ll_header_center, "field 'llHeaderCenter'", LinearLayout.class);
    target.ivHeaderCenter = Utils.findRequiredViewAsType(source, R.id.iv_header_center, "field 'ivHeaderCenter'", ImageView.class);
    target.tvHeaderCenter = Utils.findRequiredViewAsType(source, R.id.tv_header_center, "field 'tvHeaderCenter'", TextView.class);
    target.llHeaderRight = Utils.findRequiredViewAsType(source, R.id.ll_header_right, "field 'llHeaderRight'", LinearLayout.class);
    target.ivHeaderRight = Utils.findRequiredViewAsType(source, R.id.iv_header_right, "field 'ivHeaderRight'", ImageView.class);
    target.tvHeaderRight = Utils.findRequiredViewAsType(source, R.id.tv_header_right, "field 'tvHeaderRight'", TextView.class);
    target.listKnowledge = Utils.findRequiredViewAsType(source, R.id.list_knowledge, "field 'listKnowledge'", RecyclerView.class);
    target.tvChoose = Utils.findRequiredViewAsType(source, R.id.tv_choose, "field 'tvChoose'", RelativeLayout.class);
    target.tvChooseTest = Utils.findRequiredViewAsType(source, R.id.tv_choose_test, "field 'tvChooseTest'", TextView.class);
    target.tvChooseItem = Utils.findRequiredViewAsType(source, R.id.tv_choose_item, "field 'tvChooseItem'", TextView.class);
    target.imgNext = Utils.findRequiredViewAsType(source, R.id.img_next, "field 'imgNext'", ImageView.class);
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    KnowledgeParsingActivity target = this.target;
    // A second unbind finds target already null and throws instead of silently clearing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After unbind, any code in the activity that reads these fields gets null, so nothing may
    // touch the views past this point.
    target.llHeaderLeft = null;
    target.ivHeaderLeft = null;
    target.tvHeaderLeft = null;
    target.llHeaderCenter = null;
    target.ivHeaderCenter = null;
    target.tvHeaderCenter = null;
    target.llHeaderRight = null;
    target.ivHeaderRight = null;
    target.tvHeaderRight = null;
    target.listKnowledge = null;
    target.tvChoose = null;
    target.tvChooseTest = null;
    target.tvChooseItem = null;
    target.imgNext = null;
    target.refresh = null;
  }
}
