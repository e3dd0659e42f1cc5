/*
 * Shows the exam tab of one subject's wrong questions. newInstance stores the subject id in the
 * arguments, and onCreateView reads it back, wires the shared list and adapter from
 * ErrorHomeworkExamTestingFragment, and asks for page 1. Two filters narrow the request: the
 * period picked in MonthChooseActivity, which comes back through onActivityResult, and a class
 * scoring-rate level picked from a dialog filled by getSeriousLevel. Each filter change stores its
 * value in the inherited fields and reloads page 1, which replaces the list. requestWrong turns
 * those fields into the exam-wrong request.
 */
package com.example.administrator.parentsclient.fragment.errorpractice;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.example.administrator.parentsclient.R;
import com.example.administrator.parentsclient.activity.home.synchronousClassroom.interactivePractice.MonthChooseActivity;
import com.example.administrator.parentsclient.base.BaseActivity;
import com.example.administrator.parentsclient.bean.error.SeriousLevelBean;
import com.example.administrator.parentsclient.http.HttpCallback;
import com.example.administrator.parentsclient.http.HttpImpl;
import com.example.administrator.parentsclient.http.ToastUtil;
import com.example.administrator.parentsclient.interfaces.HttpInterface;
import com.google.gson.Gson;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * 考试错题：the child's wrong exam questions of one subject, filtered by period and by the class's
 * scoring rate on the question.
 */
public class ErrorExamFragment extends ErrorHomeworkExamTestingFragment {

    /**
     * Pairs the month picker started in onViewClicked with its result in onActivityResult.
     */
    private static final int MONTH_REQUEST = 100;

    @BindView(R.id.timeSelector_tv)
    TextView timeSelectorTv;
    @BindView(R.id.accuracySelector_tv)
    TextView accuracySelectorTv;
    @BindView(R.id.wrong_rcy)
    RecyclerView wrongRcy;
    @BindView(R.id.selector_ll)
    LinearLayout selectorLl;
    @BindView(R.id.smartRefresh_rcy)
    SmartRefreshLayout smartRefreshRcy;
    @BindView(R.id.none_ll)
    LinearLayout noneLl;
    Unbinder unbinder;

    /**
     * Keeping the id in the arguments keeps it when the system recreates the fragment, because
     * onCreateView reads it from there.
     */
    public static ErrorExamFragment newInstance(int subjectId) {
        ErrorExamFragment fragment = new ErrorExamFragment();
        Bundle args = new Bundle();
        args.putInt("subjectId", subjectId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_error_exam, container, false);
        unbinder = ButterKnife.bind(this, view);
        // Falls back to 0 if no subjectId argument was stored.
        subjectId = getArguments().getInt("subjectId", 0);
        wrongRcy.setLayoutManager(new LinearLayoutManager(getContext()));
        wrongRcy.setAdapter(wrongAdapter);
        // One request brings up to 1000 questions, so there is nothing to page or pull.
        smartRefreshRcy.setEnableRefresh(false);
        smartRefreshRcy.setEnableLoadmore(false);
        timeSelectorTv.setText(chooseMonth);
        // Page 1 clears whatever the list held before the results are added.
        refreshData(1);
        return view;
    }

    @Override
    protected void requestWrong(String startTime, String endTime, int pageNum, HttpInterface httpInterface) {
        // The two null arguments leave those filters unset. range1 and range2 are passed as they
        // stand, so a null bound reaches the request as null.
        new HttpImpl().getExamWrong(subjectId, startTime, endTime, null, null, range1, range2, pageNum, httpInterface);
    }

    @Override
    protected void showList() {
        wrongAdapter.notifyDataSetChanged();
        // The empty panel shows only when the loaded list has no entries.
        noneLl.setVisibility(list.size() == 0 ? View.VISIBLE : View.GONE);
    }

    void onViewClicked(View view) {
        // A tap goes ahead only when isFastClick returns true; otherwise it is dropped.
        if (!BaseActivity.isFastClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.timeSelector_tv:
                Intent intent = new Intent(getActivity(), MonthChooseActivity.class);
                intent.putExtra("chooseMonth", chooseMonth);
                startActivityForResult(intent, MONTH_REQUEST);
                break;
            case R.id.accuracySelector_tv:
                chooseLevel();
                break;
        }
    }

    // 班级得分率区间
    private void chooseLevel() {
        // Fetches the levels on every tap and builds the dialog only after the answer arrives.
        // Nothing is shown if the fragment has left its activity or the response reports failure.
        HttpImpl.getSeriousLevel("1", new HttpCallback() {
            @Override
            public void onSuccess(String result) {
                final SeriousLevelBean bean = new Gson().fromJson(result, SeriousLevelBean.class);
                if (getActivity() == null || !bean.getMeta().isSuccess()) {
                    return;
                }
                // Dialog rows follow the order of the returned data, so the tapped index which
                // picks the same level from bean.getData().
                String[] names = new String[bean.getData().size()];
                for (int i = 0; i < names.length; i++) {
                    names[i] = bean.getData().get(i).getLevelName();
                }
                new AlertDialog.Builder(getActivity()).setItems(names, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        SeriousLevelBean.DataBean level = bean.getData().get(which);
                        // An empty bound becomes null, so the request carries no limit on that
                        // side. For example, a level with minimum 60 and an empty maximum sets
                        // range1 to 60 and range2 to null.
                        range1 = TextUtils.isEmpty(level.getMinClassDfl()) ? null : level.getMinClassDfl();
                        range2 = TextUtils.isEmpty(level.getMaxClassDfl()) ? null : level.getMaxClassDfl();
                        accuracySelectorTv.setText(level.getLevelName());
                        refreshData(1);
                    }
                }).show();
            }

            @Override
            public void onFailure(int code, String error) {
                ToastUtil.showText(getString(R.string.net_err_content));
            }

            @Override
            public void onNetConnectFailure() {
                ToastUtil.showText(getString(R.string.no_wifi));
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only result code 200 from the month picker is acted on. Any other result leaves the
        // period as it was.
        if (requestCode == MONTH_REQUEST && resultCode == 200) {
            // Spaces are stripped from the returned label before it is shown and turned into a
            // date range.
            chooseMonth = data.getStringExtra("chooseMonth").replace(" ", "");
            timeSelectorTv.setText(chooseMonth);
            refreshData(1);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound views after the base teardown, so the fragment must not touch them
        // afterwards.
        unbinder.unbind();
    }
}
