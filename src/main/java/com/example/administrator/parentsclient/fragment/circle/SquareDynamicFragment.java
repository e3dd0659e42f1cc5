/*
 * Loads a list of dynamic posts from the server into a ListView and shows a warning panel instead
 * when the list comes back empty; it also lets the user open a post, open the author's post list,
 * or share a post. onCreateView binds the views, builds the adapter over the datas list, sends the
 * first request and registers the adapter callbacks. onResume sends the same request again, so the
 * list is fetched twice when the fragment first appears. Sharing stores the chosen post's fields,
 * opens a bottom dialog, and passes the post to a ShareSDK platform whose outcome comes back to
 * this fragment.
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
 * Implements PlatformActionListener so each share call can register this fragment to receive that
 * share's complete, error or cancel callback.
 */
public class SquareDynamicFragment extends BaseFragment implements PlatformActionListener {

    /**
     * Set to the latest fragment in onCreateView and cleared in its onDestroyView.
     */
    public static SquareDynamicFragment instance = null;
    @BindView(R.id.lv)
    ListView lv;
    @BindView(R.id.rl)
    RelativeLayout rl;
    @BindView(R.id.tv_warning)
    TextView tvWarning;
    /**
     * Released in onDestroyView, which nulls the bound views that the response handler must then
     * avoid.
     */
    Unbinder unbinder;
    /**
     * Created once in initData and given to the adapter; each successful response clears and
     * refills this list in place, and nothing assigns it again.
     */
    private List<DynamicHomeBean.DataBean.ListBean> datas;
    private MyDynamicAdapter adapter;
    /**
     * Nothing in this class changes it, so every request asks for page "1".
     */
    private String pageNum = "1";
    /**
     * The same value goes to the adapter and to every list request.
     */
    private String showFlag = "3";
    private View inflate;
    /**
     * A new dialog and layout are built on every show call.
     */
    private Dialog dialog;
    /**
     * desc and name are set by onShare; wechat and wechatMoment read them from these fields, while
     * qq receives them as arguments.
     */
    private String desc;
    private String name;
    private String articleInfoId;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_dynamic_home_list, container, false);
        // Binding must happen before initData, which uses lv right away.
        unbinder = ButterKnife.bind(this, view);
        instance = this;
        initData();
        return view;
    }

    /**
     * 初始化数据
     */
    private void initData() {

        // The adapter must exist before initListener, which registers its callbacks on it.
        datas = new ArrayList<DynamicHomeBean.DataBean.ListBean>();
        adapter = new MyDynamicAdapter(getActivity(), datas, showFlag);
        lv.setAdapter(adapter);

        // The request is asynchronous, so the list stays empty until success runs.
        getCircleListPost();

        initListener();
    }

    /**
     * 查询列表
     */
    private void getCircleListPost() {
        new HttpImpl().getCircleListPost(new HttpInterface() {
            @Override
            public void success(String respose) {
                // After onDestroyView the bound views are null, so a late answer is dropped.
                if (getView() == null) {
                    return;
                }
                Gson gson = new Gson();
                DynamicHomeBean bean = gson.fromJson(respose, DynamicHomeBean.class);
                // A response that is not marked successful leaves the current list unchanged and
                // only shows a toast.
                if (bean.getMeta().isSuccess()) {
                    // The new page replaces the old content instead of being appended.
                    datas.clear();
                    datas.addAll(bean.getData().getList());
                    // A non-empty result shows the list and hides the warning panel. An empty
                    // result does the reverse and builds the warning by joining two string
                    // resources.
                    if (datas.size() != 0) {
                        lv.setVisibility(View.VISIBLE);
                        rl.setVisibility(View.GONE);
                        adapter.notifyDataSetChanged();
                    } else {
                        lv.setVisibility(View.GONE);
                        rl.setVisibility(View.VISIBLE);
                        tvWarning.setText(UiUtil.getString(R.string.square) + UiUtil.getString(R.string.without_issue_dynamic_yet));
                    }
                } else {
                    ToastUtil.showText("失败");
                }
            }

            // A failed request or a network error does nothing, so the screen keeps what it showed
            // before.
            @Override
            public void fail(String error) {

            }

            @Override
            public void netError() {

            }
        }, showFlag, pageNum);
    }

    /**
     * 设置监听
     */
    public void initListener() {
        // Only onShare, onDesc, onZan and onHeadPhotoClick act; onDelete and onComment have empty
        // bodies.
        adapter.setOnDynamicHomeListener(new MyDynamicAdapter.OnDynamicHomeListener() {

            @Override
            public void onShare(int pos, DynamicHomeBean.DataBean.ListBean listBean) {
                // These fields must be set before show, because the two WeChat share paths read
                // them later when the user taps in the dialog.
                desc = listBean.getArticleContent();
                articleInfoId = listBean.getArticleInfoId();
                name = listBean.getNickname();
                show(name,desc);
            }

            @Override
            public void onDelete(int pos, DynamicHomeBean.DataBean.ListBean listBean) {

            }

            @Override
            public void onDesc(int pos, DynamicHomeBean.DataBean.ListBean listBean) {
                // The detail screen gets the post's fields as extras, with the creation time
                // already formatted by TimeUtils.parseDate2.
                Intent intent = new Intent(getActivity(), DynamicDetailActivity.class);
                intent.putExtra("articleId", listBean.getArticleInfoId());
                intent.putExtra("senderId",listBean.getUid());
                intent.putExtra("headPhoto",listBean.getHeadImageUrl());
                intent.putExtra("name",listBean.getNickname());
                intent.putExtra("time",TimeUtils.parseDate2(listBean.getCreateTime()));
                intent.putExtra("desc",listBean.getArticleContent());
                intent.putExtra("commentCount",listBean.getReviewsTimer());
                intent.putExtra("zanCount",listBean.getPraiseTimer());
                intent.putExtra("ifZan",listBean.getPraiseFlag());
                // An image extra is added only when that URL is non-empty. For example, a post
                // with only img1 and img2 set sends just those two keys, and the detail screen
                // finds no img3 to img9.
                if (!TextUtils.isEmpty(listBean.getImg1())){
                    intent.putExtra("img1",listBean.getImg1());
                }
                if (!TextUtils.isEmpty(listBean.getImg2())){
                    intent.putExtra("img2",listBean.getImg2());
                }
                if (!TextUtils.isEmpty(listBean.getImg3())){
                    intent.putExtra("img3",listBean.getImg3());
                }
                if (!TextUtils.isEmpty(listBean.getImg4())){
                    intent.putExtra("img4",listBean.getImg4());
                }
                if (!TextUtils.isEmpty(listBean.getImg5())){
                    intent.putExtra("img5",listBean.getImg5());
                }
                if (!TextUtils.isEmpty(listBean.getImg6())){
                    intent.putExtra("img6",listBean.getImg6());
                }
                if (!TextUtils.isEmpty(listBean.getImg7())){
                    intent.putExtra("img7",listBean.getImg7());
                }
                if (!TextUtils.isEmpty(listBean.getImg8())){
                    intent.putExtra("img8",listBean.getImg8());
                }
                if (!TextUtils.isEmpty(listBean.getImg9())){
                    intent.putExtra("img9",listBean.getImg9());
                }
                startActivity(intent);
            }

            @Override
            public void onZan(int pos, DynamicHomeBean.DataBean.ListBean listBean) {
                // Only shows a toast with the tapped position.
                ToastUtil.showText("赞" + pos);
            }


            //头像点击
            @Override
            public void onHeadPhotoClick(int pos, DynamicHomeBean.DataBean.ListBean listBean) {
                // The author's uid is passed as friendUid to open that user's post list.
                Intent intent = new Intent(getActivity(), PersonalDynamicListActivity.class);
                intent.putExtra("friendUid", listBean.getUid());
                startActivity(intent);
            }
            @Override
            public void onComment(int pos, DynamicHomeBean.DataBean.ListBean listBean) {

            }
        });
    }

    /**
     * 弹出dialog分享
     */
    public void show(String name,String desc) {
        // Each call builds a new dialog; an earlier one is not reused.
        dialog = new Dialog(getActivity(), R.style.ActionSheetDialogStyle);
        inflate = LayoutInflater.from(getActivity()).inflate(
                R.layout.dialog_share, null);

        //QQ
        LinearLayout llQq = inflate.findViewById(R.id.ll_qq);
        //微信
        LinearLayout llWechat = inflate.findViewById(R.id.ll_wechat);
        //朋友圈
        LinearLayout llWechatMoment = inflate.findViewById(R.id.ll_wechat_moment);


        dialog.setContentView(inflate);
        // Anchoring the window to the bottom, with full width and content height, makes the dialog
        // appear as a bottom sheet.
        Window dialogWindow = dialog.getWindow();
        dialogWindow.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        dialogWindow.setAttributes(lp);

        // The listeners can be attached after show because clicks are handled on the same main
        // thread that runs this method.
        dialog.show();

        //点击事件
        llQq.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each option closes the dialog first and then starts the share for the post
                // stored by onShare.
                dialog.dismiss();
                qq(name, desc);
            }
        });
        llWechat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                wechat();
            }
        });
        llWechatMoment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                wechatMoment();
            }
        });

    }

    /**
     * 微信分享
     */
    private void wechat() {
        //微信分享
        Platform.ShareParams wechatSp = new Platform.ShareParams();
        // All three options share the same title, nickname plus a fixed suffix, and the same
        // image.
        wechatSp.setShareType(Platform.SHARE_WEBPAGE);
        wechatSp.setText(desc);
        wechatSp.setTitle(name + "分享了一条动态");
        wechatSp.setImageUrl("http://pic.pc6.com/up/2017-9/20179817134545234388.jpeg");
        wechatSp.setUrl("http://www.baidu.com");

        Platform wechat = ShareSDK.getPlatform(Wechat.NAME);
        // Registering this fragment routes the share's result to onComplete, onError or onCancel.
        wechat.setPlatformActionListener(this);
        wechat.share(wechatSp);

    }

    /**
     * 微信朋友圈分享
     */
    private void wechatMoment() {
        //微信朋友圈分享
        Platform.ShareParams wechatMomentsSp = new Platform.ShareParams();
        // This is the same setup as wechat, sent to the WechatMoments platform instead.
        wechatMomentsSp.setShareType(Platform.SHARE_WEBPAGE);
        wechatMomentsSp.setText(desc);
        wechatMomentsSp.setTitle(name + "分享了一条动态");
        wechatMomentsSp.setImageUrl("http://pic.pc6.com/up/2017-9/20179817134545234388.jpeg");
        wechatMomentsSp.setUrl("http://www.baidu.com");

        Platform wechatMoment = ShareSDK.getPlatform(WechatMoments.NAME);
        wechatMoment.setPlatformActionListener(this);
        wechatMoment.share(wechatMomentsSp);
    }

    /**
     * QQ分享
     */
    private void qq(String name, String desc) {
        //QQ分享
        Platform.ShareParams qqSp = new Platform.ShareParams();
        // The QQ request sets no share type and gives its link through setTitleUrl rather than
        // setUrl.
        qqSp.setTitle(name + "分享了一条动态");
        qqSp.setText(desc);
        qqSp.setImageUrl("http://pic.pc6.com/up/2017-9/20179817134545234388.jpeg");
        qqSp.setTitleUrl("http://www.baidu.com");
        Platform qq = ShareSDK.getPlatform(QQ.NAME);
        qq.setPlatformActionListener(this);
        qq.share(qqSp);
    }


    /**
     * 分享回调
     */
    @Override
    public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
        // Only prints a line chosen by comparing the platform name; no state or UI changes.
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

    /**
     * 分享失败
     */
    @Override
    public void onError(Platform platform, int i, Throwable throwable) {
        // Prints the stack trace and a message; the user is not told.
        throwable.printStackTrace();
        System.out.println("第三方回调失败" + throwable);
    }

    /**
     * 取消分享
     */
    @Override
    public void onCancel(Platform platform, int i) {
        System.out.println("取消分享");
    }

    /**
     * Left empty; loading happens in onCreateView and onResume instead.
     */
    @Override
    protected void lazyLoad() {

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After this call the bound views are null, which is why the response handler checks
        // getView first.
        unbinder.unbind();
        // The field is cleared only if it still points to this fragment, so a newer instance set
        // in onCreateView is not erased.
        if (instance == this) {
            instance = null;
        }
    }

    @Override
    public void refreshData(Object... params) {

    }

    @Override
    public void onResume() {
        super.onResume();
        // Refetching on every resume updates the list, for example after returning from the detail
        // screen.
        getCircleListPost();
    }
}
