/*
 * Stand-in for SmartRefreshLayout 1.0.x (the "Loadmore" spelling), which no registry here serves.
 * The pull-up footer as listeners see it (a type only; the stand-in draws no footer and passes null).
 */
package com.scwang.smartrefresh.layout.api;

public interface RefreshFooter {
}
