/*
 * Lists interactive practices for one subject in pages, within a time range the user can change
 * through MonthChooseActivity. getPracticeList is the single entry point for loading: a refresh
 * resets pageNum to 1 and replaces the rows on success, while a load-more appends the next page.
 * The practices list is shared with ClassReportListAdapter by reference, so it is changed in place
 * and then announced with notifyDataSetChanged. Tapping a row opens QuestionAnswerDetailActivity
 * with that row's id and name, and a new range returned by the chooser triggers a fresh load.
 */
package com.example.administrator.parentsclient.activity.home.synchronousClassroom.interactivePractice;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.example.administrator.parentsclient.R;
import com.example.administrator.parentsclient.activity.home.synchronousClassroom.adapter.ClassReportListAdapter;
import com.example.administrator.parentsclient.activity.home.synchronousClassroom.textReport.QuestionAnswerDetailActivity;
import com.example.administrator.parentsclient.base.BaseActivity;
import com.example.administrator.parentsclient.bean.home.synchronousClassRomm.ClassReportListBean;
import com.example.administrator.parentsclient.http.HttpImpl;
import com.example.administrator.parentsclient.interfaces.HttpInterface;
import com.example.administrator.parentsclient.utils.DateUtil;
import com.example.administrator.parentsclient.utils.SharePreferenceUtil;
import com.example.administrator.parentsclient.utils.UiUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 互动练习列表：一个科目在所选时间范围内的练习，分页加载；点击一项查看它的答题详情。
 * Extras: "chooseSubject", "subjectId".
 */
public class InteractivePracticeListActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Request code for the range chooser; onActivityResult reacts only to this code.
     */
    private final int REQUEST_CODE = 100;
    private SmartRefreshLayout refreshLayout;
    private TextView tvChooseItem;
    private ClassReportListAdapter adapter;
    /**
     * The practice rows have the same shape as the class report rows (id, reportName, sendTime,
     * totalScore), so they share the bean and the adapter.
     */
    private List<ClassReportListBean.DataBean.listDateBean> practices = new ArrayList<>();
    /**
     * The range label is kept with its spaces for requests and for the chooser; only the on-screen
     * copy has its spaces removed.
     */
    private String chooseMonth;
    /**
     * Defaults to 0 when the caller passes no "subjectId" extra.
     */
    private int subjectId;
    /**
     * The page to request next, where 1 is the first page.
     */
    private int pageNum = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_class_report_list);
        ((TextView) findViewById(R.id.tv_header_center)).setText(getResources().getText(R.string.interactive_practice));
        TextView tvHeaderRight = findViewById(R.id.tv_header_right);
        tvHeaderRight.setText(getIntent().getStringExtra("chooseSubject"));
        tvHeaderRight.setTextColor(UiUtil.getColor(R.color.base_orange));
        tvHeaderRight.setVisibility(View.VISIBLE);
        subjectId = getIntent().getIntExtra("subjectId", 0);
        // The first load uses the one_month string as its range until the user picks another.
        chooseMonth = UiUtil.getString(R.string.one_month);
        tvChooseItem = findViewById(R.id.tv_choose_item);
        tvChooseItem.setText(chooseMonth.replace(" ", ""));

        RecyclerView listReport = findViewById(R.id.list_report);
        listReport.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        adapter = new ClassReportListAdapter(this, practices);
        listReport.setAdapter(adapter);
        adapter.setOnClickListener(new ClassReportListAdapter.OnClickListener() {
            @Override
            public void onClick(int position, String id) {
                // The detail screen opens only when isFastClick() returns true; otherwise the tap
                // is dropped.
                if (!isFastClick()) {
                    return;
                }
                Intent intent = new Intent(InteractivePracticeListActivity.this, QuestionAnswerDetailActivity.class);
                // The extras are read from practices at the tapped position, not from the id
                // string the adapter passes.
                intent.putExtra("id", practices.get(position).getId());
                intent.putExtra("title", practices.get(position).getReportName());
                startActivity(intent);
            }
        });

        refreshLayout = findViewById(R.id.refreshLayout);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                getPracticeList(true);
            }
        });
        refreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                getPracticeList(false);
            }
        });
        findViewById(R.id.ll_header_left).setOnClickListener(this);
        findViewById(R.id.tv_choose).setOnClickListener(this);
        // showLoading is called only for the first load and after a new range is chosen;
        // pull-to-refresh and load-more rely on the layout's own indicators, yet cancelLoading
        // runs after all of them.
        showLoading();
        getPracticeList(true);
    }

    private void getPracticeList(final boolean isRefresh) {
        Map<String, String> headers = new HashMap<>();
        headers.put("uid", SharePreferenceUtil.getUid());
        // pageNum is reset before the request so that a refresh always asks for page 1, but
        // practices is cleared only on success, so a failed refresh keeps the old rows.
        if (isRefresh) {
            pageNum = 1;
        }
        // The array is recomputed from chooseMonth on every call, and its first two entries go
        // into the request together with subjectId and pageNum.
        String[] date = DateUtil.getDayDateFromStr(chooseMonth);
        new HttpImpl().getInteractivePracticeList(new HttpInterface() {
            @Override
            public void success(String response) {
                ClassReportListBean data = gson.fromJson(response, ClassReportListBean.class);
                // hasRows is computed before success is checked, so it also governs load-more
                // after an unsuccessful reply.
                boolean hasRows = data.getData() != null && data.getData().getList() != null
                        && data.getData().getList().size() > 0;
                if (data.getMeta().isSuccess()) {
                    if (isRefresh) {
                        practices.clear();
                    }
                    // pageNum advances on every successful reply, even an empty one; after page 1
                    // loads it is 2, so the next load-more asks for page 2.
                    pageNum++;
                    if (hasRows) {
                        practices.addAll(data.getData().getList());
                    }
                    adapter.notifyDataSetChanged();
                }
                // An empty page turns load-more off, and the next refresh that returns rows turns
                // it back on. For example, with three pages of data, load-more stays on after
                // pages 1 to 3 and is switched off when page 4 comes back empty.
                refreshLayout.setEnableLoadmore(hasRows);
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadmore();
                cancelLoading();
                // The error view follows whether any rows are held in total, not whether this
                // particular page had any.
                setErrorViewVisibility(practices.isEmpty() ? View.VISIBLE : View.GONE);
            }

            @Override
            public void fail(String message) {
                failed();
            }

            @Override
            public void netError() {
                failed();
            }
        }, SharePreferenceUtil.getLoginInfo().getStudentTeacherId(), subjectId, date[0], date[1], pageNum, headers);
    }

    private void failed() {
        // When rows are already shown, a failed request leaves them and load-more as they are;
        // only an empty list switches to the error view and stops load-more.
        if (practices.isEmpty()) {
            refreshLayout.setEnableLoadmore(false);
            setErrorViewVisibility(View.VISIBLE);
        }
        // Passing false ends the animation as failed, and both are finished because this method
        // serves refresh and load-more alike.
        refreshLayout.finishRefresh(false);
        refreshLayout.finishLoadmore(false);
        cancelLoading();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_header_left:
                finish();
                break;
            case R.id.tv_choose:
                if (isFastClick()) {
                    Intent intent = new Intent(this, MonthChooseActivity.class);
                    intent.putExtra("chooseMonth", chooseMonth);
                    // The current range goes along so that the chooser can mark it.
                    startActivityForResult(intent, REQUEST_CODE);
                }
                break;
            default:
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only result code 200 from this request is acted on; any other return keeps the current
        // range and rows.
        if (requestCode == REQUEST_CODE && resultCode == 200) {
            // The new range then drives a full refresh from page 1.
            chooseMonth = data.getStringExtra("chooseMonth");
            tvChooseItem.setText(chooseMonth.replace(" ", ""));
            showLoading();
            getPracticeList(true);
        }
        super.onActivityResult(requestCode, resultCode, data);
    }
}
