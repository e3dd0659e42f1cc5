/*
 * Keeps the parent's list of added children in step with the server and lets the parent switch
 * which child is current. getStudents fills two parallel collections in the same order: the
 * students list and the adapter's display strings. Because of that, a tapped row position indexes
 * both. bindStudent switches the current child, saves the returned login data, then calls
 * getStudents again so the current marker moves. Coming back from AddStudentActivity with
 * RESULT_OK reloads the list as well.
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
import com.example.administrator.parentsclient.bean.Response.LoginResultBean;
import com.example.administrator.parentsclient.bean.personal.AddedStudentListBean;
import com.example.administrator.parentsclient.http.HttpImpl;
import com.example.administrator.parentsclient.http.ToastUtil;
import com.example.administrator.parentsclient.interfaces.HttpInterface;
import com.example.administrator.parentsclient.utils.SharePreferenceUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 孩子信息：列出家长已添加的孩子（getAddedStudentList），"添加孩子"打开 AddStudentActivity，
 * 点另一个孩子则切换为当前孩子（bindStudent），新的登录信息随之保存。
 */
public class BindStudentActivity extends BaseActivity {

    /**
     * Matched in onActivityResult to recognise the add screen's return.
     */
    private static final int REQUEST_ADD = 1;

    /**
     * Holds the server's entries in display order; row i of the ListView is students.get(i).
     */
    private final List<AddedStudentListBean.DataBean> students = new ArrayList<>();
    private ArrayAdapter<String> adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bind_student);
        ((TextView) findViewById(R.id.tv_header_center)).setText(R.string.bind_student_title);
        TextView tvAdd = findViewById(R.id.tv_header_right);
        tvAdd.setText(R.string.add_student_title);
        tvAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivityForResult(new Intent(BindStudentActivity.this, AddStudentActivity.class), REQUEST_ADD);
            }
        });
        findViewById(R.id.ll_header_left).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        ListView lvStudent = findViewById(R.id.lv_student);
        adapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, new ArrayList<String>());
        lvStudent.setAdapter(adapter);
        lvStudent.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Tapping the child that is already current does nothing, so no switch request is
                // sent for it.
                if (!students.get(position).isCurrent()) {
                    bindStudent(students.get(position));
                }
            }
        });
        getStudents();
    }

    private void getStudents() {
        showLoading();
        new HttpImpl().getAddedStudentList(new HttpInterface() {
            @Override
            public void success(String response) {
                cancelLoading();
                AddedStudentListBean bean = gson.fromJson(response, AddedStudentListBean.class);
                if (!bean.getMeta().isSuccess()) {
                    ToastUtil.showText(bean.getMeta().getMessage());
                    return;
                }
                // Both collections are cleared and refilled together, and only on a successful
                // reply; after a failure the previous rows stay as they were.
                students.clear();
                students.addAll(bean.getData());
                adapter.clear();
                for (AddedStudentListBean.DataBean student : students) {
                    // For a child A at school S in class C, the row reads "A  S C", with two
                    // spaces after the name. The current label is appended only to the current
                    // child.
                    adapter.add(student.getStudentName() + "  " + student.getSchoolName() + " " + student.getClassName()
                            + (student.isCurrent() ? getString(R.string.bind_student_current) : ""));
                }
                // The error view serves as the empty state and appears when the server returns no
                // children.
                setErrorViewVisibility(students.isEmpty() ? View.VISIBLE : View.GONE);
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

    private void bindStudent(final AddedStudentListBean.DataBean student) {
        showLoading();
        new HttpImpl().bindStudent(new HttpInterface() {
            @Override
            public void success(String response) {
                cancelLoading();
                LoginResultBean bean = gson.fromJson(response, LoginResultBean.class);
                if (!bean.getMeta().isSuccess()) {
                    ToastUtil.showText(bean.getMeta().getMessage());
                    return;
                }
                // 当前孩子变了，登录信息（孩子姓名、学号、学校、班级）随之更新
                SharePreferenceUtil.setLoginInfo(bean);
                // The child's sex is saved under the "sex" key next to the login bean, both taken
                // from the same reply.
                SharePreferenceUtil.setValue(BindStudentActivity.this, "sex", bean.getData().getSex());
                ToastUtil.showText(getString(R.string.bind_student_switched, student.getStudentName()));
                // The list is reloaded rather than edited in place, so the current flag always
                // comes from the server.
                getStudents();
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
        }, student.getStudentNo(), "");
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled or unsuccessful add returns some other code pair and leaves the list as it
        // is.
        if (requestCode == REQUEST_ADD && resultCode == RESULT_OK) {
            getStudents();
        }
    }
}
