/*
 * Fills both the question-number strip and the grid from item_exam_question_no. Each cell shows a
 * question number, and its background marks its state: orange when checked, green for type 1, red
 * for type 2, gray for any other type.
 */
package com.example.administrator.parentsclient.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.example.administrator.parentsclient.R;
import com.example.administrator.parentsclient.bean.Other.QuestionNoListBean;
import com.example.administrator.parentsclient.utils.UiUtil;

import java.util.List;

/**
 * Question numbers, for both the horizontal strip and the grid: the checked one is orange,
 * the others green when right (type 1) and red when wrong (type 2).
 */
public class QuestionNoListAdapter extends BaseAdapter {

    private Context context;
    private List<QuestionNoListBean> list;

    public QuestionNoListAdapter(Context context, List<QuestionNoListBean> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public int getCount() {
        // A null list shows as no cells.
        return list == null ? 0 : list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_exam_question_no, parent, false);
        }
        QuestionNoListBean bean = list.get(position);
        TextView tvNo = convertView.findViewById(R.id.tv_no);
        tvNo.setText(bean.getNo());
        // Holds a color resource id, which is turned into a color only when the background is set.
        int color;
        // Being checked is tested first, so a checked question is orange whatever its type. A
        // checked type 2 question is orange, not red.
        if (bean.isCheck()) {
            color = R.color.base_orange;
        } else if (bean.getType() == 1) {
            color = R.color.answer_right_exam;
        } else if (bean.getType() == 2) {
            color = R.color.base_red;
        } else {
            color = R.color.exam_gray;
        }
        // The background is set on every call, so a recycled cell never keeps an earlier
        // question's color.
        tvNo.setBackgroundColor(UiUtil.getColor(color));
        return convertView;
    }
}
