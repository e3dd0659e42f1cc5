package com.example.administrator.parentsclient.activity.circle;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.example.administrator.parentsclient.R;
import com.example.administrator.parentsclient.adapter.circle.CircleImages;
import com.example.administrator.parentsclient.adapter.circle.MyDynamicAdapter;
import com.example.administrator.parentsclient.base.BaseActivity;
import com.example.administrator.parentsclient.bean.circle.DynamicHomeBean;
import com.example.administrator.parentsclient.bean.circle.FriendInfoBean;
import com.example.administrator.parentsclient.http.HttpImpl;
import com.example.administrator.parentsclient.interfaces.HttpInterface;
import com.example.administrator.parentsclient.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * One parent's page (extra friendUid): who it is, and the posts of theirs that I may see.
 */
public class PersonalDynamicListActivity extends BaseActivity {

    private String friendUid;
    private String nickname;
    private final List<DynamicHomeBean.DataBean.ListBean> datas = new ArrayList<>();
    private MyDynamicAdapter adapter;
    private ListView lv;
    private View rl;
    private TextView tvWarning;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_personal_dynamic_list);
        friendUid = getIntent().getStringExtra("friendUid");
        findViewById(R.id.ll_header_left).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        lv = findViewById(R.id.lv);
        rl = findViewById(R.id.rl);
        tvWarning = findViewById(R.id.tv_warning);
        adapter = new MyDynamicAdapter(this, datas, "1");
        lv.setAdapter(adapter);
        getUserInfo();
    }

    private void getUserInfo() {
        new HttpImpl().getUserInfo(new HttpInterface() {
            @Override
            public void success(String response) {
                FriendInfoBean bean = gson.fromJson(response, FriendInfoBean.class);
                if (bean.getMeta().isSuccess()) {
                    FriendInfoBean.DataBean info = bean.getData();
                    nickname = info.getNickname();
                    ((TextView) findViewById(R.id.tv_header_center)).setText(getString(R.string.circle_personal_dynamic, nickname));
                    ((TextView) findViewById(R.id.tv_name)).setText(nickname);
                    ((TextView) findViewById(R.id.tv_child)).setText(info.getChildName());
                    CircleImages.load(PersonalDynamicListActivity.this, info.getHeadImgUrl(), (ImageView) findViewById(R.id.iv_head));
                    getPersonalDynamic(info.getFriendFlag());
                } else {
                    ToastUtil.showText(bean.getMeta().getMessage());
                }
            }

            @Override
            public void fail(String message) {
            }

            @Override
            public void netError() {
            }
        }, friendUid);
    }

    private void getPersonalDynamic(int friendFlag) {
        new HttpImpl().getPersonalDynamic(new HttpInterface() {
            @Override
            public void success(String response) {
                DynamicHomeBean bean = gson.fromJson(response, DynamicHomeBean.class);
                if (bean.getMeta().isSuccess()) {
                    datas.clear();
                    datas.addAll(bean.getData().getList());
                    adapter.notifyDataSetChanged();
                    lv.setVisibility(datas.isEmpty() ? View.GONE : View.VISIBLE);
                    rl.setVisibility(datas.isEmpty() ? View.VISIBLE : View.GONE);
                    tvWarning.setText(nickname + getString(R.string.without_issue_dynamic_yet));
                } else {
                    ToastUtil.showText(bean.getMeta().getMessage());
                }
            }

            @Override
            public void fail(String message) {
            }

            @Override
            public void netError() {
            }
        }, friendUid, friendFlag, "1");
    }
}
