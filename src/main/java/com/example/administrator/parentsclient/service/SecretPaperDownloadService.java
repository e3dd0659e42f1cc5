package com.example.administrator.parentsclient.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import com.example.administrator.parentsclient.activity.home.secretPaper.FileManager;
import com.example.administrator.parentsclient.bean.home.secretPaper.SecretPaperDownloadBean;
import com.example.administrator.parentsclient.bean.home.secretPaper.SecretPaperPictureResultBean;
import com.example.administrator.parentsclient.http.HttpCallback;
import com.example.administrator.parentsclient.http.HttpImpl;
import com.example.administrator.parentsclient.interfaces.HttpInterface;
import com.example.administrator.parentsclient.utils.FileUtil;
import com.google.gson.Gson;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * 下载一份密卷（启动参数 path、paperName、paperPath）：取试卷图片地址，逐张下载到 FileManager 的目录，
 * 全部下完后写入记录。状态以广播 "ACTION_SECRET_PAPER_DOWNLOAD"（path、paperName、downloadState：
 * 1 下载中，2 已下载，0 失败）通知列表页
 */
public class SecretPaperDownloadService extends Service {

    public static final String ACTION_SECRET_PAPER_DOWNLOAD = "ACTION_SECRET_PAPER_DOWNLOAD";
    /**
     * 正在下载的密卷的 path（列表页在子线程里读）
     */
    public static List<String> downloading = new CopyOnWriteArrayList<>();

    private int running;

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (intent != null) {
            SecretPaperDownloadBean bean = new SecretPaperDownloadBean();
            bean.path = intent.getStringExtra("path");
            bean.paperName = intent.getStringExtra("paperName");
            bean.paperPath = intent.getStringExtra("paperPath");
            if (bean.path != null && bean.paperName != null && !downloading.contains(bean.path)) {
                download(bean);
            }
        }
        if (running == 0) {
            stopSelf(startId);
        }
        return START_NOT_STICKY;
    }

    private void download(final SecretPaperDownloadBean bean) {
        running++;
        downloading.add(bean.path);
        sendState(bean, 1);
        new HttpImpl().getSecretPaperPicture(new HttpInterface() {
            @Override
            public void success(String response) {
                SecretPaperPictureResultBean resultBean = null;
                try {
                    resultBean = new Gson().fromJson(response, SecretPaperPictureResultBean.class);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                if (resultBean == null || resultBean.meta == null || !resultBean.meta.success
                        || resultBean.data == null || resultBean.data.isEmpty()) {
                    finish(bean, false);
                } else {
                    File dir = FileManager.getPaperDir(bean.path);
                    FileUtil.deleteFile(dir.getAbsolutePath());
                    downloadPicture(bean, resultBean.data, 0, dir);
                }
            }

            @Override
            public void fail(String message) {
                finish(bean, false);
            }

            @Override
            public void netError() {
                finish(bean, false);
            }
        }, bean.paperPath);
    }

    /**
     * 一张接一张地下载，文件名前加序号以保持试卷页序
     */
    private void downloadPicture(final SecretPaperDownloadBean bean, final ArrayList<String> urls, final int index, final File dir) {
        if (index == urls.size()) {
            try {
                new FileManager().saveInfo(dir, bean);
                finish(bean, true);
            } catch (IOException e) {
                e.printStackTrace();
                FileUtil.deleteFile(dir.getAbsolutePath());
                finish(bean, false);
            }
            return;
        }
        String url = urls.get(index);
        String name = String.format(Locale.US, "%03d_%s", index + 1, url.substring(url.lastIndexOf("/") + 1));
        new HttpImpl().downloadAsyncFile(url, dir.getAbsolutePath(), name, new HttpCallback() {
            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                downloadPicture(bean, urls, index + 1, dir);
            }

            @Override
            public void onFailure(int code, String error) {
                super.onFailure(code, error);
                FileUtil.deleteFile(dir.getAbsolutePath());
                finish(bean, false);
            }

            @Override
            public void onNetConnectFailure() {
                super.onNetConnectFailure();
                FileUtil.deleteFile(dir.getAbsolutePath());
                finish(bean, false);
            }
        });
    }

    private void finish(SecretPaperDownloadBean bean, boolean saved) {
        downloading.remove(bean.path);
        sendState(bean, saved ? 2 : 0);
        running--;
        if (running == 0) {
            stopSelf();
        }
    }

    private void sendState(SecretPaperDownloadBean bean, int downloadState) {
        Intent intent = new Intent(ACTION_SECRET_PAPER_DOWNLOAD);
        intent.putExtra("path", bean.path);
        intent.putExtra("paperName", bean.paperName);
        intent.putExtra("downloadState", downloadState);
        sendBroadcast(intent);
    }
}
