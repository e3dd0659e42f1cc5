/*
 * Shows a list of grades handed in through the launching intent and returns the tapped grade's
 * name and id to the caller with result code 200. onCreate binds the views and then calls
 * initView, initData and bindListener in that order. The order matters because bindListener uses
 * the adapter that initData creates. The header back button closes the screen without setting a
 * result.
 */
package com.example.administrator.parentsclient.activity.grade;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.administrator.parentsclient.R;
import com.example.administrator.parentsclient.activity.home.synchronousClassroom.adapter.MonthChooseListAdapter;
import com.example.administrator.parentsclient.base.BaseActivity;
import com.example.administrator.parentsclient.bean.home.synchronousClassRomm.SubjectChooseBean;

import java.util.ArrayList;
import java.util.List;

public class GradeChooseActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.ll_header_left)
    LinearLayout llHeaderLeft;
    @BindView(R.id.tv_header_center)
    TextView tvHeaderCenter;
    @BindView(R.id.list_month)
    RecyclerView listMonth;

    private Context mContext;
    private List<SubjectChooseBean> listSubject;
    private MonthChooseListAdapter monthAdapter;
    /**
     * Name of the currently chosen grade. initData replaces it with the chooseGrade extra, which
     * is null when the caller did not send one.
     */
    private String chooseGrade = "";    //选中年级 名称

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_grade_choose);
        ButterKnife.bind(this);

        initView();
        initData();
        bindListener();
    }

    private void initView() {
        mContext = this;
        tvHeaderCenter.setText(getResources().getText(R.string.choose_grade));
    }

    private void initData() {
        chooseGrade = getIntent().getStringExtra("chooseGrade");
        //从intent中获取年级列表
        listSubject = new ArrayList<>();
        // gradeName and gradeId are parallel lists: entry i of each describes the same grade. Both
        // extras are required, and gradeId needs at least as many entries as gradeName.
        ArrayList<String> dataGradeName = getIntent().getStringArrayListExtra("gradeName");
        ArrayList<Integer> dataGradeId = getIntent().getIntegerArrayListExtra("gradeId");
        for (int i = 0; i < dataGradeName.size(); i++) {
            // Null names are skipped together with their ids, so positions in the list can differ
            // from the intent's indexes. For example, names [A, null, C] with ids [1, 2, 3] give
            // rows A/1 and C/3 at positions 0 and 1.
            if (dataGradeName.get(i) != null) {
                SubjectChooseBean bean = new SubjectChooseBean(dataGradeName.get(i));
                bean.setSubjectId(dataGradeId.get(i));
                listSubject.add(bean);
            }
        }

        LinearLayoutManager manager = new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false);
        listMonth.setLayoutManager(manager);
        monthAdapter = new MonthChooseListAdapter(mContext, listSubject, chooseGrade);
        listMonth.setAdapter(monthAdapter);
    }

    private void bindListener() {
        llHeaderLeft.setOnClickListener(this);
        // monthAdapter already exists here because initData ran first.
        monthAdapter.setOnClickListener(new MonthChooseListAdapter.OnClickListener() {
            @Override
            public void onClick(int position, String grade) {
                chooseGrade = grade;
                // The launching intent is reused, so the result carries its original extras plus
                // the chosen name and id.
                Intent intent = getIntent();
                intent.putExtra("chooseGradeName", chooseGrade);
                // position indexes the filtered listSubject, so the id stays matched to the tapped
                // name even when null names were dropped.
                intent.putExtra("chooseGradeId", listSubject.get(position).getSubjectId());
                // The caller has to check for result code 200 to read the choice. Leaving through
                // the back header gives the default cancelled result instead.
                setResult(200, intent);
                finish();
            }
        });
    }


    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_header_left:
                finish();
                break;
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
