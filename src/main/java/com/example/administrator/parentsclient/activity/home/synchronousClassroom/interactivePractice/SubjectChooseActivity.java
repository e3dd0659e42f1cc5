/*
 * Shows the student's subjects in a two-column grid loaded from the server. A tap either hands the
 * chosen subject back to the caller or opens the next screen named by the "subject_next" extra.
 * onCreate binds the views, builds the adapter over the shared subjects list, then sends the
 * request. The request's callbacks refill that list and switch between the grid and the refresh
 * panel. The refresh text sends the same request again, and grid taps are limited to one per
 * second by isClickable, which keeps the time of the last accepted tap.
 */
package com.example.administrator.parentsclient.activity.home.synchronousClassroom.interactivePractice;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.administrator.parentsclient.R;
import com.example.administrator.parentsclient.activity.home.previousExam.GressAnalysisActivity;
import com.example.administrator.parentsclient.activity.home.previousExam.KnowledgeAnalysisActivity;
import com.example.administrator.parentsclient.activity.home.previousExam.TestAnalysisItemActivity;
import com.example.administrator.parentsclient.activity.home.resourceRecommend.ResourceRecommendActivity;
import com.example.administrator.parentsclient.activity.home.secretPaper.SecretPaperListActivity;
import com.example.administrator.parentsclient.activity.home.synchronousClassroom.adapter.MonthChooseListAdapter;
import com.example.administrator.parentsclient.activity.home.synchronousClassroom.adapter.SubjectChooseListAdapter;
import com.example.administrator.parentsclient.activity.home.synchronousClassroom.parsing.ForwardAndBackwardParsingActivity;
import com.example.administrator.parentsclient.activity.home.synchronousClassroom.parsing.KnowledgeParsingActivity;
import com.example.administrator.parentsclient.activity.home.synchronousClassroom.textReport.ClassReportListActivity;
import com.example.administrator.parentsclient.activity.home.testReport.TestKnowledgeInfoActivity;
import com.example.administrator.parentsclient.activity.home.testReport.TestReportListActivity;
import com.example.administrator.parentsclient.activity.home.testReport.TestScoreInfoActivity;
import com.example.administrator.parentsclient.base.BaseActivity;
import com.example.administrator.parentsclient.bean.SubjectBean;
import com.example.administrator.parentsclient.bean.home.synchronousClassRomm.SubjectChooseBean;
import com.example.administrator.parentsclient.http.HttpImpl;
import com.example.administrator.parentsclient.interfaces.HttpInterface;
import com.example.administrator.parentsclient.utils.SharePreferenceUtil;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

public class SubjectChooseActivity extends BaseActivity implements View.OnClickListener{
    @BindView(R.id.ll_header_left)
    LinearLayout llheaderLeft;
    @BindView(R.id.tv_header_center)
    TextView tvheaderCenter;
    @BindView(R.id.list_subject)
    RecyclerView listSubject;
    @BindView(R.id.tv_header_left)
    TextView tvHeaderLeft;
    @BindView(R.id.refresh_ll)
    LinearLayout refreshLl;
    @BindView(R.id.iv_header_left)
    ImageView ivheaderLeft;
    @BindView(R.id.refresh_tv)
    TextView refreshTv;
    private SubjectChooseListAdapter subjectAdapter;
    /**
     * The adapter holds this same list object, so getSubjectList changes it in place (clear, then
     * add) and notifies the adapter; putting a new list in this field would leave the grid showing
     * the old one.
     */
    private List<SubjectChooseBean> subjects = new ArrayList<>();
    private Context mContext;
    /**
     * Minimum gap in milliseconds between two accepted grid taps.
     */
    private static final int MIN_CLICK_DELAY_TIME = 1000;
    /**
     * Starts at 0, so the first tap always passes, because the current time is far above 1000 ms.
     */
    private long lastClickTime = 0;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_subject_choose);
        ButterKnife.bind(this);
        // initView runs first so the adapter and RecyclerView exist before the request's callbacks
        // refill and notify them.
        initView();
        initData();
    }

    private void initView() {
        mContext = this;
        tvheaderCenter.setText(getResources().getText(R.string.subject_choose));
        // Two columns that scroll vertically.
        listSubject.setLayoutManager(new GridLayoutManager(mContext, 2, GridLayoutManager.VERTICAL,false));
        subjectAdapter = new SubjectChooseListAdapter(mContext, subjects);
        listSubject.setAdapter(subjectAdapter);
        bindListener();
    }

    private void initData() {
        getSubjectList();
    }


    public void getSubjectList(){
        // Sends the student/teacher id from the stored login info and the "exam_id" extra;
        // getStringExtra gives null when the caller sent no exam id.
        new HttpImpl().getSubjectList(new  HttpInterface() {
            @Override
            public void success(String response) {
                SubjectBean data= new Gson().fromJson(response, SubjectBean.class);
                // On a successful meta, the rows are rebuilt from every returned DataBean as name,
                // getFileBefor value and subjectId; for example, three subjects returned gives
                // three cells.
                if (data.getMeta().isSuccess()) {
                    setListShown(true);
                    subjects.clear();
                    for (SubjectBean.DataBean bean:data.getData()){
                        subjects.add(new SubjectChooseBean(bean.getExamSubjectName(),bean.getFileBefor(),bean.getSubjectId()));
                    }
                    subjectAdapter.notifyDataSetChanged();

                } else {
                    // A refused reply hides the grid and shows the refresh panel, while the
                    // earlier rows stay in the list.
                    setListShown(false);
                }


            }

            @Override
            public void fail(String message) {
                setListShown(false);
            }

            @Override
            public void netError() {
                setListShown(false);
            }
        },SharePreferenceUtil.getLoginInfo().getStudentTeacherId(),getIntent().getStringExtra("exam_id"));
    }

    /**
     * The grid and the refresh panel are never visible together.
     */
    private void setListShown(boolean shown) {
        if (shown) {
            listSubject.setVisibility(View.VISIBLE);
            refreshLl.setVisibility(View.GONE);
        } else {
            listSubject.setVisibility(View.GONE);
            refreshLl.setVisibility(View.VISIBLE);
        }
    }

    private void bindListener() {
        llheaderLeft.setOnClickListener(this);
        refreshTv.setOnClickListener(this);
        // The adapter takes MonthChooseListAdapter's listener type. subjectId is the subject's own id
        // (not the row index), and it is sent on as the "subjectId" extra.
        subjectAdapter.setOnClickListener(new MonthChooseListAdapter.OnClickListener() {
            @Override
            public void onClick(int subjectId,String item) {
                // Taps closer than MIN_CLICK_DELAY_TIME to the last accepted tap are dropped.
                if (isClickable()) {
                    String from = getIntent().getStringExtra("subject_next");
                    // An absent or empty "subject_next" means the caller opened this screen for a
                    // result, so the name and id go back with RESULT_OK and the screen closes;
                    // ForwardAndBackwardParsingActivity opens it this way.
                    if (TextUtils.isEmpty(from)) {
                        Intent itemIntent =new Intent();
                        itemIntent.putExtra("chooseSubject",item);
                        itemIntent.putExtra("subjectId",subjectId);
                        setResult(RESULT_OK,itemIntent);
                        finish();
                    } else {
                        Intent intent       =new Intent();

                        // Each known value picks the target screen, and only "test_analysis" also
                        // passes on the exam id and name it received.
                        switch (from){
                            case "interactive_practice_list":
                                intent.setClass(mContext,InteractivePracticeListActivity.class);
                                break;
                            case "class_report_list_next":
                                intent.setClass(mContext, ClassReportListActivity.class);
                                break;
                            case "forward_and_back_next":
                                intent.setClass(mContext, ForwardAndBackwardParsingActivity.class);
                                break;
                            case "knowledge_parsing":
                                intent.setClass(mContext, KnowledgeParsingActivity.class);
                                break;
                            case "secret_paper_list_next":
                                intent.setClass(mContext, SecretPaperListActivity.class);
                                break;
                            case "test_report_list_next":
                                intent.setClass(mContext, TestReportListActivity.class);
                                break;
                            case "test_report_score_info_next":
                                intent.setClass(mContext, TestScoreInfoActivity.class);
                                break;
                            case"test_Knowledge_info_next":
                                intent.setClass(mContext, TestKnowledgeInfoActivity.class);
                                break;
                            case "gress_analysis_next":
                                intent.setClass(mContext, GressAnalysisActivity.class);
                                break;
                            case "knowledge_analysis":
                                intent.setClass(mContext, KnowledgeAnalysisActivity.class);
                                break;
                            case "secret_paper":
                                intent.setClass(mContext, SecretPaperListActivity.class);
                                break;
                            case "resource_recommend":
                                intent.setClass(mContext, ResourceRecommendActivity.class);
                                break;
                            case "test_analysis":
                                intent.setClass(mContext, TestAnalysisItemActivity.class);
                                intent.putExtra("exam_id",getIntent().getStringExtra("exam_id"));
                                intent.putExtra("exam_name",getIntent().getStringExtra("exam_name"));
                                break;
                            default:

                                break;
                        }
                        // Both subject extras are added whatever case matched.
                        intent.putExtra("chooseSubject",item);
                        intent.putExtra("subjectId",subjectId);
                        // "test_analysis_item" has no case above, so its intent carries only the
                        // two subject extras and is returned with result code 10 as this screen
                        // closes. Every other value starts the target and leaves this screen open
                        // underneath.
                        if ("test_analysis_item".equals(from)){
                            setResult(10,intent);
                            finish();
                        } else {
                            startActivity(intent);
                        }

                    }
                }
            }
        });
    }

    /**
     * lastClickTime moves only on accepted taps. For example, with an accepted tap at t, a tap at
     * t+400 is refused and one at t+1200 passes and becomes the new mark.
     */
    private boolean isClickable() {
        long curClickTime = System.currentTimeMillis();
        if (curClickTime - lastClickTime >= MIN_CLICK_DELAY_TIME) {
            lastClickTime = curClickTime;
            return true;
        }
        return false;
    }

    @Override
    public void onClick(View v) {
        // The back area closes the screen and the refresh text asks for the subjects again.
        switch (v.getId()){
            case R.id.ll_header_left:
            finish();
            break;
            case R.id.refresh_tv:
                getSubjectList();
                break;
            default:
                break;
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

    }
}
