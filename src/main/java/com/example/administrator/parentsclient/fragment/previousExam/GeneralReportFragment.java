/*
 * Builds a student's overall exam report: when the view is created it sends six requests at once
 * and chains a seventh from the reply carrying class and grade head counts. Each reply is parsed
 * with Gson and fills text views, a subject grid, a score-difference grid, a ranking line chart,
 * two column charts and three pie charts. A one-second Timer polls seven completion flags and,
 * once all are set, hides the loading indicator and re-enables the host activity's header on the
 * main thread. The running total and the advantage and weak subject buffers are shared by the
 * all-scores and grade-average replies, and the closing summary sentence is written only after
 * both have succeeded. Tab clicks flip two booleans and resend only the requests whose charts
 * depend on them.
 */
package com.example.administrator.parentsclient.fragment.previousExam;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.example.administrator.parentsclient.R;
import com.example.administrator.parentsclient.activity.home.previousExam.SubjectReportActivity;
import com.example.administrator.parentsclient.adapter.PointDifListAdapter;
import com.example.administrator.parentsclient.adapter.SubjectPointAdapter;
import com.example.administrator.parentsclient.base.BaseFragment;
import com.example.administrator.parentsclient.bean.Other.LineChartBean;
import com.example.administrator.parentsclient.bean.Other.SubjectPointListBean;
import com.example.administrator.parentsclient.bean.Request.GetAllScoreListBean;
import com.example.administrator.parentsclient.bean.Request.GetClassAndGradeTotleNumBean;
import com.example.administrator.parentsclient.bean.Request.GetGradeScoreAvgBean;
import com.example.administrator.parentsclient.bean.Request.GetMyScoreBean;
import com.example.administrator.parentsclient.bean.Request.GetProgressInfoBean;
import com.example.administrator.parentsclient.bean.Request.GetRateValueInfoListBean;
import com.example.administrator.parentsclient.bean.Request.GetScoreAverageBean;
import com.example.administrator.parentsclient.bean.Response.GetAllScoreListResultBean;
import com.example.administrator.parentsclient.bean.Response.GetAllScoreListResultDataBean;
import com.example.administrator.parentsclient.bean.Response.GetClassAndGradeTotleNumResultBean;
import com.example.administrator.parentsclient.bean.Response.GetGradeScoreAvgBeanResultBean;
import com.example.administrator.parentsclient.bean.Response.GetMyScoreListBean;
import com.example.administrator.parentsclient.bean.Response.GetMyScoreResultBean;
import com.example.administrator.parentsclient.bean.Response.GetOneSubjectInfoResultBean;
import com.example.administrator.parentsclient.bean.Response.GetRateValueInfoListResultBean;
import com.example.administrator.parentsclient.bean.Response.GetScoreAverageResultBean;
import com.example.administrator.parentsclient.bean.Response.GetSubjectResultDataBean;
import com.example.administrator.parentsclient.customview.AllViewInScrollGridView;
import com.example.administrator.parentsclient.customview.GridViewInScroll;
import com.example.administrator.parentsclient.http.HttpImpl;
import com.example.administrator.parentsclient.interfaces.HttpInterface;
import com.example.administrator.parentsclient.utils.AdvantagesDisadvantagesUtil;
import com.example.administrator.parentsclient.utils.ColumnChartUtil;
import com.example.administrator.parentsclient.utils.LineChartUtil;
import com.example.administrator.parentsclient.utils.PieChartUtil;
import com.example.administrator.parentsclient.utils.SharePreferenceUtil;
import com.example.administrator.parentsclient.utils.StringUtil;
import com.example.administrator.parentsclient.utils.ToastUtil;
import com.example.administrator.parentsclient.utils.UiUtil;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import lecho.lib.hellocharts.view.ColumnChartView;
import lecho.lib.hellocharts.view.LineChartView;
import lecho.lib.hellocharts.view.PieChartView;

/**
 * GeneralReportFragment
 *
 * @desc 综合报告页fragment
 */

public class GeneralReportFragment extends BaseFragment {

    @BindView(R.id.tv_student_name)
    TextView tvStudentName;
    @BindView(R.id.tv_subject_name)
    TextView tvSubjectName;
    @BindView(R.id.tv_total)
    TextView tvTotal;
    @BindView(R.id.tv_full)
    TextView tvFull;
    @BindView(R.id.tv_summary)
    TextView tvSummary;
    @BindView(R.id.tv_advantage_subject)
    TextView tvAdvantageSubject;
    @BindView(R.id.tv_inferiority_subject)
    TextView tvInferioritySubject;
    @BindView(R.id.tv_test_name)
    TextView tvTestName;
    /**
     * Bundle key for the exam name; newInstance stores it as a String and initView reads it back
     * with toString into tvTestName.
     */
    public static final String TEST_NAME = "TEST_NAME";
    /**
     * The four underline views mark the active tabs: lineMyClass and lineMyGrade for the ranking
     * chart's scope, lineClass and lineGrade for the column chart's average. initView and
     * onViewClicked keep exactly one of each pair visible.
     */
    @BindView(R.id.line_myclass)
    View lineMyClass;
    @BindView(R.id.line_mygrade)
    View lineMyGrade;
    @BindView(R.id.line_class)
    View lineClass;
    @BindView(R.id.line_grade)
    View lineGrade;
    /**
     * lcv shows the ranking per exam from getProgressInfo, ccv the average-versus-score columns
     * from getMyScore, and bcv the rating columns from getRateValueInfoList.
     */
    @BindView(R.id.lcv)
    LineChartView lcv;
    @BindView(R.id.ccv)
    ColumnChartView ccv;
    @BindView(R.id.bcv)
    ColumnChartView bcv;
    /**
     * Pie charts for easy, middle and difficult questions; getScoreAverage splits each into the
     * gap to the full average and the student's own score.
     */
    @BindView(R.id.pcv1)
    PieChartView pcv1;
    @BindView(R.id.pcv2)
    PieChartView pcv2;
    @BindView(R.id.pcv3)
    PieChartView pcv3;
    /**
     * tvTotal1 to tvTotal3 show the full averages per difficulty, tvMiss1 to tvMiss3 the gaps
     * between those and the student's scores, and tvMissPoint the sum of the gaps.
     */
    @BindView(R.id.tv_total1)
    TextView tvTotal1;
    @BindView(R.id.tv_total2)
    TextView tvTotal2;
    @BindView(R.id.tv_total3)
    TextView tvTotal3;
    @BindView(R.id.tv_miss1)
    TextView tvMiss1;
    @BindView(R.id.tv_miss2)
    TextView tvMiss2;
    @BindView(R.id.tv_miss3)
    TextView tvMiss3;
    @BindView(R.id.tv_miss_point)
    TextView tvMissPoint;
    /**
     * gvPoint shows one cell per subject from getAllScoreList, padded to an even count; gvPointDif
     * shows the items returned by getMyScore.
     */
    @BindView(R.id.gv_point)
    AllViewInScrollGridView gvPoint;
    @BindView(R.id.gv_point_dif)
    GridViewInScroll gvPointDif;
    /**
     * tvExplain0 holds the ranking trend text, tvExplain1 the weak-subject advice and tvExplain2
     * the text for the difficulty level with the largest gap.
     */
    @BindView(R.id.tv_explain0)
    TextView tvExplain0;
    @BindView(R.id.tv_explain1)
    TextView tvExplain1;
    @BindView(R.id.tv_explain2)
    TextView tvExplain2;
    /**
     * Passed to LineChartUtil together with lcv when the ranking chart is drawn.
     */
    @BindView(R.id.sv)
    ScrollView sv;
    private Unbinder unbinder;
    /**
     * Backing list of subjectPointAdapter; it must be changed in place and followed by
     * notifyDataSetChanged, because the adapter was built on this exact instance in initView.
     */
    private List<SubjectPointListBean> subjectPointList;
    private SubjectPointAdapter subjectPointAdapter;
    /**
     * Head count handed to LineChartUtil: classStudentNumber when myClassGradeFlag is true,
     * gradeStudentNumber otherwise. While it is not above zero the ranking chart is not drawn.
     */
    private Float testPersonNum;
    /**
     * Backing list of pointDifListAdapter; getMyScore clears and refills it on every reply, so
     * switching between the class and grade tabs replaces the rows instead of appending them.
     */
    private List<GetMyScoreListBean> pointDifList;
    private PointDifListAdapter pointDifListAdapter;
    /**
     * Bundle keys written by newInstance and read through getArguments by initView and by every
     * request builder.
     */
    public static final String SUBJECT_INFO = "SUBJECT_INFO";//科目信息
    public static final String EXAM_ID = "EXAM_ID";//考试id
    /**
     * Sum of getSubjectScores over all subjects, shown in tvTotal and used by both setTotalScore
     * and setSummary; full is the matching sum of getExamScore.
     */
    private Float total = 0f;//总得分
    private Float full = 0f;//总满分
    /**
     * Read by getMyScore to pick the class or grade average for the column chart and to stamp onto
     * each difference item; only onViewClicked changes it.
     */
    private boolean classGradeFlag = true;// true：班级， false：年级
    /**
     * Read by getProgressInfo to pick the class or grade ranking lists and the matching head
     * count; only onViewClicked changes it.
     */
    private boolean myClassGradeFlag = true;// true：我的班级， false：我的年级
    /**
     * Both counts stay 0 until getClassAndGradeTotleNum succeeds, and a 0 count keeps the ranking
     * chart from being drawn.
     */
    private int classStudentNumber = 0;//班级总人数
    private int gradeStudentNumber = 0;//年级总人数
    /**
     * Subject names, each followed by one space, appended by getGradeScoreAvg; loadData creates
     * new buffers, and getSubject converts the trailing-space form into the separator form used in
     * setSummary.
     */
    private StringBuffer sbAdvantageSubject;
    private StringBuffer sbInferioritySubject;
    /**
     * Completion flags polled by the timer in initData. Each request clears its own flag just
     * before sending, except getClassAndGradeTotleNum, which starts from the field default false,
     * and sets it again in success, fail and netError.
     */
    private boolean getAllScoreListFlag;
    private boolean getMyScoreFlag;
    private boolean getRateValueInfoListFlag;
    private boolean getScoreAverageFlag;
    private boolean getProgressInfoFlag;
    /**
     * Polling timer created in initData and cancelled either by its own task once every flag is
     * set or by onDestroyView.
     */
    private Timer timer;
    /**
     * Bound to the main looper because the TimerTask runs on the Timer's background thread, while
     * cancelLoading and setClickable must run on the UI thread.
     */
    private Handler mainHandler = new Handler(Looper.getMainLooper());
    private boolean getClassAndGradeTotleNumFlag;
    private boolean getGradeScoreAvgFlag;
    /**
     * Holds the exam names and ranking values of the latest getProgressInfo reply, built fresh on
     * each reply before drawing lcv.
     */
    private LineChartBean lineChartBean;
    /**
     * Set only by successful, non-null replies; setSummary runs only when both are true, because
     * it needs the total from one reply and the subject buffers from the other.
     */
    private boolean isGetAllScoreSuccess = false;//全部科目成绩是否获取成功
    private boolean isGetGradeScoreAvgSuccess = false;//科目与年级平均分比较是否获取成功

    /**
     * Packs the subject bean, exam id and exam name into the arguments Bundle; initView and every
     * request read them back through getArguments, so the fragment has to be created through this
     * method.
     */
    public static GeneralReportFragment newInstance(GetSubjectResultDataBean subjectInfo,int examId,String testName) {
        Bundle args = new Bundle();
        args.putSerializable(SUBJECT_INFO, subjectInfo);
        args.putString(TEST_NAME, testName);
        args.putInt(EXAM_ID, examId);
        GeneralReportFragment fragment = new GeneralReportFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Left empty: loading starts from onCreateView instead.
     */
    @Override
    protected void lazyLoad() {

    }

    /**
     * Views are bound first because initView and loadData both use bound fields; every newly
     * created view starts a full new round of requests.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_general_report, container, false);
        unbinder = ButterKnife.bind(this, view);
        initView();//初始化View
        loadData();//加载数据
        return view;
    }

    //初始化View
    private void initView() {
        // The student name comes from the stored login info, the same source setTotalScore and
        // setSummary use.
        tvStudentName.setText(SharePreferenceUtil.getLoginInfo().getStudentName());
        // The SUBJECT_INFO argument is cast back to GetSubjectResultDataBean, the type newInstance
        // stored with putSerializable.
        tvSubjectName.setText(((GetSubjectResultDataBean) getArguments().get(SUBJECT_INFO)).getSubjectName());
        tvTestName.setText(getArguments().get(TEST_NAME).toString());
        // Initial underlines match the field defaults: both flags start true, so the class-side
        // tabs are shown as selected.
        lineMyClass.setVisibility(View.VISIBLE);
        lineMyGrade.setVisibility(View.INVISIBLE);
        lineClass.setVisibility(View.VISIBLE);
        lineGrade.setVisibility(View.INVISIBLE);
        // Lists and adapters are created before loadData sends any request, because the replies
        // add to these exact lists.
        subjectPointList = new ArrayList<>();
        subjectPointAdapter = new SubjectPointAdapter(getContext(), subjectPointList);
        gvPoint.setAdapter(subjectPointAdapter);
        pointDifList = new ArrayList<>();
        pointDifListAdapter = new PointDifListAdapter(getContext(), pointDifList);
        gvPointDif.setAdapter(pointDifListAdapter);
    }


    /**
     * Empty; this fragment does nothing on refresh calls.
     */
    @Override
    public void refreshData(Object... objects) {

    }

    //加载数据
    private void loadData() {
        // New buffers per load, so the subject names appended by getGradeScoreAvg start from empty
        // text.
        sbAdvantageSubject = new StringBuffer();
        sbInferioritySubject = new StringBuffer();
        // The totals restart too, so a recreated view does not add every subject again.
        total = 0f;
        full = 0f;
        initData();
    }


    //初始化数据
    private void initData() {
        ((SubjectReportActivity) getActivity()).llHeaderLeft.setClickable(false);//不可点击
        // The header stays unclickable and the loading indicator stays shown until the timer sees
        // every flag set; the cast above requires the host to be SubjectReportActivity.
        showLoading();//加载圈圈
        // These calls run concurrently and their replies can arrive in any order, which is why
        // setSummary is guarded in both the all-scores and the grade-average replies.
        getAllScoreList();//获取全部科目成绩
        getScoreAverage();//获取实答、漏答平均分占比
        getMyScore();//获取科目与班级平均分及年级平均分比较
        getRateValueInfoList();//科目等级评价分布图（柱状图）
        getGradeScoreAvg();//科目与年级平均分比较
        // Its successful reply sends getProgressInfo, the seventh request the timer waits for.
        getClassAndGradeTotleNum();//获取我的班级和年级所有学生人数
        timer = new Timer();
        // First check after 1000 ms, then every 1000 ms, so the indicator is shown for at least
        // about one second even when every reply is fast.
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                // The loading indicator and the disabled header stay until all seven flags are
                // true. Each request sets its flag in success, fail and netError alike, so an
                // error still counts as finished. getProgressInfoFlag is set by
                // getClassAndGradeTotleNum when no getProgressInfo follows it, and otherwise by
                // getProgressInfo, which is issued only when the counts arrive.
                if (getAllScoreListFlag && getMyScoreFlag && getRateValueInfoListFlag && getScoreAverageFlag && getProgressInfoFlag && getClassAndGradeTotleNumFlag && getGradeScoreAvgFlag) {
                    // The check runs on the timer thread, but cancelling the indicator and
                    // changing the header touch views, so that work is posted to the main thread.
                    mainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            cancelLoading();
                            // The fragment may already be detached, or the header gone, by the
                            // time the posted Runnable runs, so both are checked before use.
                            if (getActivity() != null) {
                                if (((SubjectReportActivity) getActivity()).llHeaderLeft != null) {
                                    ((SubjectReportActivity) getActivity()).llHeaderLeft.setClickable(true);//可点击
                                }
                            }
                            // Cancelling inside the posted Runnable ends the schedule after the
                            // first check that finds all flags set.
                            timer.cancel();
                        }
                    });

                }
            }
        }, 1000, 1000);
    }

    /**
     * 获取全部科目成绩
     */
    private void getAllScoreList() {
        // This is the one request sent with a header map; it carries the stored uid.
        Map<String, String> header = new HashMap<>();
        header.put("uid", SharePreferenceUtil.getUid());
        GetAllScoreListBean getAllScoreListBean = new GetAllScoreListBean();
        getAllScoreListBean.setStudentNo(SharePreferenceUtil.getLoginInfo().getStudentTeacherId());
        getAllScoreListBean.setExamId(getArguments().getInt(EXAM_ID));
        // Cleared before sending so the timer waits for this reply; every callback below sets it
        // again.
        getAllScoreListFlag = false;
        new HttpImpl().getAllScoreList(new HttpInterface() {
            @Override
            public void success(String response) {
                getAllScoreListFlag = true;
                GetAllScoreListResultBean getAllScoreListResultBean = null;
                try {
                    // A body Gson cannot parse leaves the result null, so all view updates are
                    // skipped while the flag still counts the request as finished.
                    getAllScoreListResultBean = new Gson().fromJson(response, GetAllScoreListResultBean.class);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // The views are null once onDestroyView has run; each reply below checks one of them.
                if (getAllScoreListResultBean != null && tvTotal != null) {
                    // Meta must be present and report success before any data is read; a failing
                    // meta falls through to the toast at the end.
                    if (getAllScoreListResultBean.getMeta() != null) {
                        if (getAllScoreListResultBean.getMeta().isSuccess()) {
                            if (getAllScoreListResultBean.getData() != null) {
                                for (GetAllScoreListResultDataBean getAllScoreListResultDataBean : getAllScoreListResultBean.getData()) {
                                    // Each subject becomes one grid cell holding its name, the
                                    // student's score, the full mark and the class average.
                                    SubjectPointListBean subjectPointListBean = new SubjectPointListBean();
                                    subjectPointListBean.setSubjectName(getAllScoreListResultDataBean.getSubjectName());
                                    subjectPointListBean.setTotalScore(getAllScoreListResultDataBean.getSubjectScores());
                                    subjectPointListBean.setExamScore(getAllScoreListResultDataBean.getExamScore());
                                    subjectPointListBean.setClassAvg(getAllScoreListResultDataBean.getClassAverageScore());
                                    subjectPointList.add(subjectPointListBean);
                                    // total and full accumulate over all subjects; loadData resets
                                    // them before getAllScoreList runs, so no subject is counted
                                    // twice. Scores of 90 and 75, each out of 100, give
                                    // total 165.0 and full 200.0.
                                    total += getAllScoreListResultDataBean.getSubjectScores();
                                    full += getAllScoreListResultDataBean.getExamScore();
                                }
                                // Marked successful even when the data list is empty, so
                                // setSummary can still run with a total of 0.0.
                                isGetAllScoreSuccess = true;
                                // The grid is padded to an even number of cells: 5 subjects get
                                // one empty bean and show 6 cells, 4 stay at 4, and 0 stays empty.
                                if (subjectPointList.size() != 0) {
                                    if (subjectPointList.size() % 2 != 0) {
                                        subjectPointList.add(new SubjectPointListBean());
                                    }
                                }
                                subjectPointAdapter.notifyDataSetChanged();
                                //设置总分
                                tvTotal.setText(total.toString());
                                tvFull.setText("/" + full);
                                // Only the first entry's getAllAvgScore is compared with the
                                // total: with an average of 150, a total of 165 turns green, 150
                                // blue and 140 red.
                                if (getAllScoreListResultBean.getData().size() > 0) {
                                    if (getAllScoreListResultBean.getData().get(0) != null) {
                                        if (total > getAllScoreListResultBean.getData().get(0).getAllAvgScore()) {
                                            tvTotal.setTextColor(UiUtil.getColor(R.color.base_green));
                                        } else if (getAllScoreListResultBean.getData().get(0) != null) {
                                            if (total == getAllScoreListResultBean.getData().get(0).getAllAvgScore()) {
                                                tvTotal.setTextColor(UiUtil.getColor(R.color.base_blue));
                                            } else if (getAllScoreListResultBean.getData().get(0) != null) {
                                                if (total < getAllScoreListResultBean.getData().get(0).getAllAvgScore()) {
                                                    tvTotal.setTextColor(UiUtil.getColor(R.color.base_red));
                                                }
                                            }
                                        }
                                    }
                                }
                                // Writes the short sentence into tvSummary; if the grade-average
                                // reply has already succeeded, setSummary right below overwrites
                                // it with the longer one.
                                setTotalScore();

                                // Whichever of the two replies succeeds second finds both flags
                                // true and writes the full summary.
                                if (isGetGradeScoreAvgSuccess && isGetAllScoreSuccess) {//以上接口均获取成功后才能调用
                                    setSummary();//综合报告总结型语句
                                }
                            }
                        } else {
                            // A reply whose meta reports failure shows its server message as a
                            // toast and changes no view.
                            ToastUtil.showText(getAllScoreListResultBean.getMeta().getMessage());
                        }
                    }
                }
            }

            @Override
            public void fail(String error) {
                // Failure and network errors only mark the request finished; the views keep
                // whatever they showed before.
                getAllScoreListFlag = true;
            }

            @Override
            public void netError() {
                getAllScoreListFlag = true;
            }
        }, getAllScoreListBean, header);
    }

    /**
     * 获取我的班级和年级所有学生人数
     */
    private void getClassAndGradeTotleNum() {
        // Also sent from the my-class and my-grade tabs, because getProgressInfo, which redraws
        // the ranking chart, is only sent from this request's reply.
        GetClassAndGradeTotleNumBean getClassAndGradeTotleNumBean = new GetClassAndGradeTotleNumBean();
        getClassAndGradeTotleNumBean.setStudentNo(SharePreferenceUtil.getLoginInfo().getStudentTeacherId());
        new HttpImpl().getClassAndGradeTotleNum(new HttpInterface() {
            @Override
            public void success(String response) {
                // No view is touched in this reply, so it has no bound-view null check; it only
                // stores counts and chains the next request.
                getClassAndGradeTotleNumFlag = true;
                // Counts as finished unless getProgressInfo below is sent, which clears it again.
                getProgressInfoFlag = true;
                GetClassAndGradeTotleNumResultBean getClassAndGradeTotleNumResultBean = null;
                try {
                    getClassAndGradeTotleNumResultBean = new Gson().fromJson(response, GetClassAndGradeTotleNumResultBean.class);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                if (getClassAndGradeTotleNumResultBean != null) {
                    if (getClassAndGradeTotleNumResultBean.getMeta() != null) {
                        if (getClassAndGradeTotleNumResultBean.getMeta().isSuccess()) {
                            if (getClassAndGradeTotleNumResultBean.getData() != null) {
                                // Stored for getProgressInfo, which picks one of them as the
                                // chart's head count according to myClassGradeFlag.
                                classStudentNumber = getClassAndGradeTotleNumResultBean.getData().getClassStudentNumber();
                                gradeStudentNumber = getClassAndGradeTotleNumResultBean.getData().getGradeStudentNumber();
                                // Sent only when data is present; on any other outcome the flag
                                // set above stays true and the timer does not wait for a ranking
                                // reply.
                                getProgressInfo();//获取科目排名进步走势图
                            }
                        } else {
                            ToastUtil.showText(getClassAndGradeTotleNumResultBean.getMeta().getMessage());
                        }
                    }
                }

            }

            @Override
            public void fail(String error) {
                // getProgressInfo will not be sent after a failure, so its flag is set here too or
                // the timer would never finish.
                getClassAndGradeTotleNumFlag = true;
                getProgressInfoFlag = true;
            }

            @Override
            public void netError() {
                getClassAndGradeTotleNumFlag = true;
                getProgressInfoFlag = true;
            }
        }, getClassAndGradeTotleNumBean);
    }

    /**
     * 获取科目排名进步走势图
     */
    private void getProgressInfo() {
        // Requests the per-exam ranking series for the stored student and exam id.
        GetProgressInfoBean getProgressInfoBean = new GetProgressInfoBean();
        getProgressInfoBean.setExamId(getArguments().getInt(EXAM_ID));
        getProgressInfoBean.setStudentNo(SharePreferenceUtil.getLoginInfo().getStudentTeacherId());
        // Clears the flag getClassAndGradeTotleNum set just before, so the timer now waits for
        // this reply.
        getProgressInfoFlag = false;
        new HttpImpl().getProgressInfo(new HttpInterface() {
            @Override
            public void success(String response) {
                getProgressInfoFlag = true;
                GetOneSubjectInfoResultBean getOneSubjectInfoResultBean = null;
                try {
                    getOneSubjectInfoResultBean = new Gson().fromJson(response, GetOneSubjectInfoResultBean.class);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // tvExplain0 serves as the bound-view check; it is null once the view has been
                // destroyed.
                if (getOneSubjectInfoResultBean != null && tvExplain0 != null) {
                    if (getOneSubjectInfoResultBean.getMeta() != null) {
                        if (getOneSubjectInfoResultBean.getMeta().isSuccess()) {
                            if (getOneSubjectInfoResultBean.getData() != null) {
                                // xList gets the exam names in server order; yList gets the
                                // ranking values, and both go to the line chart.
                                List<String> xList = new ArrayList<>();
                                List<Float> yList = new ArrayList<>();
                                if (getOneSubjectInfoResultBean.getData() != null) {
                                    if (getOneSubjectInfoResultBean.getData().getExamNameList() != null) {
                                        for (String examName : getOneSubjectInfoResultBean.getData().getExamNameList()) {
                                            xList.add(examName);
                                        }
                                    }
                                }
                                // The class branch reads getClassRankingList with the class head
                                // count; the grade branch below reads getGradeRankingList with the
                                // grade head count.
                                if (myClassGradeFlag) {//我的班级
                                    testPersonNum = (float) classStudentNumber;
                                    if (getOneSubjectInfoResultBean.getData() != null) {
                                        if (getOneSubjectInfoResultBean.getData().getClassRankingList() != null) {
                                            // Every inner list is appended to yList in order, so
                                            // several inner lists form one flat series.
                                            for (List<Float> floats : getOneSubjectInfoResultBean.getData().getClassRankingList()) {
                                                for (Float aFloat : floats) {
                                                    yList.add(aFloat);
                                                    // The text compares the last two values of the inner
                                                    // list: for [12, 8] the last is smaller and
                                                    // comment_1_1 is shown, for [8, 8] comment_1_3, and
                                                    // for [8, 12] comment_1_2. Since this runs inside
                                                    // the loops, the text left in place comes from the
                                                    // last inner list.
                                                    if (floats.size() > 1) {
                                                        if (floats.get(floats.size() - 1) < floats.get(floats.size() - 2)) {
                                                            tvExplain0.setText(UiUtil.getString(R.string.P0203_tv_comment_1_1));
                                                        } else if (floats.get(floats.size() - 1).equals(floats.get(floats.size() - 2))) {
                                                            tvExplain0.setText(UiUtil.getString(R.string.P0203_tv_comment_1_3));
                                                        } else if (floats.get(floats.size() - 1) > floats.get(floats.size() - 2)) {
                                                            tvExplain0.setText(UiUtil.getString(R.string.P0203_tv_comment_1_2));
                                                        }
                                                    } else {
                                                        // An inner list with a single value has nothing to
                                                        // compare and gets comment_1_3, the same text as an
                                                        // unchanged ranking.
                                                        tvExplain0.setText(UiUtil.getString(R.string.P0203_tv_comment_1_3));
                                                    }
                                                }
                                            }
                                        }
                                    }
                                } else {//我的年级
                                    // Same trend rule as the class branch, applied to the grade
                                    // ranking lists.
                                    testPersonNum = (float) gradeStudentNumber;
                                    if (getOneSubjectInfoResultBean.getData() != null) {
                                        if (getOneSubjectInfoResultBean.getData().getGradeRankingList() != null) {
                                            for (List<Float> floats : getOneSubjectInfoResultBean.getData().getGradeRankingList()) {
                                                for (Float aFloat : floats) {
                                                    yList.add(aFloat);
                                                    if (floats.size() > 1) {
                                                        if (floats.get(floats.size() - 1) < floats.get(floats.size() - 2)) {
                                                            tvExplain0.setText(UiUtil.getString(R.string.P0203_tv_comment_1_1));
                                                        } else if (floats.get(floats.size() - 1).equals(floats.get(floats.size() - 2))) {
                                                            tvExplain0.setText(UiUtil.getString(R.string.P0203_tv_comment_1_3));
                                                        } else if (floats.get(floats.size() - 1) > floats.get(floats.size() - 2)) {
                                                            tvExplain0.setText(UiUtil.getString(R.string.P0203_tv_comment_1_2));
                                                        }
                                                    } else {
                                                        tvExplain0.setText(UiUtil.getString(R.string.P0203_tv_comment_1_3));
                                                    }
                                                }
                                            }
                                        }
                                    }

                                }
                                // The axis names come from string resources; the bean only groups
                                // the data passed to LineChartUtil.
                                lineChartBean = new LineChartBean();
                                lineChartBean.setxList(xList);
                                lineChartBean.setyList(yList);
                                lineChartBean.setxName(UiUtil.getString(R.string.P0203_tv_test_name));
                                lineChartBean.setyName(UiUtil.getString(R.string.P0203_tv_rank));
                                // The chart is drawn only when lcv still exists, both series are
                                // non-empty and the head count is above zero; with a count still
                                // at 0 the chart is left as it was.
                                if (lcv != null && lineChartBean != null && lineChartBean.getxList() != null && lineChartBean.getxList().size() > 0 && lineChartBean.getyList() != null && lineChartBean.getyList().size() > 0 && testPersonNum > 0) {
                                    List<String> xValueList = new ArrayList<String>();
                                    for (String s : lineChartBean.getxList()) {
                                        // Long exam names are shortened for the axis: a
                                        // 14-character name keeps its first 10 characters followed
                                        // by the ellipsis string, and names of 10 or fewer stay
                                        // unchanged.
                                        if (s.length() > 10) {
                                            s = s.substring(0, 10) + UiUtil.getString(R.string.ellipsis);
                                        }
                                        xValueList.add(s);
                                    }
                                    new LineChartUtil(getContext(), lcv, xValueList, lineChartBean.getyList(), lineChartBean.getxName(), lineChartBean.getyName(), testPersonNum, sv, true).initLineChart();
                                }
                            }
                        } else {
                            ToastUtil.showText(getOneSubjectInfoResultBean.getMeta().getMessage());
                        }
                    }
                }

            }

            @Override
            public void fail(String error) {
                // Failures only mark this request finished; the ranking chart and tvExplain0 keep
                // their previous content.
                getProgressInfoFlag = true;
            }

            @Override
            public void netError() {
                getProgressInfoFlag = true;
            }
        }, getProgressInfoBean);
    }

    /**
     * 获取实答、漏答平均分占比
     */
    private void getScoreAverage() {
        // Requests the full averages and the student's scores for easy, middle and hard questions
        // of this exam.
        GetScoreAverageBean getScoreAverageBean = new GetScoreAverageBean();
        getScoreAverageBean.setStudentNo(SharePreferenceUtil.getLoginInfo().getStudentTeacherId());
        getScoreAverageBean.setExamId(getArguments().getInt(EXAM_ID));
        getScoreAverageBean.setSubjectId(0);
        getScoreAverageFlag = false;
        new HttpImpl().getScoreAverage(new HttpInterface() {
            @Override
            public void success(String response) {
                getScoreAverageFlag = true;
                GetScoreAverageResultBean getScoreAverageResultBean = null;
                try {
                    getScoreAverageResultBean = new Gson().fromJson(response, GetScoreAverageResultBean.class);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // tvTotal1 is the bound-view check for this reply; it is null after onDestroyView.
                if (getScoreAverageResultBean != null && tvTotal1 != null) {
                    if (getScoreAverageResultBean.getMeta() != null) {
                        if (getScoreAverageResultBean.getMeta().isSuccess()) {
                            if (getScoreAverageResultBean.getData() != null) {
                                // Sum of the three gaps, each added only when both its full
                                // average and the student's score are present.
                                Float missAll = 0f;
                                if (getScoreAverageResultBean.getData().getAllEasyScore() != null) {
                                    // Each full average is shown only when present; a missing one
                                    // leaves the view's layout text.
                                    tvTotal1.setText(getScoreAverageResultBean.getData().getAllEasyScore().toString());
                                }
                                if (getScoreAverageResultBean.getData().getAllMidScore() != null) {
                                    tvTotal2.setText(getScoreAverageResultBean.getData().getAllMidScore().toString());
                                }
                                if (getScoreAverageResultBean.getData().getAllHardScore() != null) {
                                    tvTotal3.setText(getScoreAverageResultBean.getData().getAllHardScore().toString());
                                }
                                // The gap is the full average minus the student's score: 40.0 and
                                // 32.0 give 8.0 in tvMiss1 and add 8.0 to missAll.
                                if (getScoreAverageResultBean.getData().getMyEasyScore() != null) {
                                    if (getScoreAverageResultBean.getData().getAllEasyScore() != null) {
                                        if (getScoreAverageResultBean.getData().getMyEasyScore() != null) {
                                            Float miss1 = getScoreAverageResultBean.getData().getAllEasyScore() - getScoreAverageResultBean.getData().getMyEasyScore();
                                            missAll += miss1;
                                            tvMiss1.setText(String.valueOf(miss1));
                                        }
                                    } else {
                                        // When the student's score is present but the full average
                                        // is missing, the gap shows 0.0 and adds nothing; when the
                                        // student's score is missing, tvMiss1 keeps its layout
                                        // text.
                                        tvMiss1.setText("0.0");
                                    }
                                }
                                if (getScoreAverageResultBean.getData().getMyMidScore() != null) {
                                    if (getScoreAverageResultBean.getData().getAllMidScore() != null) {
                                        if (getScoreAverageResultBean.getData().getMyMidScore() != null) {
                                            Float miss2 = getScoreAverageResultBean.getData().getAllMidScore() - getScoreAverageResultBean.getData().getMyMidScore();
                                            missAll += miss2;
                                            tvMiss2.setText(String.valueOf(miss2));
                                        }
                                    } else {
                                        tvMiss2.setText("0.0");
                                    }
                                }
                                if (getScoreAverageResultBean.getData().getMyHardScore() != null) {
                                    if (getScoreAverageResultBean.getData().getAllHardScore() != null) {
                                        if (getScoreAverageResultBean.getData().getMyHardScore() != null) {
                                            Float miss3 = getScoreAverageResultBean.getData().getAllHardScore() - getScoreAverageResultBean.getData().getMyHardScore();
                                            missAll += miss3;
                                            tvMiss3.setText(String.valueOf(miss3));
                                        }
                                    } else {
                                        tvMiss3.setText("0.0");
                                    }
                                }

                                // Each gap stays 0 when either value for its level is missing, and
                                // that level's pie chart is then not drawn.
                                Float f1 = 0f;
                                Float f2 = 0f;
                                Float f3 = 0f;
                                if (getScoreAverageResultBean.getData().getAllEasyScore() != null) {
                                    if (getScoreAverageResultBean.getData().getMyEasyScore() != null) {
                                        List<Float> list1 = new ArrayList<>();
                                        // Each pie gets two slices, the gap first and the
                                        // student's score second: 40.0 and 32.0 give [8.0, 32.0].
                                        f1 = getScoreAverageResultBean.getData().getAllEasyScore() - getScoreAverageResultBean.getData().getMyEasyScore();
                                        list1.add(f1);
                                        list1.add(getScoreAverageResultBean.getData().getMyEasyScore());
                                        new PieChartUtil(pcv1, list1, UiUtil.getString(R.string.P0203_tv_easy_question)).initPieChart();
                                    }
                                }

                                if (getScoreAverageResultBean.getData().getAllMidScore() != null) {
                                    if (getScoreAverageResultBean.getData().getMyMidScore() != null) {
                                        List<Float> list2 = new ArrayList<>();
                                        f2 = getScoreAverageResultBean.getData().getAllMidScore() - getScoreAverageResultBean.getData().getMyMidScore();
                                        list2.add(f2);
                                        list2.add(getScoreAverageResultBean.getData().getMyMidScore());
                                        new PieChartUtil(pcv2, list2, UiUtil.getString(R.string.P0203_tv_middle_question)).initPieChart();
                                    }
                                }

                                if (getScoreAverageResultBean.getData().getAllHardScore() != null) {
                                    if (getScoreAverageResultBean.getData().getMyHardScore() != null) {
                                        List<Float> list3 = new ArrayList<>();
                                        f3 = getScoreAverageResultBean.getData().getAllHardScore() - getScoreAverageResultBean.getData().getMyHardScore();
                                        list3.add(f3);
                                        list3.add(getScoreAverageResultBean.getData().getMyHardScore());
                                        new PieChartUtil(pcv3, list3, UiUtil.getString(R.string.P0203_tv_difficult_question)).initPieChart();
                                    }
                                }

                                // With gaps of 8.0, 5.0 and 3.0, tvMissPoint shows 16.0.
                                tvMissPoint.setText(missAll.toString());
                                // The largest gap picks the text, and ties go to the earlier
                                // level: gaps 8, 8 and 5 show comment_3_1, and all three at 0 show
                                // comment_3_1 as well.
                                if (f1 >= f2 && f1 >= f3) {
                                    tvExplain2.setText(UiUtil.getString(R.string.P0203_tv_comment_3_1));
                                } else if (f2 >= f1 && f2 >= f3) {
                                    tvExplain2.setText(UiUtil.getString(R.string.P0203_tv_comment_3_2));
                                } else if (f3 >= f1 && f3 >= f2) {
                                    tvExplain2.setText(UiUtil.getString(R.string.P0203_tv_comment_3_3));
                                }
                            }
                        }

                    }
                }
            }

            @Override
            public void fail(String error) {
                getScoreAverageFlag = true;
            }

            @Override
            public void netError() {
                getScoreAverageFlag = true;
            }
        }, getScoreAverageBean);
    }

    /**
     * 获取科目与班级平均分及年级平均分比较
     */
    private void getMyScore() {
        // Requests every subject's score with its class and grade averages; onViewClicked sends it
        // again after changing classGradeFlag.
        GetMyScoreBean getMyScoreBean = new GetMyScoreBean();
        getMyScoreBean.setStudentNo(SharePreferenceUtil.getLoginInfo().getStudentTeacherId());
        getMyScoreBean.setExamId(getArguments().getInt(EXAM_ID));
        getMyScoreFlag = false;
        new HttpImpl().getMyScore(new HttpInterface() {
            @Override
            public void success(String response) {
                getMyScoreFlag = true;
                GetMyScoreResultBean getMyScoreResultBean = null;
                try {
                    getMyScoreResultBean = new Gson().fromJson(response, GetMyScoreResultBean.class);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // ccv is the bound-view check for this reply.
                if (getMyScoreResultBean != null && ccv != null) {
                    if (getMyScoreResultBean.getMeta() != null) {
                        if (getMyScoreResultBean.getMeta().isSuccess()) {
                            if (getMyScoreResultBean.getData() != null) {
                                List<List<Float>> totalList = new ArrayList<>();
                                List<String> nameList = new ArrayList<>();
                                // Cleared first so the rows from an earlier reply are replaced
                                // rather than duplicated.
                                pointDifList.clear();
                                for (int j = 0; j <getMyScoreResultBean.getData().getGetMyScoreList().size(); j++) {
                                    // The current classGradeFlag is stamped on each item before it
                                    // goes into the adapter's list.
                                    getMyScoreResultBean.getData().getGetMyScoreList().get(j).setClassGradeFlag(classGradeFlag);
                                    pointDifList.add( getMyScoreResultBean.getData().getGetMyScoreList().get(j));
                                    List<Float> eachList = new ArrayList<>();
                                    // Each column group holds the average first, then the
                                    // subject's exam score. nameList keeps the same order.
                                    // The average is the class one when classGradeFlag is true and
                                    // the grade one when it is false.
                                    eachList.add(classGradeFlag ? getMyScoreResultBean.getData().getGetMyScoreList().get(j).getClassAverageScore() : getMyScoreResultBean.getData().getGetMyScoreList().get(j).getGradeAverageScore());
                                    eachList.add( getMyScoreResultBean.getData().getGetMyScoreList().get(j).getExamScore());
                                    totalList.add(eachList);
                                    nameList.add(getMyScoreResultBean.getData().getGetMyScoreList().get(j).getSubjectName());
                                }
                                pointDifListAdapter.notifyDataSetChanged();
                                // One column group per subject, labelled from nameList, with axis
                                // names from string resources.
                                new ColumnChartUtil(ccv, nameList, totalList, UiUtil.getString(R.string.P0203_tv_subject), UiUtil.getString(R.string.P0203_tv_point)).initColumnChart();
                            }
                        } else {
                            ToastUtil.showText(getMyScoreResultBean.getMeta().getMessage());
                        }
                    }
                }
            }

            @Override
            public void fail(String error) {
                // Failures only mark the request finished; the chart and grid keep their previous
                // content.
                getMyScoreFlag = true;
            }

            @Override
            public void netError() {
                getMyScoreFlag = true;
            }
        }, getMyScoreBean);
    }


    /**
     * 科目等级评价分布图（柱状图）
     */
    private void getRateValueInfoList() {
        // Requests each subject's rating string, which is turned into a column height for the
        // advantages chart.
        GetRateValueInfoListBean getRateValueInfoListBean = new GetRateValueInfoListBean();
        getRateValueInfoListBean.setExamId(getArguments().getInt(EXAM_ID));
        getRateValueInfoListBean.setStudentNo(SharePreferenceUtil.getLoginInfo().getStudentTeacherId());
        getRateValueInfoListFlag = false;
        new HttpImpl().getRateValueInfoList(new HttpInterface() {
            @Override
            public void success(String response) {
                getRateValueInfoListFlag = true;
                GetRateValueInfoListResultBean getRateValueInfoListResultBean = null;
                try {
                    getRateValueInfoListResultBean = new Gson().fromJson(response, GetRateValueInfoListResultBean.class);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                if (getRateValueInfoListResultBean != null && bcv != null) {
                    if (getRateValueInfoListResultBean.getMeta() != null) {
                        if (getRateValueInfoListResultBean.getMeta().isSuccess()) {
                            if (getRateValueInfoListResultBean.getData() != null) {
                                // Subject names are passed to the chart directly from the reply,
                                // while the heights are built in the loop below.
                                List<String> xValues = getRateValueInfoListResultBean.getData().getSubjectNameList();
                                List<Float> yValues = new ArrayList<>();
                                if (getRateValueInfoListResultBean.getData().getRateValueList() != null) {
                                    for (String s : getRateValueInfoListResultBean.getData().getRateValueList()) {
                                        // Rating strings are matched against four string resources
                                        // and mapped to heights 40, 30, 20 and 10; a string
                                        // matching none of them adds no value, so yValues can then
                                        // be shorter than xValues.
                                        if (UiUtil.getString(R.string.P0203_tv_excellent).equals(s)) {
                                            yValues.add(40f);
                                        } else if (UiUtil.getString(R.string.P0203_tv_good).equals(s)) {
                                            yValues.add(30f);
                                        } else if (UiUtil.getString(R.string.P0203_tv_pass).equals(s)) {
                                            yValues.add(20f);
                                        } else if (UiUtil.getString(R.string.P0203_tv_fail).equals(s)) {
                                            yValues.add(10f);
                                        }
                                    }
                                }

                                // Unlike most other replies, a meta that reports failure here
                                // shows no toast and leaves bcv unchanged.
                                new AdvantagesDisadvantagesUtil(bcv, xValues, yValues).initColumnChart();
                            }
                        }
                    }
                }
            }

            @Override
            public void fail(String error) {
                getRateValueInfoListFlag = true;
            }

            @Override
            public void netError() {
                getRateValueInfoListFlag = true;
            }
        }, getRateValueInfoListBean);
    }

    /**
     * 科目与年级平均分比较
     */
    private void getGradeScoreAvg() {
        // Requests one value per subject and splits the subjects into advantage and weak lists for
        // the text views and the summary.
        GetGradeScoreAvgBean getGradeScoreAvgBean = new GetGradeScoreAvgBean();
        getGradeScoreAvgBean.setExamId(getArguments().getInt(EXAM_ID));
        getGradeScoreAvgBean.setStudentNo(SharePreferenceUtil.getLoginInfo().getStudentTeacherId());
        getGradeScoreAvgFlag = false;
        new HttpImpl().getGradeScoreAvg(new HttpInterface() {
            @Override
            public void success(String response) {
                getGradeScoreAvgFlag = true;
                GetGradeScoreAvgBeanResultBean getGradeScoreAvgBeanResultBean = null;
                try {
                    getGradeScoreAvgBeanResultBean = new Gson().fromJson(response, GetGradeScoreAvgBeanResultBean.class);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // tvAdvantageSubject is the bound-view check for this reply.
                if (getGradeScoreAvgBeanResultBean != null && tvAdvantageSubject != null) {
                    if (getGradeScoreAvgBeanResultBean.getMeta() != null) {
                        if (getGradeScoreAvgBeanResultBean.getMeta().isSuccess()) {
                            if (getGradeScoreAvgBeanResultBean.getData() != null) {
                                // Collects the weak-subject advice for tvExplain1.
                                StringBuffer sbExplain = new StringBuffer();
                                if (getGradeScoreAvgBeanResultBean.getData().getSubjectNameList() != null) {
                                    for (int i = 0; i < getGradeScoreAvgBeanResultBean.getData().getSubjectNameList().size(); i++) {
                                        if (getGradeScoreAvgBeanResultBean.getData().getGradeScoreAvgLt() != null) {
                                            // A subject name without a matching value at the same
                                            // index is skipped, so only the overlapping length of
                                            // the two lists is used.
                                            if (getGradeScoreAvgBeanResultBean.getData().getGradeScoreAvgLt().size() > i) {
                                                // Values of 0.8 or more put the subject in the
                                                // advantage list and lower values in the weak list:
                                                // 0.85 and 0.8 go to advantage, 0.79 to weak. Each
                                                // name is followed by one space.
                                                if (getGradeScoreAvgBeanResultBean.getData().getGradeScoreAvgLt().get(i) >= 0.8) {
                                                    sbAdvantageSubject.append(getGradeScoreAvgBeanResultBean.getData().getSubjectNameList().get(i) + " ");
                                                } else {
                                                    sbInferioritySubject.append(getGradeScoreAvgBeanResultBean.getData().getSubjectNameList().get(i) + " ");
                                                }
                                            }
                                        }
                                    }
                                }

                                // Set even when both lists came out empty; the buffers then simply
                                // add nothing to the summary.
                                isGetGradeScoreAvgSuccess = true;
                                tvAdvantageSubject.setText(sbAdvantageSubject.toString());
                                tvInferioritySubject.setText(sbInferioritySubject.toString());
                                // The advice reads comment_2_a, the weak subjects, comment_2_b,
                                // the weak subjects again, then comment_2_c; it is written only
                                // when the weak list has text, otherwise tvExplain1 keeps its
                                // layout text.
                                if (StringUtil.isNotEmpty(sbInferioritySubject.toString(), true)) {
                                    sbExplain.append(UiUtil.getString(R.string.P0203_tv_comment_2_a));
                                    sbExplain.append(sbInferioritySubject.toString());
                                    sbExplain.append(UiUtil.getString(R.string.P0203_tv_comment_2_b));
                                    sbExplain.append(sbInferioritySubject.toString());
                                    sbExplain.append(UiUtil.getString(R.string.P0203_tv_comment_2_c));
                                    tvExplain1.setText(sbExplain.toString());
                                }
                                // Whichever of this reply and the all-scores reply succeeds second
                                // writes the full summary.
                                if (isGetGradeScoreAvgSuccess && isGetAllScoreSuccess) {//以上接口均获取成功后才能调用
                                    setSummary();//综合报告总结型语句
                                }
                            }
                        }
                    }
                }
            }

            @Override
            public void fail(String error) {
                getGradeScoreAvgFlag = true;
            }

            @Override
            public void netError() {
                getGradeScoreAvgFlag = true;
            }
        }, getGradeScoreAvgBean);
    }

    /**
     * 设置总分文字
     */
    private void setTotalScore() {
        // Builds name + summary text + total + full-point text; with a total of 165.0 the number
        // appears as 165.0 between the two resource strings.
        String name = SharePreferenceUtil.getLoginInfo().getStudentName();
        String summary = UiUtil.getString(R.string.P0203_summary);
        String scoreTotal = String.valueOf(this.total);
        String pointFull = UiUtil.getString(R.string.P0203_full_point);
        tvSummary.setText(name + summary + scoreTotal + pointFull);
    }

    /**
     * 综合报告总结型语句
     */
    private void setSummary() {
        // Starts with the same sentence setTotalScore writes and replaces it in tvSummary, adding
        // the subject parts when either buffer has text.
        StringBuilder sb = new StringBuilder();
        sb.append(SharePreferenceUtil.getLoginInfo().getStudentName());
        sb.append(UiUtil.getString(R.string.P0203_summary));
        sb.append(total);
        sb.append(UiUtil.getString(R.string.P0203_full_point));
        // The connecting phrase is added only when there is at least one advantage or weak subject
        // to follow it.
        if (sbAdvantageSubject.toString().length() > 0 || sbInferioritySubject.toString().length() > 0) {
            sb.append(UiUtil.getString(R.string.P0203_various_disciplines));
        }
        if (sbAdvantageSubject.toString().length() > 0) {
            // Advantage subjects appear once, followed by the dominant-discipline text.
            sb.append(getSubject(sbAdvantageSubject.toString()));
            sb.append(UiUtil.getString(R.string.P0203_dominant_discipline));
        }
        if (sbInferioritySubject.toString().length() > 0) {
            // Weak subjects appear twice: before the inferior-discipline text and again before the
            // problem text.
            sb.append(getSubject(sbInferioritySubject.toString()));
            sb.append(UiUtil.getString(R.string.P0203_nferior_discipline));
            sb.append(getSubject(sbInferioritySubject.toString()));
            sb.append(UiUtil.getString(R.string.P0203_problem));
        }
        tvSummary.setText(sb.toString());
    }

    //获取科目
    private String getSubject(String subject) {
        // Each space, including the trailing one, becomes the separator string, and the last
        // character is then removed. With a one-character separator S, "Math English " becomes
        // "MathSEnglish".
        subject = subject.replace(" ", UiUtil.getString(R.string.P0203_stop));
        // Callers pass only non-empty text, which matters because an empty string would make the
        // end index -1 here.
        subject = subject.substring(0, subject.length() - 1);
        return subject;
    }

    @Override
    public void onDestroyView() {
        // onCreateView created the timer, so it exists whenever this view is being destroyed.
        super.onDestroyView();
        // The polling stops with the view; onCreateView starts a new one.
        timer.cancel();
        // After unbinding, the @BindView fields are null. The view checks in the reply callbacks
        // rely on this.
        unbinder.unbind();
    }

    /**
     * Handles the four tab areas; each click moves the underline, sets one flag and resends only
     * the request whose chart depends on that flag.
     */
    @OnClick({R.id.ll_myclass, R.id.ll_mygrade, R.id.ll_class, R.id.ll_grade})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_myclass://我的班级
                lineMyClass.setVisibility(View.VISIBLE);
                lineMyGrade.setVisibility(View.INVISIBLE);
                myClassGradeFlag = true;
                // Counts are requested again instead of calling getProgressInfo directly, so the
                // ranking chart is always drawn with fresh head counts and the new scope.
                getClassAndGradeTotleNum();
                break;
            case R.id.ll_mygrade://我的年级
                lineMyClass.setVisibility(View.INVISIBLE);
                lineMyGrade.setVisibility(View.VISIBLE);
                myClassGradeFlag = false;
                getClassAndGradeTotleNum();
                break;
            case R.id.ll_class://班级
                lineClass.setVisibility(View.VISIBLE);
                lineGrade.setVisibility(View.INVISIBLE);
                classGradeFlag = true;
                // getMyScore reads classGradeFlag when its reply arrives, so the column chart and
                // the difference grid switch to the newly chosen average.
                getMyScore();
                break;
            case R.id.ll_grade://年级
                lineClass.setVisibility(View.INVISIBLE);
                lineGrade.setVisibility(View.VISIBLE);
                classGradeFlag = false;
                getMyScore();
                break;
        }
    }

    /**
     * Hides the loading indicator when the page leaves the foreground; the timer keeps polling and
     * still re-enables the header once every flag is set.
     */
    @Override
    public void onPause() {
        super.onPause();
        cancelLoading();
    }
}
