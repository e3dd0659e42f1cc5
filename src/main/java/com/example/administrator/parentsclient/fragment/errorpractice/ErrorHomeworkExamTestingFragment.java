/*
 * Holds what the wrong-question tabs share: the subject, the period label, the scoring-rate
 * bounds, the loaded questions and the adapter that draws them. refreshData turns the period label
 * into a start and end date and asks the subclass's requestWrong for one page. On success it
 * replaces the list for page 1, or appends to it for later pages, and then calls the subclass's
 * showList. Each outcome is reported to the host when the host is a SingleSubjectListActivity:
 * true for a failure, false for a success.
 */
package com.example.administrator.parentsclient.fragment.errorpractice;

import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.example.administrator.parentsclient.R;
import com.example.administrator.parentsclient.activity.errorpractice.SingleSubjectListActivity;
import com.example.administrator.parentsclient.bean.error.ErrorQuestionListBean;
import com.example.administrator.parentsclient.interfaces.HttpInterface;
import com.example.administrator.parentsclient.utils.DateUtil;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

/**
 * Base of the wrong-question tabs of one subject's error book: the period and class scoring-rate
 * range chosen, the loaded questions and their rows. A tab says which list it asks for.
 */
public abstract class ErrorHomeworkExamTestingFragment extends Fragment {

    protected int subjectId;
    /**
     * This period label is fed to DateUtil.getDayDateFromStr. The tabs show it in their selector
     * and replace it with the month picker's answer.
     */
    protected String chooseMonth = "三个月";
    /** Class scoring-rate bounds in percent; null means no bound. */
    protected String range1;
    protected String range2;
    /**
     * The adapter reads this list directly, so every change must be followed by showList to
     * redraw.
     */
    protected List<ErrorQuestionListBean.ListBean> list = new ArrayList<>();
    protected WrongAdapter wrongAdapter = new WrongAdapter();

    /** Sends the request for one page of this tab's wrong questions. */
    protected abstract void requestWrong(String startTime, String endTime, int pageNum, HttpInterface httpInterface);

    /** Shows the list, or the empty panel when it is empty. */
    protected abstract void showList();

    public int getSubjectId() {
        return subjectId;
    }

    /** The ids of the wrong questions listed now. */
    public List<Integer> getQuestionIds() {
        List<Integer> ids = new ArrayList<>();
        for (ErrorQuestionListBean.ListBean bean : list) {
            ids.add(bean.getQuestionBankId());
        }
        return ids;
    }

    public void refreshData(final int pageNum) {
        // date[0] and date[1] become the start and end of the request.
        String[] date = DateUtil.getDayDateFromStr(chooseMonth);
        requestWrong(date[0], date[1], pageNum, new HttpInterface() {
            @Override
            public void success(String result) {
                ErrorQuestionListBean bean = new Gson().fromJson(result, ErrorQuestionListBean.class);
                // A missing or unsuccessful meta counts as a failure and leaves the list
                // untouched.
                if (bean.getMeta() == null || !bean.getMeta().isSuccess()) {
                    report(true);
                    return;
                }
                // Page 1 replaces the list and later pages append, so loading page 2 after page 1
                // shows both pages in order.
                if (pageNum == 1) {
                    list.clear();
                }
                list.addAll(bean.getData().getList());
                showList();
                report(false);
            }

            @Override
            public void fail(String result) {
                report(true);
            }

            @Override
            public void netError() {
                report(true);
            }
        });
    }

    /**
     * Hosts of any other type get no report.
     */
    private void report(boolean bad) {
        if (getActivity() instanceof SingleSubjectListActivity) {
            ((SingleSubjectListActivity) getActivity()).badNetwork(bad);
        }
    }

    class WrongAdapter extends RecyclerView.Adapter<WrongAdapter.Holder> {

        @Override
        public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new Holder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_wrong_question, parent, false));
        }

        @Override
        public void onBindViewHolder(Holder holder, int position) {
            ErrorQuestionListBean.ListBean bean = list.get(position);
            // The title joins the exam name, the question number as 第N题 and the knowledge point
            // with two spaces between them. For example, 期中, 3 and 函数 give "期中  第3题  函数".
            holder.titleTv.setText(bean.getExamName() + "  第" + bean.getQuestionNo() + "题  " + bean.getKnowledgeName());
            holder.contentTv.setText(bean.getQuestionContent());
            // The three values fill the placeholders of exam_wrong_score in this order: score,
            // full score, class scoring rate.
            holder.scoreTv.setText(holder.itemView.getContext().getString(R.string.exam_wrong_score, bean.getScore(), bean.getFullScore(), bean.getClassScoreRate()));
        }

        @Override
        public int getItemCount() {
            return list.size();
        }

        class Holder extends RecyclerView.ViewHolder {
            TextView titleTv;
            TextView contentTv;
            TextView scoreTv;

            Holder(View itemView) {
                super(itemView);
                titleTv = itemView.findViewById(R.id.wrong_title_tv);
                contentTv = itemView.findViewById(R.id.wrong_content_tv);
                scoreTv = itemView.findViewById(R.id.wrong_score_tv);
            }
        }
    }
}
