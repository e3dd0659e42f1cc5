/*
 * Loads the school list once in onCreate and lets the user pick one entry, which is handed back to
 * the caller through setResult before the activity finishes. The schools list and the adapter's
 * strings are filled in the same order, so the tapped position selects the matching school. Back
 * finishes without setting a result, so the caller receives RESULT_CANCELED and no extras.
 */
package com.example.administrator.parentsclient.activity.my;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.example.administrator.parentsclient.R;
import com.example.administrator.parentsclient.base.BaseActivity;
import com.example.administrator.parentsclient.bean.personal.SchoolListBean;
import com.example.administrator.parentsclient.http.HttpImpl;
import com.example.administrator.parentsclient.http.ToastUtil;
import com.example.administrator.parentsclient.interfaces.HttpInterface;

import java.util.ArrayList;
import java.util.List;

/**
 * 选择学校：列出 HttpImpl.chooseSchool 的学校，选中后返回 RESULT_OK、"schoolName" 和 int "schoolId"。
 */
public class ChooseSchoolActivity extends BaseActivity {

    /**
     * Parallel to the adapter rows, and replaced as a whole on each successful load.
     */
    private final List<SchoolListBean.DataBean> schools = new ArrayList<>();
    private ArrayAdapter<String> adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_choose_school);
        ((TextView) findViewById(R.id.tv_header_center)).setText(R.string.choose_school);
        findViewById(R.id.ll_header_left).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        ListView lvSchool = findViewById(R.id.lv_school);
        adapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, new ArrayList<String>());
        lvSchool.setAdapter(adapter);
        lvSchool.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent();
                intent.putExtra("schoolName", schools.get(position).getSchoolName());
                // The extra takes whatever type getSchoolId returns; the caller must read it with
                // the matching getter or it gets the default value.
                intent.putExtra("schoolId", schools.get(position).getSchoolId());
                setResult(RESULT_OK, intent);
                finish();
            }
        });
        getSchools();
    }

    private void getSchools() {
        showLoading();
        new HttpImpl().chooseSchool(new HttpInterface() {
            @Override
            public void success(String response) {
                cancelLoading();
                SchoolListBean bean = gson.fromJson(response, SchoolListBean.class);
                // A reply with meta.success false only shows the message; the list and the error
                // view keep their earlier state.
                if (!bean.getMeta().isSuccess()) {
                    ToastUtil.showText(bean.getMeta().getMessage());
                    return;
                }
                schools.clear();
                schools.addAll(bean.getData());
                adapter.clear();
                for (SchoolListBean.DataBean school : schools) {
                    adapter.add(school.getSchoolName());
                }
                // With zero schools the error view is shown in place of an empty list.
                setErrorViewVisibility(schools.isEmpty() ? View.VISIBLE : View.GONE);
            }

            @Override
            public void fail(String message) {
                cancelLoading();
                ToastUtil.showText(R.string.net_err_content);
            }

            @Override
            public void netError() {
                cancelLoading();
                ToastUtil.showText(R.string.net_err_content);
            }
        });
    }
}
