/*
 * Shows one student's paper list for a chosen subject and time span, fetched page by page and
 * appended to a shared list that the adapter displays. initData reads the subject from the
 * starting intent and the student from saved login info, then getParentPagerListFirst starts a new
 * list at page 1. Load-more increments pageNum and calls refreshData, whose reply is appended to
 * the list. Changing the period or subject through a picker activity, or tapping retry, restarts
 * from page 1 with a new list, and success replies meant for an older list are ignored. badNetwork
 * switches between the content views and the retry panel and closes the loading dialog after every
 * reply.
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

/**
 * 个人报告
 */
public class MyselfDetectionReportAct extends BaseActivity {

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
    /**
     * Receives the same list object that refreshData fills, so every setList call hands over the
     * whole accumulated list.
     */
    private TestPagerAdapter adapter;
    private int subjectId;
    private String studentNo;
    private PaperListBean bean;
    /**
     * Accumulates all pages loaded since the last restart. Each restart replaces it rather than
     * clearing it, so replies still in flight for the old filter can be recognised by identity.
     */
    private List<PaperListBean.DataBean.ListBean> list;
    /**
     * Last page requested. It is 1 after any restart and each load-more adds one, so two
     * load-mores after a restart request page 3.
     */
    private int pageNum = 0;//页数
    @BindView(R.id.none_ll)
    LinearLayout noneDataLl;
    @BindView(R.id.choose_rl)
    RelativeLayout chooseRl;
    /**
     * Request code for the period picker. The subject picker uses 200, and onActivityResult
     * accepts only result code 200 from either picker.
     */
    private final int REQUEST_CODE = 100;
    /**
     * Period label that DateUtil turns into the request's date range; the period picker's result
     * overwrites it.
     */
    private String chooseMonth = "三个月";


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_myselfdetectionreport);
        // Views must be bound before initView and initData touch them.
        ButterKnife.bind(this);
        initView();
        initData();
    }

    private void initView() {
        tvHeaderCenter.setText(getString(R.string.myselfReport));
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(MyselfDetectionReportAct.this);
        textpaperRcy.setLayoutManager(linearLayoutManager);
        adapter = new TestPagerAdapter(MyselfDetectionReportAct.this);
        textpaperRcy.setAdapter(adapter);
        // Only load-more paging is enabled; a full reload happens only through retry or a picker
        // result.
        smartRefreshRcy.setEnableRefresh(false);
        smartRefreshRcy.setEnableLoadmore(true);
        //加载更多的监听
        smartRefreshRcy.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // The field is advanced before the request so the next load-more asks for the
                // following page; refreshData receives the value as a parameter.
                pageNum++;
                refreshData(pageNum);
                // The load-more indicator is closed right away, and the reply updates the list
                // later through refreshData's callback.
                smartRefreshRcy.finishLoadmore();
            }
        });

    }

    private void initData() {
        // Defaults to 0 when the starting intent carries no subject.
        subjectId = getIntent().getIntExtra("subjectId", 0);
        String subjectName = getIntent().getStringExtra("subjectName");
        subjectTv.setText(subjectName);
        // The student id comes from the saved login info and stays fixed for this screen.
        studentNo = SharePreferenceUtil.getLoginInfo().getStudentTeacherId();
        getParentPagerListFirst();
        // The listener reads the list field at click time, so it sees whichever list the latest
        // restart created.
        adapter.setiClickListener(new TestPagerAdapter.IClickListener() {
            @Override
            public void onItemClick(int pos) {
                if (isFastClick()) {
                    // Picks the detail screen by the item's status: 1 opens the finished-paper
                    // detail and any other value opens the unfinished one. Both screens receive
                    // the same five extras.
                    if (list.get(pos).getPaperStatus() == 1) {
                        Intent intent = new Intent(MyselfDetectionReportAct.this, PaperHaveDoneDetailActivity.class);
                        intent.putExtra("parentPaperPushId", list.get(pos).getParentPaperPushId());
                        intent.putExtra("paperId", list.get(pos).getPaperId());
                        intent.putExtra("paperTitle", list.get(pos).getPaperTitle());
                        intent.putExtra("paperType", list.get(pos).getPaperType());
                        intent.putExtra("subjectId", subjectId);
                        startActivity(intent);
                    } else {
                        Intent intent = new Intent(MyselfDetectionReportAct.this, PaperNotDoneDetailActivity.class);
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

    /**
     * Shows the loading dialog, resets to page 1 and swaps in a new empty list before requesting,
     * so results from the previous filter are neither kept nor mixed in.
     */
    private void getParentPagerListFirst() {
        showLoading();
        pageNum = 1;
        list = new ArrayList<>();
        refreshData(pageNum);
    }//第一次加载出来

    private void refreshData(final int pageNum) {
        // The two range strings derived from the period label become the date arguments of the
        // request.
        String[] date = DateUtil.getDayDateFromStr(chooseMonth);
        // Captures the list that is current at request time; the reply compares it with the field
        // to detect a restart in between.
        final List<PaperListBean.DataBean.ListBean> pages = list;
        new HttpImpl().getParentPagerList(new HttpInterface() {
            @Override
            public void success(String response) {
                // A reply for a filter replaced since (a new list) is dropped.
                if (pages != list) return;
                bean = new Gson().fromJson(response, PaperListBean.class);
                // Pages are appended, so list.size() is the total loaded so far, and the empty
                // view appears only when nothing at all has been loaded.
                list.addAll(bean.getData().getList());
                if (list.size() == 0) noneDataLl.setVisibility(View.VISIBLE);
                else noneDataLl.setVisibility(View.GONE);
                //全部标记为已完成
                for (PaperListBean.DataBean.ListBean listBean : list) {
                    // Runs over the whole accumulated list, including items from earlier pages,
                    // each time a page arrives.
                    listBean.setPaperStatus(1);
                }
                adapter.setList(list);
                //给出不能再加载的提示
                if (pageNum > 1 && bean.getData().getList().size() < 10)
                    ToastUtil.showText(getString(R.string.no_more));
                // Restores the content views and dismisses the loading dialog opened by
                // getParentPagerListFirst.
                badNetwork(false);
            }

            @Override
            public void fail(String msg) {
                badNetwork(true);
            }

            @Override
            public void netError() {
                badNetwork(true);
            }
        }, studentNo, 2, pageNum, subjectId, date[0], date[1], 1);
    }

    //网络请求失败的处理
    private void badNetwork(boolean net) {
        // True hides the filter bar, list and subject label behind the retry panel. False shows
        // them again but leaves the empty view as the success path set it.
        if (net) {
            refreshLl.setVisibility(View.VISIBLE);
            chooseRl.setVisibility(View.GONE);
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
        // Runs on both outcomes, so the loading dialog closes after any reply, whether it succeeds
        // or fails.
        cancelLoading();
    }

    @OnClick({R.id.tv_choose_item, R.id.subject_tv, R.id.refresh_tv, R.id.ll_header_left, R.id.build_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_choose_item:
                // The period picker opens only when isFastClick() returns true; its reply comes
                // back to onActivityResult under REQUEST_CODE.
                if (isFastClick()) {
                    Intent intent = new Intent(MyselfDetectionReportAct.this, MonthChooseActivity.class);
                    startActivityForResult(intent, REQUEST_CODE);
                }
                break;
            case R.id.subject_tv:
                Intent intent = new Intent();
                intent.setClass(MyselfDetectionReportAct.this, PaperChooseSubjectActivity.class);
                intent.putExtra("from", "MyselfDetectionReportAct");
                // The subject picker uses request code 200, and the from extra names this screen
                // to the picker.
                startActivityForResult(intent, 200);
                break;
            case R.id.refresh_tv:
                // Retry reloads from page 1 with the current period and subject.
                getParentPagerListFirst();
                break;
            case R.id.ll_header_left:
                finish();
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Period result: spaces are stripped from the returned label before it is shown and used
        // for the date range.
        if (requestCode == REQUEST_CODE && resultCode == 200) {
            chooseMonth = data.getStringExtra("chooseMonth").replace(" ", "");
            tvChooseItem.setText(chooseMonth.replace(" ", ""));
            pageNum = 1;
            getParentPagerListFirst();
        }
        //科目选择
        else if (requestCode == 200 && resultCode == 200) {
            // Subject result: the new id replaces the one from the starting intent, and it is 0 if
            // the reply has none.
            subjectId = data.getIntExtra("subjectId", 0);
            subjectTv.setText(data.getStringExtra("subjectName"));
            pageNum = 1;
            getParentPagerListFirst();
        }
        super.onActivityResult(requestCode, resultCode, data);
    }


}
