/*
 * Shows one micro course: it plays the video, lists the course's knowledge labels, shows and
 * toggles the like state, and pages through comments while letting the user post new ones.
 * Everything shown comes from Intent extras read in initView and initVideo, except the comment
 * pages. searchMicroCourseComments fetches those ten at a time using the shared page field.
 * Pull-to-refresh resets page to 1 and load-more increments it before the fetch, and the response
 * clears commentList only for page 1. Posts from the inline box or the popup both go through
 * sendCommentPost, which reloads from page 1 on success, while likes flip isLike and likeCount
 * only after the server reports success.
 */
package com.example.administrator.parentsclient.activity.home.resourceRecommend;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.example.administrator.parentsclient.R;
import com.example.administrator.parentsclient.adapter.CommentListAdapter;
import com.example.administrator.parentsclient.base.BaseActivity;
import com.example.administrator.parentsclient.bean.Grouper.ContentBean;
import com.example.administrator.parentsclient.bean.Request.InsertMicroCourseCommentsBean;
import com.example.administrator.parentsclient.bean.Request.PageQueryBean;
import com.example.administrator.parentsclient.bean.Request.SearchMicroCourseCommentsBean;
import com.example.administrator.parentsclient.bean.Response.SearchMicroCourseCommentsResultBean;
import com.example.administrator.parentsclient.bean.Response.SearchMicroCourseCommentsResultDataListBean;
import com.example.administrator.parentsclient.bean.circle.MicroClassLikeOrDislikeBean;
import com.example.administrator.parentsclient.bean.circle.SendCommentOrZanBean;
import com.example.administrator.parentsclient.customview.DetailCommentPopupWindow;
import com.example.administrator.parentsclient.http.HttpImpl;
import com.example.administrator.parentsclient.interfaces.CommentSendClick;
import com.example.administrator.parentsclient.interfaces.HttpInterface;
import com.example.administrator.parentsclient.utils.SharePreferenceUtil;
import com.example.administrator.parentsclient.utils.ToastUtil;
import com.example.administrator.parentsclient.utils.UiUtil;
import com.google.gson.Gson;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import fm.jiecao.jcvideoplayer_lib.JCVideoPlayer;
import fm.jiecao.jcvideoplayer_lib.JCVideoPlayerStandard;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

/**
 * Describe： 微课
 */
public class MicroClassActivity extends BaseActivity {

    @BindView(R.id.tv_header_center)
    TextView tvTitle;
    @BindView(R.id.micro_class_no_data)
    TextView tvNoData;
    @BindView(R.id.videoplayer)
    JCVideoPlayerStandard videoplayer;
    @BindView(R.id.micro_class_ll)
    LinearLayout llKnowledge;
    @BindView(R.id.micro_class_ll_zan)
    LinearLayout likeLinearLayout;
    @BindView(R.id.micro_class_iv_zan)
    ImageView ivLike;
    @BindView(R.id.micro_class_tv_zan_count)
    TextView tvLike;
    @BindView(R.id.tv_title_comment)
    TextView tvTitleComment;
    @BindView(R.id.micro_class_rl)
    RelativeLayout microClassRl;
    @BindView(R.id.lv_comment)
    ListView lvComment;
    @BindView(R.id.popup_comment_edt)
    EditText popupCommentEdt;
    @BindView(R.id.popup_comment_send_tv)
    TextView popupCommentSendTv;
    @BindView(R.id.popup_comment_parent)
    LinearLayout popupCommentParent;
    @BindView(R.id.micro_class_comment_refreshLayout)
    SmartRefreshLayout refreshLayout;
    /**
     * Labels parsed from the comma-separated "knowledgeName" extra; setKnowledgeList makes one
     * TextView per entry.
     */
    private List<String> knowledgeList;
    /**
     * Filled in place by searchMicroCourseComments, which then calls notifyDataSetChanged on the
     * adapter built over this list.
     */
    private List<SearchMicroCourseCommentsResultDataListBean> commentList;
    private CommentListAdapter commentListAdapter;

    /**
     * Last popup made by showPopupWindow and null until then; it is dismissed in onResume, in
     * onDestroy and after a successful post.
     */
    private DetailCommentPopupWindow commentPopupWindow;
    /**
     * One-based number of the next comment page to fetch; the refresh and load-more listeners set
     * it and a successful post resets it to 1.
     */
    private int page = 1;
    /**
     * "0" means not liked and "1" means liked; starts from the "videoLikeFlag" extra and only
     * likeOrDislike changes it.
     */
    private String isLike;
    /**
     * Count shown in tvLike, parsed from "videoLikeNum" and left at 0 when that extra is absent;
     * each successful toggle moves it by one.
     */
    private int likeCount;
    /**
     * Message what 0 opens the comment popup; any other code is ignored.
     */
    private Handler showPopWindowHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 0:
                    showPopupWindow();
                    break;
                default:
                    break;
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_micro_class);
        // Binding must come before initView, which reads the bound views right away.
        ButterKnife.bind(this);

        // initView comes first because the comment fetch in initData fills commentList and the
        // adapter that initView creates.
        initView();
        initData();
    }

    private void initView() {
        tvTitle.setText(getIntent().getStringExtra("coursewareName"));

        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Page 1 makes the response replace the list rather than append to it.
                page = 1;
                searchMicroCourseComments();
            }
        });
        refreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // For example, with page 1 loaded, load-more requests page 2 and its rows are
                // appended after the first ten.
                page++;
                searchMicroCourseComments();
            }
        });

        commentList = new ArrayList<>();
        commentListAdapter = new CommentListAdapter(this, commentList);
        lvComment.setAdapter(commentListAdapter);

        knowledgeList = new ArrayList<>();
        String knowledges = getIntent().getStringExtra("knowledgeName");
        // For example, "a,b" gives the two labels "a" and "b".
        String[] knowledgeLabels = knowledges.split(",");
        for (String knowledge : knowledgeLabels) {
            knowledgeList.add(knowledge);
        }
        // "".split(",") gives one empty entry, so empty entries are dropped and no blank label is shown
        knowledgeList.removeAll(java.util.Collections.singleton(""));
        // With labels, the list is shown and the no-data text hidden; with none, the reverse.
        if (knowledgeList != null && knowledgeList.size()>0) {
            llKnowledge.setVisibility(View.VISIBLE);
            tvNoData.setVisibility(View.GONE);
            setKnowledgeList(knowledgeList);
        } else {
            llKnowledge.setVisibility(View.GONE);
            tvNoData.setVisibility(View.VISIBLE);
        }

        String videoLikeFlag = getIntent().getStringExtra("videoLikeFlag");
        String videoLikeNum = getIntent().getStringExtra("videoLikeNum");
        // The text is shown exactly as passed, even when the count is not parsed below.
        tvLike.setText(videoLikeNum);//设置点赞数
        if (videoLikeNum != null) {
            likeCount = Integer.valueOf(videoLikeNum);
        }

        // 0 没有点赞 ， 1 点赞
        isLike = videoLikeFlag;
        // Any flag other than "0", null included, shows the liked icon.
        if (!"0".equals(videoLikeFlag)) {
            ivLike.setImageResource(R.mipmap.zan_success);
        } else {
            ivLike.setImageResource(R.mipmap.icon_like);
        }
    }

    /**
     * Replaces the children of llKnowledge with one full-width white label per entry, each with
     * 5dp side margins and 5dp/10dp padding.
     */
    private void setKnowledgeList(List<String> knowledgeList) {
        // Cleared first so that calling this again does not stack duplicate labels.
        llKnowledge.removeAllViews();
        for (String text : knowledgeList) {
            TextView textView = new TextView(this);
            textView.setTextSize(14f);
            textView.setText(text);
            textView.setTextColor(getResources().getColor(R.color.white));
            textView.setPadding(UiUtil.dip2Px(this, 5f), UiUtil.dip2Px(this, 10f), UiUtil.dip2Px(this, 5f), UiUtil.dip2Px(this, 10f));
            textView.setBackgroundResource(R.drawable.micro_class_knowledge);
            LinearLayout.LayoutParams textViewParams = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT);
            textViewParams.setMargins(UiUtil.dip2Px(this, 5f), UiUtil.dip2Px(this, 0f), UiUtil.dip2Px(this, 5f), UiUtil.dip2Px(this, 0f));
            textView.setLayoutParams(textViewParams);
            llKnowledge.addView(textView);
        }
    }


    private void initData() {
        initVideo();
        searchMicroCourseComments();
    }

    /**
     * 播放器先处理返回键（如退出全屏），未处理时才关闭页面
     */
    @Override
    public void onBackPressed() {
        if (JCVideoPlayer.backPress()) {
            return;
        }
        super.onBackPressed();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Stops every player when the page leaves the foreground.
        JCVideoPlayer.releaseAllVideos();
    }

    /**
     * 搜索微课评论列表
     */
    private void searchMicroCourseComments() {
        // The request carries the course from the "id" extra (0 when absent), the school id only
        // when the login has one, the user's uid and a page of 10.
        SearchMicroCourseCommentsBean searchMicroCourseCommentsBean = new SearchMicroCourseCommentsBean();
        searchMicroCourseCommentsBean.setMicroCourseId(getIntent().getIntExtra("id", 0));
        if (SharePreferenceUtil.getLoginInfo().getSchoolId() != null) {
            searchMicroCourseCommentsBean.setSchoolId(Integer.valueOf(SharePreferenceUtil.getLoginInfo().getSchoolId()));
        }
        searchMicroCourseCommentsBean.setCreateUser(SharePreferenceUtil.getLoginInfo().getUid());
        PageQueryBean pageQueryBean = new PageQueryBean();
        pageQueryBean.setPageNum(page);
        pageQueryBean.setPageSize(10);
        searchMicroCourseCommentsBean.setPageQuery(pageQueryBean);

        // Each callback below calls cancelLoading, so the indicator is closed on every outcome.
        showLoading();
        new HttpImpl().searchMicroCourseComments(new HttpInterface() {
            @Override
            public void success(String response) {
                cancelLoading();
                SearchMicroCourseCommentsResultBean searchMicroCourseCommentsResultBean = null;
                try {
                    // A parse error leaves the bean null, so only the finish calls at the end run.
                    searchMicroCourseCommentsResultBean = new Gson().fromJson(response, SearchMicroCourseCommentsResultBean.class);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                if (searchMicroCourseCommentsResultBean != null && searchMicroCourseCommentsResultBean.getMeta() != null) {
                    if (searchMicroCourseCommentsResultBean.getMeta().isSuccess()) {
                        if (searchMicroCourseCommentsResultBean.getData().getList() != null) {
                            // Page 1 replaces the list and later pages append. The title counts
                            // loaded rows, so 10 followed by 4 shows "(14)", not a server total.
                            if (page == 1) {
                                commentList.clear();
                            }
                            commentList.addAll(searchMicroCourseCommentsResultBean.getData().getList());
                            tvTitleComment.setText(UiUtil.getString(R.string.comment) + "(" + commentList.size() + ")");
                            // With no rows at all, the list gives way to the empty view and
                            // load-more is turned off.
                            if (commentList.size() > 0) {
                                refreshLayout.setVisibility(View.VISIBLE);
                                microClassRl.setVisibility(View.GONE);
                                refreshLayout.setEnableLoadmore(true);
                            } else {
                                refreshLayout.setVisibility(View.GONE);
                                microClassRl.setVisibility(View.VISIBLE);
                                refreshLayout.setEnableLoadmore(false);
                            }
                            commentListAdapter.notifyDataSetChanged();
                        }
                    } else {
                        ToastUtil.showText(searchMicroCourseCommentsResultBean.getMeta().getMessage());
                    }
                }
                // Both are finished because either gesture may have started this fetch.
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadmore();
            }

            @Override
            public void fail(String message) {
                cancelLoading();
                // The failed page is stepped back so the next load-more asks for it again
                if (page > 1) page--;
                // With nothing loaded there is nothing to page after, so load-more stays off.
                if (commentList.size() == 0) {
                    refreshLayout.setEnableLoadmore(false);
                }
                refreshLayout.finishRefresh(false);
                refreshLayout.finishLoadmore(false);
            }

            @Override
            public void netError() {
                cancelLoading();
                if (page > 1) page--;
                if (commentList.size() == 0) {
                    refreshLayout.setEnableLoadmore(false);
                }
                refreshLayout.finishRefresh(false);
                refreshLayout.finishLoadmore(false);

            }
        }, searchMicroCourseCommentsBean);
    }


    /**
     * 初始化视频信息
     */
    private void initVideo() {
        // The URL stays empty when "videoPath" is missing or has no '/'.
        String url = "";
        String coursewareName = "";
        if (getIntent().getStringExtra("videoPath") != null && getIntent().getStringExtra("videoPath").contains("/")) {
            try {
                // Only the part after the last '/' is URL-encoded, so ".../video/my clip.mp4"
                // becomes ".../video/my+clip.mp4" while the directory part is kept as it is.
                url = getIntent().getStringExtra("videoPath").substring(0, getIntent().getStringExtra("videoPath").lastIndexOf("/") + 1)
                        + URLEncoder.encode(getIntent().getStringExtra("videoPath").substring(getIntent().getStringExtra("videoPath").lastIndexOf("/") + 1), "UTF-8");
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
        }
        if (getIntent().getStringExtra("coursewareName") != null) {
            coursewareName = getIntent().getStringExtra("coursewareName");
        }
        // The thumbnail from "picPath" is loaded with Glide only when setUp returns true.
        if (videoplayer.setUp(url,
                0,
                coursewareName)) {
            videoplayer.thumbImageView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
            Glide.with(this)
                    .load(getIntent().getStringExtra("picPath"))
                    .into(videoplayer.thumbImageView);
        }
    }


    /**
     * 评论
     */
    private void sendCommentPost(String comment) {
        InsertMicroCourseCommentsBean insertMicroCourseCommentsBean = new InsertMicroCourseCommentsBean();
        insertMicroCourseCommentsBean.setMicroCourseId(getIntent().getIntExtra("id", 0));
        // Omitted when the login has no school id, as in searchMicroCourseComments.
        if (SharePreferenceUtil.getLoginInfo().getSchoolId() != null) {
            insertMicroCourseCommentsBean.setSchoolId(Integer.valueOf(SharePreferenceUtil.getLoginInfo().getSchoolId()));
        }
        insertMicroCourseCommentsBean.setCreateUser(SharePreferenceUtil.getLoginInfo().getUid());
        insertMicroCourseCommentsBean.setUpdateUser(SharePreferenceUtil.getLoginInfo().getUid());
        insertMicroCourseCommentsBean.setCommentContent(comment);
        // Both space ids are sent as empty strings.
        insertMicroCourseCommentsBean.setClassSpaceMicroCourseId("");
        insertMicroCourseCommentsBean.setSchoolSpaceMicroCourseId("");
        // The class id comes from the login info as a number.
        insertMicroCourseCommentsBean.setClassId(Integer.valueOf(SharePreferenceUtil.getLoginInfo().getClassId()));
        showLoading();
        new HttpImpl().insertMicroCourseComments(new HttpInterface() {
            @Override
            public void success(String response) {
                cancelLoading();
                // The response is parsed without a catch, unlike the search response.
                SendCommentOrZanBean sendCommentOrZanBean = new Gson().fromJson(response, SendCommentOrZanBean.class);
                // On success the input is cleared, the popup closed and the list reloaded from
                // page 1, which clears it first.
                if (sendCommentOrZanBean.getMeta().isSuccess()) {
                    popupCommentEdt.setText("");
                    // The inline send button can post before any popup was made.
                    if (commentPopupWindow != null) {
                        commentPopupWindow.dismiss();
                    }
                    // Page 1 is where the new comment is; reloading from it also keeps a page
                    // already loaded by load-more from coming twice
                    page = 1;
                    searchMicroCourseComments();
                }
            }

            @Override
            public void fail(String message) {
                // On failure the typed text is kept and only a toast is shown.
                ToastUtil.showText(R.string.issue_fail);
                cancelLoading();
            }

            @Override
            public void netError() {
                ToastUtil.showText(R.string.issue_fail);
                cancelLoading();
            }
        }, insertMicroCourseCommentsBean);
    }

    @OnClick({R.id.ll_header_left, R.id.tv_title_comment, R.id.popup_comment_edt, R.id.popup_comment_send_tv, R.id.micro_class_ll_zan})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.popup_comment_edt:
                showPopupWindow();
                break;
            case R.id.popup_comment_send_tv:
                // Blank or whitespace-only input shows the no_content toast; otherwise the
                // untrimmed text is sent.
                if (popupCommentEdt.getText().toString().trim().isEmpty()) {
                    Toast.makeText(getActivity(), R.string.no_content, Toast.LENGTH_SHORT).show();
                } else {
                    sendCommentPost(popupCommentEdt.getText().toString());
                }
                break;
            case R.id.micro_class_ll_zan:
                // The like request uses the "microCourseId" extra, or -1 when that extra is
                // absent.
                likeOrDislike(getIntent().getIntExtra("microCourseId", -1));
                break;
            case R.id.ll_header_left:
                finish();
                break;
        }
    }

    /**
     * 点赞和取消点赞
     *
     * @param microCourseId 当前的微课id
     */
    private void likeOrDislike(int microCourseId) {
        new HttpImpl().sendMicroClassZan(new HttpInterface() {
            @Override
            public void success(String response) {
                MicroClassLikeOrDislikeBean microClassLikeOrDislikeBean = new Gson().fromJson(response, MicroClassLikeOrDislikeBean.class);
                if (microClassLikeOrDislikeBean.getMeta().isSuccess()) {
                    // For example, with isLike "0" and likeCount 7, the icon turns liked, isLike
                    // becomes "1" and "8" is shown; the other branch does the reverse. Any other
                    // value changes nothing.
                    if ("0".equals(isLike)) {         //自己没有点过赞,那么点赞
                        ivLike.setImageResource(R.mipmap.zan_success);
                        isLike = "1";
                        ToastUtil.showText(R.string.zan_success);
                        tvLike.setText(++likeCount + "");
                    } else if ("1".equals(isLike)){
                        ivLike.setImageResource(R.mipmap.icon_like);
                        isLike = "0";
                        ToastUtil.showText(R.string.zan_cancel);
                        tvLike.setText(--likeCount + "");

                    }
                }
            }

            @Override
            public void fail(String message) {
                ToastUtil.showText(R.string.zan_fail);
            }

            @Override
            public void netError() {
                ToastUtil.showText(R.string.zan_fail);
            }
        }, microCourseId);
    }

    @Override
    public void onDestroy() {
        // Dismissed here so no popup outlives the activity's window.
        if (commentPopupWindow != null) {
            commentPopupWindow.dismiss();
        }
        super.onDestroy();
    }

    /**
     * Last text the popup reported through GetWindowInfo.
     */
    private String content = "";

    private void showPopupWindow() {
        // A new popup is built on every call and replaces the earlier reference; its send button
        // posts through sendCommentPost.
        commentPopupWindow = new DetailCommentPopupWindow(this, "", "", new CommentSendClick() {
            @Override
            public void onSendClick(String content) {
                sendCommentPost(content);
            }
        });
        commentPopupWindow.showReveal();
        // Non-blank text reported by the popup is copied into the inline box, so the typed words
        // stay visible there.
        commentPopupWindow.setGetWindowInfo(new DetailCommentPopupWindow.GetWindowInfo() {
            @Override
            public void getMessage(ContentBean contentBean) {
                content = contentBean.getContent();
                if (!content.trim().isEmpty()) {
                    popupCommentEdt.setText(content);
                }

            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Returning to the page closes any popup left open.
        if (commentPopupWindow != null) {
            commentPopupWindow.dismiss();
        }
    }
}
