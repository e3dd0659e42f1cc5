/*
 * Shows one user's page, keyed by friendUid: the profile loads first, and its friendFlag is then
 * passed to the request for that user's posts, so posts load only after the profile succeeds. The
 * posts are drawn by MyDynamicAdapter; tapping one forwards its fields as the extras
 * DynamicDetailActivity reads, and the share action opens a bottom sheet that hands a link card to
 * the chosen ShareSDK platform. This activity is the platform's action listener, so share results
 * come back to its three callbacks.
 */
package com.example.administrator.parentsclient.activity.circle;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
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
import com.example.administrator.parentsclient.utils.TimeUtils;
import com.example.administrator.parentsclient.utils.ToastUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

/**
 * One parent's page (extra friendUid): who it is, and the posts of theirs that I may see. A post
 * opens its details, and share and like act as in the circle's feeds.
 */
public class PersonalDynamicListActivity extends BaseActivity implements PlatformActionListener {

    /**
     * Uid of the user whose page this is, used for both the profile and the posts request.
     */
    private String friendUid;
    /**
     * Set by the profile load, which runs before the posts load that puts it into the warning
     * text.
     */
    private String nickname;
    /**
     * Backing list of the adapter, replaced on each posts load.
     */
    private final List<DynamicHomeBean.DataBean.ListBean> datas = new ArrayList<>();
    private MyDynamicAdapter adapter;
    private ListView lv;
    /**
     * Empty-state view, shown instead of the list when the user has no visible posts.
     */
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
        adapter.setOnDynamicHomeListener(new MyDynamicAdapter.OnDynamicHomeListener() {
            @Override
            public void onShare(int pos, DynamicHomeBean.DataBean.ListBean data) {
                // The share card uses the poster's nickname for its title and the post text as its
                // body.
                showShare(data.getNickname(), data.getArticleContent());
            }

            @Override
            public void onComment(int pos, DynamicHomeBean.DataBean.ListBean data) {
            }

            @Override
            public void onDesc(int pos, DynamicHomeBean.DataBean.ListBean data) {
                // These extra keys match the ones DynamicDetailActivity reads.
                Intent intent = new Intent(PersonalDynamicListActivity.this, DynamicDetailActivity.class);
                intent.putExtra("articleId", data.getArticleInfoId());
                intent.putExtra("senderId", data.getUid());
                intent.putExtra("headPhoto", data.getHeadImageUrl());
                intent.putExtra("name", data.getNickname());
                // The time is formatted here, so the detail page shows the string as given.
                intent.putExtra("time", TimeUtils.parseDate2(data.getCreateTime()));
                intent.putExtra("desc", data.getArticleContent());
                intent.putExtra("commentCount", data.getReviewsTimer());
                intent.putExtra("zanCount", data.getPraiseTimer());
                intent.putExtra("ifZan", data.getPraiseFlag());
                // Only non-empty images are put, keeping their positions; for example images "a",
                // "" and "c" become img1 and img3, and img2 reads as absent on the detail page.
                String[] imgs = data.getImgs();
                for (int i = 0; i < imgs.length; i++) {
                    if (!TextUtils.isEmpty(imgs[i])) {
                        intent.putExtra("img" + (i + 1), imgs[i]);
                    }
                }
                startActivity(intent);
            }

            @Override
            public void onZan(int pos, DynamicHomeBean.DataBean.ListBean data) {
                ToastUtil.showText("赞" + pos);
            }

            @Override
            public void onDelete(int pos, DynamicHomeBean.DataBean.ListBean data) {
            }

            @Override
            public void onHeadPhotoClick(int pos, DynamicHomeBean.DataBean.ListBean data) {
            }
        });
        getUserInfo();
    }

    /** The feeds' share sheet: QQ, WeChat and WeChat Moments, each sharing the post as a link card. */
    private void showShare(final String name, final String desc) {
        // A bottom sheet: the dialog is pinned to the bottom of the screen and spans its full
        // width.
        Dialog dialog = new Dialog(this, R.style.ActionSheetDialogStyle);
        View sheet = LayoutInflater.from(this).inflate(R.layout.dialog_share, null);
        dialog.setContentView(sheet);
        dialog.getWindow().setGravity(Gravity.BOTTOM);
        dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        dialog.show();
        // One listener serves all three rows and picks the platform by the tapped view's id.
        View.OnClickListener share = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Platform.ShareParams sp = new Platform.ShareParams();
                sp.setTitle(name + "分享了一条动态");
                sp.setText(desc);
                sp.setImageUrl("http://pic.pc6.com/up/2017-9/20179817134545234388.jpeg");
                Platform platform;
                // QQ takes the link as a title URL; both WeChat targets take a webpage share type
                // with the link as its URL.
                if (view.getId() == R.id.ll_qq) {
                    sp.setTitleUrl("http://www.baidu.com");
                    platform = ShareSDK.getPlatform(QQ.NAME);
                } else {
                    sp.setShareType(Platform.SHARE_WEBPAGE);
                    sp.setUrl("http://www.baidu.com");
                    // The WeChat row shares to a chat; the remaining row shares to Moments.
                    platform = ShareSDK.getPlatform(view.getId() == R.id.ll_wechat ? Wechat.NAME : WechatMoments.NAME);
                }
                // Results come back to this activity's onComplete, onError and onCancel.
                platform.setPlatformActionListener(PersonalDynamicListActivity.this);
                platform.share(sp);
            }
        };
        sheet.findViewById(R.id.ll_qq).setOnClickListener(share);
        sheet.findViewById(R.id.ll_wechat).setOnClickListener(share);
        sheet.findViewById(R.id.ll_wechat_moment).setOnClickListener(share);
    }

    // Share results are only logged, as in the feeds.
    @Override
    public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
        System.out.println("分享回调成功：" + platform.getName());
    }

    @Override
    public void onError(Platform platform, int i, Throwable throwable) {
        System.out.println("第三方回调失败" + throwable);
    }

    @Override
    public void onCancel(Platform platform, int i) {
        System.out.println("取消分享");
    }

    private void getUserInfo() {
        new HttpImpl().getUserInfo(new HttpInterface() {
            @Override
            public void success(String response) {
                FriendInfoBean bean = gson.fromJson(response, FriendInfoBean.class);
                if (bean.getMeta().isSuccess()) {
                    FriendInfoBean.DataBean info = bean.getData();
                    // Kept in a field because the posts load later uses it in the empty-state
                    // text.
                    nickname = info.getNickname();
                    ((TextView) findViewById(R.id.tv_header_center)).setText(getString(R.string.circle_personal_dynamic, nickname));
                    ((TextView) findViewById(R.id.tv_name)).setText(nickname);
                    ((TextView) findViewById(R.id.tv_child)).setText(info.getChildName());
                    CircleImages.load(PersonalDynamicListActivity.this, info.getHeadImgUrl(), findViewById(R.id.iv_head));
                    // The posts request needs the friend flag from this profile, so it starts only
                    // here.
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
                    // The list and the empty-state view take turns by whether any post came back.
                    lv.setVisibility(datas.isEmpty() ? View.GONE : View.VISIBLE);
                    rl.setVisibility(datas.isEmpty() ? View.VISIBLE : View.GONE);
                    // The warning text is set on every successful load, whether or not the list is
                    // empty: the nickname followed by the "no posts yet" string.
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
