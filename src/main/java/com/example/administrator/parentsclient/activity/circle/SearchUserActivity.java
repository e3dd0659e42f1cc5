/*
 * Searches users by keyword and lets the parent either send a friend request to a result or open
 * that user's personal feed. The search button passes the EditText text to the search request,
 * whose results refill the list that initView handed to the adapter. The adapter reports add taps
 * and head-photo taps through OnSearchUserListener, registered in onListener. An add tap builds a
 * greeting from the logged-in student's name and posts the friend request.
 */
package com.example.administrator.parentsclient.activity.circle;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.RequiresApi;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.administrator.parentsclient.R;
import com.example.administrator.parentsclient.adapter.circle.SearchUserAdapter;
import com.example.administrator.parentsclient.base.BaseActivity;
import com.example.administrator.parentsclient.bean.circle.FriendAskBean;
import com.example.administrator.parentsclient.bean.circle.FriendSearchBean;
import com.example.administrator.parentsclient.http.HttpImpl;
import com.example.administrator.parentsclient.http.ToastUtil;
import com.example.administrator.parentsclient.interfaces.HttpInterface;
import com.example.administrator.parentsclient.utils.SharePreferenceUtil;
import com.example.administrator.parentsclient.utils.UiUtil;
import com.google.gson.Gson;

import java.util.ArrayList;

public class SearchUserActivity extends BaseActivity {

    @BindView(R.id.iv_header_left)
    ImageView ivHeaderLeft;
    @BindView(R.id.group_header_left)
    TextView groupHeaderLeft;
    @BindView(R.id.ll_header_left)
    LinearLayout llHeaderLeft;
    @BindView(R.id.group_header_centeredit)
    EditText etSearch;
    @BindView(R.id.ll_header_center)
    LinearLayout ll;
    @BindView(R.id.group_header_right)
    TextView tvSearch;
    @BindView(R.id.lv)
    ListView lv;
    private SearchUserAdapter adapter;
    /**
     * Created once in initView and given to the adapter; searches change its contents in place
     * instead of replacing the list.
     */
    private ArrayList<FriendSearchBean.DataBean> dataBeanList;
    /**
     * These three fields are overwritten on every add or head-photo tap, so they hold only the
     * values from the latest tap.
     */
    private String friendUid;
    private String message;
    private String childName;

    @RequiresApi(api = Build.VERSION_CODES.M)
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_user);
        ButterKnife.bind(this);
        initView();

    }

    @RequiresApi(api = Build.VERSION_CODES.M)
    private void initView() {
        dataBeanList = new ArrayList<>();
        adapter = new SearchUserAdapter(this, dataBeanList);
        lv.setAdapter(adapter);
        onListener();
    }

    @OnClick({R.id.iv_header_left, R.id.group_header_left, R.id.group_header_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // The back icon and the back text both close the screen; only the right-hand text
            // starts a search.
            case R.id.iv_header_left:
                finish();
                break;
            case R.id.group_header_left:
                finish();
                break;
            case R.id.group_header_right:
                // The field text is sent as it is, so an empty field still triggers a request with
                // an empty keyword.
                getSearchdatas(etSearch.getText().toString());
                break;
        }
    }

    private void getSearchdatas(String keyword) {

        new HttpImpl().getSearchListData(new HttpInterface() {
            @RequiresApi(api = Build.VERSION_CODES.M)
            @Override
            public void success(String response) {
                Gson gson = new Gson();
                FriendSearchBean bean = gson.fromJson(response, FriendSearchBean.class);
                // A non-empty result replaces the previous entries and notifies the adapter; an
                // empty result only hides the list and leaves the old entries in dataBeanList.
                if (bean.getData().size() != 0) {
                    dataBeanList.clear();
                    dataBeanList.addAll(bean.getData());
                    adapter.notifyDataSetChanged();
                    lv.setVisibility(View.VISIBLE);
                } else {
                    lv.setVisibility(View.GONE);
                }
            }
            @Override
            public void fail(String message) {
            }
            @Override
            public void netError() {
            }
        }, keyword);
    }

    /**
     * 向对方发送好友请求
     */
    private void sendFriendAskPost(final String friendUid, String message) {
        new HttpImpl().sendFriendAsk(new HttpInterface() {
            @Override
            public void success(String response) {
                Gson gson = new Gson();
                FriendAskBean bean = gson.fromJson(response, FriendAskBean.class);
                // The success toast shows only when meta succeeds and data equals 1; any other
                // data value shows the failure toast, and a failed meta shows no toast.
                if (bean.getMeta().isSuccess()) {
                    if (bean.getData() == 1) {
                        ToastUtil.showText(R.string.send_requset_success);
                    } else {
                        ToastUtil.showText(R.string.send_requset_fail);
                    }
                }
            }

            @Override
            public void fail(String message) {
            }

            @Override
            public void netError() {
            }
        }, friendUid, message);
    }

    @RequiresApi(api = Build.VERSION_CODES.M)
    private void onListener() {
        adapter.setOnSearchUserListener(new SearchUserAdapter.OnSearchUserListener() {
            @Override
            public void onAdd(int pos, FriendSearchBean.DataBean dataBean) {
                friendUid = dataBean.getUid();
                // The child is the sender's own, not the found user's.
                childName = SharePreferenceUtil.getLoginInfo().getStudentName();
                // Joins the i_am string, the child's name and the his_parent string with no
                // separators; with a child named Lily the message is the i_am text, then Lily,
                // then the his_parent text.
                message = UiUtil.getString(R.string.i_am) + childName + UiUtil.getString(R.string.his_parent);
                sendFriendAskPost(friendUid, message);
            }
            @Override
            public void onHeadPhotoClick(int pos, FriendSearchBean.DataBean dataBean) {
                friendUid = dataBean.getUid();
                Intent intent = new Intent(SearchUserActivity.this, PersonalDynamicListActivity.class);
                // Uses the same friendUid extra key as the head click on the received likes
                // screen, so PersonalDynamicListActivity gets the user id under one key from both
                // screens.
                intent.putExtra("friendUid", friendUid);
                startActivity(intent);
            }
        });
    }


}
