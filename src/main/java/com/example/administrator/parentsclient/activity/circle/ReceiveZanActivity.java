/*
 * Shows the list of likes the user has received and lets each entry open either the liker's
 * personal feed or the liked post. onCreate sets the layout, binds the views and calls initData,
 * which wires the adapter's two click listeners and starts the like list request. A successful
 * like list response refills the shared datas list and hands it to the adapter. A detail click
 * first fetches the full post, then forwards its fields as Intent extras to DynamicDetailActivity.
 */
package com.example.administrator.parentsclient.activity.circle;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.RequiresApi;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.administrator.parentsclient.R;
import com.example.administrator.parentsclient.adapter.circle.ReceiveZanAdapter;
import com.example.administrator.parentsclient.base.BaseActivity;
import com.example.administrator.parentsclient.bean.circle.ArticleDetailedInfoBean;
import com.example.administrator.parentsclient.bean.circle.ReceiveZanBean;
import com.example.administrator.parentsclient.http.HttpImpl;
import com.example.administrator.parentsclient.interfaces.HttpInterface;
import com.example.administrator.parentsclient.utils.ToastUtil;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

/**
 * Description:收到的赞 界面
 */
public class ReceiveZanActivity extends BaseActivity {

    /**
     * ButterKnife.bind fills these fields in onCreate; they are not private because the binding
     * code assigns them directly.
     */
    @BindView(R.id.tv_back)
    TextView tvBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.lv)
    ListView lv;
    /**
     * Sent as the page argument of the like list request; nothing in this class changes it, so
     * only page "1" is requested.
     */
    private String pageNum = "1";
    private ReceiveZanAdapter adapter;
    /**
     * Cleared and refilled on each successful like list response before it is given to the
     * adapter.
     */
    private List<ReceiveZanBean.DataBean.ListBean> datas;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before ButterKnife.bind, which looks the bound views up in it,
        // and binding must finish before initData uses lv.
        setContentView(R.layout.activity_receive_zan);
        ButterKnife.bind(this);
        initData();

    }

    private void initData() {
        datas = new ArrayList<>();
        adapter = new ReceiveZanAdapter(this);
        // Both listeners are field initialisers, so they already exist when initData runs inside
        // onCreate.
        adapter.setOnHeadClickListener(onHeadClickListener);
        adapter.setOnDetailClickListener(onDetailClickListener);
        lv.setAdapter(adapter);
        getReceiveZanPost();
    }

    /**
     * Opens the tapped liker's personal feed, passing the liker's uid under the friendUid key.
     */
    ReceiveZanAdapter.OnHeadClickListener onHeadClickListener = new ReceiveZanAdapter.OnHeadClickListener() {
        @Override
        public void clickHaed(ReceiveZanBean.DataBean.ListBean bean) {
            Intent intent = new Intent(getActivity(), PersonalDynamicListActivity.class);
            intent.putExtra("friendUid", bean.getUid());
            startActivity(intent);
        }
    };
    /**
     * Does not open the detail screen directly; it first loads the post so that its counts and
     * images can be passed along.
     */
    ReceiveZanAdapter.OnDetailClickListener onDetailClickListener = new ReceiveZanAdapter.OnDetailClickListener() {
        @Override
        public void clickDetail(ReceiveZanBean.DataBean.ListBean bean) {
            getArticleDetailedInfo(bean.getArticleInfoId());
        }
    };

    /**
     * 获取当前动态
     */

    private void getArticleDetailedInfo(final String articleInfoId) {
        new HttpImpl().getArticleDetailedInfo(new HttpInterface() {
            @Override
            public void success(String response) {
                Log.d(TAG, "success: response:" + response);
                Gson gson = new Gson();
                ArticleDetailedInfoBean bean = gson.fromJson(response, ArticleDetailedInfoBean.class);
                // A failed meta shows a toast, while a successful response with an empty data list
                // opens nothing and shows nothing.
                if (bean.getMeta().isSuccess()) {

                    if (bean.getData().size() > 0) {
                        // Only the first element of data is used.
                        ArticleDetailedInfoBean.DataBean listBean = bean.getData().get(0);
                        Intent intent = new Intent(getActivity(), DynamicDetailActivity.class);
                        // friendUid and senderId both carry the post author's id, and articleId is
                        // the id that was requested, not a value read from the response.
                        intent.putExtra("friendUid", listBean.getCreateUser());
                        intent.putExtra("articleId", articleInfoId);
                        intent.putExtra("senderId", listBean.getCreateUser());
                        intent.putExtra("headPhoto", listBean.getHeadImage());
                        intent.putExtra("name", listBean.getCreateUserName());
                        intent.putExtra("time", listBean.getCreateTime());
                        intent.putExtra("desc", listBean.getArticleContent());
                        intent.putExtra("commentCount", listBean.getReviewsTimer());
                        intent.putExtra("zanCount", listBean.getPraiseTimer());
                        intent.putExtra("ifZan", listBean.getPraiseFlag());
                        // Each image extra is added only when its URL is non-empty, so the
                        // receiving screen finds the extra absent rather than empty; for a post
                        // with img1 and img2 set and the rest empty, only img1 and img2 are put.
                        if (!TextUtils.isEmpty(listBean.getImg1())) {
                            intent.putExtra("img1", listBean.getImg1());
                        }
                        if (!TextUtils.isEmpty(listBean.getImg2())) {
                            intent.putExtra("img2", listBean.getImg2());
                        }
                        if (!TextUtils.isEmpty(listBean.getImg3())) {
                            intent.putExtra("img3", listBean.getImg3());
                        }
                        if (!TextUtils.isEmpty(listBean.getImg4())) {
                            intent.putExtra("img4", listBean.getImg4());
                        }
                        if (!TextUtils.isEmpty(listBean.getImg5())) {
                            intent.putExtra("img5", listBean.getImg5());
                        }
                        if (!TextUtils.isEmpty(listBean.getImg6())) {
                            intent.putExtra("img6", listBean.getImg6());
                        }
                        if (!TextUtils.isEmpty(listBean.getImg7())) {
                            intent.putExtra("img7", listBean.getImg7());
                        }
                        if (!TextUtils.isEmpty(listBean.getImg8())) {
                            intent.putExtra("img8", listBean.getImg8());
                        }

                        if (!TextUtils.isEmpty(listBean.getImg9())) {
                            intent.putExtra("img9", listBean.getImg9());
                        }
                        startActivity(intent);
                    }
                } else {
                    ToastUtil.showText("获取当前动态失败");
                }
            }

            @Override
            public void fail(String message) {

            }

            @Override
            public void netError() {

            }
        }, articleInfoId);


    }


    @OnClick(R.id.tv_back)
    public void onViewClicked() {
        finish();
    }


    /**
     * Requests the page named by pageNum; on success the response's list replaces the contents of
     * datas and the list view is made visible, otherwise a toast is shown.
     */
    private void getReceiveZanPost() {

        new HttpImpl().getReceiveZan(new HttpInterface() {
            @RequiresApi(api = Build.VERSION_CODES.M)
            @Override
            public void success(String response) {
                Gson gson = new Gson();
                ReceiveZanBean bean = gson.fromJson(response, ReceiveZanBean.class);
                if (bean.getMeta().isSuccess()) {
                    datas.clear();
                    datas.addAll(bean.getData().getList());
                    lv.setVisibility(View.VISIBLE);
                    adapter.setDatas(datas);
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
        }, pageNum);
    }
}
