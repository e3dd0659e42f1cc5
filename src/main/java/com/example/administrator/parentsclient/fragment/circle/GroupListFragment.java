/*
 * Lists the user's chat groups and opens a group chat when one is tapped. onCreateView creates an
 * empty datalist, and init builds one GroupListAdapter over it and installs the click handler.
 * getGroupListData, which runs in every onResume and is public for callers, replaces datalist's
 * contents in place and notifies the adapter. The click handler reads datalist by position; this
 * matches the shown rows because the adapter uses the same list.
 */
package com.example.administrator.parentsclient.fragment.circle;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.Toast;

import com.example.administrator.parentsclient.R;
import com.example.administrator.parentsclient.activity.circle.GroupInChat;
import com.example.administrator.parentsclient.adapter.circle.GroupListAdapter;
import com.example.administrator.parentsclient.base.BaseFragment;
import com.example.administrator.parentsclient.bean.circle.GroupsListBean;
import com.example.administrator.parentsclient.http.HttpImpl;
import com.example.administrator.parentsclient.http.ToastUtil;
import com.example.administrator.parentsclient.interfaces.HttpInterface;
import com.example.administrator.parentsclient.utils.SharePreferenceUtil;
import com.example.administrator.parentsclient.view.LoadingDialog;
import com.google.gson.Gson;
import com.hyphenate.easeui.EaseConstant;
import com.hyphenate.easeui.domain.EaseUser;
import com.hyphenate.easeui.utils.EaseUserUtils;

import java.util.ArrayList;

public class GroupListFragment extends BaseFragment {

    private ListView listView;
    /**
     * onCreateView replaces it with a new empty list, which the new adapter is built on.
     */
    private ArrayList<GroupsListBean.DataBean> datalist;
    private GroupListAdapter adapter;
    public LoadingDialog dialog;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_group_r2,container,false);

        listView = view.findViewById(R.id.id_quanzi_qzlb_listview);
        datalist = new ArrayList<>();
        init();
        return view;
    }

    private void init() {
        adapter = new GroupListAdapter(getActivity(), datalist);
        listView.setAdapter(adapter);

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // The chat is opened only when isFastClick from BaseFragment returns true.
                if (isFastClick()) {
                    //点击ListView，打开该小组的聊天界面
                    String myUser = SharePreferenceUtil.getLoginInfo().getHuanxinUser();
                    String groupId = datalist.get(i).getGroupId();
                    // A group id that is blank after trimming shows a toast instead of opening the
                    // chat; for example " " is rejected.
                    if (!TextUtils.isEmpty(groupId.trim())) {
                        Intent intent = new Intent(getActivity(), GroupInChat.class);
                        // The EaseUI user entry keyed by the group id is given the group name as
                        // its nickname. The name is also saved in shared preferences under the
                        // group id followed by "_name".
                        EaseUser user = EaseUserUtils.getUserInfo(datalist.get(i).getGroupId());
                        user.setNickname(datalist.get(i).getGroupName());
                        SharePreferenceUtil.setValue(getContext(), datalist.get(i).getGroupId()+"_name", datalist.get(i).getGroupName());

                        // Unlike the contact chat, this also passes groupid and uses type "1" with
                        // CHATTYPE_GROUP; userId carries the trimmed group id.
                        intent.putExtra("groupid",groupId);
                        intent.putExtra("group_inchattype","1");
                        intent.putExtra("group_incharheadstr",datalist.get(i).getGroupName());
                        intent.putExtra(EaseConstant.EXTRA_CHAT_TYPE, EaseConstant.CHATTYPE_GROUP);
                        intent.putExtra("userId", groupId.trim());
                        startActivity(intent);

                    } else {
                        Toast.makeText(getActivity(), "该用户账号不正确！", Toast.LENGTH_SHORT).show();
                    }
                }
            }
        });
    }
    /**
     * 获取小组信息
     */
    public void getGroupListData() {
        new HttpImpl().getGroupsData(new HttpInterface() {
            @Override
            public void success(String response) {
                Log.e("DB","小组名字"+response);

                Gson gson = new Gson();
                GroupsListBean bean = gson.fromJson(response, GroupsListBean.class);
                // With a failed meta, the server's message is shown and the current rows stay.
                if (bean.getMeta().isSuccess()) {
                    //数据显示在view上
                    if (bean.getData() == null || bean.getData().isEmpty()) {
                        ToastUtil.showText("还没有小组");
                        // Groups still listed (e.g. the last one just left) are cleared.
                        datalist.clear();
                        adapter.notifyDataSetChanged();
                    } else {
                        // Reached only with a non-empty list, since null and empty were handled
                        // above. The contents are replaced in place so the adapter built in init
                        // shows them.
                        if (bean.getData().size() != 0) {
                            datalist.clear();
                            datalist.addAll(bean.getData());
                            adapter.notifyDataSetChanged();
                        }
                    }
                } else {
                    ToastUtil.showText(bean.getMeta().getMessage());
                }
            }

            // Failures and network errors are ignored, and the rows stay as they were.
            @Override
            public void fail(String message) {
            }

            @Override
            public void netError() {
            }
        });
    }

    /**
     * Each resume reloads the groups. This is also the first load, because onCreateView only
     * creates the empty list.
     */
    @Override
    public void onResume() {
        super.onResume();
        getGroupListData();
    }

    @Override
    protected void lazyLoad() {

    }

    @Override
    public void refreshData(Object... params) {

    }
}
