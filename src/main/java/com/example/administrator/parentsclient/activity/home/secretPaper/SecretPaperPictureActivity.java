/*
 * Shows a paper's pictures one per page in a ViewPager, taking them either from a local directory
 * or from a network request. onCreate picks the source: a non-null "path" extra is read from disk
 * at once, and otherwise the "paperPath" extra is sent through getData. Both routes end in setUI,
 * which installs a new adapter and shows the error view when the list is null or empty.
 */
package com.example.administrator.parentsclient.activity.home.secretPaper;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import com.example.administrator.parentsclient.R;
import com.example.administrator.parentsclient.adapter.home.secretPaper.SecretPagerPictureAdapter;
import com.example.administrator.parentsclient.base.BaseActivity;
import com.example.administrator.parentsclient.bean.home.secretPaper.SecretPaperPictureResultBean;
import com.example.administrator.parentsclient.http.HttpImpl;
import com.example.administrator.parentsclient.interfaces.HttpInterface;

import java.util.ArrayList;

/**
 * 查看一份密卷的图片：带 "path"（本地目录）时看下载的副本，否则按 "paperPath" 在线取图片
 */
public class SecretPaperPictureActivity extends BaseActivity {

    private ViewPager vpPictures;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_secret_paper_picture);
        ((TextView) findViewById(R.id.tv_header_center)).setText(getIntent().getStringExtra("paperName"));
        findViewById(R.id.ll_header_left).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        vpPictures = findViewById(R.id.vp_pictures);
        // Only whether "path" is null decides the source; when it is set, "paperPath" is never
        // read.
        String path = getIntent().getStringExtra("path");
        if (path != null) {
            setUI(FileManager.getPictures(path));
        } else {
            getData(getIntent().getStringExtra("paperPath"));
        }
    }

    private void getData(String paperPath) {
        // Each of the three callbacks below cancels the loading indicator, so every outcome of the
        // request clears it.
        showLoading();
        new HttpImpl().getSecretPaperPicture(new HttpInterface() {
            @Override
            public void success(String response) {
                cancelLoading();
                SecretPaperPictureResultBean resultBean = null;
                // A reply that cannot be parsed into the bean leaves resultBean null instead of
                // crashing, and it then falls into the error case below.
                try {
                    resultBean = gson.fromJson(response, SecretPaperPictureResultBean.class);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // A missing bean, a missing meta or a false meta.success all pass null, so this
                // failure looks the same on screen as a network error.
                setUI(resultBean == null || resultBean.meta == null || !resultBean.meta.success ? null : resultBean.data);
            }

            @Override
            public void fail(String message) {
                cancelLoading();
                setUI(null);
            }

            @Override
            public void netError() {
                cancelLoading();
                setUI(null);
            }
        }, paperPath);
    }

    private void setUI(ArrayList<String> list) {
        // A fresh adapter on each call replaces whatever pages were shown before, and it is
        // installed even when the list is null.
        vpPictures.setAdapter(new SecretPagerPictureAdapter(this, list));
        setErrorViewVisibility(list == null || list.isEmpty() ? View.VISIBLE : View.GONE);
    }
}
