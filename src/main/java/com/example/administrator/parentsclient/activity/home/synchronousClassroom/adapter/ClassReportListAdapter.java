/*
 * Binds each report row to a name, a formatted send time and a total score, and forwards taps to
 * an optional listener set through setOnClickListener. The list is held by reference, so a caller
 * that changes it and then calls notifyDataSetChanged sees the new rows. A null list shows
 * nothing.
 */
package com.example.administrator.parentsclient.activity.home.synchronousClassroom.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.example.administrator.parentsclient.R;
import com.example.administrator.parentsclient.bean.home.synchronousClassRomm.ClassReportListBean;
import com.example.administrator.parentsclient.utils.DateUtil;

import java.util.List;

/**
 * 课堂报告列表：报告名、时间和得分
 */
public class ClassReportListAdapter extends RecyclerView.Adapter<ClassReportListAdapter.MyViewHolder> {
    /**
     * Optional; while it is null, taps on rows do nothing.
     */
    private OnClickListener onClickListener;

    private Context mContext;
    private List<ClassReportListBean.DataBean.listDateBean> data;

    public ClassReportListAdapter(Context context, List<ClassReportListBean.DataBean.listDateBean> data) {
        this.mContext = context;
        this.data = data;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MyViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_report_list, parent, false));
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {
        final ClassReportListBean.DataBean.listDateBean bean = data.get(position);
        holder.tvReportName.setText(bean.getReportName());
        // sendTime is turned into display text by DateUtil.longToStr before it is bound.
        holder.tvReportTime.setText(DateUtil.longToStr(bean.getSendTime()));
        holder.tvReportScore.setText(bean.getTotalScore());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onClickListener != null) {
                    // The id goes out as text through String.valueOf, together with the position
                    // captured when this row was last bound.
                    onClickListener.onClick(position, String.valueOf(bean.getId()));
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return data == null ? 0 : data.size();
    }

    public void setOnClickListener(OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        TextView tvReportName, tvReportTime, tvReportScore;

        MyViewHolder(View itemView) {
            super(itemView);
            tvReportName = itemView.findViewById(R.id.tv_report_name);
            tvReportTime = itemView.findViewById(R.id.tv_report_time);
            tvReportScore = itemView.findViewById(R.id.tv_report_score);
        }
    }

    public interface OnClickListener {
        /**
         * position is the adapter index of the tapped row, and id is that row's getId() as a
         * string.
         */
        void onClick(int position, String id);
    }
}
