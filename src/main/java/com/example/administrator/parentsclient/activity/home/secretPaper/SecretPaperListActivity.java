/*
 * Pages through the server's secret-paper list for one subject, marks each paper as not
 * downloaded, downloading or downloaded, and lets the user open a paper, change subject or open
 * the downloads screen. getData asks for the current page. Page 0 replaces the list and later
 * pages are appended, and every success goes through checkDownload. checkDownload compares the
 * papers on a worker thread with the files FileManager finds and with
 * SecretPaperDownloadService.downloading. It then posts to the handler, whose setUI refreshes the
 * adapter and ends either the refresh or the load-more indicator, depending on page. A receiver
 * registered in onCreate and unregistered in onDestroy updates one paper from download broadcasts,
 * or rechecks all papers when downloads are deleted.
 */
package com.example.administrator.parentsclient.activity.home.secretPaper;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.administrator.parentsclient.R;
import com.example.administrator.parentsclient.activity.home.synchronousClassroom.interactivePractice.SubjectChooseActivity;
import com.example.administrator.parentsclient.adapter.home.secretPaper.SecretPaperListAdapter;
import com.example.administrator.parentsclient.base.BaseActivity;
import com.example.administrator.parentsclient.bean.home.secretPaper.SecretPaperBean;
import com.example.administrator.parentsclient.bean.home.secretPaper.SecretPaperDownloadBean;
import com.example.administrator.parentsclient.bean.home.secretPaper.SecretPaperListResultBean;
import com.example.administrator.parentsclient.http.HttpImpl;
import com.example.administrator.parentsclient.interfaces.HttpInterface;
import com.example.administrator.parentsclient.service.SecretPaperDownloadService;
import com.example.administrator.parentsclient.utils.UiUtil;
import com.example.administrator.parentsclient.view.LoadingDialog;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class SecretPaperListActivity extends BaseActivity {

    @BindView(R.id.tv_header_center)
    TextView tvHeaderCenter;
    @BindView(R.id.tv_header_right)
    TextView tvHeaderRight;
    @BindView(R.id.iv_header_right)
    ImageView ivHeaderRight;
    @BindView(R.id.lv_papers)
    ListView lvPapers;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    /**
     * page is the zero-based page requested next. It is reset to 0 on first load, pull-to-refresh
     * and subject change, increased on load-more, and stepped back when a request fails.
     */
    private int page, subjectId;
    /**
     * Null until a response supplies papers. The download-state check and the download broadcasts
     * change the beans in place.
     */
    private ArrayList<SecretPaperBean> list;
    private SecretPaperListAdapter adapter;
    private String chooseSubject;
    /**
     * Every message runs setUI on the main thread, whatever its what value.
     */
    private Handler handler = new Handler() {

        @Override
        public void dispatchMessage(Message msg) {
            super.dispatchMessage(msg);

            setUI();
        }
    };
    /**
     * Handles the two actions added in registerDownloadReceiver: a deletion notice from
     * SecretPaperDownloadActivity, or a download update carrying path, paperName and
     * downloadState.
     */
    private BroadcastReceiver downloadReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (SecretPaperDownloadActivity.ACTION_SECRET_PAPER_DOWNLOAD_DELETED.equals(intent.getAction())) {
                checkDownload();
            } else {
                // A bean must match both path and paperName. Only the first match is updated, and
                // downloadState falls back to 0 (not downloaded) when the extra is missing.
                String path = intent.getStringExtra("path");
                String paperName = intent.getStringExtra("paperName");
                int downloadState = intent.getIntExtra("downloadState", 0);
                if (list != null) {
                    for (SecretPaperBean bean : list) {
                        if (path.equals(bean.path) && paperName.equals(bean.paperName)) {
                            bean.downloadState = downloadState;
                            if (adapter != null) {
                                adapter.notifyDataSetChanged();
                            }
                            break;
                        }
                    }
                }
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_secret_paper_list);
        ButterKnife.bind(this);
        // The receiver is registered before the first request starts, and onDestroy unregisters
        // it.
        registerDownloadReceiver();
        initData();
        initView();
        getData();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        unregisterDownloadReceiver();
    }

    private void initData() {
        page = 0;
        Intent intent = getIntent();
        // Defaults to 0 when the extra is missing. getData sends it with the page.
        subjectId = intent.getIntExtra("subjectId", 0);
        // Without a subject name in the intent, the header shows the generic subject label.
        if (intent.hasExtra("chooseSubject")) {
            chooseSubject = getIntent().getStringExtra("chooseSubject");
        } else {
            chooseSubject = UiUtil.getString(R.string.P064_tv_subject);
        }
    }

    private void initView() {
        tvHeaderCenter.setText(UiUtil.getString(R.string.P0000_tv_gv1_10));
        lvPapers.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (isFastClick()) {
                    Intent intent = new Intent(SecretPaperListActivity.this, SecretPaperPictureActivity.class);
                    // The paper comes from the adapter by row position. Only paperPath and
                    // paperName are passed to the picture screen.
                    SecretPaperBean paperBean = (SecretPaperBean) adapter.getItem(position);
                    intent.putExtra("paperPath", paperBean.paperPath);
                    intent.putExtra("paperName", paperBean.paperName);
                    startActivity(intent);
                }
            }
        });
        // The dialog stays up until setUI runs or a request fails.
        dialog = new LoadingDialog(getActivity(), UiUtil.getString(R.string.loading), true);
        dialog.setCanceledOnTouchOutside(false);
        dialog.showDialog();
        tvHeaderRight.setVisibility(View.VISIBLE);
        tvHeaderRight.setText(chooseSubject);
        tvHeaderRight.setTextColor(getResources().getColor(R.color.base));
        ivHeaderRight.setVisibility(View.VISIBLE);
        ivHeaderRight.setImageResource(R.mipmap.icon_paper_list_download);
        // The list may still be null here. setUI hands the adapter each new list through setData.
        adapter = new SecretPaperListAdapter(this, list);
        lvPapers.setAdapter(adapter);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // A refresh goes back to page 0, so the response replaces the list rather than
                // adding to it.
                page = 0;
                getData();
            }
        });
        refreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // page goes up before the request. If the request fails, fail or netError steps it
                // back, so the same page is asked for next time.
                page++;
                getData();
            }
        });

        setErrorViewVisibility(View.GONE);
        setNoWifiViewVisibility(View.GONE);
    }

    private void getData() {
        new HttpImpl().getSecretPaperList(new HttpInterface() {
            @Override
            public void success(String response) {
                SecretPaperListResultBean resultBean = gson.fromJson(response, SecretPaperListResultBean.class);
                // A null result or null data leaves the list unchanged. checkDownload still runs,
                // so setUI finishes the indicators and hides the dialog.
                if (resultBean != null && resultBean.data != null) {
                    if (page == 0) {
                        // The first page takes the server's list object as is, so a null list
                        // there leads to the empty-state error view.
                        list = resultBean.data.list;
                    } else {
                        if (list == null) {
                            list = new ArrayList<SecretPaperBean>();
                        }
                        // Later pages are appended. For example, 20 loaded papers plus a 10-paper
                        // page 1 gives 30 rows.
                        list.addAll(resultBean.data.list);
                    }
                }
                checkDownload();
            }

            @Override
            public void fail(String message) {
                // The failed page is stepped back so the next load-more asks for it again, and the
                // refresh and load-more indicators are finished
                if (page > 0) page--;
                refreshLayout.finishRefresh(false);
                refreshLayout.finishLoadmore(false);
                dialog.cancelDialog();
                // The error view shows only when no paper is listed, so it never covers loaded papers
                setErrorViewVisibility(list == null || list.isEmpty() ? View.VISIBLE : View.GONE);
                setNoWifiViewVisibility(View.GONE);
            }

            @Override
            public void netError() {
                // A network error is handled the same way as fail: page steps back, both
                // indicators stop as failed, and the error view shows only when nothing is listed.
                if (page > 0) page--;
                refreshLayout.finishRefresh(false);
                refreshLayout.finishLoadmore(false);
                dialog.cancelDialog();
                setErrorViewVisibility(list == null || list.isEmpty() ? View.VISIBLE : View.GONE);
                setNoWifiViewVisibility(View.GONE);
            }
        }, subjectId, page);
    }

    // Download state: 0 = not downloaded, 1 = downloading, 2 = downloaded
    private void checkDownload() {
        // With no papers there is nothing to check, so the message is posted at once and setUI
        // still ends the indicators.
        if (list == null || list.isEmpty()) {
            handler.sendEmptyMessage(0);
        } else {
            // The worker scans a copy, since a load-more answer may add to list meanwhile
            final List<SecretPaperBean> papers = new ArrayList<>(list);
            new Thread(new Runnable() {
                @Override
                public void run() {
                    // The file scan and the matching run off the main thread. Only the posted
                    // message returns to it.
                    List<SecretPaperDownloadBean> downloadBeanList = new FileManager().getFiles();
                    for (SecretPaperBean bean : papers) {
                        // Each paper is reset to 0 first. A path found in the downloading list
                        // gives 1, and a file on disk gives 2. Because the disk check runs last, a
                        // path found in both ends as 2.
                        bean.downloadState = 0;
                        for (String downloading : SecretPaperDownloadService.downloading) {
                            if (downloading.equals(bean.path)) {
                                bean.downloadState = 1;
                            }
                        }
                        for (SecretPaperDownloadBean downloadBean : downloadBeanList) {
                            if (downloadBean.path.equals(bean.path)) {
                                bean.downloadState = 2;
                            }
                        }
                    }
                    // The posted message makes setUI run on the main thread after the states are
                    // written to the shared beans.
                    handler.sendEmptyMessage(0);
                }
            }).start();
        }
    }

    private void setUI() {
        adapter.setData(list);
        dialog.cancelDialog();
        // Page 0 covers the first load, a refresh and a subject change, and finishes the refresh
        // indicator. Any later page finishes load-more instead.
        if (page == 0) {
            refreshLayout.finishRefresh();
        } else {
            refreshLayout.finishLoadmore();
        }
        // The error view serves as the empty state whenever no paper is listed.
        if (list == null || list.isEmpty()) {
            setErrorViewVisibility(View.VISIBLE);
            setNoWifiViewVisibility(View.GONE);
        } else {
            setErrorViewVisibility(View.GONE);
            setNoWifiViewVisibility(View.GONE);
        }
    }

    @OnClick({R.id.ll_header_left, R.id.tv_header_right, R.id.iv_header_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_header_left:
                finish();
                break;
            case R.id.tv_header_right:
                if (isFastClick()) {
                    Intent intent = new Intent(this, SubjectChooseActivity.class);
                    // Request code 0 is the value onActivityResult checks, together with
                    // RESULT_OK.
                    startActivityForResult(intent, 0);
                }
                break;
            case R.id.iv_header_right:
                if (isFastClick()) {
                    // Deleting files on the downloads screen sends
                    // ACTION_SECRET_PAPER_DOWNLOAD_DELETED back here, which reruns checkDownload.
                    startActivity(new Intent(this, SecretPaperDownloadActivity.class));
                }
                break;
            default:
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an OK result from request 0 changes the subject. The id falls back to 20 when the
        // extra is missing.
        if (requestCode == 0 && resultCode == RESULT_OK) {
            subjectId = data.getIntExtra("subjectId", 20);
            chooseSubject = data.getStringExtra("chooseSubject");
            tvHeaderRight.setText(chooseSubject);
            dialog.showDialog();
            // A new subject restarts at page 0 so its first page replaces the old list. The old
            // subject's papers are dropped here, so a failed request shows the error view, not them.
            page = 0;
            list = null;
            getData();
        }
    }

    private void registerDownloadReceiver() {
        // Download updates arrive under this action. The deletion action from the downloads screen
        // is added to the same filter.
        IntentFilter intentFilter = new IntentFilter("ACTION_SECRET_PAPER_DOWNLOAD");
        intentFilter.addAction(SecretPaperDownloadActivity.ACTION_SECRET_PAPER_DOWNLOAD_DELETED);
        registerReceiver(downloadReceiver, intentFilter);
    }

    private void unregisterDownloadReceiver() {
        if (downloadReceiver != null) {
            unregisterReceiver(downloadReceiver);
        }
    }
}
