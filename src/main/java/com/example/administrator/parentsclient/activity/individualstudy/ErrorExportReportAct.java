/*
 * Shows a paged list of the student's papers for one subject and a month-range filter, with a
 * retry panel on network failure. onCreate binds the views, sets up the list and load-more, then
 * reads the subject from the launching intent and loads page 1. Each reply appends to the shared
 * list, which the adapter is given again, and badNetwork switches the screen between the list and
 * the retry panel. Choosing a month or subject in a child screen comes back through
 * onActivityResult, which replaces the list and reloads from page 1; a reply for a replaced list
 * is dropped.
 */
package com.example.administrator.parentsclient.activity.individualstudy;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.administrator.parentsclient.R;
import com.example.administrator.parentsclient.activity.home.synchronousClassroom.interactivePractice.MonthChooseActivity;
import com.example.administrator.parentsclient.activity.papers.PaperChooseSubjectActivity;
import com.example.administrator.parentsclient.activity.papers.PaperHaveDoneDetailActivity;
import com.example.administrator.parentsclient.activity.papers.PaperNotDoneDetailActivity;
import com.example.administrator.parentsclient.adapter.papers.TestPagerAdapter;
import com.example.administrator.parentsclient.base.BaseActivity;
import com.example.administrator.parentsclient.bean.papers.PaperListBean;
import com.example.administrator.parentsclient.http.HttpImpl;
import com.example.administrator.parentsclient.http.ToastUtil;
import com.example.administrator.parentsclient.interfaces.HttpInterface;
import com.example.administrator.parentsclient.utils.DateUtil;
import com.example.administrator.parentsclient.utils.SharePreferenceUtil;
import com.google.gson.Gson;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;

import java.util.ArrayList;
import java.util.List;

public class ErrorExportReportAct extends BaseActivity {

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
    @BindView(R.id.build_tv)
    TextView build_tv;
    @BindView(R.id.textpaper_rcy)
    RecyclerView textpaperRcy;
    @BindView(R.id.refresh_ll)
    LinearLayout refreshLl;
    @BindView(R.id.refresh_tv)
    TextView refreshTv;
    @BindView(R.id.smartRefresh_rcy)
    SmartRefreshLayout smartRefreshRcy;
    @BindView(R.id.subject_tv)
    TextView subjectTv;
    @BindView(R.id.tv_choose_item)
    TextView tvChooseItem;
    @BindView(R.id.none_ll)
    LinearLayout noneDataLl;
    @BindView(R.id.choose_rl)
    RelativeLayout chooseRl;
    private String studentNo;
    /**
     * Current page; the first load sets it to 1 and each load-more adds one, so 0 is only the
     * value before the first request.
     */
    private int pageNum = 0;
    private int subjectId;
    private PaperListBean bean;
    /**
     * Every page loaded so far for the current filter. A new filter gets a new list, and
     * refreshData uses that identity to tell stale replies apart.
     */
    private List<PaperListBean.DataBean.ListBean> list;
    private TestPagerAdapter adapter;
    /**
     * Request code for the month picker; the subject picker uses 200, and onActivityResult tells
     * the two apart by it.
     */
    private final int REQUEST_CODE = 100;
    /**
     * Month filter label; refreshData turns it into the two dates sent with each request.
     */
    private String chooseMonth = "三个月";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_errorexportreport);
        // Must come before initView and initData, which use the bound view fields.
        ButterKnife.bind(this);
        initView();
        initData();
    }

    private void initView() {
        tvHeaderCenter.setText(getString(R.string.falseExportReport));
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        textpaperRcy.setLayoutManager(linearLayoutManager);
        adapter = new TestPagerAdapter(this);
        textpaperRcy.setAdapter(adapter);
        // Pull-down refresh is off; only load-more at the bottom asks for the next page.
        smartRefreshRcy.setEnableRefresh(false);
        smartRefreshRcy.setEnableLoadmore(true);
        smartRefreshRcy.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshLayout) {
                pageNum++;
                refreshData(pageNum);
                // Ends the load-more indicator as soon as the request is sent, not when the reply
                // arrives.
                smartRefreshRcy.finishLoadmore();
            }
        });
    }


    private void initData() {
        // Defaults to 0 when the launching intent has no subjectId.
        subjectId = getIntent().getIntExtra("subjectId", 0);
        String subjectName = getIntent().getStringExtra("subjectName");
        subjectTv.setText(subjectName);
        // Student id sent with every page request.
        studentNo = SharePreferenceUtil.getLoginInfo().getStudentTeacherId();
        getParentPagerListFirst();
        adapter.setiClickListener(new TestPagerAdapter.IClickListener() {
            @Override
            public void onItemClick(int pos) {
                // Opens a detail screen only when BaseActivity's isFastClick() returns true.
                if (isFastClick()) {
                    // refreshData sets status 1 on every loaded paper, so this branch picks the
                    // done-paper detail screen for them.
                    if (list.get(pos).getPaperStatus()==1) {
                        // 已完成试卷
                        Intent intent = new Intent(ErrorExportReportAct.this, PaperHaveDoneDetailActivity.class);
                        intent.putExtra("parentPaperPushId", list.get(pos).getParentPaperPushId());
                        intent.putExtra("paperId", list.get(pos).getPaperId());
                        intent.putExtra("paperTitle", list.get(pos).getPaperTitle());
                        intent.putExtra("paperType", list.get(pos).getPaperType());
                        intent.putExtra("subjectId", subjectId);
                        startActivity(intent);
                    } else {
                        // 未完成试卷
                        Intent intent = new Intent(ErrorExportReportAct.this, PaperNotDoneDetailActivity.class);
                        intent.putExtra("parentPaperPushId", list.get(pos).getParentPaperPushId());
                        intent.putExtra("paperId", list.get(pos).getPaperId());
                        intent.putExtra("paperTitle", list.get(pos).getPaperTitle());
                        intent.putExtra("subjectId", subjectId);
                        intent.putExtra("paperType", list.get(pos).getPaperType());
                        startActivity(intent);
                    }
                }
            }
        });
    }


    // 试卷第一次请求
    private void getParentPagerListFirst() {
        showLoading();
        // Starting over at page 1 with a fresh list means replies still in flight for the old list
        // fail the identity check in refreshData.
        pageNum = 1;
        list = new ArrayList<>();
        refreshData(pageNum);
    }

    private void refreshData(int pageNum) {
        // DateUtil turns the month label into date strings; the first two go into the request.
        String[] date = DateUtil.getDayDateFromStr(chooseMonth);
        // Remembers which list this request belongs to, so a reply arriving after a filter change
        // is dropped.
        final List<PaperListBean.DataBean.ListBean> pages = list;
        new HttpImpl().getParentPagerList(new HttpInterface() {
            @Override
            public void success(String result) {
                // A reply for a filter replaced since (a new list) is dropped.
                if (pages != list) return;
                bean = new Gson().fromJson(result, PaperListBean.class);
                // Appends this page to the earlier ones rather than replacing them.
                list.addAll(bean.getData().getList());
                // Tests the whole list, not just this page, so the empty panel shows only when
                // nothing at all has loaded.
                if (list.size() == 0) {
                    noneDataLl.setVisibility(View.VISIBLE);
                } else {
                    noneDataLl.setVisibility(View.GONE);
                }
                // Marks every loaded paper, earlier pages included, as done.
                for (PaperListBean.DataBean.ListBean paper : list) {
                    paper.setPaperStatus(1);
                }
                // Hands the adapter the whole accumulated list on each page.
                adapter.setList(list);
                // The parameter, not the field, is tested, so it is the page this reply answers.
                // For example, page 2 returning 7 papers gives 7 < 10 and shows the no-more toast;
                // page 1 never does.
                if (pageNum > 1) {
                    if (bean.getData().getList().size() < 10) {
                        ToastUtil.showText(getString(R.string.no_more));
                    }
                }
                // Leaves the empty panel as set just above.
                badNetwork(false);
            }

            @Override
            public void fail(String result) {
                badNetwork(true);
            }

            @Override
            public void netError() {
                badNetwork(true);
            }
        }, studentNo, 5, pageNum, subjectId, date[0], date[1],1);
    }

    /**
     * Shows either the retry panel or the list, filter bar and subject label, and always ends the
     * loading dialog started in getParentPagerListFirst.
     */
    private void badNetwork(boolean bad) {
        if (bad) {
            refreshLl.setVisibility(View.VISIBLE);
            chooseRl.setVisibility(View.GONE);
            // On failure the empty panel is hidden too, so only the retry panel is visible.
            noneDataLl.setVisibility(View.GONE);
            smartRefreshRcy.setVisibility(View.GONE);
            textpaperRcy.setVisibility(View.GONE);
            subjectTv.setVisibility(View.GONE);
        } else {
            refreshLl.setVisibility(View.GONE);
            smartRefreshRcy.setVisibility(View.VISIBLE);
            chooseRl.setVisibility(View.VISIBLE);
            textpaperRcy.setVisibility(View.VISIBLE);
            subjectTv.setVisibility(View.VISIBLE);
        }
        cancelLoading();
    }


    //事件监听
    @OnClick({R.id.ll_header_left, R.id.subject_tv, R.id.build_tv, R.id.refresh_tv, R.id.tv_choose_item})
    public void onViewClicked(View view) {
        // Clicks arrive here from the binding class's debounced listeners.
        switch (view.getId()) {
            // 返回按钮 结束当前Activity
            case R.id.ll_header_left:
                finish();
                break;
            // 刷新按钮
            case R.id.refresh_tv:
                // Retry reloads page 1 for the same filter.
                getParentPagerListFirst();
                break;
            // 选择月份按钮
            case R.id.tv_choose_item:
                if (isFastClick()) {
                    Intent intent1 = new Intent(this, MonthChooseActivity.class);
                    // The result comes back with REQUEST_CODE and is handled in onActivityResult.
                    startActivityForResult(intent1,REQUEST_CODE);
                }
                break;
            // 选择科目按钮
            case R.id.subject_tv:
                Intent intent = new Intent();
                intent.setClass(this, PaperChooseSubjectActivity.class);
                // Tells the subject picker which screen opened it; the reply comes back with
                // request code 200.
                intent.putExtra("from", "MyselfDetectionReportAct");
                startActivityForResult(intent, 200);
                break;
        }
    }

    // 上个Activity传值回来，刷新页面
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        //选择月份
        if (requestCode == REQUEST_CODE && resultCode == 200) {
            // Both the month and subject branches need result code 200. Spaces are stripped from
            // the chosen month before it is stored and shown.
            chooseMonth = data.getStringExtra("chooseMonth").replace(" ", "");
            tvChooseItem.setText(chooseMonth.replace(" ", ""));

            // getParentPagerListFirst also sets pageNum to 1.
            pageNum = 1;
            // 重新请求试卷
            getParentPagerListFirst();
        } else if (requestCode == 200 && resultCode == 200) {
            //选择科目
            subjectId = data.getIntExtra("subjectId", 0);
            // subjectId falls back to 0 when the picker sends none.
            subjectTv.setText(data.getStringExtra("subjectName"));
            pageNum = 1;
            // 重新请求试卷
            getParentPagerListFirst();
        }
        // Passed on to the superclass whatever the request code.
        super.onActivityResult(requestCode, resultCode, data);
    }



}
