/*
 * Shows the current user's own posts in a list, lets them open, delete or share a post, and keeps
 * the list in sync with the server. getCircleListPost fetches the list into datas, the same list
 * object the MyDynamicAdapter draws from. It runs on first view creation, on every onResume and
 * after each successful delete. Adapter callbacks set up in initListener open detail or profile
 * screens, confirm deletions through a popup, or open a share sheet. ShareSDK reports share
 * results back through this fragment's PlatformActionListener methods.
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
import com.example.administrator.parentsclient.bean.circle.NoticeListDeleteBean;
import com.example.administrator.parentsclient.http.HttpImpl;
import com.example.administrator.parentsclient.interfaces.HttpInterface;
import com.example.administrator.parentsclient.utils.TimeUtils;
import com.example.administrator.parentsclient.utils.ToastUtil;
import com.example.administrator.parentsclient.utils.UiUtil;
import com.example.administrator.parentsclient.view.ShowPopDeleteDynamicWindow;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class MyDynamicFragment extends BaseFragment implements PlatformActionListener{
    @BindView(R.id.lv)
    ListView lv;
    Unbinder unbinder;
    @BindView(R.id.tv_warning)
    TextView tvWarning;
    @BindView(R.id.rl)
    RelativeLayout rl;

    private ShowPopDeleteDynamicWindow showPopDeleteDynamicWindow;
    /**
     * The very list handed to the adapter; responses refill it in place with clear and addAll so
     * the adapter sees new rows after notifyDataSetChanged without being rebuilt.
     */
    private List<DynamicHomeBean.DataBean.ListBean> datas;
    private MyDynamicAdapter adapter;
    /**
     * Never changed in this class, so every request asks for page "1" only and the list holds just
     * that page.
     */
    private String pageNum = "1";

    /**
     * Passed both to the adapter and to the list request, so both work from the same value.
     */
    private String showFlag = "0";
    private String articleInfoId;
    private View inflate;
    private Dialog dialog;
    /**
     * desc and name are filled by onShare and read by wechat() and wechatMoment(); qq() gets them
     * as parameters instead.
     */
    private String desc;
    private String name;

    public static MyDynamicFragment instance = null;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_dynamic_home_list, container, false);
        unbinder = ButterKnife.bind(this, view);

        // Holds the most recently created view's fragment so other code can reach it; it is
        // overwritten on each onCreateView and cleared in its onDestroyView.
        instance = this;
        // Must run after ButterKnife.bind, because initData sets the adapter on the bound
        // ListView.
        initData();
        return view;
    }

    @Override
    protected void lazyLoad() {

    }

    private void initData() {
        datas = new ArrayList<>();
        // The adapter has to exist before initListener, which registers its callbacks on it.
        adapter = new MyDynamicAdapter(getActivity(), datas,showFlag);
        lv.setAdapter(adapter);
        // onResume also calls this after onCreateView, so a fresh view sends two requests; each
        // response clears and refills datas, so whichever arrives last decides what is shown.
        getCircleListPost();
        initListener();

    }

    /**
     * 获取动态列表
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
                DynamicHomeBean dynamicHomeBean = gson.fromJson(response, DynamicHomeBean.class);
                // On a meta failure only a toast appears and the old rows stay; fail and netError
                // do nothing, so the list is left unchanged there too.
                if (dynamicHomeBean.getMeta().isSuccess()) {
                    datas.clear();
                    datas.addAll(dynamicHomeBean.getData().getList());
                    // Non-empty result shows the list and hides the warning block rl; an empty
                    // result does the reverse and puts a "no posts yet" message in tvWarning.
                    if (datas.size()!=0){
                        lv.setVisibility(View.VISIBLE);
                        rl.setVisibility(View.GONE);
                        adapter.notifyDataSetChanged();
                    }else {
                        lv.setVisibility(View.GONE);
                        rl.setVisibility(View.VISIBLE);
                        // The message is built by joining two string resources, with nothing
                        // placed between them.
                        tvWarning.setText(UiUtil.getString(R.string.you) + UiUtil.getString(R.string.without_issue_dynamic_yet));
                    }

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
        }, showFlag, pageNum);
    }

    /**
     * 删除动态
     */
    private void deleteDynamicPost(String articleInfoId) {
        // Counts as deleted only when meta reports success and data equals 1; any other data
        // value, or a meta failure, shows the retry toast.
        new HttpImpl().deleteDynamic(new HttpInterface() {
            @Override
            public void success(String response) {
                Gson gson = new Gson();
                NoticeListDeleteBean deleteBean = gson.fromJson(response, NoticeListDeleteBean.class);
                if (deleteBean.getMeta().isSuccess()) {
                    if (deleteBean.getData() == 1) {
                        ToastUtil.showText(R.string.delete_success);
                        // The list is fetched again rather than the row being removed locally, so
                        // the screen matches the server after the delete.
                        getCircleListPost();
                    } else {
                        ToastUtil.showText(R.string.delete_fail_please_again);
                    }
                } else {
                    ToastUtil.showText(R.string.delete_fail_please_again);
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

    public void initListener() {
        adapter.setOnDynamicHomeListener(new MyDynamicAdapter.OnDynamicHomeListener() {
            @Override
            public void onShare(int pos, DynamicHomeBean.DataBean.ListBean data) {
                // Kept in fields because the WeChat share methods read desc and name from here
                // rather than from their arguments.
                desc = data.getArticleContent();
                name = data.getNickname();
                show(name,desc);
            }

            @Override
            public void onComment(int pos, DynamicHomeBean.DataBean.ListBean data) {

            }

            @Override
            public void onDesc(int pos, DynamicHomeBean.DataBean.ListBean data) {
                // The detail screen gets the post's fields as extras; the creation time is
                // formatted with TimeUtils.parseDate2 before it is sent.
                Intent intent = new Intent(getActivity(), DynamicDetailActivity.class);
                intent.putExtra("articleId", data.getArticleInfoId());
                intent.putExtra("senderId", data.getUid());
                intent.putExtra("headPhoto", data.getHeadImageUrl());
                intent.putExtra("name", data.getNickname());
                intent.putExtra("time", TimeUtils.parseDate2(data.getCreateTime()));
                intent.putExtra("desc", data.getArticleContent());
                intent.putExtra("commentCount", data.getReviewsTimer());
                intent.putExtra("zanCount", data.getPraiseTimer());
                intent.putExtra("ifZan", data.getPraiseFlag());
                // Only non-empty image URLs become extras, so the detail screen finds no extra at
                // all for an absent slot; for example, a post whose img1 and img2 are set and the
                // rest empty sends just img1 and img2.
                if (!TextUtils.isEmpty(data.getImg1())) {
                    intent.putExtra("img1", data.getImg1());
                }
                if (!TextUtils.isEmpty(data.getImg2())) {
                    intent.putExtra("img2", data.getImg2());
                }
                if (!TextUtils.isEmpty(data.getImg3())) {
                    intent.putExtra("img3", data.getImg3());
                }
                if (!TextUtils.isEmpty(data.getImg4())) {
                    intent.putExtra("img4", data.getImg4());
                }
                if (!TextUtils.isEmpty(data.getImg5())) {
                    intent.putExtra("img5", data.getImg5());
                }
                if (!TextUtils.isEmpty(data.getImg6())) {
                    intent.putExtra("img6", data.getImg6());
                }
                if (!TextUtils.isEmpty(data.getImg7())) {
                    intent.putExtra("img7", data.getImg7());
                }
                if (!TextUtils.isEmpty(data.getImg8())) {
                    intent.putExtra("img8", data.getImg8());
                }
                if (!TextUtils.isEmpty(data.getImg9())) {
                    intent.putExtra("img9", data.getImg9());
                }

                startActivity(intent);

            }

            @Override
            public void onZan(int pos, DynamicHomeBean.DataBean.ListBean data) {

            }


            @Override
            public void onDelete(int pos, DynamicHomeBean.DataBean.ListBean data) {
                // A new confirm popup is built on each delete tap, and nothing is sent unless the
                // user confirms through isDeleteOrNot.
                showPopDeleteDynamicWindow = new ShowPopDeleteDynamicWindow(getActivity(), 8, new ShowPopDeleteDynamicWindow.IsDeleteOrNotInterface() {
                    @Override
                    public void isDeleteOrNot() {
                        // The id is read from the tapped row's data at confirm time and stored in
                        // articleInfoId before the request is sent.
                        articleInfoId = data.getArticleInfoId();
                        deleteDynamicPost(articleInfoId);
                    }
                });
                showPopDeleteDynamicWindow.showAtLocationPopupWindow();
            }

            @Override
            public void onHeadPhotoClick(int pos, DynamicHomeBean.DataBean.ListBean data) {

                // Opens that author's own post list, keyed by their uid.
                Intent intent = new Intent(getActivity(), PersonalDynamicListActivity.class);
                intent.putExtra("friendUid", data.getUid());
                startActivity(intent);
            }
        });
    }

    public void show(String name, String desc) {//初始化菜单dialog

        // A new dialog and view are created on each share tap; the dialog field then points to the
        // latest one, which the option click handlers dismiss.
        dialog = new Dialog(getActivity(), R.style.ActionSheetDialogStyle);
        inflate = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_share, null);
        LinearLayout llQq = inflate.findViewById(R.id.ll_qq);
        LinearLayout llWechat = inflate.findViewById(R.id.ll_wechat);
        LinearLayout llWechatMoment = inflate.findViewById(R.id.ll_wechat_moment);
        dialog.setContentView(inflate);
        Window dialogWindow = dialog.getWindow();
        dialogWindow.setGravity(Gravity.BOTTOM);  //此处可以设置dialog显示的位置
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();  //获取对话框当前的参数值
        // Full width and content height, so together with bottom gravity the sheet spans the
        // bottom edge of the screen.
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;//宽度
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        dialogWindow.setAttributes(lp);
        dialog.show();//显示对话框
        llQq.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each option closes the sheet first, then starts the share for its platform.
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
     * 微信朋友圈分享
     */
    private void wechatMoment() {
        // Shared to WeChat Moments as a web page card; the title is the author's nickname followed
        // by a fixed suffix.
        Platform.ShareParams sp = new Platform.ShareParams();
        sp.setShareType(Platform.SHARE_WEBPAGE);
        sp.setText(desc);
        sp.setTitle(name+"分享了一条动态");
        sp.setImageUrl("http://pic.pc6.com/up/2017-9/20179817134545234388.jpeg");
        sp.setUrl("http://www.baidu.com");
        Platform wechatMoments = ShareSDK.getPlatform(WechatMoments.NAME);
        // Registering this fragment routes the share outcome to onComplete, onError or onCancel.
        wechatMoments.setPlatformActionListener(this);
        wechatMoments.share(sp);// 执行分享
    }

    /**
     * 微信分享
     */
    private void wechat() {
        // Same web page card as the Moments share, only the target platform differs.
        Platform.ShareParams sp = new Platform.ShareParams();
        sp.setShareType(Platform.SHARE_WEBPAGE);
        sp.setText(desc);
        sp.setTitle(name+"分享了一条动态");
        sp.setImageUrl("http://pic.pc6.com/up/2017-9/20179817134545234388.jpeg");
        sp.setUrl("http://www.baidu.com");
        Platform wechatfriend = ShareSDK.getPlatform(Wechat.NAME);
        wechatfriend.setPlatformActionListener(this);
        wechatfriend.share(sp);// 执行分享
    }

    //qq分享
    private void qq(String name, String desc) {
        // Unlike the WeChat shares, no share type is set here and the link goes through
        // setTitleUrl instead of setUrl.
        Platform.ShareParams sp = new Platform.ShareParams();
        //设置分享qq好友的平台参数

        sp.setTitle(name+"分享了一条动态");
        sp.setText(desc);
        sp.setImageUrl("http://pic.pc6.com/up/2017-9/20179817134545234388.jpeg");
        sp.setTitleUrl("http://www.baidu.com");
        Platform qqfriend = ShareSDK.getPlatform(QQ.NAME);
        qqfriend.setPlatformActionListener(this);
        qqfriend.share(sp);
    }


    @Override
    public void refreshData(Object... objects) {

    }

    /**
     * Matches the platform by name and only prints a log line; the user gets no on-screen feedback
     * on success.
     */
    @Override
    public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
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
     * A failed share is logged with its stack trace and nothing is shown to the user.
     */
    @Override
    public void onError(Platform platform, int i, Throwable throwable) {
        throwable.printStackTrace();
        System.out.println("第三方回调失败" + throwable);
    }

    @Override
    public void onCancel(Platform platform, int i) {
        System.out.println("取消分享");
    }

    /**
     * Reloads on every resume, so changes made in screens opened from here, such as the detail
     * page, appear on return.
     */
    @Override
    public void onResume() {
        super.onResume();
        getCircleListPost();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After unbind the bound views are null, which is why the list callback checks getView
        // before touching them.
        unbinder.unbind();
        // The identity check stops an older fragment from clearing the reference a newer fragment
        // has already stored.
        if (instance == this) {
            instance = null;
        }
    }
}
