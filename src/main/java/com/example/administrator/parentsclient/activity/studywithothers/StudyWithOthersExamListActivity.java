/*
 * Lists the child's exams and lets the parent compare one exam's score with friends or with random
 * classmates. onCreate reads the login info once into login, which every request reuses for the
 * student, school and class ids. getExams fills exams, which the inner ExamAdapter reads directly.
 * Each row's two buttons call compare with that row's exam, which builds one callback and sends it
 * to either getRandomScore or getFriendsScore. The result appears in an AlertDialog, with the
 * child's score on the first line and one line per other student.
 */
package com.example.administrator.parentsclient.activity.studywithothers;

import android.app.AlertDialog;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.administrator.parentsclient.R;
import com.example.administrator.parentsclient.base.BaseActivity;
import com.example.administrator.parentsclient.bean.Response.LoginResultBean;
import com.example.administrator.parentsclient.bean.withothers.CompareScoreBean;
import com.example.administrator.parentsclient.bean.withothers.MyScoreFirstBean;
import com.example.administrator.parentsclient.http.HttpImpl;
import com.example.administrator.parentsclient.http.ToastUtil;
import com.example.administrator.parentsclient.interfaces.HttpInterface;
import com.example.administrator.parentsclient.utils.SharePreferenceUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 与他人学：孩子参加过的考试，每场考试的成绩可与好友或随机的同年级同学比较
 */
public class StudyWithOthersExamListActivity extends BaseActivity {

    private RecyclerView examRcy;
    private LinearLayout noneLl;
    private List<MyScoreFirstBean.DataBean> exams = new ArrayList<>();
    private ExamAdapter adapter;
    /**
     * Read once in onCreate, so later changes to the stored login are not seen until the screen is
     * created again.
     */
    private LoginResultBean.DataBean login;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_study_with_others);
        ((TextView) findViewById(R.id.tv_header_center)).setText(getString(R.string.P0000_tv_gv1_9));
        findViewById(R.id.ll_header_left).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        examRcy = findViewById(R.id.exam_rcy);
        noneLl = findViewById(R.id.none_ll);
        examRcy.setLayoutManager(new LinearLayoutManager(this));
        adapter = new ExamAdapter();
        examRcy.setAdapter(adapter);
        login = SharePreferenceUtil.getLoginInfo();
        getExams();
    }

    // 孩子的考试及总分（subjectType 0）
    private void getExams() {
        showLoading();
        // getSchoolId() must parse as a decimal int, or parseInt throws before the request goes
        // out.
        new HttpImpl().getMyScoreFirst(0, login.getStudentTeacherId(), Integer.parseInt(login.getSchoolId()), 0, new HttpInterface() {
            @Override
            public void success(String result) {
                cancelLoading();
                MyScoreFirstBean bean = gson.fromJson(result, MyScoreFirstBean.class);
                if (bean.getMeta().isSuccess()) {
                    exams.clear();
                    // Clearing before adding replaces the list, and the empty panel shows only
                    // when the server returned zero exams.
                    exams.addAll(bean.getData());
                    adapter.notifyDataSetChanged();
                    noneLl.setVisibility(exams.size() == 0 ? View.VISIBLE : View.GONE);
                } else {
                    ToastUtil.showText(bean.getMeta().getMessage());
                }
            }

            @Override
            public void fail(String result) {
                cancelLoading();
                ToastUtil.showText(getString(R.string.net_err_content));
            }

            @Override
            public void netError() {
                cancelLoading();
                // fail and netError show different texts: net_err_content in fail, no_wifi here.
                ToastUtil.showText(getString(R.string.no_wifi));
            }
        });
    }

    // 与好友或随机同学比较一场考试的成绩
    private void compare(MyScoreFirstBean.DataBean exam, final boolean random) {
        // The dialog title is the exam name followed by the comparison kind that random selects.
        final String title = exam.getExamName() + " " + getString(random ? R.string.compare_random : R.string.compare_friends);
        HttpInterface callback = new HttpInterface() {
            @Override
            public void success(String result) {
                cancelLoading();
                CompareScoreBean bean = gson.fromJson(result, CompareScoreBean.class);
                if (!bean.getMeta().isSuccess()) {
                    ToastUtil.showText(bean.getMeta().getMessage());
                    return;
                }
                // With two other students the message has three lines: the child's score, then
                // each student's name, score and difference. An empty list adds a no_data line
                // instead.
                StringBuilder message = new StringBuilder(getString(R.string.compare_my, bean.getData().getMyScore()));
                for (CompareScoreBean.ListBean other : bean.getData().getList()) {
                    message.append("\n").append(getString(R.string.compare_other, other.getStudentName(), other.getScore(), other.getDifference()));
                }
                if (bean.getData().getList().size() == 0) {
                    message.append("\n").append(getString(R.string.no_data));
                }
                new AlertDialog.Builder(StudyWithOthersExamListActivity.this).setTitle(title)
                        .setMessage(message.toString()).setPositiveButton(android.R.string.ok, null).show();
            }

            @Override
            public void fail(String result) {
                cancelLoading();
                ToastUtil.showText(getString(R.string.net_err_content));
            }

            @Override
            public void netError() {
                cancelLoading();
                ToastUtil.showText(getString(R.string.no_wifi));
            }
        };
        showLoading();
        // Both ids must parse as decimal ints. The two requests share one callback and differ only
        // in the endpoint and the extra null argument for friends.
        int classId = Integer.parseInt(login.getClassId());
        int schoolId = Integer.parseInt(login.getSchoolId());
        if (random) {
            new HttpImpl().getRandomScore(classId, exam.getExamCode(), exam.getGradeId(), login.getStudentTeacherId(), schoolId, exam.getSubjectType(), callback);
        } else {
            new HttpImpl().getFriendsScore(classId, exam.getExamCode(), exam.getGradeId(), login.getStudentTeacherId(), schoolId, exam.getSubjectType(), null, callback);
        }
    }

    class ExamAdapter extends RecyclerView.Adapter<ExamAdapter.Holder> {

        @Override
        public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new Holder(LayoutInflater.from(StudyWithOthersExamListActivity.this).inflate(R.layout.item_with_others_exam, parent, false));
        }

        @Override
        public void onBindViewHolder(Holder holder, int position) {
            // exam is final so that the click listeners capture this row's item.
            final MyScoreFirstBean.DataBean exam = exams.get(position);
            holder.nameTv.setText(exam.getExamName());
            holder.dateTv.setText(exam.getExamDate());
            holder.scoreTv.setText(getString(R.string.my_exam_score, exam.getScore(), exam.getFullScore()));
            // The listeners are set again on every bind, so a recycled holder always acts on the
            // exam it is currently showing.
            holder.friendTv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // compare runs only when isFastClick() returns true.
                    if (isFastClick()) {
                        compare(exam, false);
                    }
                }
            });
            holder.randomTv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (isFastClick()) {
                        compare(exam, true);
                    }
                }
            });
        }

        @Override
        public int getItemCount() {
            return exams.size();
        }

        /**
         * Holds the row's views, looked up once per created holder rather than on every bind.
         */
        class Holder extends RecyclerView.ViewHolder {
            TextView nameTv;
            TextView dateTv;
            TextView scoreTv;
            TextView friendTv;
            TextView randomTv;

            Holder(View itemView) {
                super(itemView);
                nameTv = itemView.findViewById(R.id.exam_name_tv);
                dateTv = itemView.findViewById(R.id.exam_date_tv);
                scoreTv = itemView.findViewById(R.id.my_score_tv);
                friendTv = itemView.findViewById(R.id.friend_tv);
                randomTv = itemView.findViewById(R.id.random_tv);
            }
        }
    }
}
