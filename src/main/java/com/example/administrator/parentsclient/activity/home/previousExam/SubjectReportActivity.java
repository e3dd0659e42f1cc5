/*
 * Shows an exam's results as one page per subject, with a scrollable tab strip linked to a
 * NoScrollViewPager. initView sets the exam name as title and builds SubjectPagerAdager over an
 * initially empty subject list, using the exam id and name from the intent. It then links the tabs
 * to the pager and requests the subjects for the logged-in student. Each returned subject is
 * appended to that list and the adapter is notified. A Timer started in onCreate enables the back
 * key after 700 ms, and onDestroy cancels it.
 */
package com.example.administrator.parentsclient.activity.home.previousExam;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.FragmentManager;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.administrator.parentsclient.R;
import com.example.administrator.parentsclient.adapter.SubjectPagerAdager;
import com.example.administrator.parentsclient.base.BaseActivity;
import com.example.administrator.parentsclient.bean.Request.GetSubjectBean;
import com.example.administrator.parentsclient.bean.Response.GetSubjectResultBean;
import com.example.administrator.parentsclient.bean.Response.GetSubjectResultDataBean;
import com.example.administrator.parentsclient.customview.NoScrollViewPager;
import com.example.administrator.parentsclient.http.HttpImpl;
import com.example.administrator.parentsclient.interfaces.HttpInterface;
import com.example.administrator.parentsclient.utils.SharePreferenceUtil;
import com.example.administrator.parentsclient.utils.ToastUtil;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

/**
 * 各科成绩报告界面
 */

public class SubjectReportActivity extends BaseActivity {
    @BindView(R.id.tv_header_center)
    TextView tvTitle;
    @BindView(R.id.vp_pager)
    NoScrollViewPager vpPaper;
    @BindView(R.id.tl_subject)
    TabLayout tlSubject;
    @BindView(R.id.ll_header_left)
    public LinearLayout llHeaderLeft;
    private FragmentManager fm;
    private List<GetSubjectResultDataBean> subjectList;
    private SubjectPagerAdager subjectPagerAdager;
    /**
     * False until the timer's first run, about 700 ms after onCreate. onKeyDown reads it to decide
     * whether to swallow the back key.
     */
    private boolean isBackClick;
    private Timer timer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_subject_report);
        ButterKnife.bind(this);
        initView();
        timer = new Timer();
        // The task runs on the Timer's thread, first after 700 ms and then every 700 ms. Each run
        // only sets the flag to true again, so the flag stays true from the first run on.
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                isBackClick = true;
            }
        }, 700, 700);
    }

    private void initView() {
        tvTitle.setText(getIntent().getStringExtra("exam_name"));
        subjectList = new ArrayList<>();
        fm = getSupportFragmentManager();
        // The adapter receives the subjectList instance that getSubject later appends to, together
        // with the exam id (default 0) and the exam name.
        subjectPagerAdager = new SubjectPagerAdager(fm, subjectList, getIntent().getIntExtra("exam_id", 0), getIntent().getStringExtra("exam_name"));
        vpPaper.setAdapter(subjectPagerAdager);
        tlSubject.setupWithViewPager(vpPaper);
        tlSubject.setTabMode(TabLayout.MODE_SCROLLABLE);
        getSubject();
    }

    @OnClick({R.id.ll_header_left})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_header_left:
                finish();
                break;
        }
    }

    private void getSubject() {
        GetSubjectBean getSubjectBean = new GetSubjectBean();
        getSubjectBean.setStudentNo(SharePreferenceUtil.getLoginInfo().getStudentTeacherId());
        getSubjectBean.setExamId(getIntent().getIntExtra("exam_id", 0));
        showLoading();
        new HttpImpl().getSubjectResult(new HttpInterface() {
            @Override
            public void success(String response) {
                cancelLoading();
                GetSubjectResultBean getSubjectResultBean = new Gson().fromJson(response, GetSubjectResultBean.class);
                // On failure only the server message is shown. On success each subject is appended
                // and the adapter is notified once per item, so n subjects trigger n refreshes.
                if (getSubjectResultBean.getMeta().isSuccess()) {
                    for (GetSubjectResultDataBean getSubjectResultDataBean : getSubjectResultBean.getData()) {
                        subjectList.add(getSubjectResultDataBean);
                        subjectPagerAdager.notifyDataSetChanged();
                    }
                } else {
                    ToastUtil.showText(getSubjectResultBean.getMeta().getMessage());
                }
            }

            @Override
            public void fail(String error) {
                cancelLoading();
            }

            @Override
            public void netError() {
                cancelLoading();
            }
        }, getSubjectBean);
    }

    @Override
    protected void onDestroy() {
        // The timer's thread would otherwise run on every 700 ms and keep the left screen.
        timer.cancel();
        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        //进入界面700毫秒内屏蔽返回键
        if (!isBackClick && keyCode == KeyEvent.KEYCODE_BACK) {
            // Returning true consumes the event so the activity does not finish. The header back
            // button is not gated by this flag and still finishes at once.
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
