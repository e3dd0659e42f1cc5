/*
 * Connects a SecondClassFragment to its layout. The constructor fills eight fields from the root
 * view: the header, the icon, the search box and its two bars, a coming-soon label, the tabs and
 * the pager. unbind sets all eight back to null.
 */
package com.example.administrator.parentsclient.fragment.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.administrator.parentsclient.R;

/**
 * Binds the views of a SecondClassFragment into its fields.
 */
public class SecondClassFragment_ViewBinding<T extends SecondClassFragment> implements Unbinder {
  protected T target;

  @UiThread
  public SecondClassFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.tvHeaderLeft = Utils.findRequiredViewAsType(source, R.id.tv_header_left, "field 'tvHeaderLeft'", TextView.class);
    target.ivIcon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'ivIcon'", ImageView.class);
    // edittext_search is typed as TextView, so any TextView subclass, an EditText included, passes
    // the type check.
    target.edittextSearch = Utils.findRequiredViewAsType(source, R.id.edittext_search, "field 'edittextSearch'", TextView.class);
    target.searchView = Utils.findRequiredViewAsType(source, R.id.search_view, "field 'searchView'", LinearLayout.class);
    target.searchHeaderView = Utils.findRequiredViewAsType(source, R.id.search_header_view, "field 'searchHeaderView'", LinearLayout.class);
    target.tvComingSoon = Utils.findRequiredViewAsType(source, R.id.tv_coming_soon, "field 'tvComingSoon'", TextView.class);
    // The tab layout and the pager are only stored here; nothing in this binding links them.
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", TabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A repeat call throws, because target is cleared at the end of the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvHeaderLeft = null;
    target.ivIcon = null;
    target.edittextSearch = null;
    target.searchView = null;
    target.searchHeaderView = null;
    target.tvComingSoon = null;
    target.tabLayout = null;
    target.viewPager = null;

    this.target = null;
  }
}
