/*
 * Gives tabs a fixed setup order. The context is kept from onAttach; once the view exists,
 * initView binds it before initData fills it. release runs before the view is torn down, and
 * onRefresh forwards to refreshData with no arguments.
 */
package com.example.administrator.parentsclient.base;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

/**
 * A main-screen tab: the tab builds its view in onCreateView, and its data is loaded once that
 * view exists.
 */
public abstract class AbstractLevelFragment extends BaseFragment {

    protected Context context;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView(view);
        initData(savedInstanceState);
    }

    @Override
    public void onDestroyView() {
        // release runs before super.onDestroyView so the subclass can still reach its views while
        // freeing them.
        release();
        super.onDestroyView();
    }

    protected abstract View initView(LayoutInflater inflater);

    protected abstract void initView(View view);

    protected abstract void initData(Bundle savedInstanceState);

    protected abstract void release();

    public void onRefresh() {
        refreshData();
    }
}
