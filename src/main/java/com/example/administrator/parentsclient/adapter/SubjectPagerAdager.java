package com.example.administrator.parentsclient.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import com.example.administrator.parentsclient.bean.Response.GetSubjectResultDataBean;
import com.example.administrator.parentsclient.fragment.previousExam.GeneralReportFragment;
import com.example.administrator.parentsclient.fragment.previousExam.SingleReportFragment;

import java.util.List;

/**
 * The pages of one exam's report: subjectId 0 is the overall report, every other entry one
 * subject's report. A state adapter, so a page that is left far behind is built afresh.
 */
public class SubjectPagerAdager extends FragmentStatePagerAdapter {

    private List<GetSubjectResultDataBean> subjectList;
    private int examId;
    private String examName;

    public SubjectPagerAdager(FragmentManager fm, List<GetSubjectResultDataBean> subjectList, int examId, String examName) {
        super(fm);
        this.subjectList = subjectList;
        this.examId = examId;
        this.examName = examName;
    }

    @Override
    public Fragment getItem(int position) {
        GetSubjectResultDataBean subject = subjectList.get(position);
        if (subject.getSubjectId() == 0) {
            return GeneralReportFragment.newInstance(subject, examId, examName);
        }
        return SingleReportFragment.newInstance(subject, examId, examName);
    }

    @Override
    public int getCount() {
        return subjectList.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return subjectList.get(position).getSubjectName();
    }
}
