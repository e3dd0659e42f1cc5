/*
 * Fills a ListView with micro-course comments, one row per list entry showing who wrote it, when,
 * and the text. The constructor keeps the caller's list reference, so edits to that list appear
 * after notifyDataSetChanged.
 */
package com.example.administrator.parentsclient.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.example.administrator.parentsclient.R;
import com.example.administrator.parentsclient.bean.Response.SearchMicroCourseCommentsResultDataListBean;

import java.util.List;

/**
 * 微课评论：评论人、时间、内容
 */
public class CommentListAdapter extends BaseAdapter {

    private Context context;
    private List<SearchMicroCourseCommentsResultDataListBean> list;

    public CommentListAdapter(Context context, List<SearchMicroCourseCommentsResultDataListBean> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public int getCount() {
        // A null list reports no rows, so getItem and getView are never reached with it.
        return list == null ? 0 : list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position serves as the id, so ids are not stable when entries are inserted or
        // removed.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled row is reused as it is. All three text fields are overwritten below, so no
        // text from an earlier comment remains.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_comment, parent, false);
        }
        SearchMicroCourseCommentsResultDataListBean bean = list.get(position);
        ((TextView) convertView.findViewById(R.id.tv_comment_name)).setText(bean.getCreateUserName());
        ((TextView) convertView.findViewById(R.id.tv_comment_time)).setText(bean.getCreateTime());
        ((TextView) convertView.findViewById(R.id.tv_comment_content)).setText(bean.getCommentContent());
        return convertView;
    }
}
