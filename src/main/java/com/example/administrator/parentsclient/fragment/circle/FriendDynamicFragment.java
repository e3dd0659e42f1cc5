/*
 * Shows a feed of friends' posts, lets the user open a post's details or the poster's own post
 * list, and shares a post to QQ or Wechat through ShareSDK. onCreateView binds the views with
 * ButterKnife, records the static instance and calls initData. initData builds one
 * MyDynamicAdapter over datas, requests page pageNum with flag showFlag and attaches the adapter
 * callbacks. The request runs again in every onResume, so showing the fragment sends it from both
 * onCreateView and onResume. A share tap stores the post text and nickname, opens a bottom dialog,
 * and the chosen platform reports back to this fragment's PlatformActionListener methods, which
 * only print the outcome.
 */
package com.example.administrator.parentsclient.fragment.circle;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.example.administrator.parentsclient.R;
import com.example.administrator.parentsclient.activity.circle.DynamicDetailActivity;
import com.example.administrator.parentsclient.activity.circle.PersonalDynamicListActivity;
import com.example.administrator.parentsclient.adapter.circle.MyDynamicAdapter;
import com.example.administrator.parentsclient.base.BaseFragment;
import com.example.administrator.parentsclient.bean.circle.DynamicHomeBean;
import com.example.administrator.parentsclient.http.HttpImpl;
import com.example.administrator.parentsclient.interfaces.HttpInterface;
import com.example.administrator.parentsclient.utils.TimeUtils;
import com.example.administrator.parentsclient.utils.ToastUtil;
import com.example.administrator.parentsclient.utils.UiUtil;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class FriendDynamicFragment extends BaseFragment implements PlatformActionListener {

    @BindView(R.id.lv)
    ListView lv;
    /**
     * The adapter from initData owns this list, so it is cleared and refilled in place for
     * notifyDataSetChanged to show the new rows.
     */
    private List<DynamicHomeBean.DataBean.ListBean> datas;
    private MyDynamicAdapter adapter;
    /**
     * pageNum and showFlag are sent with every list request and never change here, so each refresh
     * asks for page "1". showFlag is also given to the adapter.
     */
    private String pageNum = "1";//当前页数
    private String showFlag = "1";//查看标志
    @BindView(R.id.rl)
    RelativeLayout rl;
    @BindView(R.id.tv_warning)
    TextView tvWarning;
    /**
     * onShare sets desc and name before the dialog opens. wechat and wechatMoment read these
     * fields, while qq receives the same values as arguments.
     */
    private String desc;
    private String name;
    private View inflate;
    /**
     * A new dialog is created on each share tap, and each row's click handler dismisses it before
     * sharing.
     */
    private Dialog dialog;
    /**
     * Points at the most recently created instance. It is set in onCreateView, so it stays null
     * until the first view exists, and cleared in that instance's onDestroyView.
     */
    public static FriendDynamicFragment instance = null;
    Unbinder unbinder;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_dynamic_home_list, container, false);
        unbinder = ButterKnife.bind(this, view);
        instance = this;
        initData();
        return view;
    }

    /**
     * datas must exist before the adapter is built on it, and the adapter must exist before
     * initListener attaches callbacks to it.
     */
    private void initData() {
        datas = new ArrayList<>();
        adapter = new MyDynamicAdapter(getActivity(), datas, showFlag);
        lv.setAdapter(adapter);

        //获取朋友圈列表
        getCircleListPost();
        initListener();
    }

    private void getCircleListPost() {
        new HttpImpl().getCircleListPost(new HttpInterface() {
            @Override
            public void success(String response) {
                // After onDestroyView the bound views are null, so a late answer is dropped.
                if (getView() == null) {
                    return;
                }
                Gson gson = new Gson();
                DynamicHomeBean bean = gson.fromJson(response, DynamicHomeBean.class);
                // When meta reports success, datas is replaced. A non-empty list shows the
                // ListView and hides rl. An empty list hides the ListView and shows rl with the
                // two warning strings joined.
                if (bean.getMeta().isSuccess()) {
                    datas.clear();
                    datas.addAll(bean.getData().getList());
                    if (datas.size() != 0) {
                        lv.setVisibility(View.VISIBLE);
                        rl.setVisibility(View.GONE);
                        adapter.notifyDataSetChanged();
                    } else {
                        lv.setVisibility(View.GONE);
                        rl.setVisibility(View.VISIBLE);
                        tvWarning.setText(UiUtil.getString(R.string.your_friends) + UiUtil.getString(R.string.without_issue_dynamic_yet));
                    }
                } else {
                    // With a failed meta, the old rows stay and only a toast is shown.
                    ToastUtil.showText("失败");
                }

            }

            // fail and netError do nothing, so the rows shown last remain.
            @Override
            public void fail(String message) {

            }

            @Override
            public void netError() {

            }
        }, showFlag, pageNum);

    }

    public void initListener() {
        adapter.setOnDynamicHomeListener(new MyDynamicAdapter.OnDynamicHomeListener() {
            @Override
            public void onShare(int pos, DynamicHomeBean.DataBean.ListBean dataBean) {
                // The text and nickname are kept in fields because the two Wechat share methods
                // read them from there rather than taking parameters.
                desc = dataBean.getArticleContent();
                name = dataBean.getNickname();
                show(name, desc);
            }

            @Override
            public void onDesc(int pos, DynamicHomeBean.DataBean.ListBean dataBean) {
                Intent intent = new Intent(getActivity(), DynamicDetailActivity.class);
                intent.putExtra("articleId", dataBean.getArticleInfoId());//动态Id
                intent.putExtra("senderId", dataBean.getUid());//发送人Id
                intent.putExtra("headPhoto", dataBean.getHeadImageUrl());//发送人头像
                intent.putExtra("name", dataBean.getNickname());//发送人
                // The creation time is formatted with TimeUtils.parseDate2 before being passed;
                // the other extras are copied unchanged from the row.
                intent.putExtra("time", TimeUtils.parseDate2(dataBean.getCreateTime()));//发送时间
                intent.putExtra("desc", dataBean.getArticleContent());//内容
                intent.putExtra("commentCount", dataBean.getReviewsTimer());//评论数
                intent.putExtra("zanCount", dataBean.getPraiseTimer());//点赞数
                intent.putExtra("ifZan", dataBean.getPraiseFlag());//是否点过赞
                // Each of the nine image extras is added only when non-empty. For example, a post
                // with only img1 and img3 set sends just those two keys, so the receiver sees
                // missing keys rather than empty strings.
                if (!TextUtils.isEmpty(dataBean.getImg1())) {
                    intent.putExtra("img1", dataBean.getImg1());//附件图片地址1
                }
                if (!TextUtils.isEmpty(dataBean.getImg2())) {
                    intent.putExtra("img2", dataBean.getImg2());//附件图片地址2
                }
                if (!TextUtils.isEmpty(dataBean.getImg3())) {
                    intent.putExtra("img3", dataBean.getImg3());//附件图片地址3
                }
                if (!TextUtils.isEmpty(dataBean.getImg4())) {
                    intent.putExtra("img4", dataBean.getImg4());//附件图片地址4
                }
                if (!TextUtils.isEmpty(dataBean.getImg5())) {
                    intent.putExtra("img5", dataBean.getImg5());//附件图片地址5
                }
                if (!TextUtils.isEmpty(dataBean.getImg6())) {
                    intent.putExtra("img6", dataBean.getImg6());//附件图片地址6
                }
                if (!TextUtils.isEmpty(dataBean.getImg7())) {
                    intent.putExtra("img7", dataBean.getImg7());//附件图片地址7
                }
                if (!TextUtils.isEmpty(dataBean.getImg8())) {
                    intent.putExtra("img8", dataBean.getImg8());//附件图片地址8
                }
                if (!TextUtils.isEmpty(dataBean.getImg9())) {
                    intent.putExtra("img9", dataBean.getImg9());//附件图片地址9
                }

                startActivity(intent);
            }

            // Taps on comment and delete have no effect here.
            @Override
            public void onComment(int pos, DynamicHomeBean.DataBean.ListBean dataBean) {

            }

            @Override
            public void onDelete(int pos, DynamicHomeBean.DataBean.ListBean dataBean) {

            }

            @Override
            public void onZan(int pos, DynamicHomeBean.DataBean.ListBean dataBean) {
                // Only shows a toast with the row position appended.
                ToastUtil.showText("赞" + pos);
            }

            @Override
            public void onHeadPhotoClick(int pos, DynamicHomeBean.DataBean.ListBean dataBean) {
                //发送人Id
                Intent intent = new Intent(getActivity(), PersonalDynamicListActivity.class);
                // Only the poster's uid is passed, as friendUid.
                intent.putExtra("friendUid", dataBean.getUid());
                startActivity(intent);
            }
        });

    }

    /**
     * Inflates dialog_share again on each call and places the dialog at the bottom of the screen,
     * full width and as tall as its content. The QQ row passes the method's arguments, while the
     * two Wechat rows use the desc and name fields set by onShare.
     */
    public void show(final String name, final String desc) {
        dialog = new Dialog(getActivity(), R.style.ActionSheetDialogStyle);
        inflate = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_share, null);
        LinearLayout llQq = inflate.findViewById(R.id.ll_qq);
        LinearLayout llWechat = inflate.findViewById(R.id.ll_wechat);
        LinearLayout llWechatMoment = inflate.findViewById(R.id.ll_wechat_moment);
        dialog.setContentView(inflate);
        Window dialogWindow = dialog.getWindow();
        dialogWindow.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes(); // 获取对话框当前的参数值
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        // The window attributes are applied before show(), so the dialog first appears at its
        // bottom, full-width position.
        dialogWindow.setAttributes(lp);
        dialog.show();


        llQq.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                qq(name, desc);

            }
        });
        llWechat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                wechat();

            }
        });
        llWechatMoment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                wechatMoment();

            }
        });
    }

    /***
     * 分享微信
     */
    private void wechat() {
        Platform.ShareParams weChatSp = new Platform.ShareParams();
        // Wechat and WechatMoments share the same webpage-type content (title pattern, text, image
        // and link); only the target platform differs.
        weChatSp.setShareType(Platform.SHARE_WEBPAGE);
        weChatSp.setText(desc);
        weChatSp.setTitle(name + "分享了一条动态");
        weChatSp.setImageUrl("http://pic.pc6.com/up/2017-9/20179817134545234388.jpeg");
        weChatSp.setUrl("http://www.baidu.com");
        Platform weChat = ShareSDK.getPlatform(Wechat.NAME);
        weChat.setPlatformActionListener(this);
        weChat.share(weChatSp);
    }

    /***
     * 分享微信朋友圈
     */
    private void wechatMoment() {
        Platform.ShareParams weChatMomentsSp = new Platform.ShareParams();
        weChatMomentsSp.setShareType(Platform.SHARE_WEBPAGE);
        weChatMomentsSp.setText(desc);
        weChatMomentsSp.setTitle(name + "分享了一条动态");
        weChatMomentsSp.setImageUrl("http://pic.pc6.com/up/2017-9/20179817134545234388.jpeg");
        weChatMomentsSp.setUrl("http://www.baidu.com");
        Platform weChatMoments = ShareSDK.getPlatform(WechatMoments.NAME);
        weChatMoments.setPlatformActionListener(this);
        weChatMoments.share(weChatMomentsSp);
    }

    /***
     * 分享QQ
     * @param name
     * @param desc
     */
    private void qq(String name, String desc) {
        // The QQ share sets no share type and passes its link through setTitleUrl instead of
        // setUrl.
        Platform.ShareParams sp = new Platform.ShareParams();
        sp.setTitle(name + "分享了一条动态");
        sp.setText(desc);
        sp.setImageUrl("http://pic.pc6.com/up/2017-9/20179817134545234388.jpeg");
        sp.setTitleUrl("http://www.baidu.com");
        Platform qq = ShareSDK.getPlatform(QQ.NAME);
        // The share result comes back to onComplete, onError or onCancel on this fragment.
        qq.setPlatformActionListener(this);
        qq.share(sp);
    }

    @Override
    public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
        // Matches the reporting platform by name and prints one line for it; nothing else happens
        // on success.
        if (platform.getName().equals(SinaWeibo.NAME)) {
            System.out.println("第三方新浪分享回调成功");

        } else if (platform.getName().equals(Wechat.NAME)) {
            System.out.println("第三方微信好友分享回调成功");

        } else if (platform.getName().equals(WechatMoments.NAME)) {
            System.out.println("第三方朋友圈分享回调成功");

        } else if (platform.getName().equals(QQ.NAME)) {
            System.out.println("第三方QQ分享回调成功");

        }
    }

    @Override
    public void onError(Platform platform, int i, Throwable throwable) {
        throwable.printStackTrace();
        System.out.println("第三方回调失败" + throwable);
    }

    @Override
    public void onCancel(Platform platform, int i) {
        System.out.println("取消分享");

    }

    @Override
    protected void lazyLoad() {

    }


    /**
     * Refetches on every resume, for example after returning from DynamicDetailActivity.
     */
    @Override
    public void onResume() {
        super.onResume();
        //获取朋友圈列表
        getCircleListPost();
    }

    @Override
    public void refreshData(Object... params) {

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
        // Clears instance only if it still points to this fragment, so a newer instance created
        // before this one is destroyed stays reachable.
        if (instance == this) {
            instance = null;
        }
    }
}
