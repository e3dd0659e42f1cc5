/*
 * Lists the secret-paper files already downloaded, opens one in SecretPaperPictureActivity, and in
 * edit mode lets the user select files and delete them. onCreate runs in a fixed order: initData
 * builds the adapter, initView shows the loading dialog and sets the edit UI from the adapter's
 * edit flag, and getData starts the disk scan. getData runs FileManager on a worker thread and
 * posts to the handler, whose setUI then fills the adapter and hides the dialog. Deleting files
 * also runs on a worker thread. It broadcasts ACTION_SECRET_PAPER_DOWNLOAD_DELETED so the paper
 * list screen can recheck its download states, then scans again.
 */
package com.example.administrator.parentsclient.activity.home.secretPaper;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.administrator.parentsclient.R;
import com.example.administrator.parentsclient.adapter.home.secretPaper.SecretPaperDownloadAdapter;
import com.example.administrator.parentsclient.base.BaseActivity;
import com.example.administrator.parentsclient.bean.home.secretPaper.SecretPaperDownloadBean;
import com.example.administrator.parentsclient.utils.FileUtil;
import com.example.administrator.parentsclient.utils.UiUtil;
import com.example.administrator.parentsclient.view.LoadingDialog;
import com.example.administrator.parentsclient.view.ShowPopDeleteWindow;

import java.util.ArrayList;
import java.util.List;

public class SecretPaperDownloadActivity extends BaseActivity {
    @BindView(R.id.tv_header_center)
    TextView tvHeaderCenter;
    @BindView(R.id.tv_header_right)
    TextView tvHeaderRight;
    @BindView(R.id.lv_papers)
    ListView lvPapers;
    @BindView(R.id.btn_delete)
    Button btnDelete;
    @BindView(R.id.iv_line)
    ImageView ivLine;

    /**
     * Null until the first scan finishes. Each bean's selected flag is the edit-mode selection
     * that getDeleteFiles reads.
     */
    private List<SecretPaperDownloadBean> list;
    private SecretPaperDownloadAdapter adapter;
    private ShowPopDeleteWindow showPopDeleteWindow;
    /**
     * SecretPaperListActivity registers for this action and rechecks every paper's download state
     * when it arrives.
     */
    public static final String ACTION_SECRET_PAPER_DOWNLOAD_DELETED = "ACTION_SECRET_PAPER_DOWNLOAD_DELETED";
    /**
     * Created with the activity on the main thread, so setUI runs on that thread. Every message
     * triggers setUI, whatever its what value.
     */
    private Handler handler = new Handler() {

        @Override
        public void dispatchMessage(Message msg) {
            super.dispatchMessage(msg);

            setUI();
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_secret_paper_download);
        ButterKnife.bind(this);
        initData();
        initView();
        getData();
    }

    private void initData() {
        // The list is still null here. The adapter gets real data later through setData in setUI.
        adapter = new SecretPaperDownloadAdapter(this, list);
        lvPapers.setAdapter(adapter);
        lvPapers.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // In edit mode a tap toggles the row's selection. The delete button is enabled
                // only while at least one row is selected. Outside edit mode a tap opens the
                // paper.
                if (adapter.getEdit()) {
                    list.get(position).selected = !list.get(position).selected;
                    if (getDeleteFiles().isEmpty()) {
                        btnDelete.setEnabled(false);
                    } else {
                        btnDelete.setEnabled(true);
                    }
                    adapter.notifyDataSetChanged();
                } else {
                    Intent intent = new Intent(SecretPaperDownloadActivity.this, SecretPaperPictureActivity.class);
                    intent.putExtra("path", list.get(position).filePath);
                    intent.putExtra("paperPath", list.get(position).paperPath);
                    intent.putExtra("paperName", list.get(position).paperName);
                    startActivity(intent);
                }
            }
        });
    }

    private void initView() {
        tvHeaderCenter.setText(UiUtil.getString(R.string.P064_already_download));
        // The dialog stays up until setUI cancels it once the scan is done.
        dialog = new LoadingDialog(getActivity(), UiUtil.getString(R.string.loading), true);
        dialog.setCanceledOnTouchOutside(false);
        dialog.showDialog();
        tvHeaderRight.setVisibility(View.VISIBLE);
        // This needs the adapter from initData, because setEditUI reads its edit flag.
        setEditUI();
        setErrorViewVisibility(View.GONE);
        setNoWifiViewVisibility(View.GONE);
    }

    private void setEditUI() {
        if (adapter.getEdit()) {
            ivLine.setVisibility(View.VISIBLE);
            btnDelete.setVisibility(View.VISIBLE);
            // Entering edit mode starts with nothing selected, so delete stays disabled until a
            // row is tapped.
            btnDelete.setEnabled(false);
            tvHeaderRight.setText(UiUtil.getString(R.string.P064_tv_cancel));
        } else {
            ivLine.setVisibility(View.GONE);
            btnDelete.setVisibility(View.GONE);
            tvHeaderRight.setText(UiUtil.getString(R.string.P064_tv_edit));
        }
    }

    private void getData() {
        new Thread(new Runnable() {
            @Override
            public void run() {
                // The whole list is replaced by the new scan, so beans from an earlier scan and
                // their selected flags are dropped.
                list = new FileManager().getFiles();
                handler.sendEmptyMessage(0);
            }
        }).start();
    }

    private void deleteFile() {
        new Thread(new Runnable() {
            @Override
            public void run() {
                // Deletion depends on the selected flags still being set. The confirm path below
                // leaves edit mode without clearing them.
                for (String path : getDeleteFiles()) {
                    FileUtil.deleteFile(path);
                }
                // The broadcast goes out after all files are removed. getData then starts another
                // worker to rescan, which refreshes the screen.
                sendBroadcast(new Intent(ACTION_SECRET_PAPER_DOWNLOAD_DELETED));
                getData();
            }
        }).start();
    }

    /**
     * Collects the filePath of every selected bean. The result is empty when the list is null or
     * nothing is selected.
     */
    private ArrayList<String> getDeleteFiles() {
        ArrayList<String> deleteFiles = new ArrayList<>();
        if (list != null) {
            for (SecretPaperDownloadBean bean : list) {
                if (bean.selected) {
                    deleteFiles.add(bean.filePath);
                }
            }
        }
        return deleteFiles;
    }

    private void setUI() {
        adapter.setData(list);
        dialog.cancelDialog();
        // The error view doubles as the empty state, shown when the scan returned null or no
        // files.
        if (list == null || list.isEmpty()) {
            setErrorViewVisibility(View.VISIBLE);
            setNoWifiViewVisibility(View.GONE);
        } else {
            setErrorViewVisibility(View.GONE);
            setNoWifiViewVisibility(View.GONE);
        }
    }

    @OnClick({R.id.ll_header_left, R.id.ll_header_right, R.id.btn_delete})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_header_left:
                finish();
                break;
            case R.id.ll_header_right:
                // Toggling edit mode clears every selection, whether it turns edit mode on or off.
                if (list != null) {
                    for (SecretPaperDownloadBean bean : list) {
                        bean.selected = false;
                    }
                }
                adapter.setEdit(!adapter.getEdit());
                setEditUI();
                break;
            case R.id.btn_delete:
                // On confirmation the loading dialog shows, edit mode ends, and deletion starts.
                // setUI cancels the dialog after the rescan.
                showPopDeleteWindow = new ShowPopDeleteWindow(getActivity(), UiUtil.getString(R.string.P064_sure_delete), 8, new ShowPopDeleteWindow.IsDeleteOrNotInterface() {
                    @Override
                    public void isDeleteOrNot() {
                        dialog.showDialog();
                        adapter.setEdit(false);
                        setEditUI();
                        deleteFile();
                    }
                });
                showPopDeleteWindow.showAtLocationPopupWindow(view);
                break;
            default:
                break;
        }
    }
}
