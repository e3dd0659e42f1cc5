/*
 * Shows one web page, and lets both the header back button and the system back key step back
 * through the page history before leaving the screen.
 */
package com.example.administrator.parentsclient.activity.my;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.example.administrator.parentsclient.R;
import com.example.administrator.parentsclient.base.BaseActivity;
import com.example.administrator.parentsclient.http.OkHttpUtils;

/**
 * 网页：在 WebView 中打开 "url"，标题为 "title"（可为空）。
 */
public class CommonWebViewActivity extends BaseActivity {

    private WebView webView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_common_web_view);
        ((TextView) findViewById(R.id.tv_header_center)).setText(getIntent().getStringExtra("title"));
        findViewById(R.id.ll_header_left).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
        webView = findViewById(R.id.web_view);
        webView.getSettings().setJavaScriptEnabled(true);
        // Without a WebViewClient, tapped links would open in an outside browser; this default
        // client keeps navigation inside the view.
        webView.setWebViewClient(new WebViewClient());
        // 与接口请求一样，页面地址也按 parents.server 的设置指向本机的服务
        webView.loadUrl(OkHttpUtils.resolve(getIntent().getStringExtra("url")));
    }

    @Override
    public void onBackPressed() {
        // The activity closes only once the WebView has no earlier page to return to.
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            super.onBackPressed();
        }
    }
}
