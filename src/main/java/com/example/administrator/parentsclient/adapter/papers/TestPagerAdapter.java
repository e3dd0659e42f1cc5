/*
 * Shows a list of papers in a RecyclerView: title, push time, and a done or not-done label from
 * paperStatus. The list starts empty and is replaced as a whole by setList, which redraws every
 * row. A click on a row goes to the IClickListener set by setiClickListener, if any, with the
 * row's current adapter position.
 */
package com.example.administrator.parentsclient.adapter.papers;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.example.administrator.parentsclient.R;
import com.example.administrator.parentsclient.bean.papers.PaperListBean;

import java.util.ArrayList;
import java.util.List;

/**
 * Rows of a paper list: title, date and whether it is done (paperStatus 1). A tap reports the
 * row's position in the list last given to setList.
 */
public class TestPagerAdapter extends RecyclerView.Adapter<TestPagerAdapter.ViewHolder> {

    public interface IClickListener {
        void onItemClick(int pos);
    }

    private Context context;
    /**
     * Starts as an empty list so rows can be counted before setList. setList may still pass null,
     * which counts as zero rows.
     */
    private List<PaperListBean.DataBean.ListBean> list = new ArrayList<>();
    private IClickListener iClickListener;

    public TestPagerAdapter(Context context) {
        this.context = context;
    }

    public void setList(List<PaperListBean.DataBean.ListBean> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    public void setiClickListener(IClickListener iClickListener) {
        this.iClickListener = iClickListener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_paper_test, parent, false));
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        PaperListBean.DataBean.ListBean bean = list.get(position);
        holder.tvTitle.setText(bean.getPaperTitle());
        holder.tvTime.setText(bean.getPushTime());
        // Any status other than 1, including 0, shows as not done.
        holder.tvStatus.setText(bean.getPaperStatus() == 1 ? R.string.paper_done : R.string.paper_not_done);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (iClickListener != null) {
                    // The position is read at click time, not captured at bind, so it follows the
                    // row after inserts or removals. It is RecyclerView.NO_POSITION (-1) when the
                    // row is no longer in the adapter.
                    iClickListener.onItemClick(holder.getAdapterPosition());
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvTitle;
        TextView tvTime;
        TextView tvStatus;

        ViewHolder(View itemView) {
            super(itemView);
            tvTitle = itemView.findViewById(R.id.tv_paper_title);
            tvTime = itemView.findViewById(R.id.tv_paper_time);
            tvStatus = itemView.findViewById(R.id.tv_paper_status);
        }
    }
}
