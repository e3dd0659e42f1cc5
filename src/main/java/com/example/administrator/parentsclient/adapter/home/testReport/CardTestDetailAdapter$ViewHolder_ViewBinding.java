/*
 * Binds the three views of an answer-card row into CardTestDetailAdapter.ViewHolder and later
 * releases them. The constructor looks each view up by id in the row and stores it on the holder.
 * unbind clears both the holder's fields and the stored target, and it may run only once per
 * binding.
 */
package com.example.administrator.parentsclient.adapter.home.testReport;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.example.administrator.parentsclient.R;

/**
 * ButterKnife binding of CardTestDetailAdapter.ViewHolder: wires its views; unbind clears them.
 */
public class CardTestDetailAdapter$ViewHolder_ViewBinding implements Unbinder {
  private CardTestDetailAdapter.ViewHolder target;

  @UiThread
  public CardTestDetailAdapter$ViewHolder_ViewBinding(final CardTestDetailAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup throws when the row has no view with that id or the view has another type, so a
    // layout mismatch fails at bind time.
    target.tvAnswerNumber = Utils.findRequiredViewAsType(source, R.id.tv_answer_number, "field 'tvAnswerNumber'", TextView.class);
    target.tvMyAnswer = Utils.findRequiredViewAsType(source, R.id.tv_my_answer, "field 'tvMyAnswer'", TextView.class);
    target.vpPagerMyAnswer = Utils.findRequiredViewAsType(source, R.id.vp_pager_my_answer, "field 'vpPagerMyAnswer'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CardTestDetailAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvAnswerNumber = null;
    target.tvMyAnswer = null;
    target.vpPagerMyAnswer = null;
  }
}
