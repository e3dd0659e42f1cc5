/*
 * Shows the signed-in parent's profile page and sends taps on its rows to other screens. The page
 * holds the parent's name, the child's name, the VIP remaining days, a sex icon, a head photo and
 * the child's score balance. Profile text comes from the login info held by SharePreferenceUtil.
 * onResume redraws the same fields and prefers the separately stored "sex" and "headimageurl"
 * values over the login copy. The balance is fetched over HTTP by getScoreMoneyPost each time the
 * page loads or resumes, and the reply is written into the text view only while the views are
 * still bound.
 */
package com.example.administrator.parentsclient.fragment.home;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.example.administrator.parentsclient.R;
import com.example.administrator.parentsclient.activity.my.BindStudentActivity;
import com.example.administrator.parentsclient.activity.my.CommonWebViewActivity;
import com.example.administrator.parentsclient.activity.my.SettingsActivity;
import com.example.administrator.parentsclient.activity.my.VipActivity;
import com.example.administrator.parentsclient.application.MyApplication;
import com.example.administrator.parentsclient.base.AbstractLevelFragment;
import com.example.administrator.parentsclient.bean.personal.ScoreMoneyBean;
import com.example.administrator.parentsclient.http.HttpImpl;
import com.example.administrator.parentsclient.http.ToastUtil;
import com.example.administrator.parentsclient.interfaces.HttpInterface;
import com.example.administrator.parentsclient.utils.ActivityUtil;
import com.example.administrator.parentsclient.utils.SharePreferenceUtil;
import com.example.administrator.parentsclient.utils.UiUtil;
import com.example.administrator.parentsclient.view.MyCircleImageView;
import com.google.gson.Gson;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;
import java.util.List;

public class PersonalFragment extends AbstractLevelFragment {

    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_vip_time)
    TextView tvVipTime;
    @BindView(R.id.rl_score_money)
    RelativeLayout rlScoreMoney;
    @BindView(R.id.iv_sex_logo)
    ImageView ivSexLogo;
    @BindView(R.id.tv_whose_parent)
    TextView tvWhoseParent;
    @BindView(R.id.tv_mychild_name)
    TextView tvMychildName;
    @BindView(R.id.rl_mychild)
    RelativeLayout rlMychild;
    @BindView(R.id.rl_vip)
    RelativeLayout rlVip;
    @BindView(R.id.tv_score_money)
    TextView tvScoreMoney;
    @BindView(R.id.rl_score_money_rule)
    RelativeLayout rlScoreMoneyRule;
    @BindView(R.id.rl_help)
    RelativeLayout rlHelp;
    @BindView(R.id.rl_about)
    RelativeLayout rlAbout;
    @BindView(R.id.rl_feedback)
    RelativeLayout rlFeedback;
    @BindView(R.id.tv_settings)
    TextView tvSettings;
    Unbinder unbinder;
    private MyCircleImageView ivHeadphoto;

    private static PersonalFragment instance;

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_personal, container,false);
        ivHeadphoto = view.findViewById(R.id.iv_headphoto);
        // Binding must follow inflation and come before any use of the annotated fields in
        // loadData or onResume.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    protected void lazyLoad() {

    }

    @Override
    public void refreshData(Object... objects) {

    }

    @Override
    protected View initView(LayoutInflater inflater) {
        return null;
    }

    @Override
    protected void initView(View view) {

    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // Fills the profile fields, so the views must already be bound when this runs.
        loadData();
    }

    /**
     * Starts the balance request first, then fills the text and icons at once from the stored
     * login info. The balance view is filled only later, when the reply arrives.
     */
    private void loadData() {
        getScoreMoneyPost();
        tvName.setText(SharePreferenceUtil.getLoginInfo().getName());
        tvWhoseParent.setText(SharePreferenceUtil.getLoginInfo().getStudentName() + UiUtil.getString(R.string.parent));
        tvMychildName.setText(SharePreferenceUtil.getLoginInfo().getStudentName());

        // Only the flags "0" and "1" are handled, and any other value leaves the VIP line as the
        // layout set it. For "1" with 30 remaining days, the text is the anyway string, then 30,
        // then the days_stop string.
        if ("0".equals(SharePreferenceUtil.getLoginInfo().getVipFlag())){
            tvVipTime.setVisibility(View.GONE);
        } else if ("1".equals(SharePreferenceUtil.getLoginInfo().getVipFlag())) {
            tvVipTime.setVisibility(View.VISIBLE);
            tvVipTime.setText(UiUtil.getString(R.string.anyway) + SharePreferenceUtil.getLoginInfo().getRemainderDays() + UiUtil.getString(R.string.days_stop));
        }
        // "60" selects boy_logo and "61" selects girl_logo. Any other value keeps the current
        // image.
        if ("60".equals(SharePreferenceUtil.getLoginInfo().getSex())){
            ivSexLogo.setImageResource(R.mipmap.boy_logo);
        } else if ("61".equals(SharePreferenceUtil.getLoginInfo().getSex())){
            ivSexLogo.setImageResource(R.mipmap.girl_logo);
        }
        // With no stored URL no load starts, so the view keeps its layout image. Otherwise Glide
        // crops to fill, shows head_error until the image arrives, and caches both the original
        // and the transformed image on disk.
        if (SharePreferenceUtil.getLoginInfo().getHeadimageurl()!=null) {
            RequestOptions options = new RequestOptions()
                    .centerCrop()
                    .placeholder(R.mipmap.head_error)
                    .diskCacheStrategy(DiskCacheStrategy.ALL);
            Glide.with(getActivity())
                    .load(SharePreferenceUtil.getLoginInfo().getHeadimageurl())
                    .apply(options)
                    .into(ivHeadphoto);
        }
    }

    @Override
    protected void release() {

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls the bound fields. The balance callback checks for this before writing.
        unbinder.unbind();
    }

    /**
     * One handler serves nine ids. The three activity launches and every web page go through
     * isFastClick, but the head photo preview does not.
     */
    @OnClick({R.id.iv_headphoto, R.id.rl_mychild, R.id.rl_vip, R.id.rl_score_money, R.id.rl_score_money_rule, R.id.rl_help,
            R.id.rl_about, R.id.rl_feedback, R.id.tv_settings})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_headphoto:
                // Builds a one-item list so the picture library previews the current head image
                // URL at index 0.
                List<LocalMedia> localMediaList = new ArrayList<>();
                LocalMedia localMedia = new LocalMedia();
                localMedia.setPath(SharePreferenceUtil.getLoginInfo().getHeadimageurl());
                localMedia.setPosition(0);
                localMediaList.add(localMedia);
                PictureSelector.create(getActivity()).externalPicturePreview(0, localMediaList);
                break;
            case R.id.rl_mychild://孩子信息
                // Starts the activity only when isFastClick returns true, the same gate that
                // openWebPage applies.
                if (isFastClick()) {
                    startActivity(new Intent(getActivity(), BindStudentActivity.class));
                }
                break;
            case R.id.rl_vip:
                if (isFastClick()) {
                    startActivity(new Intent(getActivity(), VipActivity.class));
                }
                break;
            case R.id.rl_score_money_rule://成就币规则
                openWebPage(UiUtil.getString(R.string.score_money_rule), "http://portal.example/wechat/views/parent_about/achievementCurrency.html");
                break;
            case R.id.rl_help://帮助
                openWebPage(UiUtil.getString(R.string.help), "http://portal.example/wechat/views/parent_about/help.html");
                break;
            case R.id.rl_about://关于我们
                // The version name is appended as the version query parameter of the about page
                // address.
                String versionName = MyApplication.getAppVersionName();
                openWebPage(UiUtil.getString(R.string.about), "http://portal.example/wechat/views/parent_about/about.html?version=" + versionName);
                break;
            case R.id.rl_feedback://意见反馈
                openWebPage(UiUtil.getString(R.string.feedback), "http://portal.example/wechat/views/parent_about/feedback.html");
                break;
            case R.id.tv_settings://设置
                if (isFastClick()) {
                    startActivity(new Intent(getActivity(), SettingsActivity.class));
                }
                break;
        }
    }

    /**
     * Opens CommonWebViewActivity with the page address under the extra "url" and the title under
     * "title". The whole launch is skipped when isFastClick returns false.
     */
    public void openWebPage(String title, String url){
        if (isFastClick()) {
            Intent intent = new Intent(getActivity(), CommonWebViewActivity.class);
            intent.putExtra("url", url);
            intent.putExtra("title", title);
            ActivityUtil.toActivity(getActivity(), intent);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        getScoreMoneyPost();
        tvName.setText(SharePreferenceUtil.getLoginInfo().getName());
        tvWhoseParent.setText(SharePreferenceUtil.getLoginInfo().getStudentName() + UiUtil.getString(R.string.parent));
        tvMychildName.setText(SharePreferenceUtil.getLoginInfo().getStudentName());

        if ("0".equals(SharePreferenceUtil.getLoginInfo().getVipFlag())){
            tvVipTime.setVisibility(View.GONE);
        } else if ("1".equals(SharePreferenceUtil.getLoginInfo().getVipFlag())) {
            tvVipTime.setVisibility(View.VISIBLE);
            tvVipTime.setText(UiUtil.getString(R.string.anyway) + SharePreferenceUtil.getLoginInfo().getRemainderDays() + UiUtil.getString(R.string.days_stop));
        }
        // Prefer the locally stored values, which may have been edited since login
        String sex = SharePreferenceUtil.getValue(getActivity(), "sex");
        // A null stored sex leaves the icon unchanged here. It does not fall back to the login
        // copy as loadData does.
        if (sex != null) {
            if ("60".equals(sex)) {
                ivSexLogo.setImageResource(R.mipmap.boy_logo);
            } else if ("61".equals(sex)) {
                ivSexLogo.setImageResource(R.mipmap.girl_logo);
            }
        }
        // The stored head URL wins when it is present. Otherwise the login copy is loaded, and
        // unlike in loadData this happens even when that copy is null.
        String headUrl = SharePreferenceUtil.getValue(getActivity(), "headimageurl");
        if (headUrl != null) {
            RequestOptions options = new RequestOptions()
                    .centerCrop()
                    .placeholder(R.mipmap.head_error)
                    .diskCacheStrategy(DiskCacheStrategy.ALL);
            Glide.with(getActivity())
                    .load(headUrl)
                    .apply(options)
                    .into(ivHeadphoto);
        } else {
            RequestOptions options = new RequestOptions()
                    .centerCrop()
                    .placeholder(R.mipmap.head_error)
                    .diskCacheStrategy(DiskCacheStrategy.ALL);
            Glide.with(getActivity())
                    .load(SharePreferenceUtil.getLoginInfo().getHeadimageurl())
                    .apply(options)
                    .into(ivHeadphoto);
        }
    }

    /**
     * 更新孩子成就币
     */
    private void getScoreMoneyPost() {
        // Gson parses the reply into ScoreMoneyBean. A successful meta writes the balance, and a
        // failed meta shows the server's message in a toast. fail and netError do nothing, so the
        // previously shown balance stays.
        new HttpImpl().updateScoreMoney(new HttpInterface() {
            @Override
            public void success(String json) {
                ScoreMoneyBean bean = new Gson().fromJson(json, ScoreMoneyBean.class);
                if (bean.getMeta().isSuccess()) {
                    // tvScoreMoney is null when the reply arrives after onDestroyView.
                    if (bean.getData() != null && tvScoreMoney != null) {
                        // The empty-string prefix turns the balance into a String, so the
                        // CharSequence overload of setText is used.
                        tvScoreMoney.setText("" + bean.getData().getBalance());
                    }
                } else {
                    ToastUtil.showText(bean.getMeta().getMessage());
                }
            }

            @Override
            public void fail(String errorMsg) {

            }

            @Override
            public void netError() {

            }
        });
    }

}
