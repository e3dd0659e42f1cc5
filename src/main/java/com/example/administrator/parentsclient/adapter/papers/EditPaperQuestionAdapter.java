/*
 * Lists the questions of a paper being edited, one row per LosePointListBean.DataBean. Each row
 * shows a one-based number taken from its position, the knowledge name, the score formatted by
 * points, and the question content parsed as HTML. The answer lines of the row layout are hidden
 * and the delete label is shown. A tap on delete passes the row position to the OnDeleteListener
 * given at construction; the adapter itself never changes the list.
 */
package com.example.administrator.parentsclient.adapter.papers;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.example.administrator.parentsclient.R;
import com.example.administrator.parentsclient.bean.papers.LosePointListBean;

import java.util.List;

/**
 * The questions of a practice paper being built: number, knowledge point, score and content,
 * each with a "delete" that takes it out of the paper.
 */
public class EditPaperQuestionAdapter extends BaseAdapter {

    public interface OnDeleteListener {
        void onDelete(int position);
    }

    private Context context;
    private List<LosePointListBean.DataBean> list;
    private OnDeleteListener onDeleteListener;

    public EditPaperQuestionAdapter(Context context, List<LosePointListBean.DataBean> list, OnDeleteListener onDeleteListener) {
        this.context = context;
        this.list = list;
        this.onDeleteListener = onDeleteListener;
    }

    @Override
    public int getCount() {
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
    public View getView(final int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_paper_question, parent, false);
        }
        LosePointListBean.DataBean bean = list.get(position);
        ((TextView) convertView.findViewById(R.id.tv_question_num)).setText(String.valueOf(position + 1));
        ((TextView) convertView.findViewById(R.id.tv_knowledge_name)).setText(bean.getKnowledgeName());
        ((TextView) convertView.findViewById(R.id.tv_question_score)).setText(context.getString(R.string.paper_points_format, points(bean)));
        ((TextView) convertView.findViewById(R.id.tv_question_content)).setText(Html.fromHtml(bean.getQuestionContent() == null ? "" : bean.getQuestionContent().toString()));
        // This row layout is also used by PaperQuestionAdapter, so the answer lines are hidden and
        // delete shown on every bind, whatever a recycled row last showed.
        convertView.findViewById(R.id.tv_right_answer).setVisibility(View.GONE);
        convertView.findViewById(R.id.tv_my_answer).setVisibility(View.GONE);
        View delete = convertView.findViewById(R.id.tv_delete);
        delete.setVisibility(View.VISIBLE);
        delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is called without a null check, so the constructor must be given
                // one.
                onDeleteListener.onDelete(position);
            }
        });
        return convertView;
    }

    /**
     * The question's score as the server sent it (a JSON number arrives as a Double), without a
     * trailing ".0".
     */
    public static String points(LosePointListBean.DataBean bean) {
        // A question with no score shows as "0".
        if (bean.getQuestionPoint() == null) {
            return "0";
        }
        // Parsing the text form accepts any number type or numeric string, while a non-numeric
        // value throws NumberFormatException. Example: 85.0 gives "85" because it equals its
        // floor, and 2.5 gives "2.5".
        double value = Double.parseDouble(bean.getQuestionPoint().toString());
        return value == Math.floor(value) ? String.valueOf((long) value) : String.valueOf(value);
    }
}
