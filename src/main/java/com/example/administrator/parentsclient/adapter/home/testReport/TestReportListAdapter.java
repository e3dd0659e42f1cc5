/*
 * Fills the rows of the homework report list from a list of TestReportBean, one row per report. It
 * reuses a row view handed back by the ListView when there is one. Each row shows the report name,
 * the send time as formatted by DateUtil.longToStr, and the total score as text.
 */
package com.example.administrator.parentsclient.adapter.home.testReport;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.example.administrator.parentsclient.R;
import com.example.administrator.parentsclient.bean.home.taskReport.TestReportBean;
import com.example.administrator.parentsclient.utils.DateUtil;

import java.util.ArrayList;

/**
 * 作业报告列表：报告名、布置时间和得分
 */
public class TestReportListAdapter extends BaseAdapter {
    private Context context;
    private ArrayList<TestReportBean> list;

    public TestReportListAdapter(Context context, ArrayList<TestReportBean> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public int getCount() {
        // A null list gives zero rows, so the ListView never asks getView for one.
        return list == null ? 0 : list.size();
    }

    @Override
    public Object getItem(int i) {
        return list.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Only a fresh row is inflated. A recycled row keeps its layout and has all three texts
        // overwritten below, so no text from an earlier report survives.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_report_list, parent, false);
        }
        TestReportBean bean = list.get(position);
        ((TextView) convertView.findViewById(R.id.tv_report_name)).setText(bean.reportName);
        ((TextView) convertView.findViewById(R.id.tv_report_time)).setText(DateUtil.longToStr(bean.sendTime));
        ((TextView) convertView.findViewById(R.id.tv_report_score)).setText(String.valueOf(bean.totalScore));
        return convertView;
    }
}
