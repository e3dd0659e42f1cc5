/*
 * Fetches the per-subject paper scans for one exam and shows them in a list, or an empty panel
 * when there are none. onCreate wires the header and adapter, then calls
 * getExamSubjectPaperPicPath. That method builds the request from the logged-in student's id and
 * the intent's exam id, then handles the result. list is shared with OriginalPaperAdapter and
 * changes only in the success callback, followed by notifyDataSetChanged.
 */
package com.example.administrator.parentsclient.activity.home.previousExam;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.example.administrator.parentsclient.R;
import com.example.administrator.parentsclient.adapter.OriginalPaperAdapter;
import com.example.administrator.parentsclient.base.BaseActivity;
import com.example.administrator.parentsclient.bean.Request.GetExamSubjectPaperPicPathBean;
import com.example.administrator.parentsclient.bean.Response.GetExamSubjectPaperPicPathResultBean;
import com.example.administrator.parentsclient.bean.Response.GetExamSubjectPaperPicPathResultDataBean;
import com.example.administrator.parentsclient.http.HttpImpl;
import com.example.administrator.parentsclient.interfaces.HttpInterface;
import com.example.administrator.parentsclient.utils.SharePreferenceUtil;
import com.example.administrator.parentsclient.utils.ToastUtil;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

/**
 * 查看原题: the scanned papers of one exam, one per subject, with the child's score and ranks.
 * Started by CheckOriginalActivity with "exam_id" (a String) and "exam_name".
 */
public class CheckOriginalItemActivity extends BaseActivity implements View.OnClickListener {

    private ListView lvOriginal;
    private LinearLayout llNone;
    /**
     * Passed to the adapter in onCreate and updated in place. Assigning a new list to this field
     * would leave the adapter showing the old one.
     */
    private List<GetExamSubjectPaperPicPathResultDataBean> list = new ArrayList<>();
    private OriginalPaperAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_check_original_item);
        ((TextView) findViewById(R.id.tv_header_center)).setText(getIntent().getStringExtra("exam_name"));
        findViewById(R.id.ll_header_left).setOnClickListener(this);
        lvOriginal = findViewById(R.id.lv_original);
        llNone = findViewById(R.id.ll_none);
        adapter = new OriginalPaperAdapter(this, list);
        lvOriginal.setAdapter(adapter);
        getExamSubjectPaperPicPath();
    }

    private void getExamSubjectPaperPicPath() {
        GetExamSubjectPaperPicPathBean bean = new GetExamSubjectPaperPicPathBean();
        bean.setStudentNo(SharePreferenceUtil.getLoginInfo().getStudentTeacherId());
        // The extra is a String. Integer.valueOf throws NumberFormatException if it is absent or
        // not a whole number; for example, "12" becomes 12.
        bean.setExamId(Integer.valueOf(getIntent().getStringExtra("exam_id")));
        showLoading();
        new HttpImpl().getExamSubjectPaperPicPath(new HttpInterface() {
            @Override
            public void success(String response) {
                cancelLoading();
                GetExamSubjectPaperPicPathResultBean resultBean = null;
                // A parse error is printed and leaves resultBean null. The check below then
                // returns silently with the list unchanged.
                try {
                    resultBean = new Gson().fromJson(response, GetExamSubjectPaperPicPathResultBean.class);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                if (resultBean == null || resultBean.getMeta() == null) {
                    return;
                }
                // When meta reports failure, the server message is toasted and the current list is
                // kept.
                if (!resultBean.getMeta().isSuccess()) {
                    ToastUtil.showText(resultBean.getMeta().getMessage());
                    return;
                }
                list.clear();
                if (resultBean.getData() != null) {
                    list.addAll(resultBean.getData());
                }
                adapter.notifyDataSetChanged();
                // Exactly one of the list and the empty panel is visible: with 3 papers the list
                // shows, with 0 the panel does.
                lvOriginal.setVisibility(list.size() > 0 ? View.VISIBLE : View.GONE);
                llNone.setVisibility(list.size() > 0 ? View.GONE : View.VISIBLE);
            }

            @Override
            public void fail(String error) {
                cancelLoading();
                // Both failure callbacks show BaseActivity's no-network view rather than the empty
                // panel.
                setNoWifiViewVisibility(View.VISIBLE);
            }

            @Override
            public void netError() {
                cancelLoading();
                setNoWifiViewVisibility(View.VISIBLE);
            }
        }, bean);
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.ll_header_left) {
            finish();
        }
    }
}
