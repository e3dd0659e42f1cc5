/*
 * Loads each picture address into a thumbnail with Glide and opens PictureActivity on a tap,
 * handing over the whole list and the tapped index. The list is held by reference, and a null list
 * shows nothing.
 */
package com.example.administrator.parentsclient.activity.home.synchronousClassroom.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.example.administrator.parentsclient.R;
import com.example.administrator.parentsclient.activity.home.testReport.PictureActivity;
import com.example.administrator.parentsclient.utils.GlideRoundTransform;

import java.util.ArrayList;
import java.util.List;

/**
 * 老师批改的图片：点击看大图
 */
public class ReportTeacherCommentPicAdapter extends RecyclerView.Adapter<ReportTeacherCommentPicAdapter.MyViewHolder> {

    private Context mContext;
    private List<String> data;

    public ReportTeacherCommentPicAdapter(Context context, List<String> data) {
        this.mContext = context;
        this.data = data;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MyViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_comment_pic, parent, false));
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {
        // icon_default is shown both while loading and when the load fails, and
        // GlideRoundTransform is applied to every loaded image.
        Glide.with(mContext).load(data.get(position)).apply(new RequestOptions()
                .placeholder(R.mipmap.icon_default)
                .error(R.mipmap.icon_default)
                .transform(new GlideRoundTransform(mContext, 5))).into(holder.ivPic);
        holder.ivPic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(mContext, PictureActivity.class);
                // Copying into a new ArrayList lets putExtra take the list as a Serializable,
                // which the List type alone is not; the copy also fixes the list as it stood at
                // tap time.
                intent.putExtra("list", new ArrayList<>(data));
                // position comes from the last bind, so the viewer gets the index of the tapped
                // thumbnail within the copied list.
                intent.putExtra("position", position);
                mContext.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        return data == null ? 0 : data.size();
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        ImageView ivPic;

        MyViewHolder(View itemView) {
            super(itemView);
            ivPic = itemView.findViewById(R.id.iv_pic);
        }
    }
}
