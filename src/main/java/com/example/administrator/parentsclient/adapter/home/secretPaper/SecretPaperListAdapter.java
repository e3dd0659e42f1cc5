/*
 * Lists papers in item_secret_paper_list rows, each with a label that shows its download state. A
 * tap on the label of a paper in state 0 starts SecretPaperDownloadService with that paper's
 * paths.
 */
package com.example.administrator.parentsclient.adapter.home.secretPaper;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.example.administrator.parentsclient.R;
import com.example.administrator.parentsclient.bean.home.secretPaper.SecretPaperBean;
import com.example.administrator.parentsclient.service.SecretPaperDownloadService;

import java.util.ArrayList;

/**
 * 密卷列表：卷名和下载状态，未下载的点“下载”开始下载
 */
public class SecretPaperListAdapter extends BaseAdapter {

    private Context context;
    private ArrayList<SecretPaperBean> list;

    public SecretPaperListAdapter(Context context, ArrayList<SecretPaperBean> list) {
        this.context = context;
        this.list = list;
    }

    /**
     * Replaces the list and redraws; a null list shows no rows.
     */
    public void setData(ArrayList<SecretPaperBean> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // A null list counts as zero rows.
        return list == null ? 0 : list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_secret_paper_list, parent, false);
        }
        final SecretPaperBean bean = list.get(position);
        ((TextView) convertView.findViewById(R.id.tv_paper_name)).setText(bean.paperName);
        TextView tvDownload = convertView.findViewById(R.id.tv_download);
        // State 1 greys the label as downloading and state 2 greys it as downloaded; any other
        // value shows the download label in the base color.
        if (bean.downloadState == 1) {
            tvDownload.setText(R.string.P064_tv_downloading);
            tvDownload.setTextColor(context.getResources().getColor(R.color.text_dot_gray));
        } else if (bean.downloadState == 2) {
            tvDownload.setText(R.string.P064_tv_downloaded);
            tvDownload.setTextColor(context.getResources().getColor(R.color.text_dot_gray));
        } else {
            tvDownload.setText(R.string.P064_tv_download);
            tvDownload.setTextColor(context.getResources().getColor(R.color.base));
        }
        // Rebound on every bind, so the captured bean is always the paper now shown on this row.
        tvDownload.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only state 0 starts a download, so taps on a downloading or downloaded paper do
                // nothing.
                if (bean.downloadState == 0) {
                    // The service gets path, paperName and paperPath as extras under those keys.
                    // This adapter never changes downloadState, so the label changes only after
                    // the caller updates the bean and redraws through setData.
                    Intent intent = new Intent(context, SecretPaperDownloadService.class);
                    intent.putExtra("path", bean.path);
                    intent.putExtra("paperName", bean.paperName);
                    intent.putExtra("paperPath", bean.paperPath);
                    context.startService(intent);
                }
            }
        });
        return convertView;
    }
}
