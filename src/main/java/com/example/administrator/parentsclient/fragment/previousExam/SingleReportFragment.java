/*
 * Shows one subject's report for one exam, built from six server answers. onCreateView reads the
 * subject, exam id and test name from the arguments set by newInstance, creates the three list
 * adapters, then sends five requests at once; the class and grade head-count request sends the
 * subject-info request when it succeeds, because the rank chart scales by those counts. Every
 * request uses Callback, which keeps the count in `pending` so the loading circle closes after the
 * last answer. Every answer goes through parse, which yields a bean or null. Rank, question-type
 * and knowledge answers stay in fields so the three toggles redraw without asking again.
 */
package com.example.administrator.parentsclient.fragment.previousExam;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.example.administrator.parentsclient.R;
import com.example.administrator.parentsclient.activity.home.previousExam.ScoringRateDetailActivity;
import com.example.administrator.parentsclient.adapter.KnowWellKnowledgeAdapter;
import com.example.administrator.parentsclient.adapter.SubjectScoringRateListAdapter;
import com.example.administrator.parentsclient.adapter.TermNodusAdapter;
import com.example.administrator.parentsclient.base.BaseFragment;
import com.example.administrator.parentsclient.bean.Other.SubjectScoringRateListBean;
import com.example.administrator.parentsclient.bean.Request.GetClassAndGradeTotleNumBean;
import com.example.administrator.parentsclient.bean.Request.GetExamSubjectSubsectionBean;
import com.example.administrator.parentsclient.bean.Request.GetKnowWellKnowledgePointBean;
import com.example.administrator.parentsclient.bean.Request.GetOneSubjectInfoBean;
import com.example.administrator.parentsclient.bean.Request.GetScoreAverageBean;
import com.example.administrator.parentsclient.bean.Request.GetSubjectScoringRateBean;
import com.example.administrator.parentsclient.bean.Request.GetTermNodusBean;
import com.example.administrator.parentsclient.bean.Response.GetClassAndGradeTotleNumResultBean;
import com.example.administrator.parentsclient.bean.Response.GetExamSubjectSubsectionResultBean;
import com.example.administrator.parentsclient.bean.Response.GetKnowWellKnowledgePointResultBean;
import com.example.administrator.parentsclient.bean.Response.GetOneSubjectInfoResultBean;
import com.example.administrator.parentsclient.bean.Response.GetScoreAverageResultBean;
import com.example.administrator.parentsclient.bean.Response.GetSubjectResultDataBean;
import com.example.administrator.parentsclient.bean.Response.GetSubjectScoringRateResultBean;
import com.example.administrator.parentsclient.bean.Response.GetTermNodusResultBean;
import com.example.administrator.parentsclient.customview.AllViewInScrolListView;
import com.example.administrator.parentsclient.customview.LineBreakLayout;
import com.example.administrator.parentsclient.http.HttpImpl;
import com.example.administrator.parentsclient.interfaces.HttpInterface;
import com.example.administrator.parentsclient.utils.ColumnChartUtil;
import com.example.administrator.parentsclient.utils.LineChartUtil;
import com.example.administrator.parentsclient.utils.PieChartUtil;
import com.example.administrator.parentsclient.utils.SharePreferenceUtil;
import com.example.administrator.parentsclient.utils.ToastUtil;
import com.example.administrator.parentsclient.utils.UiUtil;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import lecho.lib.hellocharts.view.ColumnChartView;
import lecho.lib.hellocharts.view.LineChartView;
import lecho.lib.hellocharts.view.PieChartView;

/**
 * SingleReportFragment
 *
 * @desc 单科报告页fragment: one subject of one exam (score, averages, rank trend, score per
 * question type, scoring rate per question, difficulty, most-lost and mastered knowledge points)
 */
public class SingleReportFragment extends BaseFragment {

    public static final String SUBJECT_INFO = "SUBJECT_INFO";//科目信息
    public static final String EXAM_ID = "EXAM_ID";//考试id
    public static final String TEST_NAME = "TEST_NAME";
    /**
     * Rows of the scoring-rate list shown here; tv_see_all opens the whole table.
     */
    private static final int SCORE_RATE_ROWS = 5;

    @BindView(R.id.tv_student_name)
    TextView tvStudentName;
    @BindView(R.id.tv_subject_name)
    TextView tvSubjectName;
    @BindView(R.id.tv_test_name)
    TextView tvTestName;
    @BindView(R.id.tv_total)
    TextView tvTotal;
    @BindView(R.id.tv_full)
    TextView tvFull;
    @BindView(R.id.tv_subject_name1)
    TextView tvSubjectName1;
    @BindView(R.id.tv_class_average)
    TextView tvClassAverage;
    @BindView(R.id.tv_grade_average)
    TextView tvGradeAverage;
    @BindView(R.id.line_myclass)
    View lineMyClass;
    @BindView(R.id.line_mygrade)
    View lineMyGrade;
    @BindView(R.id.line_class)
    View lineClass;
    @BindView(R.id.line_grade)
    View lineGrade;
    @BindView(R.id.line_master)
    View lineMaster;
    @BindView(R.id.line_unmaster)
    View lineUnmaster;
    @BindView(R.id.lcv)
    LineChartView lcv;
    @BindView(R.id.ccv)
    ColumnChartView ccv;
    @BindView(R.id.lv_score)
    AllViewInScrolListView lvScore;
    @BindView(R.id.tv_miss_point)
    TextView tvMissPoint;
    @BindView(R.id.tv_explain0)
    TextView tvExplain0;
    @BindView(R.id.tv_explain1)
    TextView tvExplain1;
    @BindView(R.id.tv_explain2)
    TextView tvExplain2;
    @BindView(R.id.tv_explain3)
    TextView tvExplain3;
    @BindView(R.id.pcv1)
    PieChartView pcv1;
    @BindView(R.id.pcv2)
    PieChartView pcv2;
    @BindView(R.id.pcv3)
    PieChartView pcv3;
    @BindView(R.id.lv_top10)
    AllViewInScrolListView lvTop10;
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
    @BindView(R.id.ll_knowledge)
    LineBreakLayout llKnowledge;
    @BindView(R.id.lv_knowledge)
    ListView lvKnowledge;
    @BindView(R.id.sv)
    ScrollView sv;
    @BindView(R.id.ll_none)
    LinearLayout llNone;
    @BindView(R.id.ll_none1)
    LinearLayout llNone1;
    @BindView(R.id.ll_none2)
    LinearLayout llNone2;
    @BindView(R.id.ll_score)
    LinearLayout llScore;
    @BindView(R.id.tv_see_all)
    TextView tvSeeAll;

    private Unbinder unbinder;
    private int examId;
    private int subjectId;
    private boolean myClassGradeFlag = true;// true：我的班级， false：我的年级
    private boolean classGradeFlag = true;// true：班级， false：年级
    private boolean masterFlag = true;// true：已掌握， false：未掌握
    /**
     * Both counts stay 0 until the head-count answer parses; drawRank skips the chart while the
     * count it needs is 0.
     */
    private int classStudentNumber = 0;//班级总人数
    private int gradeStudentNumber = 0;//年级总人数
    /**
     * Answers kept for the toggles, which redraw from them without asking again.
     */
    private GetOneSubjectInfoResultBean.DataBean oneSubjectInfo;
    /**
     * Null until the question-type answer arrives; drawSubsection returns early while it is null.
     */
    private List<GetExamSubjectSubsectionResultBean.SubsectionBean> subsectionList;
    private GetKnowWellKnowledgePointResultBean.DataBean knowledgeInfo;
    /**
     * Handed to its adapter in initView; later answers clear and refill this same list and then
     * notify the adapter.
     */
    private List<SubjectScoringRateListBean> scoreRateList = new ArrayList<>();
    private List<GetTermNodusResultBean.NodusBean> nodusList = new ArrayList<>();
    private List<GetKnowWellKnowledgePointResultBean.PointBean> knowledgeList = new ArrayList<>();
    private SubjectScoringRateListAdapter scoreRateAdapter;
    private TermNodusAdapter nodusAdapter;
    private KnowWellKnowledgeAdapter knowledgeAdapter;
    /**
     * Requests still out; the loading circle closes when it comes back to 0.
     */
    private int pending;

    /**
     * The subject bean goes in as a Serializable and initView casts it back, so arguments set any
     * other way must use the same keys and types.
     */
    public static SingleReportFragment newInstance(GetSubjectResultDataBean subjectInfo, int examId, String testName) {
        Bundle args = new Bundle();
        args.putSerializable(SUBJECT_INFO, subjectInfo);
        args.putString(TEST_NAME, testName);
        args.putInt(EXAM_ID, examId);
        SingleReportFragment fragment = new SingleReportFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void lazyLoad() {

    }

    @Override
    public void refreshData(Object... objects) {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_single_report, container, false);
        unbinder = ButterKnife.bind(this, view);
        // initView runs first because it sets examId and subjectId, which every request in
        // initData sends, and creates the adapters the answers notify.
        initView();
        initData();
        return view;
    }

    private void initView() {
        // Expects the arguments from newInstance; without them getArguments() or the subject is
        // null and this throws.
        GetSubjectResultDataBean subject = (GetSubjectResultDataBean) getArguments().getSerializable(SUBJECT_INFO);
        examId = getArguments().getInt(EXAM_ID);
        subjectId = subject.getSubjectId();
        tvStudentName.setText(SharePreferenceUtil.getLoginInfo().getStudentName());
        tvSubjectName.setText(subject.getSubjectName());
        tvSubjectName1.setText(subject.getSubjectName());
        tvTestName.setText(getArguments().getString(TEST_NAME));
        // Underlines start on my class, class and mastered, matching the three flags' initial true
        // values.
        showToggle(lineMyClass, lineMyGrade, myClassGradeFlag);
        showToggle(lineClass, lineGrade, classGradeFlag);
        showToggle(lineMaster, lineUnmaster, masterFlag);
        scoreRateAdapter = new SubjectScoringRateListAdapter(getContext(), scoreRateList);
        lvScore.setAdapter(scoreRateAdapter);
        nodusAdapter = new TermNodusAdapter(getContext(), nodusList);
        lvTop10.setAdapter(nodusAdapter);
        knowledgeAdapter = new KnowWellKnowledgeAdapter(getContext(), knowledgeList);
        lvKnowledge.setAdapter(knowledgeAdapter);
    }

    private void initData() {
        // The loading circle opens before any Callback is built; each Callback constructor raises
        // pending, so it reaches 5 before any answer can lower it.
        showLoading();
        getClassAndGradeTotleNum();//人数，然后排名走势
        getExamSubjectSubsection();//题型得分对比
        getSubjectScoringRate();//每题得分率
        getScoreAverage();//难度失分
        getTermNodus();//失分最多的知识点
        getKnowWellKnowledgePoint();//知识点掌握
    }

    /**
     * The unselected underline becomes INVISIBLE rather than GONE, so it keeps its space and the
     * tabs do not shift when toggled.
     */
    private void showToggle(View on, View off, boolean firstOn) {
        on.setVisibility(firstOn ? View.VISIBLE : View.INVISIBLE);
        off.setVisibility(firstOn ? View.INVISIBLE : View.VISIBLE);
    }

    private void started() {
        pending++;
    }

    private void finished() {
        pending--;
        // With five requests out plus the chained subject-info one, the circle closes only after
        // all six are counted as finished.
        if (pending <= 0) {
            cancelLoading();
        }
    }

    /**
     * Parses an answer; null when it does not parse, reports failure (whose message is shown) or
     * the page's views are gone.
     */
    private <T> T parse(String response, Class<T> type) {
        // tvTotal serves as the marker that views are still bound; after onDestroyView unbinds
        // them it is null and every answer is dropped.
        if (tvTotal == null) {
            return null;
        }
        try {
            T bean = new Gson().fromJson(response, type);
            // Found by reflection, so each response bean must offer getMeta(), whose result offers
            // isSuccess() and getMessage(), plus getData(); a missing method or a null meta throws
            // and ends in null.
            Object meta = type.getMethod("getMeta").invoke(bean);
            boolean success = (Boolean) meta.getClass().getMethod("isSuccess").invoke(meta);
            if (!success) {
                ToastUtil.showText((String) meta.getClass().getMethod("getMessage").invoke(meta));
                return null;
            }
            // A successful answer with null data also yields null, without a toast, so callers can
            // call getData() on any non-null result.
            return type.getMethod("getData").invoke(bean) == null ? null : bean;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * A callback that counts the request as finished on every outcome.
     */
    private abstract class Callback implements HttpInterface {
        Callback() {
            // Counting starts when the callback is created, before the request is sent.
            started();
        }

        abstract void onAnswer(String response);

        @Override
        public void success(String response) {
            // onAnswer runs before finished(), so a request sent from inside onAnswer is counted
            // before this one lowers the count, keeping the circle open for it.
            onAnswer(response);
            finished();
        }

        @Override
        public void fail(String error) {
            // Failures and network errors only lower the count; the section keeps whatever it
            // showed before.
            finished();
        }

        @Override
        public void netError() {
            finished();
        }
    }

    private void getClassAndGradeTotleNum() {
        GetClassAndGradeTotleNumBean bean = new GetClassAndGradeTotleNumBean();
        bean.setStudentNo(SharePreferenceUtil.getLoginInfo().getStudentTeacherId());
        new HttpImpl().getClassAndGradeTotleNum(new Callback() {
            @Override
            void onAnswer(String response) {
                GetClassAndGradeTotleNumResultBean result = parse(response, GetClassAndGradeTotleNumResultBean.class);
                if (result != null) {
                    classStudentNumber = result.getData().getClassStudentNumber();
                    gradeStudentNumber = result.getData().getGradeStudentNumber();
                }
                // Subject info is requested on any head-count answer, even one that did not parse;
                // the counts then stay 0 and drawRank skips the chart.
                getOneSubjectInfo();
            }
        }, bean);
    }

    private void getOneSubjectInfo() {
        GetOneSubjectInfoBean bean = new GetOneSubjectInfoBean();
        bean.setStudentNo(SharePreferenceUtil.getLoginInfo().getStudentTeacherId());
        bean.setExamId(examId);
        bean.setSubjectId(subjectId);
        new HttpImpl().getOneSubjectInfo(new Callback() {
            @Override
            void onAnswer(String response) {
                GetOneSubjectInfoResultBean result = parse(response, GetOneSubjectInfoResultBean.class);
                if (result != null) {
                    oneSubjectInfo = result.getData();
                    tvTotal.setText(String.valueOf(oneSubjectInfo.getSubjectScore()));
                    tvFull.setText("/" + oneSubjectInfo.getFullScore());
                    tvClassAverage.setText(getString(R.string.exam_class_avg_format, String.valueOf(oneSubjectInfo.getClassAverageScore())));
                    tvGradeAverage.setText(getString(R.string.exam_grade_avg_format, String.valueOf(oneSubjectInfo.getGradeAverageScore())));
                    drawRank();
                }
            }
        }, bean);
    }

    /**
     * The rank trend of the class or the grade, with the comment on the last two ranks.
     */
    private void drawRank() {
        // Returns while subject info has not arrived or after the views were unbound.
        if (oneSubjectInfo == null || lcv == null) {
            return;
        }
        // Rankings come as a list of lists and are flattened in order; for example [[3],[5,2]]
        // gives the points 3, 5, 2.
        List<List<Float>> ranking = myClassGradeFlag ? oneSubjectInfo.getClassRankingList() : oneSubjectInfo.getGradeRankingList();
        float personNum = myClassGradeFlag ? classStudentNumber : gradeStudentNumber;
        List<Float> yList = new ArrayList<>();
        if (ranking != null) {
            for (List<Float> ranks : ranking) {
                yList.addAll(ranks);
            }
        }
        List<String> xList = new ArrayList<>();
        if (oneSubjectInfo.getExamNameList() != null) {
            for (String s : oneSubjectInfo.getExamNameList()) {
                // Exam names longer than 10 characters are cut to their first 10 plus an ellipsis
                // for the x axis.
                xList.add(s.length() > 10 ? s.substring(0, 10) + UiUtil.getString(R.string.ellipsis) : s);
            }
        }
        if (yList.size() > 1) {
            float last = yList.get(yList.size() - 1);
            float before = yList.get(yList.size() - 2);
            // Compares the last two ranks: before 5 and last 3 picks comment 1_1, before 3 and
            // last 5 picks 1_2, equal ranks or a single rank pick 1_3.
            tvExplain0.setText(last < before ? R.string.P0203_tv_comment_1_1 : last > before ? R.string.P0203_tv_comment_1_2 : R.string.P0203_tv_comment_1_3);
        } else {
            tvExplain0.setText(R.string.P0203_tv_comment_1_3);
        }
        // The chart is drawn only when there are names, ranks and a positive head count; otherwise
        // the chart already there stays.
        if (xList.size() > 0 && yList.size() > 0 && personNum > 0) {
            new LineChartUtil(getContext(), lcv, xList, yList, UiUtil.getString(R.string.P0203_tv_test_name),
                    UiUtil.getString(R.string.P0203_tv_rank), personNum, sv, true).initLineChart();
        }
    }

    private void getExamSubjectSubsection() {
        GetExamSubjectSubsectionBean bean = new GetExamSubjectSubsectionBean();
        bean.setStudentNo(SharePreferenceUtil.getLoginInfo().getStudentTeacherId());
        bean.setExamId(examId);
        bean.setSubjectId(subjectId);
        new HttpImpl().getExamSubjectSubsection(new Callback() {
            @Override
            void onAnswer(String response) {
                GetExamSubjectSubsectionResultBean result = parse(response, GetExamSubjectSubsectionResultBean.class);
                if (result != null) {
                    subsectionList = result.getData();
                    drawSubsection();
                }
            }
        }, bean);
    }

    /**
     * Per question type: the class or grade average against the child's score; the comment names
     * the type with the lowest scoring rate.
     */
    private void drawSubsection() {
        if (subsectionList == null || ccv == null) {
            return;
        }
        List<String> names = new ArrayList<>();
        List<List<Float>> groups = new ArrayList<>();
        String weakest = null;
        // Tracks the lowest rate of score over full marks; with 8/10 and 6/12 the second type
        // (0.5) wins, and ties keep the earlier type because the test is strict.
        float weakestRate = Float.MAX_VALUE;
        for (GetExamSubjectSubsectionResultBean.SubsectionBean subsection : subsectionList) {
            names.add(subsection.getSubsectionName());
            List<Float> group = new ArrayList<>();
            // Each column group is [average, my score]; classGradeFlag picks the class or the
            // grade average.
            group.add(classGradeFlag ? subsection.getClassAverageScore() : subsection.getGradeAverageScore());
            group.add(subsection.getMyScore());
            groups.add(group);
            // Types with no full marks, zero full marks or no score are still charted but never
            // named in the comment.
            if (subsection.getFullScore() != null && subsection.getFullScore() > 0 && subsection.getMyScore() != null
                    && subsection.getMyScore() / subsection.getFullScore() < weakestRate) {
                weakestRate = subsection.getMyScore() / subsection.getFullScore();
                weakest = subsection.getSubsectionName();
            }
        }
        new ColumnChartUtil(ccv, names, groups, UiUtil.getString(R.string.exam_question_type), UiUtil.getString(R.string.P0203_tv_point)).initColumnChart();
        // Empty text when no type had a usable rate.
        tvExplain1.setText(weakest == null ? "" : getString(R.string.exam_subsection_explain, weakest));
    }

    private void getSubjectScoringRate() {
        GetSubjectScoringRateBean bean = new GetSubjectScoringRateBean();
        bean.setStudentNo(SharePreferenceUtil.getLoginInfo().getStudentTeacherId());
        bean.setExamId(examId);
        bean.setSubjectId(subjectId);
        new HttpImpl().getSubjectScoringRate(new Callback() {
            @Override
            void onAnswer(String response) {
                GetSubjectScoringRateResultBean result = parse(response, GetSubjectScoringRateResultBean.class);
                if (result == null) {
                    return;
                }
                GetSubjectScoringRateResultBean.DataBean data = result.getData();
                scoreRateList.clear();
                // At most SCORE_RATE_ROWS rows: 12 question names give 5 rows, and rate lists
                // shorter than the names fill the missing cells with null through item().
                int size = data.getTitleNumName() == null ? 0 : Math.min(data.getTitleNumName().size(), SCORE_RATE_ROWS);
                for (int i = 0; i < size; i++) {
                    SubjectScoringRateListBean row = new SubjectScoringRateListBean();
                    row.setTitleNumName(data.getTitleNumName().get(i));
                    row.setMyScoreingRate(item(data.getMyScoreingRate(), i));
                    row.setClassTitltAvg(item(data.getClassTitltAvgList(), i));
                    row.setGradeTitltAvg(item(data.getGradeTitltAvgList(), i));
                    scoreRateList.add(row);
                }
                scoreRateAdapter.notifyDataSetChanged();
                // The table shows only with at least one row; otherwise the empty view shows.
                llScore.setVisibility(size > 0 ? View.VISIBLE : View.GONE);
                llNone.setVisibility(size > 0 ? View.GONE : View.VISIBLE);
            }
        }, bean);
    }

    /**
     * Null when the list is absent or has no element at i.
     */
    private static Float item(List<Float> list, int i) {
        return list != null && list.size() > i ? list.get(i) : null;
    }

    private void getScoreAverage() {
        GetScoreAverageBean bean = new GetScoreAverageBean();
        bean.setStudentNo(SharePreferenceUtil.getLoginInfo().getStudentTeacherId());
        bean.setExamId(examId);
        bean.setSubjectId(subjectId);
        new HttpImpl().getScoreAverage(new Callback() {
            @Override
            void onAnswer(String response) {
                GetScoreAverageResultBean result = parse(response, GetScoreAverageResultBean.class);
                if (result == null) {
                    return;
                }
                GetScoreAverageResultBean.DataBean data = result.getData();
                // Each pie returns the points missed for its difficulty, 0 when either value is
                // absent, and the three are summed for the total shown.
                float miss1 = drawPie(pcv1, tvTotal1, tvMiss1, data.getAllEasyScore(), data.getMyEasyScore(), R.string.P0203_tv_easy_question);
                float miss2 = drawPie(pcv2, tvTotal2, tvMiss2, data.getAllMidScore(), data.getMyMidScore(), R.string.P0203_tv_middle_question);
                float miss3 = drawPie(pcv3, tvTotal3, tvMiss3, data.getAllHardScore(), data.getMyHardScore(), R.string.P0203_tv_difficult_question);
                tvMissPoint.setText(String.valueOf(miss1 + miss2 + miss3));
                // Names the difficulty with most points missed, ties going to easy and then
                // middle; misses 4, 4, 2 pick 3_1 and 2, 5, 5 pick 3_2.
                if (miss1 >= miss2 && miss1 >= miss3) {
                    tvExplain2.setText(R.string.P0203_tv_comment_3_1);
                } else if (miss2 >= miss3) {
                    tvExplain2.setText(R.string.P0203_tv_comment_3_2);
                } else {
                    tvExplain2.setText(R.string.P0203_tv_comment_3_3);
                }
            }
        }, bean);
    }

    /**
     * One difficulty: its full marks, the points missed and the pie of [missed, got]. Returns
     * the points missed (0 when either value is absent).
     */
    private float drawPie(PieChartView pie, TextView tvAll, TextView tvMiss, Float all, Float mine, int title) {
        if (all == null || mine == null) {
            return 0f;
        }
        // Full marks 30 and score 24 give 6 missed and a pie of [6, 24].
        float miss = all - mine;
        tvAll.setText(String.valueOf(all));
        tvMiss.setText(String.valueOf(miss));
        List<Float> values = new ArrayList<>();
        values.add(miss);
        values.add(mine);
        new PieChartUtil(pie, values, UiUtil.getString(title)).initPieChart();
        return miss;
    }

    private void getTermNodus() {
        GetTermNodusBean bean = new GetTermNodusBean();
        bean.setStudentNo(SharePreferenceUtil.getLoginInfo().getStudentTeacherId());
        bean.setExamId(examId);
        bean.setSubjectId(subjectId);
        new HttpImpl().getTermNodus(new Callback() {
            @Override
            void onAnswer(String response) {
                GetTermNodusResultBean result = parse(response, GetTermNodusResultBean.class);
                if (result == null) {
                    return;
                }
                nodusList.clear();
                // getData() is non-null here because parse returns null for a missing data part.
                nodusList.addAll(result.getData());
                nodusAdapter.notifyDataSetChanged();
                llNone1.setVisibility(nodusList.size() > 0 ? View.GONE : View.VISIBLE);
                // The explanation shows only when at least one point came back.
                tvExplain3.setText(nodusList.size() > 0 ? getString(R.string.exam_top10_explain) : "");
            }
        }, bean);
    }

    private void getKnowWellKnowledgePoint() {
        GetKnowWellKnowledgePointBean bean = new GetKnowWellKnowledgePointBean();
        bean.setStudentNo(SharePreferenceUtil.getLoginInfo().getStudentTeacherId());
        bean.setExamId(examId);
        bean.setSubjectId(subjectId);
        new HttpImpl().getKnowWellKnowledgePoint(new Callback() {
            @Override
            void onAnswer(String response) {
                GetKnowWellKnowledgePointResultBean result = parse(response, GetKnowWellKnowledgePointResultBean.class);
                if (result != null) {
                    knowledgeInfo = result.getData();
                    showKnowledge();
                }
            }
        }, bean);
    }

    /**
     * The mastered or not mastered points, as tags and as rows with the rates.
     */
    private void showKnowledge() {
        if (knowledgeInfo == null || llKnowledge == null) {
            return;
        }
        // masterFlag chooses between the mastered and the not-mastered list of the kept answer.
        List<GetKnowWellKnowledgePointResultBean.PointBean> points = masterFlag ? knowledgeInfo.getMasterList() : knowledgeInfo.getUnmasterList();
        knowledgeList.clear();
        // Tags are rebuilt from scratch on each call, so toggling does not add to the previous
        // set.
        llKnowledge.removeAllViews();
        if (points != null) {
            knowledgeList.addAll(points);
            for (GetKnowWellKnowledgePointResultBean.PointBean point : points) {
                TextView tag = new TextView(getContext());
                tag.setText(point.getKnowledgeName());
                // Tag colour follows the mode: answer_right_exam for mastered, base_red for not
                // mastered.
                tag.setTextColor(UiUtil.getColor(masterFlag ? R.color.answer_right_exam : R.color.base_red));
                llKnowledge.addView(tag);
            }
        }
        knowledgeAdapter.notifyDataSetChanged();
        llNone2.setVisibility(knowledgeList.size() > 0 ? View.GONE : View.VISIBLE);
    }

    @OnClick({R.id.tv_see_all, R.id.ll_myclass, R.id.ll_mygrade, R.id.ll_class, R.id.ll_grade, R.id.ll_master, R.id.ll_unmaster})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_see_all://查看全部得分率
                // The full scoring-rate page opens only when isFastClick() returns true, and it
                // gets this exam and subject.
                if (isFastClick()) {
                    Intent intent = new Intent(getActivity(), ScoringRateDetailActivity.class);
                    intent.putExtra("exam_id", examId);
                    intent.putExtra("subject_id", subjectId);
                    startActivity(intent);
                }
                break;
            case R.id.ll_myclass://我的班级
            case R.id.ll_mygrade://我的年级
                // One case serves both ids of a pair; the flag is true only for the class (or
                // mastered) id, and the matching section redraws from its kept answer.
                myClassGradeFlag = view.getId() == R.id.ll_myclass;
                showToggle(lineMyClass, lineMyGrade, myClassGradeFlag);
                drawRank();
                break;
            case R.id.ll_class://班级
            case R.id.ll_grade://年级
                classGradeFlag = view.getId() == R.id.ll_class;
                showToggle(lineClass, lineGrade, classGradeFlag);
                drawSubsection();
                break;
            case R.id.ll_master://已掌握
            case R.id.ll_unmaster://未掌握
                masterFlag = view.getId() == R.id.ll_master;
                showToggle(lineMaster, lineUnmaster, masterFlag);
                showKnowledge();
                break;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Closes the loading circle when the page pauses, whatever pending holds; later answers
        // still lower the count and may call cancelLoading again.
        cancelLoading();
    }
}
