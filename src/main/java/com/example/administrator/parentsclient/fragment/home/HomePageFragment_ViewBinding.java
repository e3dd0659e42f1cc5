/*
 * Binds the home page layout's views into the fields of a HomePageFragment and clears them again,
 * following the Butter Knife Unbinder contract. The constructor looks up each view by id inside
 * the given root view and stores it on the target. unbind then nulls every one of those fields and
 * drops the target reference, so it can run only once per binding.
 */
package com.example.administrator.parentsclient.fragment.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.administrator.parentsclient.R;
import com.example.administrator.parentsclient.utils.ListViewInScroll;
import com.jude.rollviewpager.RollPagerView;
import com.zhouwei.mzbanner.MZBannerView;

public class HomePageFragment_ViewBinding<T extends HomePageFragment> implements Unbinder {
  /**
   * Held until unbind and null afterwards, which is how a second unbind is detected.
   */
  protected T target;

  @UiThread
  public HomePageFragment_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws an exception naming the field if the id is absent from the layout or the
    // view has another type, so the layout must contain all nine ids.
    target.vpAdvertisement = Utils.findRequiredViewAsType(source, R.id.vp_advertisement, "field 'vpAdvertisement'", RollPagerView.class);
    target.gvSerivce = Utils.findRequiredViewAsType(source, R.id.gv_service, "field 'gvSerivce'", GridView.class);
    target.gvHomework = Utils.findRequiredViewAsType(source, R.id.gv_homework, "field 'gvHomework'", GridView.class);
    target.gvSyncClass = Utils.findRequiredViewAsType(source, R.id.gv_sync_class, "field 'gvSyncClass'", GridView.class);
    target.lvRecommend = Utils.findRequiredViewAsType(source, R.id.lv_recommend, "field 'lvRecommend'", ListViewInScroll.class);
    // tvTitle is bound to the header's right-side text view id.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_header_right, "field 'tvTitle'", TextView.class);
    target.rlIndividual = Utils.findRequiredViewAsType(source, R.id.rl_self_study_info, "field 'rlIndividual'", RelativeLayout.class);
    target.ivBanner = Utils.findRequiredViewAsType(source, R.id.iv_banner, "field 'ivBanner'", ImageView.class);
    target.mzBannerView = Utils.findRequiredViewAsType(source, R.id.mz_banner, "field 'mzBannerView'", MZBannerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.vpAdvertisement = null;
    target.gvSerivce = null;
    target.gvHomework = null;
    target.gvSyncClass = null;
    target.lvRecommend = null;
    target.tvTitle = null;
    target.rlIndividual = null;
    target.ivBanner = null;
    target.mzBannerView = null;

    this.target = null;
  }
}
