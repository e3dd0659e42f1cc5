/*
 * Lets the user pick a subject from a two-column grid and then, depending on the "from" and
 * "target" extras it was started with, either returns the choice to the caller or opens another
 * screen for that subject. onCreate binds the views and sets up the grid, and initData reads the
 * two extras and calls getSubjectList. That request's success callback rebuilds the subject list
 * and adapter and installs the click handler that does the routing. Each outcome of the request
 * goes through badNetwork, which swaps the grid and the retry panel; the retry button and the
 * header back area are handled in onClick.
 */
package com.example.administrator.parentsclient.activity.papers;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.administrator.parentsclient.R;
import com.example.administrator.parentsclient.activity.errorpractice.ErrorPracticeListActivity;
import com.example.administrator.parentsclient.activity.errorpractice.SingleSubjectListActivity;
import com.example.administrator.parentsclient.activity.home.synchronousClassroom.adapter.MonthChooseListAdapter;
import com.example.administrator.parentsclient.activity.home.synchronousClassroom.adapter.SubjectChooseListAdapter;
import com.example.administrator.parentsclient.activity.individualstudy.ErrorExportReportAct;
import com.example.administrator.parentsclient.activity.individualstudy.MyselfDetectionReportAct;
import com.example.administrator.parentsclient.base.BaseActivity;
import com.example.administrator.parentsclient.bean.SubjectBean;
import com.example.administrator.parentsclient.bean.home.synchronousClassRomm.SubjectChooseBean;
import com.example.administrator.parentsclient.http.HttpImpl;
import com.example.administrator.parentsclient.interfaces.HttpInterface;
import com.example.administrator.parentsclient.utils.SharePreferenceUtil;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

/**
 * 选科类
 */
public class PaperChooseSubjectActivity extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.iv_header_left)
    ImageView ivheaderLeft;
    @BindView(R.id.tv_header_left)
    TextView tvHeaderLeft;
    @BindView(R.id.ll_header_left)
    LinearLayout llheaderLeft;
    @BindView(R.id.tv_header_center)
    TextView tvheaderCenter;
    @BindView(R.id.list_subject)
    RecyclerView listSubject;
    @BindView(R.id.refresh_tv)
    TextView refreshTv;
    @BindView(R.id.refresh_ll)
    LinearLayout refreshLl;

    /**
     * Set to this activity in initView and used for the layout manager and the adapter.
     */
    private Context mContext;  //上下文
    private SubjectChooseListAdapter subjectAdapter;  //科目适配器
    private String chooseSubject = "";  //选择的科目

    /**
     * Reused across requests; it is cleared before each refill so a retry does not duplicate
     * subjects.
     */
    private List<SubjectChooseBean> subjects = new ArrayList<>();
    /**
     * from and target come straight from getStringExtra, so they are null when the caller omits
     * them; the click handler checks for null before comparing.
     */
    private String from = "";  //来自哪里
    private String target = "";  //目标

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_subject_choose);
        ButterKnife.bind(this);
        initView();
        initData();
    }

    /**
     * 界面控件初始化
     */
    private void initView() {
        mContext = this;
        tvheaderCenter.setText(getResources().getText(R.string.subject_choose));
        // Two columns, scrolling vertically, not reversed.
        listSubject.setLayoutManager(new GridLayoutManager(mContext, 2, GridLayoutManager.VERTICAL, false));

        // The listeners are set directly rather than with @OnClick, so clicks go through this
        // class's onClick.
        bindListener();
    }

    /**
     * 数据初始化
     */
    private void initData() {
        from = getIntent().getStringExtra("from");
        target = getIntent().getStringExtra("target");
        // Requested once on start and again from the retry button.
        getSubjectList();
    }

    /**
     * 控件的单击事件绑定在这里
     */
    private void bindListener() {
        llheaderLeft.setOnClickListener(this);
        refreshTv.setOnClickListener(this);
    }

    /**
     * 请求科目数据
     */
    public void getSubjectList() {
        // Subjects are requested for the logged-in user's student-teacher id, with null as the
        // last argument.
        new HttpImpl().getSubjectList(new HttpInterface() {
            @Override
            public void success(String data) {
                SubjectBean subjectBean = new Gson().fromJson(data, SubjectBean.class);
                // The meta success flag decides between showing the grid and the retry panel.
                if (subjectBean.getMeta().isSuccess()) {
                    subjects.clear();
                    for (SubjectBean.DataBean subject : subjectBean.getData()) {
                        // Each server entry becomes a SubjectChooseBean of name, the getFileBefor
                        // value and subject id, in server order.
                        subjects.add(new SubjectChooseBean(subject.getExamSubjectName(),subject.getFileBefor(),subject.getSubjectId()));
                    }

                    // A new adapter and listener are made on each success, so a retry replaces the
                    // previous ones.
                    subjectAdapter = new SubjectChooseListAdapter(mContext, subjects);
                    listSubject.setAdapter(subjectAdapter);

                    //科目点击事件
                    subjectAdapter.setOnClickListener(new MonthChooseListAdapter.OnClickListener() {
                        @Override
                        public void onClick(int pos, final String value) {
                            // A click is ignored unless isFastClick() returns true and a "from"
                            // extra was supplied.
                            if (isFastClick() && null != from) {
                                Intent intent = new Intent();
                                // Cases that return a choice put subjectId and subjectName in the
                                // Intent, set result code 200, finish and return. Cases that
                                // navigate only set the target class and break to the shared code
                                // below, which adds the same two extras and starts it. For
                                // example, from "ReportPublicFragment" hands the subject back to
                                // the caller, while from "wantToTestPaperListActivity" opens
                                // TestPaperListActivity and leaves this screen open.
                                switch (from) {
                                    case "wantToErrorPracticeListActivity":
                                        intent.setClass(PaperChooseSubjectActivity.this, ErrorPracticeListActivity.class);
                                        break;
                                    case "TestPaperListActivity":
                                        // Returns the choice only when target names the same
                                        // screen as from.
                                        if (null != target && target.equals("TestPaperListActivity")) {
                                            intent.putExtra("subjectId", pos);
                                            intent.putExtra("subjectName", value);
                                            setResult(200, intent);
                                            finish();
                                            return;
                                        }
                                        break;
                                    case "ErrorPracticeListActivity":
                                        if (null != target && target.equals("ErrorPracticeListActivity")) {
                                            intent.putExtra("subjectId", pos);
                                            intent.putExtra("subjectName", value);
                                            setResult(200, intent);
                                            finish();
                                            return;
                                        }
                                        break;
                                    case "wantToSingleSubjectListActivity":
                                        intent.setClass(PaperChooseSubjectActivity.this, SingleSubjectListActivity.class);
                                        break;
                                    case "ReportPublicFragment":
                                        intent.putExtra("subjectId", pos);
                                        intent.putExtra("subjectName", value);
                                        setResult(200, intent);
                                        finish();
                                        return;
                                    case "wantToTestPaperListActivity":
                                        intent.setClass(PaperChooseSubjectActivity.this, TestPaperListActivity.class);
                                        break;
                                    case "ParentTestReportAct":
                                        intent.putExtra("subjectId", pos);
                                        intent.putExtra("subjectName", value);
                                        setResult(200, intent);
                                        finish();
                                        return;
                                    case "MyselfDetectionReportAct":
                                        intent.putExtra("subjectId", pos);
                                        intent.putExtra("subjectName", value);
                                        setResult(200, intent);
                                        finish();
                                        return;
                                    case "ErrorExportReportAct":
                                        intent.putExtra("subjectId", pos);
                                        intent.putExtra("subjectName", value);
                                        setResult(200, intent);
                                        finish();
                                        return;
                                    // target picks which report screen to open; each matching
                                    // branch breaks to the shared start code.
                                    case "IndividualStudyActivity":
                                        if (null != target && target.equals("MyselfDetectionReportAct")) {
                                            intent.setClass(PaperChooseSubjectActivity.this, MyselfDetectionReportAct.class);
                                            break;
                                        }
                                        if (null != target && target.equals("ErrorExportReportAct")) {
                                            intent.setClass(PaperChooseSubjectActivity.this, ErrorExportReportAct.class);
                                            break;
                                        }
                                    default:
                                }
                                // The id passed to the listener as pos and the label passed as
                                // value go out under the same keys the returning cases use.
                                intent.putExtra("subjectId", pos);
                                intent.putExtra("subjectName", value);
                                startActivity(intent);
                                // Of the navigating origins, only these two close the chooser
                                // after starting the next screen; the others keep it on the back
                                // stack.
                                if (from.equals("wantToSingleSubjectListActivity") || from.equals("TestPaperListActivity")) {
                                    finish();
                                }
                            }
                        }
                    });

                    badNetwork(false);
                } else {
                    badNetwork(true);
                }
            }

            @Override
            public void fail(String error) {
                badNetwork(true);
            }

            @Override
            public void netError() {
                badNetwork(true);
            }
        }, SharePreferenceUtil.getLoginInfo().getStudentTeacherId(), null);
    }

    /**
     * 网络不好处理
     *
     * @param net 有没有网络
     */
    private void badNetwork(boolean net) {
        // true shows the retry panel and hides the grid, false does the reverse; both cancel the
        // loading indicator.
        if (net) {
            refreshLl.setVisibility(View.VISIBLE);
            listSubject.setVisibility(View.GONE);
        } else {
            refreshLl.setVisibility(View.GONE);
            listSubject.setVisibility(View.VISIBLE);
        }
        cancelLoading();
    }

    @Override
    public void onClick(View view) {
        // Retry requests the subjects again and the back area closes the screen; other ids are
        // ignored.
        switch (view.getId()) {
            case R.id.refresh_tv://更新数据
                getSubjectList();
                break;
            case R.id.ll_header_left:
                finish();
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

}
