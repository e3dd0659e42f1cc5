/*
 * Stand-in for SmartRefreshLayout 1.0.x (the "Loadmore" spelling), which no registry here serves.
 * The refresh container as its listeners see it; the app calls nothing on it.
 */
package com.scwang.smartrefresh.layout.api;

public interface RefreshLayout {
}
