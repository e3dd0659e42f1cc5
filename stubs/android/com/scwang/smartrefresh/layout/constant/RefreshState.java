/*
 * Stand-in for SmartRefreshLayout 1.0.x (the "Loadmore" spelling), which no registry here serves.
 * The states the stand-in container passes through (reported to OnMultiPurposeListener.onStateChanged).
 */
package com.scwang.smartrefresh.layout.constant;

public enum RefreshState {
    None, PullDownToRefresh, ReleaseToRefresh, Refreshing, PullUpToLoad, ReleaseToLoad, Loading
}
