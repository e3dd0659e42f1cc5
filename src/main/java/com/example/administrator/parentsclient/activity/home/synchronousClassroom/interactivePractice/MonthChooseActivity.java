package com.example.administrator.parentsclient.activity.home.synchronousClassroom.interactivePractice;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.example.administrator.parentsclient.R;
import com.example.administrator.parentsclient.activity.home.synchronousClassroom.adapter.MonthChooseListAdapter;
import com.example.administrator.parentsclient.base.BaseActivity;
import com.example.administrator.parentsclient.bean.home.synchronousClassRomm.SubjectChooseBean;
import com.example.administrator.parentsclient.utils.UiUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 选择时间：五个固定范围，当前的 "chooseMonth" 为橙色；选中的范围以结果码 200 和 "chooseMonth" 返回
 */
public class MonthChooseActivity extends BaseActivity {

    private List<SubjectChooseBean> months = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_month_choose);
        ((TextView) findViewById(R.id.tv_header_center)).setText(getResources().getText(R.string.find_month));
        findViewById(R.id.ll_header_left).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        months.add(new SubjectChooseBean(UiUtil.getString(R.string.one_month)));
        months.add(new SubjectChooseBean(UiUtil.getString(R.string.three_month)));
        months.add(new SubjectChooseBean(UiUtil.getString(R.string.half_year)));
        months.add(new SubjectChooseBean(UiUtil.getString(R.string.one_year)));
        months.add(new SubjectChooseBean(UiUtil.getString(R.string.beyond_one_year)));
        RecyclerView listMonth = (RecyclerView) findViewById(R.id.list_month);
        listMonth.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        MonthChooseListAdapter monthAdapter = new MonthChooseListAdapter(this, months, getIntent().getStringExtra("chooseMonth"));
        listMonth.setAdapter(monthAdapter);
        monthAdapter.setOnClickListener(new MonthChooseListAdapter.OnClickListener() {
            @Override
            public void onClick(int position, String month) {
                Intent intent = getIntent();
                intent.putExtra("chooseMonth", month);
                setResult(200, intent);
                finish();
            }
        });
    }
}
