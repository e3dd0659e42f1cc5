/*
 * Lists one paper type for the host activity's subject and the chosen period, ten papers a page.
 * The type is 3 here and 4 in the export subclass, and the list offers load-more instead of
 * pull-to-refresh. refreshData and both setters restart at page 1, which replaces the list, while
 * the load-more listener increments pageNum and appends. The host must be an
 * ErrorPracticeListActivity: onCreateView casts it to get the subject id, the month picker is
 * started through it, and each load reports success or failure to it. Tapping a paper opens its
 * finished or unfinished detail page.
 */
package com.example.administrator.parentsclient.fragment.errorpractice;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.administrator.parentsclient.R;
import com.example.administrator.parentsclient.activity.errorpractice.ErrorPracticeListActivity;
import com.example.administrator.parentsclient.activity.home.synchronousClassroom.interactivePractice.MonthChooseActivity;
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
 * 错题复练：the repeat papers (paperType 3) of the chosen subject and period, ten a page.
 */
public class ErrorPracticeRepeatFragment extends Fragment {

    private TextView chooseTv;
    private SmartRefreshLayout smartRefreshRcy;
    private LinearLayout noneLl;
    private TestPagerAdapter adapter;
    private List<PaperListBean.DataBean.ListBean> list = new ArrayList<>();
    private int subjectId;
    private String chooseMonth = "三个月";
    /**
     * The page last requested. Load-more increments it before loading, and refreshData resets it
     * to 1.
     */
    private int pageNum = 1;

    /** The paper type this tab lists. */
    protected int getPaperType() {
        return 3;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_error_practice, container, false);
        chooseTv = view.findViewById(R.id.tv_choose_item);
        smartRefreshRcy = view.findViewById(R.id.smartRefresh_rcy);
        noneLl = view.findViewById(R.id.none_ll);
        RecyclerView rcy = view.findViewById(R.id.rcy);
        rcy.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new TestPagerAdapter(getContext());
        rcy.setAdapter(adapter);
        chooseTv.setText(chooseMonth);
        chooseTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (BaseActivity.isFastClick()) {
                    Intent intent = new Intent(getActivity(), MonthChooseActivity.class);
                    intent.putExtra("chooseMonth", chooseMonth);
                    // Started through the activity so that its request code 100 reaches
                    // ErrorPracticeListActivity, which hands the month to both tabs.
                    getActivity().startActivityForResult(intent, 100);
                }
            }
        });
        // Only load-more is offered; a fresh first page comes from refreshData.
        smartRefreshRcy.setEnableRefresh(false);
        smartRefreshRcy.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshLayout) {
                // Pages start at 1, so the first load-more asks for page 2.
                pageNum++;
                load(pageNum);
            }
        });
        adapter.setiClickListener(new TestPagerAdapter.IClickListener() {
            @Override
            public void onItemClick(int pos) {
                if (BaseActivity.isFastClick()) {
                    PaperListBean.DataBean.ListBean paper = list.get(pos);
                    // A paperStatus of 1 opens the finished-paper page; any other status opens the
                    // unfinished one.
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
        // This requires the host to be an ErrorPracticeListActivity; any other host makes the cast
        // throw.
        subjectId = ((ErrorPracticeListActivity) getActivity()).getSubjectId();
        refreshData();
        return view;
    }

    public void refreshData() {
        pageNum = 1;
        load(pageNum);
    }

    /**
     * Must be called after onCreateView, since it writes to chooseTv. It then reloads from page 1
     * with the new period.
     */
    public void setChooseMonth(String chooseMonth) {
        this.chooseMonth = chooseMonth;
        chooseTv.setText(chooseMonth);
        refreshData();
    }

    /**
     * Reloads from page 1, which replaces the papers of the previous subject.
     */
    public void setSubjectId(int subjectId) {
        this.subjectId = subjectId;
        refreshData();
    }

    private void load(final int page) {
        String[] date = DateUtil.getDayDateFromStr(chooseMonth);
        new HttpImpl().getParentPagerList(new HttpInterface() {
            @Override
            public void success(String result) {
                // Any exception while parsing or reading the response, such as a missing data
                // block, is reported as a failure instead of escaping.
                try {
                    PaperListBean bean = new Gson().fromJson(result, PaperListBean.class);
                    if (page == 1) {
                        list.clear();
                    }
                    list.addAll(bean.getData().getList());
                    // The adapter is handed the same list object on every load.
                    adapter.setList(list);
                    noneLl.setVisibility(list.size() == 0 ? View.VISIBLE : View.GONE);
                    // A later page with fewer than ten papers means the end was reached. For
                    // example, page 2 with 4 papers shows the no-more toast, while a short page 1
                    // shows none.
                    if (page > 1 && bean.getData().getList().size() < 10) {
                        ToastUtil.showText(getString(R.string.no_more));
                    }
                    report(false);
                } catch (Exception e) {
                    report(true);
                }
            }

            @Override
            public void fail(String result) {
                report(true);
            }

            @Override
            public void netError() {
                report(true);
            }
        }, SharePreferenceUtil.getLoginInfo().getStudentTeacherId(), getPaperType(), page, subjectId, date[0], date[1]);
    }

    private void report(boolean bad) {
        // Ends the load-more spinner on success and failure alike, so it does not keep spinning
        // after a failed request.
        smartRefreshRcy.finishLoadmore();
        // Hosts of any other type get no report.
        if (getActivity() instanceof ErrorPracticeListActivity) {
            ((ErrorPracticeListActivity) getActivity()).checkBadNetwork(bad);
        }
    }
}
