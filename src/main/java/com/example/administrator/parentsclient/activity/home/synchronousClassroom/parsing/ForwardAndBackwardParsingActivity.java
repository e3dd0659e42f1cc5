/*
 * Shows one subject's results over a chosen month range as three chart pages in a tabbed pager:
 * the student's score, class rank and grade rank. Startup fetches the class and grade head counts,
 * and that reply triggers the chart request, whose reply fills all three fragments at once. The
 * month label and the header-right subject name open MonthChooseActivity and SubjectChooseActivity
 * for a result. Each result stores the new choice in a shared field and reloads. The requests read
 * the head counts, the chosen month and the subject id from fields at the moment they are sent.
 */
package com.example.administrator.parentsclient.activity.home.synchronousClassroom.parsing;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.administrator.parentsclient.R;
import com.example.administrator.parentsclient.activity.home.synchronousClassroom.interactivePractice.MonthChooseActivity;
import com.example.administrator.parentsclient.activity.home.synchronousClassroom.interactivePractice.SubjectChooseActivity;
import com.example.administrator.parentsclient.base.BaseActivity;
import com.example.administrator.parentsclient.bean.ClassGradeNumBean;
import com.example.administrator.parentsclient.bean.home.synchronousClassRomm.ForwardBackParsingChartBean;
import com.example.administrator.parentsclient.http.HttpImpl;
import com.example.administrator.parentsclient.interfaces.HttpInterface;
import com.example.administrator.parentsclient.utils.DateUtil;
import com.example.administrator.parentsclient.utils.SharePreferenceUtil;
import com.example.administrator.parentsclient.utils.UiUtil;
import com.example.administrator.parentsclient.view.MyViewPager;
import com.google.gson.Gson;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

/**
 * 前后对比页面(图表对应的module)
 */
public class ForwardAndBackwardParsingActivity extends BaseActivity implements View.OnClickListener{

    @BindView(R.id.ll_header_left)
    LinearLayout llHeaderLeft;
    @BindView(R.id.iv_header_left)
    ImageView ivHeaderLeft;
    @BindView(R.id.tv_header_center)
    TextView tvHeaderCenter;
    @BindView(R.id.ll_header_right)
    LinearLayout llHeaderRight;


    @BindView(R.id.tv_choose_item)
    TextView tvChooseItem;

    @BindView(R.id.tv_header_right)
    TextView tvHeaderRight;
    @BindView(R.id.tv_header_left)
    TextView tvHeaderLeft;
    @BindView(R.id.tv_choose)
    RelativeLayout tvChoose;
    @BindView(R.id.img_next)
    ImageView imgNext;
    @BindView(R.id.vp_view)
    MyViewPager vpView;
    @BindView(R.id.tabLayout)
    TabLayout mTabLayout;
    /**
     * Subject sent with the chart request and replaced by the subject picker's result.
     */
    private int subjectId;
    /**
     * Request code for the month picker; the subject picker uses 101.
     */
    private final int REQUEST_CODE = 100;
    private Context mContext;
    private PagerAdapter pagerAdapter;
    private List<String> mTitleList = new ArrayList<>();// 页卡标题集合
    /**
     * Kept in the same order as mTitleList, so page i shows chart i under title i.
     */
    private List<ForwardAndBackwardChartFragment> charts = new ArrayList<>();
    private String chooseSubject = "";
    private String chooseMonth;
    /**
     * Class and grade head counts stay 0 until the head-count request succeeds. They serve as the
     * rank charts' y maximum and as the value plotted for a missing rank, and 0 also tells
     * onActivityResult that the counts still have to be fetched.
     */
    private int tatolClass = 0;
    private int tatolGrade = 0;
    private ForwardAndBackwardChartFragment scoreFragment,classFragment,gradeFragment;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_forward_and_backward_parsing);
        ButterKnife.bind(this);
        initData();
        initView();
    }

    private void initData() {
        mContext = this;
        /**
         * 从intent获取科目名称和科目id(默认21)并显示在标题栏右侧
         */
        chooseSubject  = getIntent().getStringExtra("chooseSubject");
        // Falls back to subject id 21 when the caller sent no "subjectId".
        subjectId  = getIntent().getIntExtra("subjectId",21);
        tvHeaderRight.setText(chooseSubject);
        tvHeaderRight.setTextColor(UiUtil.getColor(R.color.base_orange));
        tvHeaderRight.setVisibility(View.VISIBLE);

        mTitleList.add("我的分数");
        mTitleList.add("班级排名");
        mTitleList.add("年级排名");

        chooseMonth = UiUtil.getString(R.string.one_month);
        // Only the label drops the spaces; chooseMonth keeps them because it is parsed by DateUtil
        // and sent to the month picker.
        tvChooseItem.setText(chooseMonth.replace(" ",""));

        // The first chart request is made from this call's success handler, and a pick made before
        // the head counts are known asks for them again, so they are set before any ranks are plotted.
        getClassAndGradeTotleNum();
        // setFragmentType returns the fragment itself, so each page is built and tagged in one
        // expression.
        scoreFragment  = new ForwardAndBackwardChartFragment().setFragmentType("score");
        classFragment = new ForwardAndBackwardChartFragment().setFragmentType("class");
        gradeFragment = new ForwardAndBackwardChartFragment().setFragmentType("grade");

        charts.add(scoreFragment);
        charts.add(classFragment);
        charts.add(gradeFragment);

        // Created here because initView attaches it, so initData must run first.
        pagerAdapter = new PagerAdapter(getSupportFragmentManager());
    }

    /**
     * 页面渲染
     */
    private void initView() {
        tvHeaderCenter.setText(getResources().getText(R.string.forward_backward_parsing));
        mTabLayout.setTabMode(TabLayout.MODE_FIXED);

        vpView.setAdapter(pagerAdapter);
        // A limit of 3 is more than the two other pages, so all three fragments stay alive while
        // off-screen.
        vpView.setOffscreenPageLimit(3);
        mTabLayout.setupWithViewPager(vpView);
        // Posting defers the margin change to a later turn of the UI thread, after
        // setupWithViewPager has built the tabs.
        mTabLayout.post(new Runnable() {
            @Override
            public void run() {
                setIndicator(mTabLayout, 30, 30);
            }
        });
        bindListener();
    }

    private void getClassAndGradeTotleNum() {
        // On success the dialog is handed to getForwardBackParsing, which closes it; every other
        // path closes it here.
        showLoading();
        new HttpImpl().getClassAndGradeTotleNum(new HttpInterface() {
            @Override
            public void success(String response) {
                ClassGradeNumBean classGradeNumBean = new Gson().fromJson(response,ClassGradeNumBean.class);
                if (classGradeNumBean.getMeta().isSuccess()) {
                    tatolClass = classGradeNumBean.getData().getClassStudentNumber();
                    tatolGrade = classGradeNumBean.getData().getGradeStudentNumber();
                    getForwardBackParsing();
                } else {
                    // A refused head count also closes the loading dialog.
                    cancelLoading();
                }
            }
            @Override
            public void fail(String message) {
                cancelLoading();

            }

            @Override
            public void netError() {
                cancelLoading();

            }
        },SharePreferenceUtil.getLoginInfo().getStudentTeacherId());
    }
    /**
     * 网络请求拿到对应数据渲染基本数据并且由此带出图表页面所需数据
     */
    private void getForwardBackParsing() {
        showLoading();
        // The first two entries of the array made from chooseMonth are sent as the date arguments.
        String [] date = DateUtil.getDayDateFromStr(chooseMonth);
        new HttpImpl().getForwardBackParsing(new HttpInterface() {
            @Override
            public void success(String response) {
               ForwardBackParsingChartBean chartBean = new Gson().fromJson(response, ForwardBackParsingChartBean.class);
               if(chartBean.getMeta().isSuccess()) {
                   List<String> xValues = new ArrayList<>();
                   List<Float>  scoreYValues   = new ArrayList<>();
                   List<Float>  classYValues   = new ArrayList<>();
                   List<Float>  gradeYValues   = new ArrayList<>();
                   // The score axis never drops below 50 and grows to the highest total: totals 38
                   // and 72 give 72, and totals 30 and 40 keep 50.
                   float scoreYMax = 50;
                   // A rank cannot exceed the head count, so the head count is the top of each
                   // rank axis.
                   float classYMax = tatolClass;
                   float gradeYMax = tatolGrade;

                   for (int i = 0 ;i < chartBean.getData().size();i ++ ) {
                       ForwardBackParsingChartBean.DataBean item = chartBean.getData().get(i);

                       xValues.add(item.getReportName());
                       if (scoreYMax < item.getTotalScore()) {
                           scoreYMax = item.getTotalScore();
                       }

                       scoreYValues.add(item.getTotalScore());

                       // An empty rank becomes 0 and a parsed rank is widened to float; "12"
                       // becomes 12.0.
                       classYValues.add(!TextUtils.isEmpty(item.getClassRank())?Integer.parseInt(item.getClassRank()):0f);


                       gradeYValues.add(!TextUtils.isEmpty(item.getTotalRank())?Integer.parseInt(item.getTotalRank()):0f);
                   }
                   /**
                    * 循环所有班级数据集合和年级数据集合 如果值为0 根据总班级人数和总年级人数动态设置最大值
                    */
                   for(int i=0;i<scoreYValues.size();i++){
                       if (0 == classYValues.get(i)) {
                           // i is an int, so remove(int) drops by index, and add at the same index
                           // puts the replacement back in place.
                           classYValues.remove(i);
                           classYValues.add(i,classYMax);
                       }
                       if (0 == gradeYValues.get(i)) {
                           gradeYValues.remove(i);
                           gradeYValues.add(i,gradeYMax);
                       }
                   }
                   // All three charts share the same x labels taken from the report names.
                   scoreFragment.setChartValues(xValues,scoreYValues,scoreYMax);
                   classFragment.setChartValues(xValues,classYValues,classYMax);
                   gradeFragment.setChartValues(xValues,gradeYValues,gradeYMax);
               }
               // Runs after both good and refused replies; a refused reply leaves the charts with
               // their earlier values.
               cancelLoading();
            }

            @Override
            public void fail(String message) {
                cancelLoading();
            }

            @Override
            public void netError() {
                cancelLoading();
            }
        },subjectId,SharePreferenceUtil.getLoginInfo().getStudentTeacherId(),date[0],date[1]);
    }


    private void  bindListener() {
        llHeaderLeft.setOnClickListener(this);
        tvChoose.setOnClickListener(this);
        llHeaderRight.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_header_left:
                finish();
                break;
            case R.id.tv_choose:
                // Opening either picker is gated by isFastClick, and the month picker receives the
                // current month as "chooseMonth".
                if (isFastClick()) {
                    Intent intent = new Intent(mContext, MonthChooseActivity.class);
                    intent.putExtra("chooseMonth" ,chooseMonth);
                    startActivityForResult(intent, REQUEST_CODE);
                }
                break;
            case R.id.ll_header_right:
                if (isFastClick()) {
                    // No "subject_next" extra is sent, so SubjectChooseActivity returns the pick
                    // with RESULT_OK instead of opening another screen.
                    Intent subjectIntent = new Intent(mContext, SubjectChooseActivity.class);
                    startActivityForResult(subjectIntent, 101);
                }
                break;

        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The month result is taken only with result code 200, and the subject result only with
        // RESULT_OK.
        if (requestCode == REQUEST_CODE && resultCode == 200) {
            chooseMonth = data.getStringExtra("chooseMonth");
            tvChooseItem.setText(chooseMonth.replace(" ", ""));

            if (tatolClass == 0) getClassAndGradeTotleNum(); else getForwardBackParsing();
        } else if (requestCode == 101 && resultCode == RESULT_OK) {
            chooseSubject = data.getStringExtra("chooseSubject");
            // Here a missing subject id becomes 0, not the 21 used at startup.
            subjectId = data.getIntExtra("subjectId", 0);

            tvHeaderRight.setText(chooseSubject);
            if (tatolClass == 0) getClassAndGradeTotleNum(); else getForwardBackParsing();
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * 设置TabLayout标签的左右间距
     *
     * @param tabs  TabLayout
     * @param leftDip   左间距
     * @param rightDip  右间距
     */
    @Override
    public void setIndicator(TabLayout tabs, int leftDip, int rightDip) {
        // Reads TabLayout's private "mTabStrip" field through reflection, which is the
        // LinearLayout that holds the tab views.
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

        // Dip values become pixels using the system display density, and the cast drops the
        // fraction; at density 2.0, 30 dip becomes 60 px.
        int left = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, leftDip, Resources.getSystem().getDisplayMetrics());
        int right = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, rightDip, Resources.getSystem().getDisplayMetrics());

        for (int i = 0; i < llTab.getChildCount(); i++) {
            View child = llTab.getChildAt(i);
            child.setPadding(0, 0, 0, 0);
            // Width 0 with weight 1 gives every tab an equal share of the strip, and then the
            // margins inset each tab on both sides.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1);
            params.leftMargin = left;
            params.rightMargin = right;
            child.setLayoutParams(params);
            child.invalidate();
        }
    }


    /**
     * 滑动组件渲染逻辑
     */
    public  class PagerAdapter extends FragmentPagerAdapter {
        public PagerAdapter(FragmentManager fm) {
            super(fm);
        }

        /**
         * The page count comes from charts, and the titles from the parallel mTitleList.
         */
        @Override
        public int getCount() {
            return charts.size();
        }

        @Override
        public Fragment getItem(int position) {
            // Returns the fragments built in initData, not new instances, so setChartValues
            // reaches the pages that are shown.
            return charts.get(position);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return mTitleList.get(position);
        }
    }
}
