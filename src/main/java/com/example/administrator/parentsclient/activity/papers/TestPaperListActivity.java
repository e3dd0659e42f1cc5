/*
 * Shows a paged list of a student's test papers for one subject and time range, and opens a detail
 * screen for the tapped paper. Every onResume reloads from page 1: getParentPagerListFirst resets
 * pageNum and swaps in a fresh list, then refreshData asks HttpImpl for that page and appends the
 * reply, while the load-more listener fetches later pages into the same list. subjectId,
 * chooseMonth, list and pageNum are shared by these steps. The month and subject pickers change
 * the first two in onActivityResult, which Android runs before onResume, so the reload that
 * follows uses the new values.
 */
package com.example.administrator.parentsclient.activity.papers;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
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
 * 考卷的列表
 */

public class TestPaperListActivity extends BaseActivity {
    /**
     * The view fields below are assigned by ButterKnife.bind in onCreate and stay null until it
     * runs.
     */
    @BindView(R.id.build_tv)
    TextView build_tv;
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
    private TestPagerAdapter adapter;
    private String studentNo;
    /**
     * Rows of every page loaded so far. Each reload replaces the list instead of clearing it, so
     * that refreshData can recognise replies to older requests by identity.
     */
    private List<PaperListBean.DataBean.ListBean> list;
    private PaperListBean bean;
    /**
     * Last page requested. It is 0 only until the first load sets it to 1, and load-more
     * increments it before each request.
     */
    private int pageNum = 0;

    /**
     * Request codes that tell onActivityResult which picker answered.
     */
    private final int MONTH_REQUEST_CODE = 100;
    private final int SUBJECT_REQUEST_CODE = 150;
    /**
     * Time-range label turned into start and end dates by DateUtil.getDayDateFromStr. It starts as
     * the one-month label and is replaced by the month picker's choice.
     */
    private String chooseMonth = "一个月";
    /**
     * Subject filter sent with every request and passed on to the detail and lose-points screens.
     * It comes from the launching intent (0 when absent) and later from the subject picker.
     */
    private int subjectId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_testpaper);
        // Binding must come before initView, which uses the bound views.
        ButterKnife.bind(this);
        initView();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads on every resume, including the return from a picker or detail screen, so the
        // list matches the current subject and month.
        initData();
    }


    private void initView() {
        //重置文本
        tvHeaderCenter.setText(getString(R.string.hi_techPaper));

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        textpaperRcy.setLayoutManager(linearLayoutManager);
        adapter = new TestPagerAdapter(this);
        textpaperRcy.setAdapter(adapter);
        //拿到科目名称
        subjectId = getIntent().getIntExtra("subjectId", 0);
        String subjectName = getIntent().getStringExtra("subjectName");
        subjectTv.setText(subjectName);

        // Pull-to-refresh is off. Reloads come from onResume or the retry button, and scrolling to
        // the end fetches the next page.
        smartRefreshRcy.setEnableRefresh(false);
        smartRefreshRcy.setEnableLoadmore(true);
        smartRefreshRcy.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // Advances the shared page counter and requests that page; the reply is appended
                // to the current list.
                pageNum++;
                refreshData(pageNum);
            }
        });
    }

    private void initData() {
        //拿到studentNo
        studentNo = SharePreferenceUtil.getLoginInfo().getStudentTeacherId();
        getParentPagerListFirst();
        // The listener indexes into list, so positions must match the adapter rows, which
        // refreshData sets from that same list.
        adapter.setiClickListener(new TestPagerAdapter.IClickListener() {
            @Override
            public void onItemClick(int pos) {
                if (isFastClick()) {
                    // Status 1 opens the finished-paper detail and any other status opens the
                    // unfinished one. Both get the same push id, paper id, title, type and current
                    // subject.
                    if (list.get(pos).getPaperStatus() == 1) {
                        //考卷已完成状态
                        Intent intentDone = new Intent(TestPaperListActivity.this, PaperHaveDoneDetailActivity.class);
                        intentDone.putExtra("parentPaperPushId", list.get(pos).getParentPaperPushId());
                        intentDone.putExtra("paperId", list.get(pos).getPaperId());
                        intentDone.putExtra("paperTitle", list.get(pos).getPaperTitle());
                        intentDone.putExtra("paperType", list.get(pos).getPaperType());
                        intentDone.putExtra("subjectId", subjectId);
                        startActivity(intentDone);
                    } else {
                        //未完成的考卷状态
                        Intent intentDo = new Intent(TestPaperListActivity.this, PaperNotDoneDetailActivity.class);
                        intentDo.putExtra("parentPaperPushId", list.get(pos).getParentPaperPushId());
                        intentDo.putExtra("paperId", list.get(pos).getPaperId());
                        intentDo.putExtra("paperTitle", list.get(pos).getPaperTitle());
                        intentDo.putExtra("subjectId", subjectId);
                        intentDo.putExtra("paperType", list.get(pos).getPaperType());
                        startActivity(intentDo);
                    }
                }
            }
        });

    }

    /**
     * Starts a reload. The loading indicator shown here is hidden by badNetwork when the reply or
     * error arrives. Because list is replaced, a still-pending reply for the old list fails the
     * identity check in refreshData and is dropped.
     */
    private void getParentPagerListFirst() {
        showLoading();
        pageNum = 1;
        list = new ArrayList<>();
        refreshData(pageNum);
    }

    /**
     * 请求指定页的考卷数据
     */
    private void refreshData(int pageNum) {
        //需要请求的数据
        String[] date = DateUtil.getDayDateFromStr(chooseMonth);
        String startTime = date[0];
        String endTime = date[1];
        // Remembers which list this request belongs to, for the staleness check in success.
        final List<PaperListBean.DataBean.ListBean> pages = list;

        new HttpImpl().getParentPagerList(new HttpInterface() {
            @Override
            public void success(String response) {
                // A reply for a list replaced since (a reload from page 1) is dropped.
                if (pages != list) return;
                bean = new Gson().fromJson(response, PaperListBean.class);
                // Any exception while reading the reply, such as a missing data or list element,
                // is treated like a network failure and shows the retry layout.
                try {
                    list.addAll(bean.getData().getList());
                    // The empty-state view depends on all rows loaded, not just this page. For
                    // example, page 2 returning no rows after 10 on page 1 keeps the list visible.
                    if (list.size() == 0) {
                        noneDataLl.setVisibility(View.VISIBLE);
                    } else {
                        noneDataLl.setVisibility(View.GONE);
                    }
                    adapter.setList(list);
                    //请求到最后一页时，提示没有更多数据
                    if (pageNum > 1 && bean.getData().getList().size() < 10) {
                        ToastUtil.showText(getString(R.string.no_more));
                    }
                    // The load-more spinner is ended on every outcome, including fail and netError
                    // below.
                    smartRefreshRcy.finishLoadmore();
                    badNetwork(false);
                } catch (Exception e) {
                    Log.e("TestPaperListActivity", "e:" + e);
                    smartRefreshRcy.finishLoadmore();
                    badNetwork(true);
                }
            }

            @Override
            public void fail(String msg) {
                smartRefreshRcy.finishLoadmore();
                badNetwork(true);
            }

            @Override
            public void netError() {
                smartRefreshRcy.finishLoadmore();
                badNetwork(true);
            }
        }, studentNo, 1, pageNum, subjectId, startTime, endTime, 2);
    }

    /**
     * true hides the filter bar, list, subject label and lose-points button and shows the retry
     * layout. false restores them but leaves the empty-state view as success set it. Both paths
     * end the loading indicator.
     */
    private void badNetwork(boolean net) {
        if (net) {
            refreshLl.setVisibility(View.VISIBLE);
            chooseRl.setVisibility(View.GONE);
            noneDataLl.setVisibility(View.GONE);
            smartRefreshRcy.setVisibility(View.GONE);
            textpaperRcy.setVisibility(View.GONE);
            build_tv.setVisibility(View.GONE);
            subjectTv.setVisibility(View.GONE);

        } else {
            refreshLl.setVisibility(View.GONE);
            smartRefreshRcy.setVisibility(View.VISIBLE);
            chooseRl.setVisibility(View.VISIBLE);
            textpaperRcy.setVisibility(View.VISIBLE);
            build_tv.setVisibility(View.VISIBLE);
            subjectTv.setVisibility(View.VISIBLE);
        }

        cancelLoading();
    }

    /**
     * Routes clicks for the bound views by id. Every action except going back runs only when
     * isFastClick() returns true.
     */
    @OnClick({R.id.tv_choose_item, R.id.build_tv, R.id.ll_header_left, R.id.tv_header_right, R.id.refresh_tv,
            R.id.subject_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_choose_item:
                if (isFastClick()) {
                    //选择查询的时间点
                    Intent intent = new Intent(TestPaperListActivity.this, MonthChooseActivity.class);
                    intent.putExtra("from", "TestPaperListActivity");
                    // The chosen month comes back to onActivityResult under this request code.
                    startActivityForResult(intent, MONTH_REQUEST_CODE);
                }
                break;
            case R.id.build_tv:
                if (isFastClick()) {
                    //进入失分点页面
                    Intent intent = new Intent(TestPaperListActivity.this, LosePointsActivity.class);
                    intent.putExtra("subjectId", subjectId);
                    startActivity(intent);
                }
                break;
            case R.id.ll_header_left:
                //返回
                finish();
                break;
            case R.id.subject_tv:
                if (isFastClick()) {
                    //选择科目
                    Intent intentSubject = new Intent(TestPaperListActivity.this, PaperChooseSubjectActivity.class);
                    intentSubject.putExtra("from", "TestPaperListActivity");
                    intentSubject.putExtra("target", "TestPaperListActivity");
                    startActivityForResult(intentSubject, SUBJECT_REQUEST_CODE);
                }
                break;
            case R.id.refresh_tv:
                if (isFastClick()) {
                    // Retry reloads from page 1 with the current filters.
                    getParentPagerListFirst();
                }
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only result code 200 is accepted. Spaces are stripped from the month label before it is
        // stored, and the onResume that follows reloads the list.
        if (requestCode == MONTH_REQUEST_CODE && resultCode == 200) {
            chooseMonth = data.getStringExtra("chooseMonth").replace(" ", "");
            tvChooseItem.setText(chooseMonth);
        } else if (requestCode == SUBJECT_REQUEST_CODE && resultCode == 200) {
            // The label and subjectId are both updated here, so the next reload and the detail
            // screens use the new subject.
            subjectTv.setText(data.getStringExtra("subjectName"));
            subjectId = data.getIntExtra("subjectId", 0);
        }
    }
}
