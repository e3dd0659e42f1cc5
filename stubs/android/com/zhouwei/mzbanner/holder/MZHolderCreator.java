/*
 * Stand-in for MZBannerView's holder factory (com.zhouwei.mzbanner), which no registry here serves:
 * gives the banner a new holder for each page.
 */
package com.zhouwei.mzbanner.holder;

public interface MZHolderCreator<VH extends MZViewHolder> {

    VH createViewHolder();
}
