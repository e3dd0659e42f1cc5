/*
 * A generic RecyclerView holder. creatViewHolder inflates a row layout into it, and getView finds
 * child views by id and caches them per holder in a SparseArray. Each id is therefore searched in
 * the row only on its first request.
 */
package com.example.administrator.parentsclient.adapter.individualstudy;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * Row holder that inflates a layout and keeps the views looked up in it.
 */
public class BaseViewHolder extends RecyclerView.ViewHolder {

    private SparseArray<View> views = new SparseArray<>();

    public BaseViewHolder(View itemView) {
        super(itemView);
    }

    public static BaseViewHolder creatViewHolder(Context context, ViewGroup parent, int layoutId) {
        View itemView = LayoutInflater.from(context).inflate(layoutId, parent, false);
        return new BaseViewHolder(itemView);
    }

    public View getView(int viewId) {
        View view = views.get(viewId);
        // An id the row lacks yields null, which is stored but reads back as missing, so it is
        // searched again on each call.
        if (view == null) {
            view = itemView.findViewById(viewId);
            views.put(viewId, view);
        }
        return view;
    }
}
