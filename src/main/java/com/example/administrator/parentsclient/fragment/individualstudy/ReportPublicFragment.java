/*
 * Lists the student's papers of the type stored in the arguments, for one chosen subject and a
 * date range, and pages further through a load-more gesture. onCreateView sets a default range
 * from DateUtil, builds the adapter and wires load-more and item clicks. A subject coming back
 * from PaperChooseSubjectActivity, or a new date once a subject is set, resets paging and requests
 * page 1 through refreshData. Answers replace or extend `list`, which both the adapter and the
 * item-click handler read. Each outcome is passed to the host's NetworkequestResult when one is
 * set.
 */
package com.example.administrator.parentsclient.fragment.individualstudy;

import android.annotation.SuppressLint;
import android.app.DatePickerDialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.example.administrator.parentsclient.R;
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
import java.util.Locale;

/**
 * One tab of the parent test report: the papers of one type (1 家长组卷, 3 错题复练, 4 错题导出)
 * for the chosen subject between two dates, ten a page. Nothing loads until a subject is chosen.
 */
public class ReportPublicFragment extends Fragment {

    /**
     * Request code for the subject chooser; onActivityResult also needs the chooser to return
     * result code 200 before it reads the data.
     */
    private static final int SUBJECT_REQUEST = 200;

    @BindView(R.id.subject_tv)
    TextView subjectTv;
    @BindView(R.id.fromDate_tv)
    TextView fromDateTv;
    @BindView(R.id.toDate_tv)
    TextView toDateTv;
    @BindView(R.id.selector_ll)
    LinearLayout selectorLl;
    @BindView(R.id.rcy)
    RecyclerView rcy;
    @BindView(R.id.smartRefresh_rcy)
    SmartRefreshLayout smartRefreshRcy;
    @BindView(R.id.none_ll)
    LinearLayout noneLl;
    @BindView(R.id.promt_tv)
    TextView promtTv;
    Unbinder unbinder;

    /** The host's view of each answer: true when the list loaded, false when it failed. */
    public interface NetworkequestResult {
        void result(boolean nice);
    }

    /**
     * Optional host listener; result() skips it while null, so a host that never sets it gets no
     * reports.
     */
    private NetworkequestResult networkequestResult;
    private TestPagerAdapter adapter;
    /**
     * Papers loaded so far across pages; item clicks index into it by adapter position, so it has
     * to match what the adapter was last given.
     */
    private List<PaperListBean.DataBean.ListBean> list = new ArrayList<>();
    /**
     * Stays 0 until the chooser returns a subject; chooseDate treats 0 as "no subject yet" and
     * then only updates the text.
     */
    private int subjectId;
    /**
     * Page last asked for; load-more increments it before requesting, so the first load-more after
     * page 1 asks for page 2.
     */
    private int pageNum = 1;
    private String fromDate;
    private String toDate;

    public ReportPublicFragment() {
    }

    /**
     * The type is kept in the arguments Bundle rather than a field, and getType() reads it from
     * there on every request.
     */
    @SuppressLint("ValidFragment")
    public ReportPublicFragment(int type) {
        Bundle args = new Bundle();
        args.putInt("type", type);
        setArguments(args);
    }

    private int getType() {
        // Gives 0 when no arguments exist, as after the no-argument constructor.
        return getArguments() == null ? 0 : getArguments().getInt("type");
    }

    public void setNetworkequestResult(NetworkequestResult networkequestResult) {
        this.networkequestResult = networkequestResult;
    }

    public int getSubjectId() {
        return subjectId;
    }

    /**
     * Lets the host reset paging; refreshData takes its page as a parameter, so this only changes
     * what the next load-more asks for.
     */
    public void setPageNum(int pageNum) {
        this.pageNum = pageNum;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_report_public, container, false);
        unbinder = ButterKnife.bind(this, view);
        // DateUtil returns the start and end of a three-month range; chooseDate later splits these
        // on "-" into year, month and day, so they must keep that three-number shape.
        String[] date = DateUtil.getDayDateFromStr("三个月");
        fromDate = date[0];
        toDate = date[1];
        fromDateTv.setText(fromDate);
        toDateTv.setText(toDate);
        rcy.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new TestPagerAdapter(getContext());
        rcy.setAdapter(adapter);
        // Only load-more is enabled; page 1 is requested by choosing a subject or changing a date.
        smartRefreshRcy.setEnableRefresh(false);
        smartRefreshRcy.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshLayout) {
                pageNum++;
                refreshData(pageNum);
            }
        });
        adapter.setiClickListener(new TestPagerAdapter.IClickListener() {
            @Override
            public void onItemClick(int pos) {
                if (BaseActivity.isFastClick()) {
                    PaperListBean.DataBean.ListBean paper = list.get(pos);
                    // Paper status 1 opens the done-paper detail; any other status opens the
                    // not-done detail.
                    Intent intent = new Intent(getActivity(), paper.getPaperStatus() == 1 ? PaperHaveDoneDetailActivity.class : PaperNotDoneDetailActivity.class);
                    intent.putExtra("parentPaperPushId", paper.getParentPaperPushId());
                    intent.putExtra("paperId", paper.getPaperId());
                    intent.putExtra("paperTitle", paper.getPaperTitle());
                    intent.putExtra("paperType", paper.getPaperType());
                    intent.putExtra("subjectId", subjectId);
                    startActivity(intent);
                }
            }
        });
        return view;
    }

    /**
     * Requests one page for the logged-in student, this tab's type, subjectId and the current
     * range. Page 1 replaces the list and later pages append; for example page 2 returning 4 rows
     * appends them and, being under 10, shows the "no more" toast.
     */
    public void refreshData(final int pageNum) {
        new HttpImpl().getParentPagerList(new HttpInterface() {
            @Override
            public void success(String result) {
                // The load-more spinner is finished on each of the three outcomes so it never
                // stays open.
                smartRefreshRcy.finishLoadmore();
                try {
                    PaperListBean bean = new Gson().fromJson(result, PaperListBean.class);
                    if (pageNum == 1) {
                        list.clear();
                    }
                    list.addAll(bean.getData().getList());
                    adapter.setList(list);
                    // The empty view follows the merged list, so an empty page 2 after a full page
                    // 1 keeps the list visible.
                    noneLl.setVisibility(list.size() == 0 ? View.VISIBLE : View.GONE);
                    if (pageNum > 1 && bean.getData().getList().size() < 10) {
                        ToastUtil.showText(getString(R.string.no_more));
                    }
                    result(true);
                } catch (Exception e) {
                    result(false);
                }
            }

            @Override
            public void fail(String result) {
                smartRefreshRcy.finishLoadmore();
                result(false);
            }

            @Override
            public void netError() {
                smartRefreshRcy.finishLoadmore();
                result(false);
            }
        }, SharePreferenceUtil.getLoginInfo().getStudentTeacherId(), getType(), pageNum, subjectId, fromDate, toDate);
    }

    private void result(boolean nice) {
        if (networkequestResult != null) {
            networkequestResult.result(nice);
        }
    }

    /**
     * The subject view opens the chooser for a result, tagging the caller in "from"; the two date
     * views open the picker for the start or the end of the range.
     */
    void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.subject_tv:
                if (BaseActivity.isFastClick()) {
                    Intent intent = new Intent(getActivity(), PaperChooseSubjectActivity.class);
                    intent.putExtra("from", "ReportPublicFragment");
                    startActivityForResult(intent, SUBJECT_REQUEST);
                }
                break;
            case R.id.fromDate_tv:
                chooseDate(true);
                break;
            case R.id.toDate_tv:
                chooseDate(false);
                break;
        }
    }

    // 选择起止日期，选过科目时重新请求
    private void chooseDate(final boolean from) {
        // Seeds the picker from the current text; DatePicker months count from 0, so a "03" month
        // opens at index 2 and the listener adds 1 back.
        String[] ymd = (from ? fromDate : toDate).split("-");
        new DatePickerDialog(getActivity(), new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                // Zero-padded so the next split in this method parses the stored value back into
                // the same three numbers.
                String date = String.format(Locale.CHINA, "%d-%02d-%02d", year, month + 1, dayOfMonth);
                if (from) {
                    fromDate = date;
                    fromDateTv.setText(date);
                } else {
                    toDate = date;
                    toDateTv.setText(date);
                }
                // A date change only re-requests once a subject exists, and it restarts from page
                // 1.
                if (subjectId != 0) {
                    pageNum = 1;
                    refreshData(1);
                }
            }
        }, Integer.parseInt(ymd[0]), Integer.parseInt(ymd[1]) - 1, Integer.parseInt(ymd[2])).show();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == SUBJECT_REQUEST && resultCode == 200) {
            // Subject id defaults to 0 if the chooser leaves it out, which chooseDate then treats
            // as no subject.
            subjectId = data.getIntExtra("subjectId", 0);
            subjectTv.setText(data.getStringExtra("subjectName"));
            // The prompt gives way to the list once a subject is chosen.
            promtTv.setVisibility(View.GONE);
            smartRefreshRcy.setVisibility(View.VISIBLE);
            pageNum = 1;
            refreshData(1);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the ButterKnife bindings made in onCreateView.
        unbinder.unbind();
    }
}
