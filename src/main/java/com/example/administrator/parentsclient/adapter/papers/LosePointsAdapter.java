/*
 * Shows knowledge points as tick boxes in a RecyclerView and records each tick in booleanList. The
 * flags are created at construction, all false, one per item. Each box's listener writes into the
 * flag at its bound position. getBooleanList hands out that same live list, so a caller reads the
 * ticks as they stand.
 */
package com.example.administrator.parentsclient.adapter.papers;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import com.example.administrator.parentsclient.R;
import com.example.administrator.parentsclient.bean.papers.LosePointListBean;

import java.util.ArrayList;
import java.util.List;

/**
 * The knowledge points where the child lost points, each with a tick box. getBooleanList holds
 * one flag per item, in the order of the list.
 */
public class LosePointsAdapter extends RecyclerView.Adapter<LosePointsAdapter.ViewHolder> {

    private Context context;
    private List<LosePointListBean.DataBean> list;
    private List<Boolean> booleanList = new ArrayList<>();

    public LosePointsAdapter(Context context, List<LosePointListBean.DataBean> list) {
        this.context = context;
        this.list = list;
        // A null list leaves booleanList empty, matching the zero rows getItemCount then reports.
        if (list != null) {
            for (int i = 0; i < list.size(); i++) {
                booleanList.add(false);
            }
        }
    }

    public List<Boolean> getBooleanList() {
        return booleanList;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_paper_lose_point, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        // The old listener is removed before setChecked because a recycled holder still carries
        // the listener of its former position. Without this, rebinding a holder from position 0 to
        // position 5 would write position 5's state into flag 0.
        holder.cbKnowledge.setOnCheckedChangeListener(null);
        holder.cbKnowledge.setText(list.get(position).getKnowledgeName());
        holder.cbKnowledge.setChecked(booleanList.get(position));
        holder.cbKnowledge.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                booleanList.set(position, isChecked);
            }
        });
    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        CheckBox cbKnowledge;

        ViewHolder(View itemView) {
            super(itemView);
            cbKnowledge = itemView.findViewById(R.id.cb_knowledge);
        }
    }
}
