/*
 * Lets a parent pick contacts from an address list and create a group chat with them. On start it
 * requests the list, fills a ListView through GroupMakeChatListAdapter together with an int
 * selection array, and switches between the content, retry and empty states. The static
 * horizontalListSetting rebuilds the picked-contacts strip from the adapter's static chosen and
 * contacts arrays. It also sets the static count and group name that the finish button reads.
 * Tapping finish posts the picks through makeGroup, then opens the new group chat and closes this
 * screen; both the back key and the left header ask for confirmation before leaving.
 */
package com.example.administrator.parentsclient.activity.circle;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.administrator.parentsclient.R;
import com.example.administrator.parentsclient.adapter.circle.GroupMakeChatListAdapter;
import com.example.administrator.parentsclient.adapter.circle.HorizontalListViewAdapter;
import com.example.administrator.parentsclient.base.BaseActivity;
import com.example.administrator.parentsclient.bean.circle.AddressListBean;
import com.example.administrator.parentsclient.bean.circle.GetMakeGroupBean;
import com.example.administrator.parentsclient.bean.circle.PostMakeChat;
import com.example.administrator.parentsclient.http.HttpImpl;
import com.example.administrator.parentsclient.http.ToastUtil;
import com.example.administrator.parentsclient.interfaces.HttpInterface;
import com.example.administrator.parentsclient.ui.circle.HorizontalListView;
import com.example.administrator.parentsclient.utils.SharePreferenceUtil;
import com.example.administrator.parentsclient.utils.ToastUtils;
import com.example.administrator.parentsclient.utils.UiUtil;
import com.example.administrator.parentsclient.view.ShowPopExitWindow;
import com.google.gson.Gson;
import com.hyphenate.easeui.EaseConstant;
import com.hyphenate.easeui.utils.EaseUserUtils;

import java.util.ArrayList;
import java.util.List;

public class GroupMakeChat extends BaseActivity {
//===========================控件声明===============================
    private TextView finishTv;
    private TextView startGroupChatTv;
    /**
     * These views, count, the strip adapter and the group name are static so that
     * horizontalListSetting can reach them without an instance. They point at whichever
     * GroupMakeChat last ran initView.
     */
    private static TextView completeTv;
    private static TextView mTvHint;
    private static int count=0;
    private static HorizontalListView horizontalListView;
    private ListView listView;
    private static HorizontalListViewAdapter hListViewAdapter;
    private GroupMakeChatListAdapter listAdapter;
    private ShowPopExitWindow alertExitWindow;
    /**
     * Contacts from the latest successful load, replaced with a fresh list on each non-empty
     * response.
     */
    public static ArrayList<AddressListBean.DataBean> listdata;
    /**
     * Holds one entry per contact in listdata and is handed to the adapter. A new int array is all
     * zero, so each reload starts with nobody chosen.
     */
    private int[] chosen;


    @BindView(R.id.content_rl)
    RelativeLayout contentRl;
    @BindView(R.id.refresh_tv)
    TextView refreshTv;
    @BindView(R.id.refresh_ll)
    LinearLayout refreshLl;
    @BindView(R.id.noData_tv)
    TextView noDataTv;

    /**
     * Built by horizontalListSetting from the student name, the parent string and each chosen
     * contact's memo name. It is then used as the group name, the local nickname and the chat
     * header.
     */
    private  static String qunname;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // count is static, so it is reset here: a new screen starts with nothing chosen and
        // finishing then sends nothing.
        count = 0;
        setContentView(R.layout.activity_group_make_chat);
        ButterKnife.bind(this);
        initView();
        initData();
    }

    //=======================界面控件初始化====================
    private void initView() {
        mTvHint = findViewById(R.id.tv_content_hint);
        listView = findViewById(R.id.id_groupmakechat_listview);
        finishTv = findViewById(R.id.group_headermakehat_left);
        startGroupChatTv = findViewById(R.id.group_headermakehat_center);
         completeTv = findViewById(R.id.group_headermakehat_right);
         horizontalListView=findViewById(R.id.id_groupmakechat_horlistview);

        //=====================初始化数值=======================
        finishTv.setText(getString(R.string.back));
        startGroupChatTv.setText(getString(R.string.group_head_addfriend2));
        completeTv.setText(getString(R.string.P0111_tv_finish));
        completeTv.setTextColor(getResources().getColor(R.color.text_orange));

        //=====================界面点击事件=====================
        finishTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Shows a confirmation popup anchored at the back label; the screen closes only
                // when the popup calls exit.
                alertExitWindow = new ShowPopExitWindow(BaseActivity.getActivity(), 8, getString(R.string.exit_content), new ShowPopExitWindow.ExitInterface() {
                    @Override
                    public void exit() {
                        GroupMakeChat.this.finish();
                    }
                });
                alertExitWindow.showAtLocationPopupWindow(v);
            }
        });
        completeTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // count is nonzero only after horizontalListSetting has found at least one chosen
                // contact, and that same call set qunname. A tap before any pick therefore does
                // nothing.
                if (count !=0){
                    PostMakeChat postbean=new PostMakeChat();
                    // The member nickname appends a literal suffix to the student name, while the
                    // group name uses a string resource instead.
                    postbean.setNickname( SharePreferenceUtil.getLoginInfo().getStudentName() + "家长");
                    postbean.setUid( SharePreferenceUtil.getLoginInfo().getUid());
                    postbean.setHuanxinid( SharePreferenceUtil.getLoginInfo().getHuanxinUser());
                    postbean.setGroupName(qunname);
                    postbean.setDesc(" ");
                    postbean.setPublicFlag(true);
                    postbean.setGroupFlg(2);
                    postbean.setMaxusers(500);
                    postbean.setMembersOnly(false);
                    postbean.setAllowinvites(true);
                    // Members are read from the adapter's static arrays at tap time, in list
                    // order, not from the strip's adapter.
                    postbean.setGroupMembers(getMemberslist());
                    makeGroup(postbean);//建群数据提交   网络请求
                }
            }
        });
    }
    private void initData() {
        refreshData();
    }

    private void refreshData() {
        // Every outcome below reaches badNetwork, whose cancelLoading dismisses this indicator.
        showLoading();
        new HttpImpl().getAddresssListData(new HttpInterface() {
            @Override
            public void success(String data) {

                Log.e("DB","数据接收成功"+data);

                Gson gson=new Gson();
                final AddressListBean bean= gson.fromJson(data,AddressListBean.class);
                // When meta reports success, an empty data list shows the empty state. When it
                // reports failure, the server message is shown along with the retry view.
                if(bean.getMeta().isSuccess()){
                // Runs first so the retry row is hidden and loading is cancelled; the noData call
                // that follows may then hide the content again.
                badNetwork(false);
                Log.e("DB","数据list成功"+SharePreferenceUtil.getLoginInfo().getUid());
                //=======数据显示=====
                    if(bean.getData().size()!=0){
                       listdata = new ArrayList<>();
                        listdata.addAll(bean.getData());

                        // Sized to the new list, and the adapter receives both together, so index
                        // i of chosen describes listdata.get(i).
                        chosen=new int[listdata.size()];
                        listAdapter=new GroupMakeChatListAdapter(BaseActivity.getActivity(),listdata,chosen);
                        listView.setAdapter(listAdapter);
                        noData(false);
                    }else{
                        Log.e("DB","数据list没有数据");
                        noData(true);

                    }
                }else{
                    Log.e("DB","联系人链接失败");
                    ToastUtil.showText(bean.getMeta().getMessage());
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
     * true shows only the retry row and hides the strip, the content and the finish button; false
     * restores them. Both branches end the loading indicator.
     */
    private void badNetwork(boolean net) {
        if (net) {
            refreshLl.setVisibility(View.VISIBLE);
            horizontalListView.setVisibility(View.GONE);
            contentRl.setVisibility(View.GONE);
            completeTv.setVisibility(View.GONE);

        } else {
            refreshLl.setVisibility(View.GONE);
            horizontalListView.setVisibility(View.VISIBLE);
            contentRl.setVisibility(View.VISIBLE);
            completeTv.setVisibility(View.VISIBLE);
        }
        cancelLoading();
    }

    /**
     * Leaves refreshLl untouched, so it relies on badNetwork(false) having hidden it just before.
     */
    private void noData(boolean noData) {
        if (noData) {
            horizontalListView.setVisibility(View.GONE);
            contentRl.setVisibility(View.GONE);
            noDataTv.setVisibility(View.VISIBLE);
            completeTv.setVisibility(View.GONE);
        } else {
            horizontalListView.setVisibility(View.VISIBLE);
            contentRl.setVisibility(View.VISIBLE);
            noDataTv.setVisibility(View.GONE);
            completeTv.setVisibility(View.VISIBLE);
        }

    }

    //修改上面的横向列表数值
    public static void horizontalListSetting(){
        ArrayList<AddressListBean.DataBean> hdatalist;
        // count is recounted from zero on every call, and qunname is rebuilt from its prefix, so
        // repeated calls do not pile up names.
        count=0;
        qunname = SharePreferenceUtil.getLoginInfo().getStudentName() + UiUtil.getString(R.string.parent);
        hdatalist = new ArrayList<>();
        for(int i=0;i< GroupMakeChatListAdapter.chosen.length;i++){
            if( GroupMakeChatListAdapter.chosen[i] !=0){

                hdatalist.add( GroupMakeChatListAdapter.contacts.get(i));
                count++;
                // Example: student name S, chosen = {1, 0, 1} and memo names A, B, C give count 2,
                // a strip holding A and C, the name S + parent string + "、A、C", and the finish
                // label followed by "(2)".
                qunname=qunname+"、"+ GroupMakeChatListAdapter.contacts.get(i).getMemoName();
            }
        }

        // A new adapter is built on each call rather than updating the old one, so the strip
        // always mirrors the current chosen array.
        hListViewAdapter=new HorizontalListViewAdapter( getActivity(),hdatalist);
        horizontalListView.setAdapter(hListViewAdapter);
        completeTv.setText(getActivity().getString(R.string.P0111_tv_finish)+"("+count+")");


      // The hint shows only while nothing is picked.
      if(count>0){
          mTvHint.setVisibility(View.GONE);
      }else{
          mTvHint.setVisibility(View.VISIBLE);
      }
}

    /**
     * 建群
     * @param postbean 请求参数
     */
    private void makeGroup(PostMakeChat postbean) {
        new HttpImpl().MakeGroupChat(new HttpInterface() {
            @Override
            public void success(String data) {
                Gson gson=new Gson();
                final GetMakeGroupBean bean =gson.fromJson(data,GetMakeGroupBean.class);
                if(bean.getMeta().isSuccess()){
                    // Besides meta success, data must be a non-empty group ID that does not
                    // contain the failure word; any data containing that word is treated as a
                    // failed build.
                    if(bean.getData()!=null&&!bean.getData().isEmpty()&&!bean.getData().contains("失败")){
                        String groupid=bean.getData();
                        Log.e("DB","群组创建测试群组ID为"+groupid);

                        String chatId=SharePreferenceUtil.getLoginInfo().getHuanxinUser();
                        chatId=groupid;


                        // At this point chatId holds the returned group ID, and the trim check
                        // rejects a blank ID.
                        if(!TextUtils.isEmpty(chatId.trim())){
                            // 设置群名称保存到本地去覆盖环信的昵称
                            EaseUserUtils.getUserInfo(chatId).setNickname(qunname);
                            // The preference key is the group ID plus "_name", for example
                            // "123_name".
                            SharePreferenceUtil.setValue(GroupMakeChat.this, chatId + "_name", qunname);
                            // GroupInChat receives the ID twice, as groupid and as userId, along
                            // with type "1" and the group name for its header.
                            Intent chat = new Intent(BaseActivity.getActivity(), GroupInChat.class);
                            chat.putExtra("groupid",groupid);
                            chat.putExtra("group_inchattype","1");
                            chat.putExtra("group_incharheadstr",qunname);
                            chat.putExtra(EaseConstant.EXTRA_CHAT_TYPE, EaseConstant.CHATTYPE_GROUP);
                            chat.putExtra("userId", chatId.trim());
                            startActivity(chat);
                        }else{
                            Toast.makeText(BaseActivity.getActivity(), "该用户账号不正确！", Toast.LENGTH_SHORT).show();
                        }





                        // Runs whether or not the chat was opened, so a successful build always
                        // leaves this screen. Every failure path keeps the screen open and shows a
                        // toast.
                        finish();
                    }else{
                        ToastUtils.showSingleToast(GroupMakeChat.this.getString(R.string.buildingfail));
                    }
                }else{
                    ToastUtils.showSingleToast(GroupMakeChat.this.getString(R.string.buildingfail));

                }



            }

            @Override
            public void fail(String error) {
                ToastUtils.showSingleToast(GroupMakeChat.this.getString(R.string.buildingfail));


            }

            @Override
            public void netError() {
                ToastUtils.showSingleToast(GroupMakeChat.this.getString(R.string.buildingfail));

            }
        },postbean);
    }

    //建群需要的数据
    private List<PostMakeChat.GroupMembersBean> getMemberslist() {
        // Uses the same selection rule as horizontalListSetting: a nonzero chosen[i] includes
        // contacts.get(i). It is only called after the finish button's count check.
        List<PostMakeChat.GroupMembersBean> groupMembersBeans = new ArrayList<>();
        for(int i=0;i< GroupMakeChatListAdapter.chosen.length;i++){
                if( GroupMakeChatListAdapter.chosen[i] !=0){
                    PostMakeChat.GroupMembersBean membersBean=new PostMakeChat.GroupMembersBean();
                    membersBean.setHuanxinId(GroupMakeChatListAdapter.contacts.get(i).getHuanxinId());
                    membersBean.setUid(GroupMakeChatListAdapter.contacts.get(i).getUid());
                    membersBean.setNickname(""+GroupMakeChatListAdapter.contacts.get(i).getMemoName());
                    groupMembersBeans.add(membersBean);
                }
            }

        return groupMembersBeans;
    }

    /**
     * The retry label shown by badNetwork(true). It re-runs the whole load, which replaces
     * listdata and gives the adapter a new all-zero chosen array.
     */
    @OnClick({R.id.refresh_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.refresh_tv:
                refreshData();
                break;
        }
    }
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key is always consumed. A visible popup is closed; otherwise a new one is shown
        // at the back label. The activity therefore only closes through the popup's exit callback.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (alertExitWindow != null && !alertExitWindow.isCancle()) {
                alertExitWindow.canclePopUpWindow();
            } else {
                alertExitWindow = new ShowPopExitWindow(getActivity(), 8, getString(R.string.exit_content), new ShowPopExitWindow.ExitInterface() {
                    @Override
                    public void exit() {
                        GroupMakeChat.this.finish();
                    }
                });
                alertExitWindow.showAtLocationPopupWindow(finishTv);
            }
            return true;
        } else
            return super.onKeyDown(keyCode, event);
    }

}
