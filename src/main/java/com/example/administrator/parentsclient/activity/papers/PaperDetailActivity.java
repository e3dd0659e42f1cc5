/*
 * Shared screen for a paper pushed to the child. Subclasses decide only isDone, which picks the
 * header text, the adapter's mode and whether the score line shows score with full marks or full
 * marks alone. onCreate shows the title from the "paperTitle" extra at once. getParentPagerDetail
 * then requests the detail with the "parentPaperPushId" and "paperId" extras and the stored
 * student id. On success the server's title replaces the extra's, the question list is refilled,
 * and either the list or the empty panel is shown.
 */
package com.example.administrator.parentsclient.activity.papers;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.example.administrator.parentsclient.R;
import com.example.administrator.parentsclient.adapter.papers.PaperQuestionAdapter;
import com.example.administrator.parentsclient.base.BaseActivity;
import com.example.administrator.parentsclient.bean.papers.PaperDetailBean;
import com.example.administrator.parentsclient.http.HttpImpl;
import com.example.administrator.parentsclient.interfaces.HttpInterface;
import com.example.administrator.parentsclient.utils.SharePreferenceUtil;
import com.example.administrator.parentsclient.utils.ToastUtil;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

/**
 * One paper set for the child, from getParentPagerDetail with the "parentPaperPushId" and
 * "paperId" extras that the paper lists put (with "paperTitle", "paperType" and "subjectId").
 * A done paper shows the child's score and answers; one not done, its questions only.
 */
public abstract class PaperDetailActivity extends BaseActivity implements View.OnClickListener {

    private TextView tvPaperTitle;
    private TextView tvPaperScore;
    private ListView lvQuestion;
    private LinearLayout llNone;
    /**
     * Shared with the adapter, which reads it after notifyDataSetChanged.
     */
    private List<PaperDetailBean.DataBean.QuestionBean> list = new ArrayList<>();
    private PaperQuestionAdapter adapter;

    /**
     * @return true to show the child's score and answers.
     */
    protected abstract boolean isDone();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_paper_detail);
        ((TextView) findViewById(R.id.tv_header_center)).setText(isDone() ? R.string.paper_done_title : R.string.paper_not_done_title);
        findViewById(R.id.ll_header_left).setOnClickListener(this);
        tvPaperTitle = findViewById(R.id.tv_paper_title);
        tvPaperScore = findViewById(R.id.tv_paper_score);
        lvQuestion = findViewById(R.id.lv_question);
        llNone = findViewById(R.id.ll_none);
        tvPaperTitle.setText(getIntent().getStringExtra("paperTitle"));
        // isDone() is read once here, so the adapter's mode is fixed for the life of the screen.
        adapter = new PaperQuestionAdapter(this, list, isDone());
        lvQuestion.setAdapter(adapter);
        getParentPagerDetail();
    }

    private void getParentPagerDetail() {
        showLoading();
        new HttpImpl().getParentPagerDetail(new HttpInterface() {
            @Override
            public void success(String response) {
                cancelLoading();
                PaperDetailBean bean = null;
                try {
                    bean = new Gson().fromJson(response, PaperDetailBean.class);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // An unparsable body, or one without meta, ends silently; the loading dialog has
                // already been closed.
                if (bean == null || bean.getMeta() == null) {
                    return;
                }
                // A success flag with no data also counts as a failure and shows the server's
                // message.
                if (!bean.getMeta().isSuccess() || bean.getData() == null) {
                    ToastUtil.showText(bean.getMeta().getMessage());
                    return;
                }
                PaperDetailBean.DataBean data = bean.getData();
                tvPaperTitle.setText(data.getPaperTitle());
                if (isDone()) {
                    // Score and full marks are turned into text before formatting, so 85 of 100
                    // fills the format with "85" and "100".
                    tvPaperScore.setText(getString(R.string.paper_score_format, String.valueOf(data.getScore()), String.valueOf(data.getFullMarks())));
                } else {
                    tvPaperScore.setText(getString(R.string.paper_full_marks_format, String.valueOf(data.getFullMarks())));
                }
                list.clear();
                if (data.getQuestionList() != null) {
                    list.addAll(data.getQuestionList());
                }
                adapter.notifyDataSetChanged();
                lvQuestion.setVisibility(list.size() > 0 ? View.VISIBLE : View.GONE);
                llNone.setVisibility(list.size() > 0 ? View.GONE : View.VISIBLE);
            }

            @Override
            public void fail(String error) {
                cancelLoading();
                // Network failures show the shared no-network view instead of a toast.
                setNoWifiViewVisibility(View.VISIBLE);
            }

            @Override
            public void netError() {
                cancelLoading();
                setNoWifiViewVisibility(View.VISIBLE);
            }
        }, getIntent().getStringExtra("parentPaperPushId"), getIntent().getStringExtra("paperId"),
                SharePreferenceUtil.getLoginInfo().getStudentTeacherId());
    }

    @Override
    public void onClick(View view) {
        // Only the header back area is registered with this listener; any other id does nothing.
        if (view.getId() == R.id.ll_header_left) {
            finish();
        }
    }
}
