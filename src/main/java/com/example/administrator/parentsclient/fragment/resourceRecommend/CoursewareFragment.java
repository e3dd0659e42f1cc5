/*
 * Shows a subject's micro-courses, here called courseware, as a paged list of ten rows per
 * request, fetched with flag 0 and the logged-in user's ids. onCreateView binds the views, sets
 * page to 1, builds the list, adapter and listeners, then asks for the subject stored under
 * "subject_id" in the arguments. Pull-to-refresh sets page back to 1 and load-more advances it.
 * Every request goes through getNetworkList, whose callbacks fill or clear the shared list, switch
 * between the list and the empty panel, and step page back when a page is not delivered. Tapping a
 * row opens CoursewarePlayActivity for that row.
 */
package com.example.administrator.parentsclient.fragment.resourceRecommend;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.example.administrator.parentsclient.R;
import com.example.administrator.parentsclient.activity.home.resourceRecommend.CoursewarePlayActivity;
import com.example.administrator.parentsclient.adapter.CoursewareListAdapter;
import com.example.administrator.parentsclient.base.BaseFragment;
import com.example.administrator.parentsclient.bean.Request.GetCoursewareOrMicroCourseInfoListBean;
import com.example.administrator.parentsclient.bean.Response.GetCoursewareOrMicroCourseInfoListResultBean;
import com.example.administrator.parentsclient.bean.Response.GetCoursewareOrMicroCourseInfoListResultDataListBean;
import com.example.administrator.parentsclient.http.HttpImpl;
import com.example.administrator.parentsclient.interfaces.HttpInterface;
import com.example.administrator.parentsclient.utils.SharePreferenceUtil;
import com.example.administrator.parentsclient.utils.ToastUtil;
import com.google.gson.Gson;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class CoursewareFragment extends BaseFragment {
    @BindView(R.id.lv)
    ListView lv;
    @BindView(R.id.none_ll)
    RelativeLayout rlNoData;
    @BindView(R.id.courseware_refreshLayout)
    SmartRefreshLayout refreshLayout;
    Unbinder unbinder;
    /**
     * Page number sent in the next request, starting at 1. Refresh resets it, load-more raises it,
     * and the callbacks lower it again when a load-more page is refused or fails.
     */
    private int page;
    private CoursewareListAdapter adapter;
    /**
     * Rows behind the adapter, which is built on this same list object, so changes here show after
     * notifyDataSetChanged. Page 1 replaces its contents and later pages append to it.
     */
    private List<GetCoursewareOrMicroCourseInfoListResultDataListBean> list;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_courseware, container, false);
        unbinder = ButterKnife.bind(this, view);
        // initView has to run before the first request, because the success callback writes into
        // the list and adapter that it creates.
        initData();
        initView();
        // The argument is read through toString and Integer.valueOf, so it may be stored as a
        // number or as digit text. The arguments must hold this key.
        getData(Integer.valueOf(getArguments().get("subject_id").toString()));
        return view;
    }

    private void initView(){
        list = new ArrayList<>();
        // Refresh restarts at page 1, which makes the success handler clear the list before adding
        // the reply.
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                page = 1;
                getNetworkList(Integer.valueOf(getArguments().get("subject_id").toString()));
            }
        });
        refreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // Asks for the next ten rows. For example, after pages 1 and 2 (20 rows) page
                // becomes 3 for rows 21 to 30.
                page++;
                getNetworkList(Integer.valueOf(getArguments().get("subject_id").toString()));
            }
        });
        // Load-more then runs only when the user pulls up, not when the list is scrolled to its
        // end.
        refreshLayout.setEnableAutoLoadmore(false);
        adapter = new CoursewareListAdapter(getContext(), list);
        lv.setAdapter(adapter);
        lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                // The play screen opens only when isFastClick returns true. It receives the tapped
                // row's path id and knowledge name.
                if(isFastClick()){
                    Intent intent = new Intent();
                    intent.setClass(getActivity(), CoursewarePlayActivity.class);
                    intent.putExtra("pathId",list.get(position).getPathId());
                    intent.putExtra("knowledgeName", list.get(position).getKnowledgeName());
                    startActivity(intent);
                }
            }
        });
    }

    private void initData(){
        page = 1;
    }

    private void getData(int subjectId){
        // Uses whatever page currently holds, so callers set page first.
        getNetworkList(subjectId);
    }

    private void getNetworkList(int subjectId){
        // Flag 0 selects courseware. MicroClassFragment calls the same endpoint with flag 1. Page
        // size is fixed at 10.
        GetCoursewareOrMicroCourseInfoListBean getCoursewareOrMicroCourseInfoListBean = new GetCoursewareOrMicroCourseInfoListBean();
        getCoursewareOrMicroCourseInfoListBean.setFlag(0);
        getCoursewareOrMicroCourseInfoListBean.setStudentNo(SharePreferenceUtil.getLoginInfo().getStudentTeacherId());
        getCoursewareOrMicroCourseInfoListBean.setSubjectId(subjectId);
        getCoursewareOrMicroCourseInfoListBean.setUid(SharePreferenceUtil.getLoginInfo().getUid());
        getCoursewareOrMicroCourseInfoListBean.setPageQuery(new GetCoursewareOrMicroCourseInfoListBean.PageQuery(page, 10));
        // Each callback calls cancelLoading as its first step, before the view check, so the
        // indicator is dismissed even after the views are gone.
        showLoading();
        new HttpImpl().getCoursewareOrMicroCourseInfoList(new HttpInterface() {
            @Override
            public void success(String response) {
                cancelLoading();
                // The views are null when the reply arrives after onDestroyView.
                if (refreshLayout == null) return;
                GetCoursewareOrMicroCourseInfoListResultBean resultBean = null;
                // A response that fails to parse leaves resultBean null. The list and views then stay as
                // they were and only the refresh or load-more is finished.
                try{
                    resultBean = new Gson().fromJson(response, GetCoursewareOrMicroCourseInfoListResultBean.class);
                }catch (Exception e){
                    e.printStackTrace();
                }
                if(resultBean != null && resultBean.getMeta() != null) {
                    if (resultBean.getMeta().isSuccess()) {
                        if(resultBean.getData() != null && resultBean.getData().getList() != null) {
                            // Worked case: on page 1 with 10 rows returned, the list is cleared
                            // and refilled to 10. On page 2 with 4 rows it grows to 14.
                            if(page == 1)list.clear();
                            list.addAll(resultBean.getData().getList());
                            // An empty result after page 1 shows the no-data panel and turns
                            // load-more off. A later refresh that returns rows turns it back on.
                            if (list.size() > 0) {
                                rlNoData.setVisibility(View.GONE);
                                lv.setVisibility(View.VISIBLE);
                                refreshLayout.setEnableLoadmore(true);
                            } else {
                                rlNoData.setVisibility(View.VISIBLE);
                                lv.setVisibility(View.GONE);
                                refreshLayout.setEnableLoadmore(false);
                            }
                            adapter.notifyDataSetChanged();
                        }else{
                            rlNoData.setVisibility(View.VISIBLE);
                            lv.setVisibility(View.GONE);
                        }
                    } else {
                        // A refused load-more is asked again next time, as in fail.
                        if (page > 1) page--;
                        // The list is hidden even if earlier pages are loaded, and the server's
                        // message is shown.
                        rlNoData.setVisibility(View.VISIBLE);
                        lv.setVisibility(View.GONE);
                        ToastUtil.showText(resultBean.getMeta().getMessage());
                    }
                }
                // Both are finished because the callback cannot tell whether a refresh or a
                // load-more started the request.
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadmore();
            }

            @Override
            public void fail(String message) {
                cancelLoading();
                if (refreshLayout == null) return;
                // The failed page is stepped back so the next load-more asks for it again
                if (page > 1) page--;
                // With nothing loaded, load-more is turned off so a pull-up cannot ask for page 2
                // of an empty list.
                if (list.size() == 0) refreshLayout.setEnableLoadmore(false);
                // Passing false ends the gesture as unsuccessful.
                refreshLayout.finishRefresh(false);
                refreshLayout.finishLoadmore(false);
            }

            @Override
            public void netError() {
                // A network error is handled the same way as fail.
                cancelLoading();
                if (refreshLayout == null) return;
                if (page > 1) page--;
                if (list.size() == 0) refreshLayout.setEnableLoadmore(false);
                refreshLayout.finishRefresh(false);
                refreshLayout.finishLoadmore(false);
            }
        }, getCoursewareOrMicroCourseInfoListBean);
    }

    /**
     * Requests the given subject from its first page.
     */
    public void setData(int subjectId){
        // The subject is stored in the arguments, which refresh and load-more read, and it
        // starts at page 1, so its rows replace the old subject's
        getArguments().putInt("subject_id", subjectId);
        page = 1;
        getData(subjectId);
    }

    @Override
    protected void lazyLoad() {

    }

    @Override
    public void refreshData(Object... args) {

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding sets the bound view fields to null. The callbacks test refreshLayout for
        // exactly that before touching any view.
        unbinder.unbind();
    }
}
