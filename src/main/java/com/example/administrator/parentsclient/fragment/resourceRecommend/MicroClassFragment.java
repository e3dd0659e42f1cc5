/*
 * Shows a subject's micro-class videos as a paged grid of ten items per request, fetched with flag
 * 1 and the logged-in user's ids. onCreateView binds the views, sets page to 1, creates the list,
 * adapter and listeners, then requests the subject held under "subject_id" in the arguments.
 * Refresh resets page to 1 and load-more advances it. Both go through getNetworkList, whose
 * callbacks replace or extend the shared list, switch between the grid and the empty panel, and
 * roll page back when a page does not arrive. Tapping an item opens MicroClassActivity with that
 * item's video details.
 */
package com.example.administrator.parentsclient.fragment.resourceRecommend;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.example.administrator.parentsclient.R;
import com.example.administrator.parentsclient.activity.home.resourceRecommend.MicroClassActivity;
import com.example.administrator.parentsclient.adapter.MicroClassListAdapter;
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

public class MicroClassFragment extends BaseFragment {
    @BindView(R.id.gv)
    GridView gv;
    @BindView(R.id.none_ll)
    RelativeLayout rlNoData;
    @BindView(R.id.micro_class_refreshLayout)
    SmartRefreshLayout refreshLayout;
    Unbinder unbinder;
    /**
     * Page number for the next request, starting at 1. Refresh sets it to 1, load-more increments
     * it, and the callbacks decrement it when a load-more page is refused or fails.
     */
    private int page;
    private MicroClassListAdapter adapter;
    /**
     * Items behind the adapter, which holds this same list object, so changes here appear after
     * notifyDataSetChanged. Page 1 replaces the contents and later pages add to them.
     */
    private List<GetCoursewareOrMicroCourseInfoListResultDataListBean> list;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_micro_class, container, false);
        unbinder = ButterKnife.bind(this, view);
        // initView must precede the first request, since the success callback uses the list and
        // adapter it creates.
        initData();
        initView();
        // The stored value goes through toString and Integer.valueOf, so either an int or digit
        // text works. The key must be present in the arguments.
        getData(Integer.valueOf(getArguments().get("subject_id").toString()));
        return view;
    }

    private void initView(){
        list = new ArrayList<>();
        // Starting again at page 1 makes the success handler empty the grid before adding the
        // reply.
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
                // Requests the following ten items. For example, after 20 items page moves from 2
                // to 3.
                page++;
                getNetworkList(Integer.valueOf(getArguments().get("subject_id").toString()));
            }
        });
        // Load-more fires only on an explicit pull-up, not on reaching the bottom of the grid.
        refreshLayout.setEnableAutoLoadmore(false);
        adapter = new MicroClassListAdapter(getContext(), list);
        gv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                // The video screen opens only when isFastClick returns true. The item's id goes
                // out twice, as "id" and "microCourseId", along with its paths, names and like
                // flag and count.
                if(isFastClick()){
                    Intent intent = new Intent();
                    intent.putExtra("id",list.get(position).getId());
                    intent.putExtra("videoPath",list.get(position).getVideoPath());
                    intent.putExtra("picPath",list.get(position).getPicPath());
                    intent.putExtra("knowledgeName",list.get(position).getKnowledgeName());
                    intent.putExtra("coursewareName",list.get(position).getCoursewareName());
                    intent.putExtra("microCourseId", list.get(position).getId());
                    intent.putExtra("videoLikeFlag", list.get(position).getVideoLikeFlag());
                    intent.putExtra("videoLikeNum", list.get(position).getVideoLikeNum());
                    intent.setClass(getActivity(), MicroClassActivity.class);
                    startActivity(intent);
                }
            }
        });
        // The adapter is attached here, after the click listener. The callbacks notify it through
        // the same list.
        gv.setAdapter(adapter);
    }

    private void initData(){
        page = 1;
    }

    private void getData(int subjectId){
        // Forwards the current page value, so callers set page first.
        getNetworkList(subjectId);
    }

    private void getNetworkList(int subjectId){
        GetCoursewareOrMicroCourseInfoListBean getCoursewareOrMicroCourseInfoListBean = new GetCoursewareOrMicroCourseInfoListBean();
        // Flag 1 selects micro-class videos on the endpoint that CoursewareFragment calls with
        // flag 0. Pages hold 10 items.
        getCoursewareOrMicroCourseInfoListBean.setFlag(1);
        getCoursewareOrMicroCourseInfoListBean.setStudentNo(SharePreferenceUtil.getLoginInfo().getStudentTeacherId());
        getCoursewareOrMicroCourseInfoListBean.setSubjectId(subjectId);
        getCoursewareOrMicroCourseInfoListBean.setUid(SharePreferenceUtil.getLoginInfo().getUid());
        getCoursewareOrMicroCourseInfoListBean.setPageQuery(new GetCoursewareOrMicroCourseInfoListBean.PageQuery(page, 10));
        // cancelLoading opens every callback, ahead of the view check, so the indicator always
        // closes.
        showLoading();
        new HttpImpl().getCoursewareOrMicroCourseInfoList(new HttpInterface() {
            @Override
            public void success(String response) {
                cancelLoading();
                // The views are null when the reply arrives after onDestroyView.
                if (refreshLayout == null) return;
                GetCoursewareOrMicroCourseInfoListResultBean resultBean = null;
                // If parsing fails, resultBean stays null. Nothing on screen changes except finishing the
                // refresh or load-more.
                try{
                    resultBean = new Gson().fromJson(response, GetCoursewareOrMicroCourseInfoListResultBean.class);
                }catch (Exception e){
                    e.printStackTrace();
                }
                if(resultBean != null && resultBean.getMeta() != null) {
                    if (resultBean.getMeta().isSuccess()) {
                        if(resultBean.getData() != null && resultBean.getData().getList() != null) {
                            // Worked case: a refresh returning 10 items clears and refills to 10.
                            // Page 3 returning 6 items after 20 loaded grows the list to 26.
                            if(page == 1)list.clear();
                            list.addAll(resultBean.getData().getList());
                            // An empty result after page 1 shows the no-data panel and disables
                            // load-more. Any later reply with items enables it again.
                            if (list.size() > 0){
                                rlNoData.setVisibility(View.GONE);
                                gv.setVisibility(View.VISIBLE);
                                refreshLayout.setEnableLoadmore(true);
                            }else {
                                rlNoData.setVisibility(View.VISIBLE);
                                gv.setVisibility(View.GONE);
                                refreshLayout.setEnableLoadmore(false);
                            }
                            adapter.notifyDataSetChanged();
                        }else {
                            rlNoData.setVisibility(View.VISIBLE);
                            gv.setVisibility(View.GONE);
                        }
                    } else {
                        // A refused load-more is asked again next time, as in fail.
                        if (page > 1) page--;
                        // The grid is hidden even when earlier pages are loaded, and the server's
                        // message is toasted.
                        rlNoData.setVisibility(View.VISIBLE);
                        gv.setVisibility(View.GONE);
                        ToastUtil.showText(resultBean.getMeta().getMessage());
                    }
                }
                // Both gestures are ended because the callback does not know which one started the
                // request.
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadmore();
            }

            @Override
            public void fail(String message) {
                cancelLoading();
                if (refreshLayout == null) return;
                // The failed page is stepped back so the next load-more asks for it again
                if (page > 1) page--;
                // If nothing is loaded, load-more is disabled so the user cannot request page 2 of
                // an empty grid.
                if (list.size() == 0) refreshLayout.setEnableLoadmore(false);
                // False ends the gesture as unsuccessful.
                refreshLayout.finishRefresh(false);
                refreshLayout.finishLoadmore(false);
            }

            @Override
            public void netError() {
                // Treated exactly like fail.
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
     * Loads another subject from its first page.
     */
    public void setData(int subjectId){
        // The subject is stored in the arguments, which refresh and load-more read, and it
        // starts at page 1, so its rows replace the old subject's
        getArguments().putInt("subject_id", subjectId);
        // Setting page before getData matters, because getNetworkList reads page, not an argument.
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
        // unbind clears the bound view fields to null, which the callbacks check through
        // refreshLayout before touching any view.
        unbinder.unbind();
    }
}
