/*
 * Lists five fixed time-range labels and returns the tapped one to the caller. initData fills
 * months before initView builds the adapter over it, and the adapter also receives the incoming
 * chooseMonth extra. A tap reuses the launching intent as the result, adds chooseMonth and
 * finishes with code 200. The back header finishes with no result set.
 */
package com.example.administrator.parentsclient.activity.home.synchronousClassroom.parsing;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.administrator.parentsclient.R;
import com.example.administrator.parentsclient.activity.home.synchronousClassroom.adapter.MonthChooseListAdapter;
import com.example.administrator.parentsclient.base.BaseActivity;
import com.example.administrator.parentsclient.bean.home.synchronousClassRomm.SubjectChooseBean;
import com.example.administrator.parentsclient.utils.UiUtil;

import java.util.ArrayList;
import java.util.List;

public class ParsingMonthChooseActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.ll_header_left)
    LinearLayout llHeaderLeft;
    @BindView(R.id.iv_header_left)
    ImageView ivHeaderLeft;
    @BindView(R.id.tv_header_left)
    TextView tvHeaderLeft;
    @BindView(R.id.tv_header_center)
    TextView tvHeaderCenter;
    @BindView(R.id.tv_header_right)
    TextView tvHeaderRight;

    private Context mContext;
    /**
     * Overwritten in initView by the caller's extra, which getStringExtra returns as null if the
     * caller sent none.
     */
    private String chooseMonth = "";
    private MonthChooseListAdapter monthAdapter;

    @BindView(R.id.list_month)
    RecyclerView listMonth;

    private List<SubjectChooseBean> months = new ArrayList<>();


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_month_choose);
        ButterKnife.bind(this);
        initData();
        initView();
    }

    private void initData() {
        // The labels come from string resources, and the tapped label's text is what the result
        // carries, so the caller receives the displayed label rather than a position.
        months.add(new SubjectChooseBean(UiUtil.getString(R.string.one_month)));
        months.add(new SubjectChooseBean(UiUtil.getString(R.string.three_month)));
        months.add(new SubjectChooseBean(UiUtil.getString(R.string.half_year)));
        months.add(new SubjectChooseBean(UiUtil.getString(R.string.one_year)));
        months.add(new SubjectChooseBean(UiUtil.getString(R.string.beyond_one_year)));
    }

    private void initView() {
        mContext = this;
        tvHeaderCenter.setText(getResources().getText(R.string.find_month));
        chooseMonth = getIntent().getStringExtra("chooseMonth");
        LinearLayoutManager manager = new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false);
        listMonth.setLayoutManager(manager);
        monthAdapter = new MonthChooseListAdapter(mContext, months, chooseMonth);
        listMonth.setAdapter(monthAdapter);
        bindListener();
    }

    private void bindListener() {
        llHeaderLeft.setOnClickListener(this);
        monthAdapter.setOnClickListener(new MonthChooseListAdapter.OnClickListener() {
            @Override
            public void onClick(int position, String month) {
                chooseMonth = month;
                // getIntent() is the launching intent, so the result also carries every extra the
                // caller sent, with chooseMonth replaced by the tapped label.
                Intent intent = getIntent();
                intent.putExtra("chooseMonth",chooseMonth);
                // Finishes with the custom code 200, not RESULT_OK, so a caller must compare
                // resultCode against 200.
                setResult(200,intent);
                finish();
            }
        });
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_header_left:
                // Closing from the header sets no result, so the caller receives no chooseMonth
                // extra.
                finish();
                break;
            default:
                break;
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
