/*
 * Stand-in for SmartRefreshLayout 1.0.x (the "Loadmore" spelling), which no registry here serves.
 * Holds only the member the app calls.
 */
package com.scwang.smartrefresh.layout.listener;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

public interface OnLoadmoreListener {

    void onLoadmore(RefreshLayout refreshlayout);
}
