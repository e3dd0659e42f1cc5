/*
 * Plays one classic course video and lists that course's knowledge points under it. onCreate reads
 * the course name, video path, thumbnail and course id from the launching intent, sets up the
 * player, then calls getKnowledge. The callbacks of getKnowledge refill knowledgeNames, the list
 * the adapter shows, and toggle the empty hint. Back presses go to the player first, and all
 * players are released when the screen pauses.
 */
package com.example.administrator.parentsclient.activity.classquality;

import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.example.administrator.parentsclient.R;
import com.example.administrator.parentsclient.base.BaseActivity;
import com.example.administrator.parentsclient.bean.grade.ClassicKnowledgeListBean;
import com.example.administrator.parentsclient.http.HttpImpl;
import com.example.administrator.parentsclient.interfaces.HttpInterface;
import com.example.administrator.parentsclient.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

import fm.jiecao.jcvideoplayer_lib.JCVideoPlayer;
import fm.jiecao.jcvideoplayer_lib.JCVideoPlayerStandard;

/**
 * 精品课播放：播放课程视频，并列出课程的知识点
 */
public class ClassQualityPlayActivity extends BaseActivity implements View.OnClickListener {

    private JCVideoPlayerStandard videoplayer;
    private TextView tvNoKnowledge;
    /**
     * Backing list of the ArrayAdapter. The adapter reads this same list, so it is changed in
     * place and each change is followed by notifyDataSetChanged.
     */
    private List<String> knowledgeNames = new ArrayList<>();
    private ArrayAdapter<String> knowledgeAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_class_quality_play);
        String classicCourseName = getIntent().getStringExtra("classicCourseName");
        ((TextView) findViewById(R.id.tv_header_center)).setText(classicCourseName);
        findViewById(R.id.ll_header_left).setOnClickListener(this);
        tvNoKnowledge = findViewById(R.id.tv_no_knowledge);
        ListView lvKnowledge = findViewById(R.id.lv_knowledge);
        knowledgeAdapter = new ArrayAdapter<>(this, R.layout.item_class_quality_knowledge, R.id.tv_knowledge_name, knowledgeNames);
        lvKnowledge.setAdapter(knowledgeAdapter);

        videoplayer = findViewById(R.id.videoplayer);
        // The scale type and the Glide thumbnail are only applied when setUp returns true.
        if (videoplayer.setUp(getIntent().getStringExtra("pathId"), JCVideoPlayer.SCREEN_LAYOUT_NORMAL, classicCourseName)) {
            videoplayer.thumbImageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            Glide.with(this).load(getIntent().getStringExtra("thumbnail")).into(videoplayer.thumbImageView);
        }
        getKnowledge(getIntent().getStringExtra("classicCourseId"));
    }

    /**
     * 课程的知识点
     */
    private void getKnowledge(String classicCourseId) {
        showLoading();
        new HttpImpl().searchClassicKnowledge(new HttpInterface() {
            @Override
            public void success(String json) {
                cancelLoading();
                ClassicKnowledgeListBean data = gson.fromJson(json, ClassicKnowledgeListBean.class);
                // The list is cleared before refilling, so a repeated load never appends
                // duplicates. When meta reports failure or data is null, the list stays empty and
                // the hint below becomes visible.
                knowledgeNames.clear();
                if (data.getMeta().isSuccess() && data.getData() != null) {
                    for (ClassicKnowledgeListBean.DataBean bean : data.getData()) {
                        knowledgeNames.add(bean.getKnowledgeName());
                    }
                }
                knowledgeAdapter.notifyDataSetChanged();
                tvNoKnowledge.setVisibility(knowledgeNames.isEmpty() ? View.VISIBLE : View.GONE);
            }

            @Override
            public void fail(String errorMsg) {
                cancelLoading();
                // Both failure paths show the empty hint and the same network error toast. The
                // list itself is left as it was.
                tvNoKnowledge.setVisibility(View.VISIBLE);
                ToastUtil.showText(R.string.net_err_content);
            }

            @Override
            public void netError() {
                cancelLoading();
                tvNoKnowledge.setVisibility(View.VISIBLE);
                ToastUtil.showText(R.string.net_err_content);
            }
        }, classicCourseId);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_header_left:
                finish();
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // backPress() returns true when the player handled the key itself, such as leaving full
        // screen. In that case the activity must not close.
        if (JCVideoPlayer.backPress()) {
            return;
        }
        super.onBackPressed();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Releases every player, so playback does not go on after the screen is paused or left.
        JCVideoPlayer.releaseAllVideos();
    }
}
