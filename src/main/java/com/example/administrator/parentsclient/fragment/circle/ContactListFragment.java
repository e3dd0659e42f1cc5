/*
 * Shows the user's contact list and opens a one-to-one chat when a row is tapped. onCreateView
 * inflates the list, starts the server fetch in getAddresslistdata and installs the click handler.
 * A successful fetch refills listdata, rebuilds the shared GroupMainActivity.personMap from each
 * contact's Huanxin id to its uid, and sets a new GroupAddressListAdapter on the list. updateDate
 * runs the same fetch again, so callers can refresh once the view exists. The click handler reads
 * listdata by row position, which matches what the list shows because each adapter is built on
 * this same list.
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
import com.example.administrator.parentsclient.activity.circle.GroupMainActivity;
import com.example.administrator.parentsclient.adapter.circle.GroupAddressListAdapter;
import com.example.administrator.parentsclient.base.BaseFragment;
import com.example.administrator.parentsclient.bean.circle.AddressListBean;
import com.example.administrator.parentsclient.http.HttpImpl;
import com.example.administrator.parentsclient.http.ToastUtil;
import com.example.administrator.parentsclient.interfaces.HttpInterface;
import com.example.administrator.parentsclient.utils.SharePreferenceUtil;
import com.google.gson.Gson;
import com.hyphenate.easeui.EaseConstant;
import com.hyphenate.easeui.domain.EaseUser;
import com.hyphenate.easeui.utils.EaseUserUtils;

import java.util.ArrayList;
import java.util.HashMap;

public class ContactListFragment extends BaseFragment {

    private ListView listView;
    /**
     * Holds the contacts from the last successful non-empty answer. It starts empty and the list
     * has no adapter until then, so there are no rows to tap before the first answer arrives.
     */
    private ArrayList<AddressListBean.DataBean> listdata;
    private GroupAddressListAdapter adapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_group_r3,container,false);
        listView = view.findViewById(R.id.id_groupfragmentr3_listview);
        listdata = new ArrayList<AddressListBean.DataBean>();

        // The fetch is asynchronous, so onCreateView returns before any data is shown.
        getAddresslistdata();

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // The chat is opened only when isFastClick from BaseFragment returns true.
                if (isFastClick()) {
                    //点击ListView，打开该用户的单独聊天界面
                    String myUser = SharePreferenceUtil.getLoginInfo().getHuanxinUser();
                    // Position i indexes listdata directly; this is valid because the adapter
                    // shows exactly this list in this order.
                    String chatId =listdata.get(i).getHuanxinId();
                    // A null id, or one that is blank after trimming, shows a toast instead of
                    // opening the chat; for example "  " trims to "" and is rejected.
                    if (chatId != null && !TextUtils.isEmpty(chatId.trim())) {
                        if(chatId!=null&&!"".equals(chatId)){
                            // The EaseUI user entry for this id is given the contact's nickname.
                            EaseUser user = EaseUserUtils.getUserInfo(chatId);
                            user.setNickname(listdata.get(i).getNickname());
                            // Name and avatar URL are saved in shared preferences under keys built
                            // from the chat id; for example, id "abc" gives the keys "abc_name"
                            // and "abc_user_Image".
                            SharePreferenceUtil.setValue(getContext(), chatId+"_name", listdata.get(i).getName());
                            SharePreferenceUtil.setValue(getContext(), chatId+"_user_Image", listdata.get(i).getHeadImgUrl());
                            Intent intent = new Intent(getActivity(), GroupInChat.class);
                            // group_inchattype is "0" here and "1" in the group list, each paired
                            // with the matching EaseUI chat type; userId carries the trimmed id.
                            intent.putExtra("group_inchattype","0");
                            intent.putExtra("group_incharheadstr",listdata.get(i).getName());
                            intent.putExtra(EaseConstant.EXTRA_CHAT_TYPE, EaseConstant.CHATTYPE_SINGLE);
                            intent.putExtra("userId", chatId.trim());
                            startActivity(intent);
                        }

                    } else {
                        Toast.makeText(getActivity(), "该用户账号不正确！", Toast.LENGTH_SHORT).show();
                    }
                }
            }
        });
        return view;
    }

    /**
     * Re-fetches the contacts; each successful non-empty answer replaces listdata and installs a
     * fresh adapter.
     */
    public void updateDate() {
        getAddresslistdata();
    }


    /**
     * 拉去服务器通讯数据
     */
    private void getAddresslistdata() {
        Log.e("DB","拉取服务器通讯数据");
        new HttpImpl().getAddresssListData(new HttpInterface() {
            @Override
            public void success(String response) {
                Log.e("DB","数据接收成功"+response);
                Gson gson=new Gson();
                AddressListBean bean=gson.fromJson(response,AddressListBean.class);
                if(bean.getMeta().isSuccess()){
                    Log.e("DB","数据list成功"+ SharePreferenceUtil.getLoginInfo().getUid());
                    // An empty answer leaves listdata, personMap and the shown rows unchanged, so
                    // the contacts shown before stay on screen.
                    if(bean.getData().size()!=0){
                        listdata.clear();
                        listdata.addAll(bean.getData());
                        // personMap is replaced by a new map, not cleared, and then filled from
                        // every contact; if two contacts share a Huanxin id, the uid of the later
                        // one wins.
                        GroupMainActivity.personMap=new HashMap<>();
                        for(int i=0;i<listdata.size();i++){
                            GroupMainActivity.personMap.put(listdata.get(i).getHuanxinId(),listdata.get(i).getUid());
                        }
                        // When the fragment is detached, getActivity() returns null, so the data
                        // is stored but no adapter is built.
                        if(getActivity()!=null){
                            adapter = new GroupAddressListAdapter(getActivity(), listdata);
                            listView.setAdapter(adapter);
                        }
                    }else{
                        Log.e("DB","数据list没有数据");
                    }
                }else{
                    // With a failed meta, the server's message is shown and the current list is
                    // left as it was.
                    Log.e("DB","联系人链接失败");
                    ToastUtil.showText(bean.getMeta().getMessage());
                }
            }

            // Failures and network errors are ignored, and the list keeps what it had.
            @Override
            public void fail(String message) {

            }

            @Override
            public void netError() {

            }
        });

    }


    @Override
    protected void lazyLoad() {

    }

    @Override
    public void refreshData(Object... params) {

    }
}
