/*
 * Hosts a ClassQualityFragment in search mode and drives it from a search box. onCreate gives the
 * fragment the intent's grade and empty subject and name before adding it. Each search, from the
 * keyboard's search action or the search button, restarts the fragment at page 1 with the typed
 * name.
 */
package com.example.administrator.parentsclient.activity.grade;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.example.administrator.parentsclient.R;
import com.example.administrator.parentsclient.base.BaseActivity;
import com.example.administrator.parentsclient.fragment.classQuality.ClassQualityFragment;

/**
 * 精品课搜索：在传入的年级（"gradeid"，"0"为全部）中按名称搜索课程，结果由 ClassQualityFragment 显示
 */
public class ClassQualitySreachActivity extends BaseActivity implements View.OnClickListener {

    private EditText etSearch;
    private ClassQualityFragment fragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_class_quality_sreach);
        etSearch = findViewById(R.id.et_search);
        findViewById(R.id.ll_header_left).setOnClickListener(this);
        findViewById(R.id.tv_search).setOnClickListener(this);
        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
                // Only the search action is consumed by returning true. Other editor actions
                // return false and get the default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    search();
                    return true;
                }
                return false;
            }
        });

        fragment = new ClassQualityFragment();
        fragment.setSreachPage(true);
        fragment.setGradeid(getIntent().getStringExtra("gradeid"));
        fragment.setSubjectId("");
        fragment.setSubjectName("");
        fragment.setClassicOrKnowledgeName("");
        getSupportFragmentManager().beginTransaction().add(R.id.fl_sreach_content, fragment).commit();
    }

    /**
     * 按输入的名称从第一页开始搜索
     */
    private void search() {
        // Old results are cleared and the page reset to 1 before reloading, so a new query does
        // not append to the last query's pages. The text is trimmed, so "  math " searches for
        // "math".
        fragment.clearData();
        fragment.setClassicOrKnowledgeName(etSearch.getText().toString().trim());
        fragment.setPageNum(1);
        fragment.refreshClassCoutseKnowledge();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_header_left:
                finish();
                break;
            case R.id.tv_search:
                search();
                break;
        }
    }
}
