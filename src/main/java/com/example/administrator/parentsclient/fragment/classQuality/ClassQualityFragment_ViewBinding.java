/*
 * Connects a ClassQualityFragment to its layout: the constructor stores the recycler view, the
 * refresh layout and the no-data view from the root view in the fragment's fields, and unbind
 * clears them. A binding serves one view and may be unbound once.
 */
package com.example.administrator.parentsclient.fragment.classQuality;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.administrator.parentsclient.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Binds the views of a ClassQualityFragment into its fields.
 */
public class ClassQualityFragment_ViewBinding<T extends ClassQualityFragment> implements Unbinder {
  protected T target;

  @UiThread
  public ClassQualityFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.layoutRefresh = Utils.findRequiredViewAsType(source, R.id.layout_refresh, "field 'layoutRefresh'", SmartRefreshLayout.class);
    // Looked up without a type check, so any kind of View under the not_data id is accepted.
    target.viewNotData = Utils.findRequiredView(source, R.id.not_data, "field 'viewNotData'");
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A repeat call throws, since target is set to null at the end of the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.recyclerView = null;
    target.layoutRefresh = null;
    target.viewNotData = null;

    this.target = null;
  }
}
