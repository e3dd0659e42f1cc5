/*
 * Loads the class feed and shows it as a list, with share, detail and profile actions on each row.
 * onCreateView binds the views, gives the adapter the one list `datas`, requests the feed (flag
 * "2", page "1") and registers the row callbacks. The request runs again in every onResume, so on
 * first display it is sent from both onCreateView and onResume. Each response replaces the list's
 * contents and switches between the list and an empty-state notice. Sharing goes through fields:
 * onShare stores a row's nickname and text in `name` and `desc`, opens a bottom dialog, and the
 * chosen platform is shared with this fragment as ShareSDK's result listener, which only logs the
 * outcome.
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

/**
 * 本fragment是班级动态
 */

public class ClassDynamicFragment extends BaseFragment implements PlatformActionListener {
    /**
     * Filled by ButterKnife.bind in onCreateView and nulled by unbind in onDestroyView, so it may
     * only be touched while the view exists.
     */
    @BindView(R.id.lv)
    ListView lv;
    Unbinder unbinder;
    @BindView(R.id.tv_warning)
    TextView tvWarning;
    @BindView(R.id.rl)
    RelativeLayout rl;
    /**
     * Built once in initData over `datas`; later refreshes change that same list in place and call
     * notifyDataSetChanged rather than handing the adapter a new list.
     */
    private MyDynamicAdapter adapter;
    /**
     * Assigned in onCreateView to the most recently created instance and cleared in its
     * onDestroyView.
     */
    public static ClassDynamicFragment instance = null;
    /**
     * Assigned only in initData; the response handler clears and refills it but never reassigns
     * it.
     */
    private List<DynamicHomeBean.DataBean.ListBean> datas;
    /**
     * Never changed in this class, so every request asks for the first page only.
     */
    private String pageNum = "1";
    /**
     * Written by onShare and read later by wechat() and wechatMoment(), which take no parameters,
     * so both share whichever row was last chosen for sharing.
     */
    private String desc;
    private String name;
    /**
     * Replaced with a new Dialog on every show() call, so it refers to the most recent share
     * sheet.
     */
    private Dialog dialog;
    private View inflate;
    /**
     * The same value goes to the adapter and to the feed request as its flag argument.
     */
    private String showFlag = "2";

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View view = inflater.inflate(R.layout.fragment_dynamic_home_list, container, false);
        // Must run before initData, which calls lv.setAdapter and would otherwise hit a null
        // field.
        unbinder = ButterKnife.bind(this, view);
        instance = this;
        initData();
        return view;
    }

    private void initData() {
        datas = new ArrayList<>();
        adapter = new MyDynamicAdapter(getActivity(), datas, showFlag);
        lv.setAdapter(adapter);
        //接口
        getCircleListPost();

        initListener();

    }

    /**
     * 动态首页动态列表请求接口
     */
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
                if (bean.getMeta().isSuccess()) {
                    // Clearing first makes each response, including the repeat from every
                    // onResume, replace the rows instead of appending a second copy.
                    datas.clear();
                    datas.addAll(bean.getData().getList());
                    // Example: an empty list from the server hides lv, shows rl, and sets the
                    // warning to the "classes" string followed by the "without_issue_dynamic_yet"
                    // string.
                    if (datas.size() != 0) {
                        lv.setVisibility(View.VISIBLE);
                        rl.setVisibility(View.GONE);
                        adapter.notifyDataSetChanged();
                    } else {
                        lv.setVisibility(View.GONE);
                        rl.setVisibility(View.VISIBLE);
                        tvWarning.setText(UiUtil.getString(R.string.classes) + UiUtil.getString(R.string.without_issue_dynamic_yet));
                    }
                } else {
                    // When meta reports failure, the list and the empty-state views keep whatever
                    // they showed before.
                    ToastUtil.showText("失败");
                }
            }

            @Override
            public void fail(String message) {

            }

            @Override
            public void netError() {

            }
        }, showFlag, pageNum);
    }


    /**
     * 监听方法
     */
    public void initListener() {
        // Every callback gets the row position and its bean from the adapter.
        adapter.setOnDynamicHomeListener(new MyDynamicAdapter.OnDynamicHomeListener() {
            @Override
            public void onShare(int pos, DynamicHomeBean.DataBean.ListBean listBean) {
                //分享
                desc = listBean.getArticleContent();
                name = listBean.getNickname();
                // The fields are set before show() so the WeChat options, which read the fields,
                // share the same row as the QQ option, which gets the values as parameters.
                show(name, desc);
            }

            @Override
            public void onDesc(int pos, DynamicHomeBean.DataBean.ListBean listBean) {
                //点击跳转到动态详情的点击方法
                Intent intent = new Intent(getActivity(), DynamicDetailActivity.class);
                intent.putExtra("articleId", listBean.getArticleInfoId());
                intent.putExtra("senderId", listBean.getUid());
                intent.putExtra("headPhoto", listBean.getHeadImageUrl());
                intent.putExtra("name", listBean.getNickname());
                intent.putExtra("time", TimeUtils.parseDate2(listBean.getCreateTime()));
                intent.putExtra("desc", listBean.getArticleContent());
                intent.putExtra("commentCount", listBean.getReviewsTimer());
                intent.putExtra("zanCount", listBean.getPraiseTimer());
                intent.putExtra("ifZan", listBean.getPraiseFlag());
                // Each of the nine image keys is added only when its URL is non-empty, so a post
                // with two images sends just img1 and img2 and the later keys are absent.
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

            @Override
            public void onDelete(int pos, DynamicHomeBean.DataBean.ListBean listBean) {
                //删除

            }

            @Override
            public void onZan(int pos, DynamicHomeBean.DataBean.ListBean listBean) {
                //点赞
                ToastUtil.showText("赞" + pos);
            }

            @Override
            public void onHeadPhotoClick(int pos, DynamicHomeBean.DataBean.ListBean listBean) {
                //点击头像跳转到该用户的动态列表，需要传参数friendUid
                Intent intent = new Intent(getActivity(), PersonalDynamicListActivity.class);
                intent.putExtra("friendUid", listBean.getUid());//朋友uid
                startActivity(intent);
            }

            @Override
            public void onComment(int pos, DynamicHomeBean.DataBean.ListBean listBean) {
                //评论列表
            }
        });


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
        // Sets the @BindView fields back to null, which is why the late-response guard checks
        // getView().
        unbinder.unbind();
        // A newer instance may already have replaced the static reference, so it is cleared only
        // if it still points here.
        if (instance == this) {
            instance = null;
        }
    }

    public void show(String name, final String desc) {
        // A new dialog and layout are built on every call; nothing from the previous sheet is
        // reused.
        dialog = new Dialog(getActivity(), R.style.ActionSheetDialogStyle);
        inflate = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_share, null);
        LinearLayout ll_qq = inflate.findViewById(R.id.ll_qq);
        LinearLayout ll_wechat = inflate.findViewById(R.id.ll_wechat);
        LinearLayout ll_wechat_moment = inflate.findViewById(R.id.ll_wechat_moment);
        dialog.setContentView(inflate);
        Window dialogWindow = dialog.getWindow();
        // Anchors the sheet at the bottom and makes it span the full screen width with its height
        // fitted to the content.
        dialogWindow.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        dialogWindow.setAttributes(lp);
        dialog.show();
        // Each option dismisses the sheet before starting the share, so the sheet is gone when the
        // platform's screen opens.
        ll_qq.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                qq(name, desc);
            }
        });
        ll_wechat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                wechat();
            }
        });
        ll_wechat_moment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                wechatMoment();
            }
        });
    }

    private void wechat() {
        Platform.ShareParams sp_wechat = new Platform.ShareParams();
        // A web-page share carries text, a title, a preview image and a link.
        sp_wechat.setShareType(Platform.SHARE_WEBPAGE);
        sp_wechat.setText(desc);
        // Example: a nickname of Li gives the title "Li分享了一条动态".
        sp_wechat.setTitle(name + "分享了一条动态");
        sp_wechat.setImageUrl("http://pic.pc6.com/up/2017-9/20179817134545234388.jpeg");
        sp_wechat.setUrl("http://www.baidu.com");
        Platform wechat = ShareSDK.getPlatform(Wechat.NAME);
        wechat.setPlatformActionListener(this);
        wechat.share(sp_wechat);
    }

    private void wechatMoment() {
        Platform.ShareParams sp_wechat_moment = new Platform.ShareParams();
        sp_wechat_moment.setShareType(Platform.SHARE_WEBPAGE);
        sp_wechat_moment.setText(desc);
        sp_wechat_moment.setTitle(name + "分享了一条动态");
        sp_wechat_moment.setImageUrl("http://pic.pc6.com/up/2017-9/20179817134545234388.jpeg");
        sp_wechat_moment.setUrl("http://www.baidu.com");
        Platform wechatMoment = ShareSDK.getPlatform(WechatMoments.NAME);
        wechatMoment.setPlatformActionListener(this);
        wechatMoment.share(sp_wechat_moment);
    }

    private void qq(String name, String desc) {
        Platform.ShareParams sp_qq = new Platform.ShareParams();
        // The QQ share sets no share type and passes its link through setTitleUrl instead of
        // setUrl.
        sp_qq.setTitle(name + "分享了一条动态");
        sp_qq.setText(desc);
        sp_qq.setImageUrl("http://pic.pc6.com/up/2017-9/20179817134545234388.jpeg");
        sp_qq.setTitleUrl("http://www.baidu.com");
        Platform qq = ShareSDK.getPlatform(QQ.NAME);
        // Registering this fragment routes the result to onComplete, onError or onCancel below.
        qq.setPlatformActionListener(this);
        qq.share(sp_qq);
    }

    @Override
    public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
        // The result is matched by platform name and only printed; no view changes.
        if (platform.getName().equals(SinaWeibo.NAME)) {//表明分享成功时，系统会回调该方法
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
    public void onError(Platform platform, int i, Throwable throwable) {//表明分享失败时，系统会回调该方法
        // Failures are printed only; the user sees no message.
        throwable.printStackTrace();
        System.out.println("第三方回调失败" + throwable);
    }

    @Override
    public void onCancel(Platform platform, int i) {
        System.out.println("取消分享");
    }

    @Override
    public void onResume() {
        super.onResume();
        // Requesting on every resume refreshes the rows after returning from another screen, such
        // as the detail activity.
        getCircleListPost();
    }
}
