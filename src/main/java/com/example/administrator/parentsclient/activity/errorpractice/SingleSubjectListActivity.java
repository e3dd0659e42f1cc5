/*
 * Shows one subject's wrong questions in a one-page ViewPager holding an ErrorExamFragment. It can
 * turn that fragment's questions into a repeat-practice or export paper on the server. onCreate
 * starts the loading spinner, and the fragment ends it by calling badNetwork, which switches
 * between the content and a refresh panel. The refresh button reloads through the same fragment.
 * The two bottom buttons go through makePaper, which sends the student id, subject, paper type and
 * the fragment's question ids.
 */
package com.example.administrator.parentsclient.activity.errorpractice;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.administrator.parentsclient.R;
import com.example.administrator.parentsclient.base.BaseActivity;
import com.example.administrator.parentsclient.bean.Request.ExportKnowBean;
import com.example.administrator.parentsclient.bean.error.KonwledgeIdBean;
import com.example.administrator.parentsclient.fragment.errorpractice.ErrorExamFragment;
import com.example.administrator.parentsclient.http.HttpImpl;
import com.example.administrator.parentsclient.http.ToastUtil;
import com.example.administrator.parentsclient.interfaces.HttpInterface;
import com.example.administrator.parentsclient.utils.SharePreferenceUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 单科错题本：one subject's wrong questions; the listed ones make a repeat or an export paper.
 */
public class SingleSubjectListActivity extends BaseActivity {

    @BindView(R.id.iv_header_left)
    ImageView ivHeaderLeft;
    @BindView(R.id.tv_header_left)
    TextView tvHeaderLeft;
    @BindView(R.id.ll_header_left)
    LinearLayout llHeaderLeft;
    @BindView(R.id.iv_header_center)
    ImageView ivHeaderCenter;
    @BindView(R.id.tv_header_center)
    TextView tvHeaderCenter;
    @BindView(R.id.ll_header_center)
    LinearLayout llHeaderCenter;
    @BindView(R.id.iv_header_right)
    ImageView ivHeaderRight;
    @BindView(R.id.tv_header_right)
    TextView tvHeaderRight;
    @BindView(R.id.ll_header_right)
    LinearLayout llHeaderRight;
    @BindView(R.id.subject_tabLayout)
    TabLayout subjectTabLayout;
    @BindView(R.id.subject_viewPager)
    ViewPager subjectViewPager;
    @BindView(R.id.wrong_repeat_tv)
    TextView wrongRepeatTv;
    @BindView(R.id.wrong_export_tv)
    TextView wrongExportTv;
    @BindView(R.id.refresh_tv)
    TextView refreshTv;
    @BindView(R.id.refresh_ll)
    LinearLayout refreshLl;
    @BindView(R.id.bottom_ll)
    LinearLayout bottomLl;

    /**
     * Read from the intent, with 0 as the default when "subjectId" is absent. It is used both for
     * the fragment and for each paper request.
     */
    private int subjectId;
    private ErrorExamFragment examFragment;
    /**
     * Pages of the ViewPager. Only examFragment is ever added, so position 0 is the only page.
     */
    private List<Fragment> list = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_single_subject_list);
        ButterKnife.bind(this);
        subjectId = getIntent().getIntExtra("subjectId", 0);
        tvHeaderCenter.setText(getIntent().getStringExtra("subjectName") + getString(R.string.wrongBook));
        // The spinner stays until the fragment reports back through badNetwork, which calls
        // cancelLoading.
        showLoading();
        examFragment = ErrorExamFragment.newInstance(subjectId);
        list.add(examFragment);
        subjectViewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return list.get(position);
            }

            @Override
            public int getCount() {
                return list.size();
            }

            // Every position gets the same title, so the single page gives a single tab.
            @Override
            public CharSequence getPageTitle(int position) {
                return getString(R.string.examWrong);
            }
        });
        // Builds the tabs from the adapter's page titles.
        subjectTabLayout.setupWithViewPager(subjectViewPager);
    }

    /**
     * Called by the tabs when their list has loaded (false) or failed (true).
     */
    public void badNetwork(boolean bad) {
        // true hides the tabs, pager and bottom buttons and shows the refresh panel; false does
        // the reverse. Either way the spinner is closed.
        refreshLl.setVisibility(bad ? View.VISIBLE : View.GONE);
        subjectTabLayout.setVisibility(bad ? View.GONE : View.VISIBLE);
        subjectViewPager.setVisibility(bad ? View.GONE : View.VISIBLE);
        bottomLl.setVisibility(bad ? View.GONE : View.VISIBLE);
        cancelLoading();
    }

    @OnClick({R.id.ll_header_left, R.id.wrong_repeat_tv, R.id.wrong_export_tv, R.id.refresh_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_header_left:
                finish();
                break;
            case R.id.refresh_tv:
                // Shows the spinner again. The fragment's next badNetwork call closes it and sets
                // the panels.
                showLoading();
                examFragment.refreshData(1);
                break;
            case R.id.wrong_repeat_tv:
                makePaper(3, getString(R.string.wrongRepeat));
                break;
            case R.id.wrong_export_tv:
                makePaper(4, getString(R.string.wrongExport));
                break;
        }
    }

    // 用列出的错题生成复练（3）或导出（4）试卷
    private void makePaper(int paperType, final String name) {
        // Continues only when BaseActivity's isFastClick() returns true. Otherwise the tap sends
        // no request.
        if (!isFastClick()) {
            return;
        }
        ExportKnowBean bean = new ExportKnowBean();
        bean.setXsxjh(SharePreferenceUtil.getLoginInfo().getStudentTeacherId());
        bean.setSubjectId(subjectId);
        // paperType is sent as a string, so 3 becomes "3". The question ids are whatever the
        // fragment currently lists.
        bean.setPaperType("" + paperType);
        bean.setBankIdList(examFragment.getQuestionIds());
        showLoading();
        new HttpImpl().exportKnowQues(bean, new HttpInterface() {
            @Override
            public void success(String result) {
                cancelLoading();
                KonwledgeIdBean answer = gson.fromJson(result, KonwledgeIdBean.class);
                if (answer.getMeta().isSuccess()) {
                    // On success the toast fills wrong_paper_made with the paper name and the
                    // number of returned entries, for example the name and 5 when five ids come
                    // back. On failure the server's message is shown.
                    ToastUtil.showText(getString(R.string.wrong_paper_made, name, answer.getData().size()));
                } else {
                    ToastUtil.showText(answer.getMeta().getMessage());
                }
            }

            @Override
            public void fail(String result) {
                cancelLoading();
                ToastUtil.showText(getString(R.string.net_err_content));
            }

            @Override
            public void netError() {
                cancelLoading();
                // A network error uses the no_wifi text, while other failures use the general
                // network error text.
                ToastUtil.showText(getString(R.string.no_wifi));
            }
        });
    }
}
