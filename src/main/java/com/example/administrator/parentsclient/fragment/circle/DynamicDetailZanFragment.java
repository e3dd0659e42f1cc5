/*
 * Shows, as a grid, the users who liked one article, with an empty-state view when no one has.
 * newInstance puts the article id into the fragment's arguments; onCreateView reads it, binds the
 * views and sets up an adapter whose head clicks open that user's feed. initData then requests the
 * first page of ten likes. A successful response refills `datas` and hands it to the adapter, or
 * shows the no-data view when the list is empty.
 */
package com.example.administrator.parentsclient.fragment.circle;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.example.administrator.parentsclient.R;
import com.example.administrator.parentsclient.activity.circle.PersonalDynamicListActivity;
import com.example.administrator.parentsclient.adapter.circle.DynamicDetailZanAdapter;
import com.example.administrator.parentsclient.base.BaseFragment;
import com.example.administrator.parentsclient.bean.circle.DynamicDetailZanBean;
import com.example.administrator.parentsclient.http.HttpImpl;
import com.example.administrator.parentsclient.interfaces.HttpInterface;
import com.example.administrator.parentsclient.utils.ToastUtil;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

/**
 * 动态详情的点赞页面
 */
public class DynamicDetailZanFragment extends BaseFragment {
    @BindView(R.id.gv)
    GridView gv;
    Unbinder unbinder;
    @BindView(R.id.rl_no_date)
    RelativeLayout rlNoDate;
    /**
     * Read from the arguments in onCreateView and sent with every likes request.
     */
    private String articleInfoId;
    private DynamicDetailZanAdapter adapter;
    private List<DynamicDetailZanBean.DataBean.ListBean> datas;
    /**
     * Neither pageSize nor pageNum changes in this class, so at most the first ten likes are
     * requested.
     */
    private String pageSize = "10";
    private String pageNum = "1";
    private String zanSize;

    public DynamicDetailZanFragment() {
    }

    /**
     * articleInfoId names the article whose likes are requested. It travels in the arguments, so
     * a fragment the system re-creates from saved state still has it.
     */
    public static DynamicDetailZanFragment newInstance(String articleInfoId) {
        DynamicDetailZanFragment fragment = new DynamicDetailZanFragment();
        Bundle args = new Bundle();
        args.putString("articleInfoId", articleInfoId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Requires creation through newInstance; a fragment made with the bare constructor has no
        // arguments and this call throws a NullPointerException.
        articleInfoId = getArguments().getString("articleInfoId");
        View view = inflater.inflate(R.layout.fragment_dynamic_detail_zan, container, false);
        unbinder = ButterKnife.bind(this, view);
        gv.setFocusable(false);
        initData();
        return view;
    }

    private void initData() {
        datas = new ArrayList<>();
        // The adapter is built without data; it gets the list only through setDatas once a
        // non-empty response arrives.
        adapter = new DynamicDetailZanAdapter(getActivity());
        gv.setAdapter(adapter);
        // The listener is attached before the request, so every row the adapter shows already has
        // a head-click handler.
        adapter.setOnZanListener(mOnZanListener);
        //接口
        getZanListPost();
    }

    DynamicDetailZanAdapter.OnZanListener mOnZanListener = new DynamicDetailZanAdapter.OnZanListener() {
        @Override
        public void onHeadClick(DynamicDetailZanBean.DataBean.ListBean bean) {
            // The activity starts only when the inherited isFastClick() returns true; otherwise
            // the tap is ignored.
            if(isFastClick()){
                Intent intent = new Intent(getActivity(), PersonalDynamicListActivity.class);
                intent.putExtra("friendUid", bean.getUid());//朋友uid
                startActivity(intent);
            }
        }
    };


    public void getZanListPost() {
        new HttpImpl().getZanList(new HttpInterface() {
            // RequiresApi is a lint annotation only and adds no version check at run time.
            @RequiresApi(api = Build.VERSION_CODES.M)
            @Override
            public void success(String response) {
                Log.d("DynamicDetailZan", response);
                // After onDestroyView the bound views are null, so a late answer is dropped.
                if (getView() == null) {
                    return;
                }
                Gson gson = new Gson();
                DynamicDetailZanBean bean = gson.fromJson(response, DynamicDetailZanBean.class);
                if (bean.getMeta().isSuccess()) {
                    // Clearing first makes each response replace the old rows rather than add to
                    // them.
                    datas.clear();
                    datas.addAll(bean.getData().getList());
                    // Zero likes shows rlNoDate and hides the grid; the adapter keeps whatever
                    // data it last received.
                    if (datas.size() == 0) {
                        rlNoDate.setVisibility(View.VISIBLE);
                        gv.setVisibility(View.GONE);
                    } else {
                        gv.setVisibility(View.VISIBLE);
                        rlNoDate.setVisibility(View.GONE);
                        // The same list object is passed to the adapter on every non-empty
                        // response.
                        adapter.setDatas(datas);
                    }
                } else {
                    ToastUtil.showText("失败");
                }
            }

            @Override
            public void fail(String message) {

            }

            @Override
            public void netError() {

            }
        }, articleInfoId, pageNum, pageSize);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

    }

    @Override
    protected void lazyLoad() {

    }

    @Override
    public void refreshData(Object... params) {

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls the bound fields, which is why the response handler first checks getView().
        unbinder.unbind();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
