/*
 * Binds classic-course items to a RecyclerView. Each cell is inflated from item_class_quality and
 * shows the item's course name, the subject name shared by the whole adapter, and a thumbnail
 * loaded by Glide. A tap passes the item's course id, name, path id and thumbnail to the listener
 * set through setOnClickListener. Because the tap handler reads the listener field only when the
 * tap happens, the listener can be set or swapped after rows are bound.
 */
package com.example.administrator.parentsclient.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.example.administrator.parentsclient.R;
import com.example.administrator.parentsclient.bean.grade.ClassicSearchListBean;

import java.util.List;

/**
 * 精品课表格：缩略图、课程名和科目名，点击打开课程
 */
public class ClassQualityAdapter extends RecyclerView.Adapter<ClassQualityAdapter.MyViewHolder> {
    /**
     * Null until setOnClickListener is called, and taps made while it is null do nothing.
     */
    private OnClickListener onClickListener;

    private Context mContext;
    private List<ClassicSearchListBean.DataList> data;
    /**
     * One label for every row, taken from the constructor and not from the items.
     */
    private String subjectName;

    public ClassQualityAdapter(Context context, List<ClassicSearchListBean.DataList> data, String subjectName) {
        this.mContext = context;
        this.data = data;
        this.subjectName = subjectName;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView adds the view itself, while parent still
        // lets the layout's own params take effect.
        return new MyViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_class_quality, parent, false));
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        final ClassicSearchListBean.DataList bean = data.get(position);
        holder.tvCourseName.setText(bean.getClassicCourseName());
        holder.tvSubjectName.setText(subjectName);
        // A null or empty subjectName sets the label to GONE, so the row does not keep blank space
        // for it. Recycled holders are switched back to VISIBLE on each bind.
        holder.tvSubjectName.setVisibility(TextUtils.isEmpty(subjectName) ? View.GONE : View.VISIBLE);
        Glide.with(mContext).load(bean.getThumbnail()).into(holder.ivThumbnail);
        // A new handler is attached on every bind, so a recycled holder never keeps the handler of
        // the item it showed before.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onClickListener != null) {
                    onClickListener.onClick(bean.getClassicCourseId(), bean.getClassicCourseName(), bean.getPathId(), bean.getThumbnail());
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list yields zero rows instead of a crash, so onBindViewHolder is never called
        // against it.
        return data == null ? 0 : data.size();
    }

    public void setOnClickListener(OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        ImageView ivThumbnail;
        TextView tvCourseName;
        TextView tvSubjectName;

        MyViewHolder(View itemView) {
            super(itemView);
            ivThumbnail = itemView.findViewById(R.id.iv_thumbnail);
            tvCourseName = itemView.findViewById(R.id.tv_course_name);
            tvSubjectName = itemView.findViewById(R.id.tv_subject_name);
        }
    }

    public interface OnClickListener {
        void onClick(String classicCourseId, String classicCourseName, String pathId, String thumbnail);
    }
}
