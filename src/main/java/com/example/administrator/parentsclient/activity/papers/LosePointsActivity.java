/*
 * Shows the knowledge points a student lost marks on in one subject and lets the user tick some of
 * them to start building a paper. onCreate binds the views, sets up a vertical list and reads the
 * subject id. refreshData then requests the list for that subject and the logged-in student, and
 * the response either fills a new adapter or switches to the empty panel or the retry panel. The
 * ticks live in the adapter's boolean list, indexed like the list field, and the start button
 * turns the ticked rows into the list passed to EditPaperDetailActivity.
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
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.administrator.parentsclient.R;
import com.example.administrator.parentsclient.adapter.papers.LosePointsAdapter;
import com.example.administrator.parentsclient.base.BaseActivity;
import com.example.administrator.parentsclient.bean.papers.LosePointListBean;
import com.example.administrator.parentsclient.http.HttpImpl;
import com.example.administrator.parentsclient.http.ToastUtil;
import com.example.administrator.parentsclient.interfaces.HttpInterface;
import com.example.administrator.parentsclient.utils.SharePreferenceUtil;
import com.google.gson.Gson;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class LosePointsActivity extends BaseActivity {

    /**
     * Rebuilt on each successful response; the start handler reads its boolean flags to find the
     * ticked rows.
     */
    private LosePointsAdapter adapter;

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
    @BindView(R.id.lose_rcy)
    RecyclerView loseRcy;
    @BindView(R.id.startPaper_tv)
    TextView startPaperTv;
    @BindView(R.id.content_ll)
    LinearLayout contentLl;
    @BindView(R.id.refresh_tv)
    TextView refreshTv;
    @BindView(R.id.refresh_ll)
    LinearLayout refreshLl;
    @BindView(R.id.none_ll)
    LinearLayout nonell;

    /**
     * Rows of the latest response; its indices line up with the adapter's flags, and the start
     * handler relies on that.
     */
    private List<LosePointListBean.DataBean> list;

    private int subjectId = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_losepoints);
        ButterKnife.bind(this);
        initView();
        initData();
    }

    private void initView() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);

        loseRcy.setLayoutManager(linearLayoutManager);

        tvHeaderCenter.setText(getString(R.string.startpaper));
    }

    /**
     * 数据初始化
     */
    private void initData() {
        // getIntExtra falls back to 0 when the extra is absent, so the request is then made for
        // subject 0.
        subjectId = getIntent().getIntExtra("subjectId", 0);

        //初始化获取网络数据
        refreshData();
    }

    /**
     * 获取数据接口
     */
    private void refreshData() {
        showLoading();
        new HttpImpl().getLosePointList(subjectId, SharePreferenceUtil.getLoginInfo().getStudentTeacherId(), new HttpInterface() {
            @Override
            public void success(String data) {
                // Called first so the content is visible and loading is cancelled; the empty-list
                // branch below then hides the content again in favour of the empty panel.
                badNetwork(false);
                try {
                    // A malformed body, or a null bean, throws inside this try and is caught
                    // below, which shows the retry panel.
                    LosePointListBean bean = new Gson().fromJson(data, LosePointListBean.class);
                    list = bean.getData();
                    adapter = new LosePointsAdapter(LosePointsActivity.this, list);
                    loseRcy.setAdapter(adapter);
                    // Null data and empty data both disable the start button and show the empty
                    // panel.
                    if(list!=null&&list.size()!=0){
                        startPaperTv.setEnabled(true);
                        contentLl.setVisibility(View.VISIBLE);
                        nonell.setVisibility(View.GONE);
                    }else{
                        contentLl.setVisibility(View.GONE);
                        nonell.setVisibility(View.VISIBLE);
                        startPaperTv.setEnabled(false);
                    }
                } catch (Exception e) {
                    Log.e("LosePointsActivity", "e:" + e);
                    badNetwork(true);
                }
            }

            @Override
            public void fail(String error) {
                badNetwork(true);
            }

            @Override
            public void netError() {
                badNetwork(true);
            }
        });
    }

    /**
     * 网络不好处理
     *
     * @param net 有没有网络
     */
    private void badNetwork(boolean net) {
        // true shows the retry panel and hides the content, false does the reverse; both cancel
        // the loading indicator.
        if (net) {
            refreshLl.setVisibility(View.VISIBLE);
            contentLl.setVisibility(View.GONE);
        } else {
            refreshLl.setVisibility(View.GONE);
            contentLl.setVisibility(View.VISIBLE);
        }
        cancelLoading();
    }

    @OnClick({R.id.ll_header_left, R.id.startPaper_tv, R.id.refresh_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.refresh_tv://更新数据
                // Re-runs the whole request, which replaces list and adapter with fresh ones, so
                // earlier ticks are dropped.
                refreshData();
                break;
            case R.id.ll_header_left:
                finish();
                break;
            case R.id.startPaper_tv:
                if (isFastClick()) {
                    // With no ticked row the user is asked to pick a knowledge point and nothing
                    // is started.
                    if (!(adapter.getBooleanList().contains(true))) {
                        ToastUtil.showText("请选择知识点");
                        return;
                    }
                    int i = 0;
                    List<LosePointListBean.DataBean> deleDetectionList = new ArrayList<>();

                    // Walks the flags by index, counting ticked rows in i and collecting unticked
                    // rows from list at the same index; for flags [true, false, true] this gives i
                    // = 2 and one unticked row, list[1].
                    for (int j = 0; j < adapter.getBooleanList().size(); j++) {
                        if (adapter.getBooleanList().get(j)) {
                            i = i + 1;
                        } else {
                            //动态记录非对勾条目
                            deleDetectionList.add(list.get(j));
                        }
                    }
                    // A copy is trimmed, so list, which the adapter still shows, keeps its rows
                    // and they match the flags on the next start.
                    List<LosePointListBean.DataBean> chosenList = new ArrayList<>(list);
                    // removeAll drops every element equal to an unticked one, so for the example
                    // above chosenList holds list[0] and list[2] in their original order.
                    chosenList.removeAll(deleDetectionList);
                    Log.e("LosePointsActivity", "选择了" + i + "i个知识点");
                    Log.e("LosePointsActivity", "最后list.size():" + chosenList.size());

                    Intent intent = new Intent(this, EditPaperDetailActivity.class);
                    intent.putExtra("subjectId", subjectId);// 学科ID
                    // ArrayList is Serializable, but each DataBean must be too for the Intent to
                    // carry the list.
                    intent.putExtra("list", (Serializable) chosenList);//  知识点集合
                    startActivity(intent);
                }
                break;
        }
    }
}
