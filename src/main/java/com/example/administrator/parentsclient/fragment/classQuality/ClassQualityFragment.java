/*
 * Shows classic courses in a paged two-column grid and opens ClassQualityPlayActivity for the
 * tapped course. onCreateView builds the grid over mListDataClassicSearch and, unless isSreachPage
 * is set, fetches at once. In search mode refresh and load-more stay off until
 * refreshClassCoutseKnowledge turns them on and fetches. Pull-to-refresh resets pageNum to 1 and
 * load-more raises it, and both go through updataClassCoutseKnowledge. Its callbacks clear the
 * list on page 1, append each reply, toggle the empty view and end the refresh animation.
 * subjectName and isSreachPage are read only in onCreateView, so their setters must run before the
 * view is created.
 */
package com.example.administrator.parentsclient.fragment.classQuality;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.example.administrator.parentsclient.R;
import com.example.administrator.parentsclient.activity.classquality.ClassQualityPlayActivity;
import com.example.administrator.parentsclient.adapter.ClassQualityAdapter;
import com.example.administrator.parentsclient.base.BaseFragment;
import com.example.administrator.parentsclient.bean.Request.PageQueryBean;
import com.example.administrator.parentsclient.bean.grade.ClassicCourseListBean;
import com.example.administrator.parentsclient.bean.grade.ClassicSearchListBean;
import com.example.administrator.parentsclient.http.HttpImpl;
import com.example.administrator.parentsclient.http.ToastUtil;
import com.example.administrator.parentsclient.interfaces.HttpInterface;
import com.example.administrator.parentsclient.utils.SharePreferenceUtil;
import com.google.gson.Gson;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshFooter;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnMultiPurposeListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 描述：精品课
 * Shows classic courses in a two-column grid, fetched one page at a time with pull-to-refresh
 * and load-more; search mode waits for the caller to start the first request.
 */
public class ClassQualityFragment extends BaseFragment {
    /**
     * These three views are bound by ButterKnife in onCreateView and released through unbinder in
     * onDestroyView, which is why later code checks them for null before use.
     */
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.layout_refresh)
    SmartRefreshLayout layoutRefresh;
    @BindView(R.id.not_data)
    View viewNotData;

    Unbinder unbinder;

    /**
     * The adapter receives this list in onCreateView; the request callbacks and clearData change
     * it in place and then call notifyDataSetChanged.
     */
    private List<ClassicSearchListBean.DataList> mListDataClassicSearch = new ArrayList<>();
    private ClassQualityAdapter adapter;
    /**
     * pageNum starts at 1, and 1 means a fresh load that clears the list; load-more raises it
     * before the request, and a failed or refused load-more lowers it again.
     */
    private int pageNum = 1;
    private int pageSize = 10;
    /**
     * Page count from the last reply that carried a course list; only onFooterFinish reads it.
     */
    private int pageNumEnd;
    private String classicOrKnowledgeName;
    private String gradeid;//年级id
    private String subjectId;//科目id
    private String subjectName;//科目名字
    /**
     * Passed unchanged as the last argument of getClassCoutse.
     */
    private int selFlag;
    /**
     * Read only in onCreateView, so setting it after the view exists does not change how the first
     * load starts.
     */
    private boolean isSreachPage;

    public void setSelFlag(int selFlag) {
        this.selFlag = selFlag;
    }

    public void setSreachPage(boolean sreachPage) {
        isSreachPage = sreachPage;
    }

    public void setClassicOrKnowledgeName(String classicOrKnowledgeName) {
        this.classicOrKnowledgeName = classicOrKnowledgeName;
    }

    public void setGradeid(String gradeid) {
        this.gradeid = gradeid;
    }

    public void setSubjectId(String subjectId) {
        this.subjectId = subjectId;
    }

    public void setSubjectName(String subjectName) {
        this.subjectName = subjectName;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    /**
     * Setting this to 1 before a fetch makes the reply replace the list instead of being appended
     * to it.
     */
    public void setPageNum(int pageNum) {
        this.pageNum = pageNum;
    }

    /**
     * Loading is started from onCreateView or by the caller instead, so this hook does nothing.
     */
    @Override
    protected void lazyLoad() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_class_quality, container, false);
        unbinder = ButterKnife.bind(this, view);
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 2, GridLayoutManager.VERTICAL, false));
        // subjectName is handed to the adapter only here, so a value set after onCreateView does
        // not reach it through this call.
        adapter = new ClassQualityAdapter(getContext(), mListDataClassicSearch, subjectName);
        recyclerView.setAdapter(adapter);
        // The empty view stays hidden until a first-page reply, a refused reply or a failure with
        // an empty list shows it.
        noDataView(viewNotData, View.GONE);
        adapter.setOnClickListener(new ClassQualityAdapter.OnClickListener() {
            @Override
            public void onClick(String classicCourseId, String classicCourseName, String pathId, String thumbnail) {
                // The player opens only when isFastClick returns true; the four course strings
                // travel as extras under these keys.
                if (isFastClick()) {
                    Intent intent = new Intent(getActivity(), ClassQualityPlayActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putString("classicCourseId", classicCourseId);
                    bundle.putString("classicCourseName", classicCourseName);
                    bundle.putString("pathId", pathId);
                    bundle.putString("thumbnail", thumbnail);
                    intent.putExtras(bundle);
                    startActivity(intent);
                }
            }
        });
        initViewListener();
        // With auto load-more off, the next page is requested only when the user pulls the footer,
        // not when scrolling reaches the end.
        layoutRefresh.setEnableAutoLoadmore(false);
        // In search mode nothing is fetched here and both gestures stay off until
        // refreshClassCoutseKnowledge enables them and runs the first request.
        if (!isSreachPage) {
            refreshData();
        } else {
            layoutRefresh.setEnableRefresh(false);
            layoutRefresh.setEnableLoadmore(false);
        }
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * 初始化监听器
     */
    private void initViewListener() {
        //下拉刷新
        layoutRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Resetting to 1 makes the success callback clear the list before adding the
                // reply.
                pageNum = 1;
                updataClassCoutseKnowledge();
            }
        });
        layoutRefresh.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // Raised before the request; the failure callbacks undo this so the same page is
                // asked for again.
                pageNum++;
                updataClassCoutseKnowledge();
            }
        });
        layoutRefresh.setOnMultiPurposeListener(new OnMultiPurposeListener() {
            @Override
            public void onHeaderPulling(RefreshHeader header, float percent, int offset, int headerHeight, int extendHeight) {

            }

            @Override
            public void onHeaderReleasing(RefreshHeader header, float percent, int offset, int headerHeight, int extendHeight) {

            }

            @Override
            public void onHeaderReleased(RefreshHeader header, int headerHeight, int extendHeight) {

            }

            @Override
            public void onHeaderStartAnimator(RefreshHeader header, int headerHeight, int extendHeight) {

            }

            @Override
            public void onHeaderFinish(RefreshHeader header, boolean success) {

            }

            @Override
            public void onFooterPulling(RefreshFooter footer, float percent, int offset, int footerHeight, int extendHeight) {

            }

            @Override
            public void onFooterReleasing(RefreshFooter footer, float percent, int offset, int footerHeight, int extendHeight) {

            }

            @Override
            public void onFooterReleased(RefreshFooter footer, int footerHeight, int extendHeight) {

            }

            @Override
            public void onFooterStartAnimator(RefreshFooter footer, int footerHeight, int extendHeight) {

            }

            @Override
            public void onFooterFinish(RefreshFooter footer, boolean success) {
                if (pageNum > pageNumEnd) {

                }
            }

            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {

            }

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {

            }

            @Override
            public void onStateChanged(RefreshLayout refreshLayout, RefreshState oldState, RefreshState newState) {

            }
        });
    }

    /**
     * 描述：  联网更新班级课程数据
     */
    public void updataClassCoutseKnowledge() {
        // Every callback below calls cancelLoading, which pairs with this.
        showLoading();
        PageQueryBean queryBean = new PageQueryBean();
        // The request uses pageNum as it is now, while the callbacks read pageNum again when the
        // reply arrives.
        queryBean.setPageNum(pageNum);
        queryBean.setPageSize(pageSize);
        new HttpImpl().getClassCoutse(new HttpInterface() {
            @Override
            public void success(String body) {
                ClassicCourseListBean data = new Gson().fromJson(body, ClassicCourseListBean.class);
                if (data.getMeta().isSuccess()) {
                    // Clearing only on page 1 makes refresh replace the list and load-more append
                    // to it, so with pageSize 10 the third page adds items 21 to 30 after the
                    // first 20.
                    if (pageNum == 1) {
                        mListDataClassicSearch.clear();
                    }

                    // A reply without data or without a course list adds nothing and leaves
                    // pageNumEnd unchanged.
                    if (data.getData() != null && data.getData().getClassicCourseSearchList() != null) {
                        pageNumEnd = data.getData().getClassicCourseSearchList().getPages();
                        for (ClassicSearchListBean.DataList bean : data.getData().getClassicCourseSearchList().getList()) {
                            mListDataClassicSearch.add(bean);
                        }
                    }

                    // Only the first page decides the empty view and load-more: an empty first
                    // page shows the empty view and turns load-more off, and later pages change
                    // neither.
                    if (pageNum == 1) {
                        if (mListDataClassicSearch.size() == 0) {
                            noDataView(viewNotData, View.VISIBLE);
                            if (layoutRefresh != null) {
                                layoutRefresh.setEnableLoadmore(false);
                            }
                        } else {
                            noDataView(viewNotData, View.GONE);
                            if (layoutRefresh != null) {
                                layoutRefresh.setEnableLoadmore(true);
                            }
                        }
                    }

                    // adapter is null until onCreateView has run.
                    if (adapter != null) {
                        adapter.notifyDataSetChanged();
                    }
                } else {
                    // A refused load-more is asked again next time, as in fail.
                    if (pageNum > 1) pageNum--;
                    // A refused reply shows the empty view even when items from earlier pages are
                    // still listed.
                    noDataView(viewNotData, View.VISIBLE);
                }
                // Ends both the header and the footer animation, whichever gesture started the
                // request.
                finishRefresh();
                cancelLoading();
            }

            @Override
            public void fail(String message) {
                cancelLoading();
                // A failed load-more steps pageNum back, so the next pull asks for that page again.
                if (pageNum > 1) pageNum--;
                // Unlike a refused reply, a failure keeps already listed items and shows the empty
                // view only when the list is empty.
                if (mListDataClassicSearch.size() == 0) {
                    noDataView(viewNotData, View.VISIBLE);
                }
                // A null message becomes the text "null" through the string concatenation.
                if (isVisible) ToastUtil.showText(message + "");
                finishRefresh();
            }

            @Override
            public void netError() {
                cancelLoading();
                // As in fail, the page of the failed load-more is asked again next time.
                if (pageNum > 1) pageNum--;
                if (mListDataClassicSearch.size() == 0) {
                    noDataView(viewNotData, View.VISIBLE);
                }
                finishRefresh();
            }
        }, classicOrKnowledgeName, gradeid, subjectId, SharePreferenceUtil.getSchoolId(), queryBean, selFlag);
    }

    /**
     * 描述：  联网更新班级课程数据
     */
    public void refreshClassCoutseKnowledge() {
        // Re-attaching the adapter rebinds the grid to the current list; pageNum is not reset
        // here, so a new search calls setPageNum(1) first for the reply to replace the list.
        if (recyclerView != null && adapter != null) recyclerView.setAdapter(adapter);
        if (layoutRefresh != null) {
            layoutRefresh.setEnableRefresh(true);
            layoutRefresh.setEnableLoadmore(true);
        }
        updataClassCoutseKnowledge();
    }

    public void clearData() {
        // Empties the list without changing pageNum or the empty view.
        mListDataClassicSearch.clear();
        if (adapter != null) adapter.notifyDataSetChanged();
    }

    /**
     * 描述：  联网更新班级课程数据
     */
    public void refreshData() {
        // Runs the same request as updataClassCoutseKnowledge with the current pageNum; the
        // varargs overload below does nothing.
        updataClassCoutseKnowledge();
    }

    @Override
    public void refreshData(Object... obj) {

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the views bound in onCreateView, after which the view fields are null.
        unbinder.unbind();
    }

    /**
     * @描述：控制无数据界面
     */
    private void noDataView(View view, int visibility) {
        // The view is null before binding and after onDestroyView, when a late reply can still
        // arrive.
        if (view != null) view.setVisibility(visibility);
    }

    /**
     * @描述：刷新的结束
     */
    private void finishRefresh() {
        // Both are called because one method serves refresh and load-more alike.
        if (layoutRefresh != null) {
            layoutRefresh.finishRefresh();
            layoutRefresh.finishLoadmore();
        }
    }
}
