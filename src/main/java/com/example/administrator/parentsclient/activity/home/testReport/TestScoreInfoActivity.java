/*
 * Shows a student's exam results for one subject and time span as three swipeable chart tabs: own
 * score, class rank and grade rank. onCreate must run initData, which reads the subject from the
 * intent and builds the fragments and adapter, before initView, which attaches that adapter to the
 * pager. getData then runs a two-step chain. The class and grade head counts are fetched first,
 * and only when that reply succeeds is the score request sent. Its list is handed by setUI to the
 * three fragments, each rank tab with its head count. Picking a new month or subject updates the
 * fields and reruns the same chain.
 */
package com.example.administrator.parentsclient.activity.home.testReport;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.administrator.parentsclient.R;
import com.example.administrator.parentsclient.activity.home.synchronousClassroom.interactivePractice.MonthChooseActivity;
import com.example.administrator.parentsclient.activity.home.synchronousClassroom.interactivePractice.SubjectChooseActivity;
import com.example.administrator.parentsclient.base.BaseActivity;
import com.example.administrator.parentsclient.bean.ClassGradeNumBean;
import com.example.administrator.parentsclient.bean.home.taskReport.TestScoreInfoBean;
import com.example.administrator.parentsclient.bean.home.taskReport.TestScoreInfoResultBean;
import com.example.administrator.parentsclient.http.HttpImpl;
import com.example.administrator.parentsclient.interfaces.HttpInterface;
import com.example.administrator.parentsclient.utils.DateUtil;
import com.example.administrator.parentsclient.utils.SharePreferenceUtil;
import com.example.administrator.parentsclient.utils.UiUtil;
import com.google.gson.Gson;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

public class TestScoreInfoActivity extends BaseActivity {

    @BindView(R.id.iv_header_left)
    ImageView ivHeaderLeft;
    @BindView(R.id.tv_header_left)
    TextView tvHeaderLeft;
    @BindView(R.id.ll_header_left)
    LinearLayout llHeaderLeft;
    @BindView(R.id.tv_header_center)
    TextView tvHeaderCenter;
    @BindView(R.id.tv_header_right)
    TextView tvHeaderRight;
    @BindView(R.id.tv_choose_item)
    TextView tvChooseItem;
    @BindView(R.id.img_next)
    ImageView imgNext;
    @BindView(R.id.tv_choose)
    RelativeLayout tvChoose;
    @BindView(R.id.tabLayout)
    TabLayout mTabLayout;
    @BindView(R.id.vp_view)
    ViewPager vpView;
    private Context mContext;
    private PagerAdapter pagerAdapter;
    private List<String> mTitleList = new ArrayList<>();
    /**
     * Tab fragments in tab order; setUI addresses them by index 0 to 2, and the adapter overwrites
     * entries with the instances actually attached.
     */
    private List<TestScoreInfoFragment> charts = new ArrayList<TestScoreInfoFragment>();

    private TestScoreInfoFragment totalScore, classRank, totalRank;

    /**
     * Request code for the month picker, whose reply is accepted only with result code 200; the
     * subject picker uses 101 with RESULT_OK instead.
     */
    private final int REQUEST_CODE = 100;
    private String chooseSubject = "数学";
    private int subjectId = 20;
    /**
     * Replaced in initData by the one_month string resource and later by the picker's reply;
     * DateUtil turns it into the query's two date bounds.
     */
    private String chooseMonth = "一 个 月";
    /**
     * Class and grade head counts from the first request; they are 0 until it succeeds and are
     * passed to the rank tabs as totals.
     */
    private int tatolClass = 0, tatolGrade = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_test_score_info);
        ButterKnife.bind(this);

        initData();

        initView();

        getData();
    }

    private void initData() {
        // Falls back to 20 when the intent has no subjectId; a missing chooseSubject extra gives
        // null, which is then set as the header text.
        subjectId = getIntent().getIntExtra("subjectId", 20);
        chooseSubject = getIntent().getStringExtra("chooseSubject");
        chooseMonth = UiUtil.getString(R.string.one_month);
        mContext = TestScoreInfoActivity.this;
        // Titles must stay in the same order as charts, because getPageTitle and getItem use the
        // same position for both lists.
        mTitleList.add("我的分数");
        mTitleList.add("班级排名");
        mTitleList.add("年级排名");

        //我的分数
        totalScore = new TestScoreInfoFragment();
        //班级排名
        classRank = new TestScoreInfoFragment();
        //年级排名
        totalRank = new TestScoreInfoFragment();

        charts.add(totalScore);
        charts.add(classRank);
        charts.add(totalRank);

        // The adapter must exist before initView calls setAdapter, which is why initData runs
        // first.
        pagerAdapter = new PagerAdapter(getSupportFragmentManager());
    }

    /**
     * 初始化布局
     */
    private void initView() {
        tvHeaderCenter.setText(getResources().getText(R.string.forward_backward_parsing));
        showLoading();

        mTabLayout.setTabMode(TabLayout.MODE_FIXED);
        vpView.setAdapter(pagerAdapter);
        // With three pages, a limit of 3 keeps every tab's fragment attached once created, so none
        // is torn down while swiping.
        vpView.setOffscreenPageLimit(3);
        mTabLayout.setupWithViewPager(vpView);
        // Posted to the view's queue so the reflection runs after setupWithViewPager has filled
        // the tab strip with tab views.
        mTabLayout.post(new Runnable() {
            @Override
            public void run() {
                setIndicator(mTabLayout, 30, 30);
            }
        });
        setMonthUI();

        tvHeaderRight.setText(chooseSubject);
        tvHeaderRight.setTextColor(getResources().getColor(R.color.base));
        tvHeaderRight.setVisibility(View.VISIBLE);

        setNoWifiViewVisibility(View.GONE);
    }

    private void getData() {
        getClassAndGradeTotleNum();
    }

    /**
     * 获取班级和同年级学生人数
     */
    private void getClassAndGradeTotleNum() {
        showLoading();
        new HttpImpl().getClassAndGradeTotleNum(new HttpInterface() {
            @Override
            public void success(String result) {
                ClassGradeNumBean bean = new Gson().fromJson(result, ClassGradeNumBean.class);
                // The score request runs only after a successful count reply, so the rank tabs
                // never get stale or zero totals from this path.
                if (bean.getMeta().isSuccess()) {
                    tatolClass = bean.getData().getClassStudentNumber();
                    tatolGrade = bean.getData().getGradeStudentNumber();
                    getTestScoreInfo();
                } else {
                    // A refused head count also closes the loading dialog.
                    cancelLoading();
                }
            }

            @Override
            public void fail(String result) {
                cancelLoading();
            }

            @Override
            public void netError() {
                cancelLoading();
            }
        }, SharePreferenceUtil.getLoginInfo().getStudentTeacherId());
    }

    /**
     * 获取考试数据
     */
    private void getTestScoreInfo() {
        // The two array entries are passed, in order, as the request's date bounds for the chosen
        // span.
        String[] date = DateUtil.getDayDateFromStr(chooseMonth);
        new HttpImpl().getTestScoreInfo(new HttpInterface() {
            @Override
            public void success(String result) {
                TestScoreInfoResultBean bean = gson.fromJson(result, TestScoreInfoResultBean.class);
                // setUI is reached only with a parsed bean; its data list may still be null, which
                // setUI treats like an empty list.
                if (bean != null) {
                    setUI(bean.data);
                }
            }

            @Override
            public void fail(String result) {
                cancelLoading();
                setErrorViewVisibility(View.VISIBLE);
                setNoWifiViewVisibility(View.GONE);
            }

            @Override
            public void netError() {
                cancelLoading();
                setErrorViewVisibility(View.VISIBLE);
                setNoWifiViewVisibility(View.GONE);
            }
        }, subjectId, date[0], date[1]);
    }

    /**
     * Each fragment gets the same list, a total and a tab type: type 0 with total 0 for own score,
     * type 1 with the class count, and type 2 with the grade count.
     */
    private void setUI(ArrayList<TestScoreInfoBean> beans) {
        // 0 我的分数  1 班级排名  2 年级排名
        charts.get(0).setData(beans, 0, 0);
        charts.get(1).setData(beans, tatolClass, 1);
        charts.get(2).setData(beans, tatolGrade, 2);

        cancelLoading();
        // Empty or null data shows the error view; otherwise both the error and no-network views
        // are hidden.
        if (beans == null || beans.size() == 0) {
            setErrorViewVisibility(View.VISIBLE);
            setNoWifiViewVisibility(View.GONE);
        } else {
            setErrorViewVisibility(View.GONE);
            setNoWifiViewVisibility(View.GONE);
        }
    }

    /**
     * 点击事件
     *
     * @param view
     */
    @OnClick({R.id.tv_choose, R.id.ll_header_left, R.id.ll_header_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // 点击时间
            case R.id.tv_choose:
                // Guarded by isFastClick; the current month is passed so the picker can show it as
                // the starting choice.
                if (isFastClick()) {
                    Intent intent = new Intent(this, MonthChooseActivity.class);
                    intent.putExtra("chooseMonth", chooseMonth);
                    startActivityForResult(intent, REQUEST_CODE);
                }
                break;
            // 返回
            case R.id.ll_header_left:
                finish();
                break;
            // 选择学科
            case R.id.ll_header_right:
                if (isFastClick()) {
                    Intent intent = new Intent(this, SubjectChooseActivity.class);
                    // Request code 101 is matched in onActivityResult together with RESULT_OK.
                    startActivityForResult(intent, 101);
                }
                break;
        }
    }

    /**
     * 选择时间的UI
     */
    private void setMonthUI() {
        // Spaces are stripped only for display, so a value such as "一 个 月" shows as "一个月" while
        // chooseMonth keeps the spaced form for DateUtil.
        tvChooseItem.setText(chooseMonth.replace(" ", ""));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The month picker reports success with 200 rather than RESULT_OK; any other code leaves
        // the current choice untouched.
        if (requestCode == REQUEST_CODE && resultCode == 200) {
            chooseMonth = data.getStringExtra("chooseMonth");
            setMonthUI();
            showLoading();
            // getData refetches the head counts as well as the scores, so both requests run again
            // for the new month.
            getData();
        } else if (requestCode == 101 && resultCode == Activity.RESULT_OK) {
            // A reply without subjectId yields 0, which is then sent as the subject in the score
            // request.
            subjectId = data.getIntExtra("subjectId", 0);
            chooseSubject = data.getStringExtra("chooseSubject");
            tvHeaderRight.setText(chooseSubject);
            showLoading();
            getData();
        }
        // The parent is called after this screen has handled its own request codes.
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void setIndicator(TabLayout tabs, int leftDip, int rightDip) {
        Class<?> tabLayout = tabs.getClass();
        Field tabStrip = null;
        try {
            tabStrip = tabLayout.getDeclaredField("mTabStrip");
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        }
        tabStrip.setAccessible(true);
        LinearLayout llTab = null;
        try {
            llTab = (LinearLayout) tabStrip.get(tabs);
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }
        int left = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, leftDip, Resources.getSystem().getDisplayMetrics());
        int right = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, rightDip, Resources.getSystem().getDisplayMetrics());

        for (int i = 0; i < llTab.getChildCount(); i++) {
            View child = llTab.getChildAt(i);
            // Padding is cleared so that only the margins set the gap between tabs.
            child.setPadding(0, 0, 0, 0);
            // Width 0 with weight 1 splits the strip equally among tabs, whatever the length of
            // their titles.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1);
            params.leftMargin = left;
            params.rightMargin = right;
            child.setLayoutParams(params);
            child.invalidate();
        }
    }

    /**
     * Returns the prebuilt fragment instances. FragmentPagerAdapter calls getItem only when no
     * fragment is already attached for a position: a recreated screen gets back the fragments its
     * fragment manager restored, so instantiateItem puts the one shown into charts.
     */
    public class PagerAdapter extends FragmentPagerAdapter {

        public PagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            return charts.size();
        }

        @Override
        public Fragment getItem(int position) {
            return charts.get(position);
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            charts.set(position, (TestScoreInfoFragment) super.instantiateItem(container, position));
            return charts.get(position);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return mTitleList.get(position);
        }
    }
}
