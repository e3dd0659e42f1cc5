/*
 * Connects the view fields of ReportDetailActivity to views found by id under a source view, and
 * clears them again. The constructor fills every field at once. unbind sets each field to null and
 * then drops the target, so it may be called only once per binding: a second call throws
 * IllegalStateException.
 */
package com.example.administrator.parentsclient.activity.home.synchronousClassroom.textReport;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.administrator.parentsclient.R;

import lecho.lib.hellocharts.view.LineChartView;

/**
 * 类名：ReportDetailActivity_ViewBinding
 */

public class ReportDetailActivity_ViewBinding<T extends ReportDetailActivity> implements Unbinder {
    /**
     * Activity whose fields are filled; unbind sets it to null, and that is how a repeated unbind
     * is detected.
     */
    protected T target;

    /**
     * Must be called on the UI thread; it binds all fourteen fields in declaration order.
     */
    @UiThread
    public ReportDetailActivity_ViewBinding(T target, View source) {
        this.target = target;

        // Each lookup requires the id to exist under source with the given type; the quoted field
        // name is the text used in the error when it does not.
        target.ivheaderLeft = Utils.findRequiredViewAsType(source, R.id.iv_header_left, "field 'ivheaderLeft'", ImageView.class);
        target.tvHeaderLeft = Utils.findRequiredViewAsType(source, R.id.tv_header_left, "field 'tvHeaderLeft'", TextView.class);
        target.llheaderLeft = Utils.findRequiredViewAsType(source, R.id.ll_header_left, "field 'llheaderLeft'", LinearLayout.class);
        target.tvheaderCenter = Utils.findRequiredViewAsType(source, R.id.tv_header_center, "field 'tvheaderCenter'", TextView.class);
        target.tvReportTime = Utils.findRequiredViewAsType(source, R.id.tv_report_time, "field 'tvReportTime'", TextView.class);
        target.tvReportScore = Utils.findRequiredViewAsType(source, R.id.tv_report_score, "field 'tvReportScore'", TextView.class);
        target.tvReportTotalScore = Utils.findRequiredViewAsType(source, R.id.tv_report_total_score, "field 'tvReportTotalScore'", TextView.class);
        target.tvReportAverageTime = Utils.findRequiredViewAsType(source, R.id.tv_report_average_time, "field 'tvReportAverageTime'", TextView.class);
        target.tvReportAverageScore = Utils.findRequiredViewAsType(source, R.id.tv_report_average_score, "field 'tvReportAverageScore'", TextView.class);
        target.tvTeacherComment = Utils.findRequiredViewAsType(source, R.id.tv_teacher_comment, "field 'tvTeacherComment'", TextView.class);
        target.listComment = Utils.findRequiredViewAsType(source, R.id.list_comment, "field 'listComment'", RecyclerView.class);
        target.btnQuestionDetail = Utils.findRequiredViewAsType(source, R.id.btn_question_detail, "field 'btnQuestionDetail'", Button.class);
        target.lineChart = Utils.findRequiredViewAsType(source, R.id.lineChart, "field 'lineChart'", LineChartView.class);
        target.scrollView = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'scrollView'", ScrollView.class);
    }

    /**
     * Subclasses overriding unbind must call this version, as CallSuper requires.
     */
    @CallSuper
    @Override
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // Nulls each view field so the activity no longer refers to these views after unbind.
        target.ivheaderLeft = null;
        target.tvHeaderLeft = null;
        target.llheaderLeft = null;
        target.tvheaderCenter = null;
        target.tvReportTime = null;
        target.tvReportScore = null;
        target.tvReportTotalScore = null;
        target.tvReportAverageTime = null;
        target.tvReportAverageScore = null;
        target.tvTeacherComment = null;
        target.listComment = null;
        target.btnQuestionDetail = null;
        target.lineChart = null;
        target.scrollView = null;

        // Cleared last, after the fields, so the null check above rejects any later call.
        this.target = null;
    }
}
