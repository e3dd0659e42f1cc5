/*
 * Connects the report fragment to its inflated layout. The constructor looks up each required view
 * in source and stores it in a field of the fragment. Three text views get a debounced click
 * listener that forwards to the fragment's one onViewClicked handler. unbind reverses this and may
 * run only once per binding.
 */
package com.example.administrator.parentsclient.fragment.individualstudy;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.administrator.parentsclient.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ReportPublicFragment_ViewBinding<T extends ReportPublicFragment> implements Unbinder {
    /**
     * Fragment that receives the views. unbind sets it to null, and that null is how a second
     * unbind is detected.
     */
    protected T target;

    /**
     * Binding-side copies of the clickable views. unbind needs them to detach listeners after the
     * fragment's own fields are cleared.
     */
    private View subjectTvView;
    private View fromDateTvView;
    private View toDateTvView;

    @UiThread
    public ReportPublicFragment_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws IllegalStateException, with this description, when the id is
        // missing from source. A layout without the id then fails here instead of leaving a null
        // field, and any bindings made before the failure stay set.
        view = Utils.findRequiredView(source, R.id.subject_tv, "field 'subjectTv' and method 'onViewClicked'");
        target.subjectTv = Utils.castView(view, R.id.subject_tv, "field 'subjectTv'", TextView.class);
        subjectTvView = view;
        // The anonymous listener captures target. If it is not removed in unbind, the view keeps
        // the fragment reachable.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // All three views reach the same handler with the tapped view as argument, so
                // onViewClicked must branch on its id.
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.fromDate_tv, "field 'fromDateTv' and method 'onViewClicked'");
        target.fromDateTv = Utils.castView(view, R.id.fromDate_tv, "field 'fromDateTv'", TextView.class);
        fromDateTvView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.toDate_tv, "field 'toDateTv' and method 'onViewClicked'");
        target.toDateTv = Utils.castView(view, R.id.toDate_tv, "field 'toDateTv'", TextView.class);
        toDateTvView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Lookup and cast happen in one call. A layout whose view at this id has another widget
        // type throws IllegalStateException.
        target.selectorLl = Utils.findRequiredViewAsType(source, R.id.selector_ll, "field 'selectorLl'", LinearLayout.class);
        target.rcy = Utils.findRequiredViewAsType(source, R.id.rcy, "field 'rcy'", RecyclerView.class);
        target.smartRefreshRcy = Utils.findRequiredViewAsType(source, R.id.smartRefresh_rcy, "field 'smartRefreshRcy'", SmartRefreshLayout.class);
        target.noneLl = Utils.findRequiredViewAsType(source, R.id.none_ll, "field 'noneLl'", LinearLayout.class);
        target.promtTv = Utils.findRequiredViewAsType(source, R.id.promt_tv, "field 'promtTv'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // The bindings were already cleared, so this is a repeated unbind.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.subjectTv = null;
        target.fromDateTv = null;
        target.toDateTv = null;
        target.selectorLl = null;
        target.rcy = null;
        target.smartRefreshRcy = null;
        target.noneLl = null;
        target.promtTv = null;

        // Listeners are detached through the binding's own references, because the matching
        // fragment fields were nulled just above.
        subjectTvView.setOnClickListener(null);
        subjectTvView = null;
        fromDateTvView.setOnClickListener(null);
        fromDateTvView = null;
        toDateTvView.setOnClickListener(null);
        toDateTvView = null;

        // Clearing target last makes any further call to unbind fail the check at its start.
        this.target = null;
    }
}
