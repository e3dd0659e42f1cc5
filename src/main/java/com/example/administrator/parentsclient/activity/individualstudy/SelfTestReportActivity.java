/*
 * Shows a self test report screen with a strip of question numbers and a collapsible grid of the
 * same numbers. onCreate binds the views, and initView creates one adapter over noList and
 * attaches it to both a horizontal strip and an eight column grid. testData then fills that list
 * with eleven entries and refreshes the adapter. Tapping a number scrolls the strip to it and
 * calls getData, while btn_more toggles whether the grid is shown. initView has to run before
 * testData because testData writes into the list and adapter that initView creates.
 */
package com.example.administrator.parentsclient.activity.individualstudy;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.administrator.parentsclient.R;
import com.example.administrator.parentsclient.activity.home.synchronousClassroom.adapter.QuestionSerialNumberAdapter;
import com.example.administrator.parentsclient.base.BaseActivity;
import com.example.administrator.parentsclient.bean.home.synchronousClassRomm.QuestionStudentAnswerBean;
import com.example.administrator.parentsclient.utils.UiUtil;

import java.util.ArrayList;
import java.util.List;

public class SelfTestReportActivity extends BaseActivity {

    @BindView(R.id.tv_header_center)
    TextView tvTitle;
    @BindView(R.id.btn_more)
    ImageView btnMore;
    @BindView(R.id.rlv_question_no)
    RecyclerView rlvQuestionNo;
    @BindView(R.id.grid_question)
    RecyclerView gridQuestion;

    /**
     * One adapter instance backs both RecyclerViews, so a single notifyDataSetChanged redraws the
     * strip and the grid together.
     */
    private QuestionSerialNumberAdapter questionNoListAdapter;
    /**
     * The adapter is handed this same list. Entries are added after the adapter is built, which is
     * why testData must notify it afterwards.
     */
    private List<QuestionStudentAnswerBean.DataBean.HomeworkDetailItemListBean> noList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_self_test_report);
        ButterKnife.bind(this);
        initView();
        testData();
    }

    private void initView(){
        tvTitle.setText(UiUtil.getString(R.string.P0503_title_self_test_report));
        noList = new ArrayList<>();
        //题序适配器
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL,false);
        rlvQuestionNo.setLayoutManager(layoutManager);
        questionNoListAdapter = new QuestionSerialNumberAdapter(this, noList);
        // Eight cells per row: with the eleven entries from testData, the grid shows one full row
        // of eight and a second row of three.
        GridLayoutManager manager = new GridLayoutManager(this,8,GridLayoutManager.VERTICAL,false);
        gridQuestion.setLayoutManager(manager);
        gridQuestion.setAdapter(questionNoListAdapter);
        // One listener serves taps from both lists because they share the adapter.
        questionNoListAdapter.setOnClickListener(new QuestionSerialNumberAdapter.OnClickListener() {
            @Override
            public void onClick(int position, String questionId) {
                // The grid is hidden after a pick only while btn_more is visible, so choosing a
                // number collapses the grid and leaves the strip showing.
                if(btnMore.getVisibility() == View.VISIBLE){
                    gridQuestion.setVisibility(View.GONE);
                }
                //  题序改变时RecyclerView 滑动
                rlvQuestionNo.scrollToPosition(position);
                //题目改变
                getData(position);
            }
        });
        // The strip gets the adapter after the listener is set. The grid already has it, so both
        // lists report clicks through the same callback.
        rlvQuestionNo.setAdapter(questionNoListAdapter);
    }

    private void testData(){
        // Each entry sets only a question number and a setCurrect value drawn from 1, -1 and 0.
        // How those values are drawn is decided by QuestionSerialNumberAdapter.
        QuestionStudentAnswerBean.DataBean.HomeworkDetailItemListBean mBean1 = new QuestionStudentAnswerBean.DataBean.HomeworkDetailItemListBean();
        mBean1.setQuestionNo("1");
        mBean1.setCurrect("1");
        QuestionStudentAnswerBean.DataBean.HomeworkDetailItemListBean mBean2 = new QuestionStudentAnswerBean.DataBean.HomeworkDetailItemListBean();
        mBean2.setQuestionNo("2");
        mBean2.setCurrect("-1");
        QuestionStudentAnswerBean.DataBean.HomeworkDetailItemListBean mBean3 = new QuestionStudentAnswerBean.DataBean.HomeworkDetailItemListBean();
        mBean3.setQuestionNo("3");
        mBean3.setCurrect("0");
        QuestionStudentAnswerBean.DataBean.HomeworkDetailItemListBean mBean4 = new QuestionStudentAnswerBean.DataBean.HomeworkDetailItemListBean();
        mBean4.setQuestionNo("4");
        mBean4.setCurrect("1");
        QuestionStudentAnswerBean.DataBean.HomeworkDetailItemListBean mBean5 = new QuestionStudentAnswerBean.DataBean.HomeworkDetailItemListBean();
        mBean5.setQuestionNo("5");
        mBean5.setCurrect("-1");
        QuestionStudentAnswerBean.DataBean.HomeworkDetailItemListBean mBean6 = new QuestionStudentAnswerBean.DataBean.HomeworkDetailItemListBean();
        mBean6.setQuestionNo("6");
        mBean6.setCurrect("0");
        QuestionStudentAnswerBean.DataBean.HomeworkDetailItemListBean mBean7 = new QuestionStudentAnswerBean.DataBean.HomeworkDetailItemListBean();
        mBean7.setQuestionNo("7");
        mBean7.setCurrect("0");
        QuestionStudentAnswerBean.DataBean.HomeworkDetailItemListBean mBean8 = new QuestionStudentAnswerBean.DataBean.HomeworkDetailItemListBean();
        mBean8.setQuestionNo("8");
        mBean8.setCurrect("0");
        QuestionStudentAnswerBean.DataBean.HomeworkDetailItemListBean mBean9 = new QuestionStudentAnswerBean.DataBean.HomeworkDetailItemListBean();
        mBean9.setQuestionNo("9");
        mBean9.setCurrect("1");
        QuestionStudentAnswerBean.DataBean.HomeworkDetailItemListBean mBean10 = new QuestionStudentAnswerBean.DataBean.HomeworkDetailItemListBean();
        mBean10.setQuestionNo("10");
        mBean10.setCurrect("-1");
        QuestionStudentAnswerBean.DataBean.HomeworkDetailItemListBean mBean11 = new QuestionStudentAnswerBean.DataBean.HomeworkDetailItemListBean();
        mBean11.setQuestionNo("11");
        mBean11.setCurrect("0");
        noList.add(mBean1);
        noList.add(mBean2);
        noList.add(mBean3);
        noList.add(mBean4);
        noList.add(mBean5);
        noList.add(mBean6);
        noList.add(mBean7);
        noList.add(mBean8);
        noList.add(mBean9);
        noList.add(mBean10);
        noList.add(mBean11);
        // Needed because entries went straight into the list the adapter holds. Without it,
        // neither list would show the new items until some other refresh.
        questionNoListAdapter.notifyDataSetChanged();
    }
    private void getData(int position) {
    }

    @OnClick({R.id.ll_header_left,R.id.btn_more})
    public void onViewClicked(View view) {
        // ll_header_left closes the screen. btn_more makes the grid VISIBLE only when it is GONE
        // and makes it GONE otherwise, so an INVISIBLE grid would be set to GONE on the first tap
        // rather than shown.
        switch (view.getId()) {
            case R.id.ll_header_left:
                finish();
                break;
            case R.id.btn_more:
                if(gridQuestion.getVisibility() == View.GONE){
                    gridQuestion.setVisibility(View.VISIBLE);
                }else {
                    gridQuestion.setVisibility(View.GONE);
                }
                break;
            default:
                break;
        }
    }
}
