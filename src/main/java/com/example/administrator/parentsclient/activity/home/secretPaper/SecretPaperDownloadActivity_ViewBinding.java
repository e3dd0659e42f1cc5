/*
 * Wires SecretPaperDownloadActivity's header texts, paper list, delete button and divider image to
 * its fields. Taps on the back area, the header right area and the delete button go to its single
 * onViewClicked(View), which must tell them apart by id. unbind reverses the wiring and throws if
 * repeated.
 */
package com.example.administrator.parentsclient.activity.home.secretPaper;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.administrator.parentsclient.R;

/**
 * Binds the downloads list and sends taps on back, edit and delete to onViewClicked.
 */
public class SecretPaperDownloadActivity_ViewBinding<T extends SecretPaperDownloadActivity> implements Unbinder {
  protected T target;

  /**
   * The click views are held only so unbind can detach them.
   */
  private View viewHeaderLeft;

  private View viewHeaderRight;

  private View viewDelete;

  @UiThread
  public SecretPaperDownloadActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.tvHeaderCenter = Utils.findRequiredViewAsType(source, R.id.tv_header_center, "field 'tvHeaderCenter'", TextView.class);
    // tv_header_right is bound as a field only; its taps are caught through ll_header_right, which
    // is wired further down.
    target.tvHeaderRight = Utils.findRequiredViewAsType(source, R.id.tv_header_right, "field 'tvHeaderRight'", TextView.class);
    target.lvPapers = Utils.findRequiredViewAsType(source, R.id.lv_papers, "field 'lvPapers'", ListView.class);
    // btn_delete is both the field btnDelete and a click source; one instance serves both.
    view = Utils.findRequiredView(source, R.id.btn_delete, "field 'btnDelete' and method 'onViewClicked'");
    target.btnDelete = Utils.castView(view, R.id.btn_delete, "field 'btnDelete'", Button.class);
    viewDelete = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Each typed lookup throws, naming the quoted field, if the layout lacks the id or holds a
    // different view class there.
    target.ivLine = Utils.findRequiredViewAsType(source, R.id.iv_line, "field 'ivLine'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_header_left, "method 'onViewClicked'");
    viewHeaderLeft = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_header_right, "method 'onViewClicked'");
    viewHeaderRight = view;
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
    // A second unbind throws, because target is null after the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvHeaderCenter = null;
    target.tvHeaderRight = null;
    target.lvPapers = null;
    target.btnDelete = null;
    target.ivLine = null;

    // Removing listeners drops the target they captured, so the views stop holding the activity.
    viewHeaderLeft.setOnClickListener(null);
    viewHeaderLeft = null;
    viewHeaderRight.setOnClickListener(null);
    viewHeaderRight = null;
    viewDelete.setOnClickListener(null);
    viewDelete = null;

    this.target = null;
  }
}
