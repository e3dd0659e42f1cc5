/*
 * Builds a practice paper. onCreate reads "subjectId" and the ticked points from the intent.
 * getDetailKnowledge turns those points into SelfDetection requests and a default title, and the
 * server's questions fill the shared questions list. The adapter's delete callback removes items
 * from that same list, and showQuestions then refreshes the list, the empty panel and the full
 * marks. sendPaper numbers the remaining questions from 1 in their current order, sends each
 * question's score with the summed full marks, and closes the screen on success.
 */
package com.example.administrator.parentsclient.activity.papers;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.example.administrator.parentsclient.R;
import com.example.administrator.parentsclient.adapter.papers.EditPaperQuestionAdapter;
import com.example.administrator.parentsclient.base.BaseActivity;
import com.example.administrator.parentsclient.bean.Request.SelfDetection;
import com.example.administrator.parentsclient.bean.common.ResultBean;
import com.example.administrator.parentsclient.bean.papers.LosePointListBean;
import com.example.administrator.parentsclient.bean.papers.SendPaperBean;
import com.example.administrator.parentsclient.http.HttpImpl;
import com.example.administrator.parentsclient.http.ToastUtil;
import com.example.administrator.parentsclient.interfaces.HttpInterface;
import com.example.administrator.parentsclient.utils.SharePreferenceUtil;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 编辑试卷: the practice paper built from the knowledge points ticked in LosePointsActivity
 * ("subjectId" and "list"). The questions come from getDetailKnowledge; the parent may drop some
 * and rename the paper, then sends it to the child with sendPaper.
 */
public class EditPaperDetailActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Paper type of a paper that the parent sets (the paper list asks for type 1).
     */
    private static final String PAPER_TYPE = "1";

    private EditText etPaperTitle;
    private TextView tvFullMarks;
    private ListView lvQuestion;
    private LinearLayout llNone;
    /**
     * The adapter is built on this list, so every add, remove or clear must be followed by
     * showQuestions or notifyDataSetChanged.
     */
    private List<LosePointListBean.DataBean> questions = new ArrayList<>();
    private EditPaperQuestionAdapter adapter;
    /**
     * Defaults to 0 when the extra is missing. It is sent as the subject both when fetching and
     * when sending the paper.
     */
    private int subjectId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_paper_detail);
        ((TextView) findViewById(R.id.tv_header_center)).setText(R.string.paper_edit_title);
        findViewById(R.id.ll_header_left).setOnClickListener(this);
        findViewById(R.id.tv_send_paper).setOnClickListener(this);
        etPaperTitle = findViewById(R.id.et_paper_title);
        tvFullMarks = findViewById(R.id.tv_full_marks);
        lvQuestion = findViewById(R.id.lv_question);
        llNone = findViewById(R.id.ll_none);
        subjectId = getIntent().getIntExtra("subjectId", 0);
        // position is the adapter row, which matches the index in questions because the adapter is
        // built on this same list.
        adapter = new EditPaperQuestionAdapter(this, questions, new EditPaperQuestionAdapter.OnDeleteListener() {
            @Override
            public void onDelete(int position) {
                questions.remove(position);
                showQuestions();
            }
        });
        lvQuestion.setAdapter(adapter);
        getDetailKnowledge();
    }

    @SuppressWarnings("unchecked")
    private void getDetailKnowledge() {
        // A missing "list" extra leaves knowledgeList empty and builds the title from an empty
        // string; the request is still sent.
        List<LosePointListBean.DataBean> chosen = (List<LosePointListBean.DataBean>) getIntent().getSerializableExtra("list");
        List<SelfDetection> knowledgeList = new ArrayList<>();
        StringBuilder title = new StringBuilder();
        if (chosen != null) {
            for (LosePointListBean.DataBean point : chosen) {
                SelfDetection selfDetection = new SelfDetection();
                selfDetection.setKnowledgeCode(point.getKnowledgeCode());
                selfDetection.setKnowledgeName(point.getKnowledgeName());
                knowledgeList.add(selfDetection);
                // Names are joined with "、" and no leading separator: points "A" and "B" give
                // "A、B".
                title.append(title.length() == 0 ? "" : "、").append(point.getKnowledgeName());
            }
        }
        etPaperTitle.setText(getString(R.string.paper_default_title, title.toString()));
        showLoading();
        // getSchoolId() must parse as a decimal int, or parseInt throws before the request goes
        // out.
        new HttpImpl().getDetailKnowledge(new HttpInterface() {
            @Override
            public void success(String response) {
                cancelLoading();
                LosePointListBean bean = null;
                try {
                    bean = new Gson().fromJson(response, LosePointListBean.class);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // An unparsable body, or one without meta, is dropped silently and the list stays
                // as it was.
                if (bean == null || bean.getMeta() == null) {
                    return;
                }
                if (!bean.getMeta().isSuccess()) {
                    ToastUtil.showText(bean.getMeta().getMessage());
                    return;
                }
                // Clearing before adding replaces the earlier result instead of appending to it.
                questions.clear();
                if (bean.getData() != null) {
                    questions.addAll(bean.getData());
                }
                showQuestions();
            }

            @Override
            public void fail(String error) {
                cancelLoading();
                setNoWifiViewVisibility(View.VISIBLE);
            }

            @Override
            public void netError() {
                cancelLoading();
                setNoWifiViewVisibility(View.VISIBLE);
            }
        }, subjectId, knowledgeList, SharePreferenceUtil.getLoginInfo().getStudentTeacherId(), PAPER_TYPE,
                Integer.parseInt(SharePreferenceUtil.getLoginInfo().getSchoolId()));
    }

    /**
     * Shows the questions left and the paper's full marks (the sum of their scores).
     */
    private void showQuestions() {
        adapter.notifyDataSetChanged();
        tvFullMarks.setText(getString(R.string.paper_full_marks_format, fullMarks()));
        // The list and the empty panel are always toggled opposite each other, so exactly one of
        // them is visible.
        lvQuestion.setVisibility(questions.size() > 0 ? View.VISIBLE : View.GONE);
        llNone.setVisibility(questions.size() > 0 ? View.GONE : View.VISIBLE);
    }

    /**
     * Adds up each question's score from EditPaperQuestionAdapter.points, parsed as a double, so
     * every points string must parse as a number. Scores 4 and 6 give "10"; 4 and 6.5 give "10.5".
     */
    private String fullMarks() {
        double sum = 0;
        for (LosePointListBean.DataBean question : questions) {
            sum += Double.parseDouble(EditPaperQuestionAdapter.points(question));
        }
        // The (long) cast drops the ".0" that String.valueOf(double) would print for a whole sum
        // such as 10.0.
        return sum == Math.floor(sum) ? String.valueOf((long) sum) : String.valueOf(sum);
    }

    private void sendPaper() {
        String title = etPaperTitle.getText().toString().trim();
        // The title is trimmed before the emptiness check, and the trimmed text is what gets sent.
        if (title.length() == 0) {
            ToastUtil.showText(getString(R.string.paper_title_hint));
            return;
        }
        if (questions.size() == 0) {
            ToastUtil.showText(getString(R.string.paper_no_question));
            return;
        }
        List<SendPaperBean.TestAssemblyInfoListBean> infoList = new ArrayList<>();
        for (int i = 0; i < questions.size(); i++) {
            SendPaperBean.TestAssemblyInfoListBean info = new SendPaperBean.TestAssemblyInfoListBean();
            info.setQuestionBankId(String.valueOf(questions.get(i).getQuestionBankId()));
            info.setKnowledgeCode(questions.get(i).getKnowledgeCode());
            // Numbers follow list order after any deletions, so removing the second of three
            // questions makes the old third one number 2.
            info.setQuestionNum(i + 1);
            info.setQuestionScore(EditPaperQuestionAdapter.points(questions.get(i)));
            infoList.add(info);
        }
        Map<String, String> headers = new HashMap<>();
        // The user id travels as a "uid" header rather than in the body.
        headers.put("uid", SharePreferenceUtil.getUid());
        showLoading();
        new HttpImpl().sendPaper(title, SharePreferenceUtil.getLoginInfo().getSchoolId(), SharePreferenceUtil.getLoginInfo().getStudentTeacherId(),
                String.valueOf(subjectId), fullMarks(), infoList, PAPER_TYPE, headers, new HttpInterface() {
                    @Override
                    public void success(String response) {
                        cancelLoading();
                        ResultBean bean = null;
                        try {
                            bean = new Gson().fromJson(response, ResultBean.class);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        if (bean == null || bean.getMeta() == null) {
                            return;
                        }
                        if (bean.getMeta().isSuccess()) {
                            ToastUtil.showText(getString(R.string.paper_send_success));
                            // The screen closes only on success. On a failed meta the message is
                            // shown and the edited paper stays for another try.
                            finish();
                        } else {
                            ToastUtil.showText(bean.getMeta().getMessage());
                        }
                    }

                    @Override
                    public void fail(String error) {
                        cancelLoading();
                        ToastUtil.showText(getString(R.string.net_err_content));
                    }

                    @Override
                    public void netError() {
                        cancelLoading();
                        ToastUtil.showText(getString(R.string.net_err_content));
                    }
                });
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_header_left:
                finish();
                break;
            case R.id.tv_send_paper:
                // sendPaper runs only when isFastClick() returns true.
                if (isFastClick()) {
                    sendPaper();
                }
                break;
        }
    }
}
