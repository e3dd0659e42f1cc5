/*
 * Binds ErrorExamFragment's selector texts, list, refresh layout and empty layout from the root
 * view after the parent binding has bound its own fields. Both selector texts call the fragment's
 * onViewClicked through ButterKnife's debouncing listener. The two View fields keep those
 * clickable views so unbind can detach their listeners after clearing the fragment's fields.
 */
package com.example.administrator.parentsclient.fragment.errorpractice;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.administrator.parentsclient.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * T lets a binding for a fragment derived from ErrorExamFragment reuse this constructor.
 */
public class ErrorExamFragment_ViewBinding<T extends ErrorExamFragment> extends ErrorHomeworkExamTestingFragment_ViewBinding<T> {
    /**
     * Kept only so unbind can remove the click listener set in the constructor.
     */
    private View view2131755784;
    private View view2131755785;

    @UiThread
    public ErrorExamFragment_ViewBinding(final T target, View source) {
        // The parent binding runs first, so its fields are set before these.
        super(target, source);

        View view;
        // findRequiredView throws with this description if the id is absent from the layout.
        view = Utils.findRequiredView(source, R.id.timeSelector_tv, "field 'timeSelectorTv' and method 'onViewClicked'");
        target.timeSelectorTv = Utils.castView(view, R.id.timeSelector_tv, "field 'timeSelectorTv'", TextView.class);
        view2131755784 = view;
        // Both selectors reach the same onViewClicked, which receives the clicked view to tell
        // them apart; the debouncing listener ignores taps that follow one another too quickly.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.accuracySelector_tv, "field 'accuracySelectorTv' and method 'onViewClicked'");
        target.accuracySelectorTv = Utils.castView(view, R.id.accuracySelector_tv, "field 'accuracySelectorTv'", TextView.class);
        view2131755785 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.wrongRcy = Utils.findRequiredViewAsType(source, R.id.wrong_rcy, "field 'wrongRcy'", RecyclerView.class);
        target.selectorLl = Utils.findRequiredViewAsType(source, R.id.selector_ll, "field 'selectorLl'", LinearLayout.class);
        target.smartRefreshRcy = Utils.findRequiredViewAsType(source, R.id.smartRefresh_rcy, "field 'smartRefreshRcy'", SmartRefreshLayout.class);
        target.noneLl = Utils.findRequiredViewAsType(source, R.id.none_ll, "field 'noneLl'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        // The target is taken into a local before super.unbind so it can still be cleared
        // afterwards.
        T target = (T) this.target;
        super.unbind();

        target.timeSelectorTv = null;
        target.accuracySelectorTv = null;
        target.wrongRcy = null;
        target.selectorLl = null;
        target.smartRefreshRcy = null;
        target.noneLl = null;

        // Clearing the listeners drops the references they hold to the fragment.
        view2131755784.setOnClickListener(null);
        view2131755784 = null;
        view2131755785.setOnClickListener(null);
        view2131755785 = null;
    }
}
