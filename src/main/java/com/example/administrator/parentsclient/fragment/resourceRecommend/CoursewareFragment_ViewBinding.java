package com.example.administrator.parentsclient.fragment.resourceRecommend;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.administrator.parentsclient.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Binds the list, its empty view and the refresh layout.
 */
public class CoursewareFragment_ViewBinding<T extends CoursewareFragment> implements Unbinder {
  protected T target;

  @UiThread
  public CoursewareFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.lv = Utils.findRequiredViewAsType(source, R.id.lv, "field 'lv'", ListView.class);
    target.rlNoData = Utils.findRequiredViewAsType(source, R.id.none_ll, "field 'rlNoData'", RelativeLayout.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.courseware_refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.lv = null;
    target.rlNoData = null;
    target.refreshLayout = null;

    this.target = null;
  }
}
