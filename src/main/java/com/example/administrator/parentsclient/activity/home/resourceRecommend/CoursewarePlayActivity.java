/*
 * Shows one courseware page in a WebView, titled with the "knowledgeName" extra. The "pathId"
 * extra is loaded directly as the URL, or the base error view appears when that extra is missing
 * or empty.
 */
package com.example.administrator.parentsclient.activity.home.resourceRecommend;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.example.administrator.parentsclient.R;
import com.example.administrator.parentsclient.base.BaseActivity;

/**
 * 打开一个课件：标题为知识点 "knowledgeName"，页面显示 "pathId" 所指的课件文件
 */
public class CoursewarePlayActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_courseware_play);
        ((TextView) findViewById(R.id.tv_header_center)).setText(getIntent().getStringExtra("knowledgeName"));
        findViewById(R.id.ll_header_left).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        WebView wvCourseware = findViewById(R.id.wv_courseware);
        // A plain WebViewClient keeps link navigation inside this WebView instead of handing it to
        // a browser.
        wvCourseware.setWebViewClient(new WebViewClient());
        wvCourseware.getSettings().setBuiltInZoomControls(true);
        // Wide viewport with overview mode fits the page to the screen width at first, and
        // built-in zoom lets the reader enlarge it.
        wvCourseware.getSettings().setUseWideViewPort(true);
        wvCourseware.getSettings().setLoadWithOverviewMode(true);
        String pathId = getIntent().getStringExtra("pathId");
        // TextUtils.isEmpty covers both a missing extra (null) and an empty string; in either case
        // nothing is loaded.
        if (TextUtils.isEmpty(pathId)) {
            setErrorViewVisibility(View.VISIBLE);
        } else {
            wvCourseware.loadUrl(pathId);
        }
    }
}
