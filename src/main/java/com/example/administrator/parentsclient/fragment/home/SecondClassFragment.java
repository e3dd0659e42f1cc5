/*
 * Shows class-quality content in tabs, one for each subject plus a leading all-subjects tab,
 * filtered by a grade chosen in the header. onCreateView binds the views and links a TabLayout to
 * a ViewPager whose inner PagerAdapter reads listFragments. It then issues two separate HTTP
 * requests. The first fills the grade names and ids and picks the starting grade, and the second
 * builds one ClassQualityFragment for each subject. A new grade picked in GradeChooseActivity
 * comes back through onActivityResult, which stores its id and refreshes the pages around the
 * current tab.
 */
package com.example.administrator.parentsclient.fragment.home;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.example.administrator.parentsclient.R;
import com.example.administrator.parentsclient.activity.grade.ClassQualitySreachActivity;
import com.example.administrator.parentsclient.activity.grade.GradeChooseActivity;
import com.example.administrator.parentsclient.base.AbstractLevelFragment;
import com.example.administrator.parentsclient.base.BaseFragment;
import com.example.administrator.parentsclient.bean.grade.GradeListBean;
import com.example.administrator.parentsclient.bean.grade.SubjectListBean;
import com.example.administrator.parentsclient.fragment.classQuality.ClassQualityFragment;
import com.example.administrator.parentsclient.http.HttpImpl;
import com.example.administrator.parentsclient.interfaces.HttpInterface;
import com.example.administrator.parentsclient.utils.SharePreferenceUtil;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

public class SecondClassFragment extends AbstractLevelFragment {
    @BindView(R.id.tv_header_left)
    TextView tvHeaderLeft;
    @BindView(R.id.iv_icon)
    ImageView ivIcon;
    @BindView(R.id.edittext_search)
    TextView edittextSearch;
    @BindView(R.id.search_view)
    LinearLayout searchView;
    @BindView(R.id.search_header_view)
    LinearLayout searchHeaderView;
    @BindView(R.id.tv_coming_soon)
    TextView tvComingSoon;
    @BindView(R.id.tabLayout)
    TabLayout tabLayout;
    @BindView(R.id.viewPager)
    ViewPager viewPager;
    Unbinder unbinder;

    private PagerAdapter pagerAdapter;
    /**
     * Tab pages in display order. Index i matches subjectTitles at i, which getPageTitle relies
     * on.
     */
    private List<ClassQualityFragment> listFragments = new ArrayList<>();
    private ArrayList<String> subjectTitles;
    /**
     * listGrade and listGradeId are parallel lists. Position 0 holds "全部" with id 0, and each
     * later position pairs a grade name with its id. Both lists are passed to GradeChooseActivity.
     */
    private ArrayList<String> listGrade;
    private ArrayList<Integer> listGradeId;
    /**
     * The grade id given to every tab page. It is 0 (the "全部" entry) until the grade reply or a
     * chooser result sets another.
     */
    private int chooseGradeId;
    /**
     * Index of the selected tab, kept current by the page change listener. contentRefresh reloads
     * only this tab and its two neighbours.
     */
    private int showCurrent;

    /**
     * Request code for the grade chooser. onActivityResult also requires result code 200.
     */
    private final int REQUEST_CODE = 100;

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_secondclass, container, false);
        unbinder = ButterKnife.bind(this, view);
        showCurrent = 0;//默认第0页显示
        subjectTitles = new ArrayList<>();
        listGrade = new ArrayList<>();
        listGradeId = new ArrayList<>();
        // Replaces the list created with the field, so a recreated view starts with no tabs.
        listFragments = new ArrayList<>();
        // Uses the child fragment manager, so the tab pages are held under this fragment.
        pagerAdapter = new PagerAdapter(getChildFragmentManager());
        //给TabLayout设置内容的模式
        tabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);
        //关联适配器
        viewPager.setAdapter(pagerAdapter);
        //将tabLayout与viewPager关联起来
        tabLayout.setupWithViewPager(viewPager);
        // The tabs and grade lists stay empty until the replies to these requests arrive.
        loadData();
        initViewListener();
        return view;
    }

    /**
     * Sets up the search, grade chooser and page change listeners.
     */
    private void initViewListener() {
        edittextSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (BaseFragment.isFastClick()) {
                    Intent intent = new Intent();
                    intent.setClass(getActivity(), ClassQualitySreachActivity.class);
                    // The search screen receives the current grade as the string extra "gradeid".
                    intent.putExtra("gradeid", "" + chooseGradeId);
                    startActivity(intent);
                }
            }
        });
        tvHeaderLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (BaseFragment.isFastClick()) {
                    Intent intent = new Intent();
                    intent.setClass(getActivity(), GradeChooseActivity.class);
                    // Passes the parallel grade lists and the header's current text. The chooser's
                    // answer comes back to onActivityResult with REQUEST_CODE.
                    intent.putStringArrayListExtra("gradeName", listGrade);
                    intent.putIntegerArrayListExtra("gradeId", listGradeId);
                    intent.putExtra("chooseGrade", tvHeaderLeft.getText().toString());
                    startActivityForResult(intent, REQUEST_CODE);
                }
            }
        });
        viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Only the selected index is tracked; scroll events are ignored.
                showCurrent = position;
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    @Override
    protected void lazyLoad() {

    }

    @Override
    public void refreshData(Object... objects) {

    }

    @Override
    protected View initView(LayoutInflater inflater) {
        return null;
    }

    @Override
    protected void initView(View view) {

    }

    @Override
    protected void initData(Bundle savedInstanceState) {

    }

    private void loadData() {
        // Only the subject callback closes this indicator, in success, fail and netError alike.
        // The grade request never closes it.
        showLoading();
        new HttpImpl().getGradeInfo(new HttpInterface() {
            @Override
            public void success(String json) {

                //1、切割Json
                GradeListBean data = new Gson().fromJson(json, GradeListBean.class);//第一级转对象
                if (data.getMeta().isSuccess()) {
                    if (data.getData() != null && data.getData().size() > 0) {
                        // The login's VIP grade id, compared as a string against each grade id to
                        // choose the starting grade.
                        String gradeid = SharePreferenceUtil.getLoginInfo().getVipGradeId();
                        // The all-grades entry is added before the server's grades, so name and
                        // chooseGradeId default to it with id 0. For example, with grade ids 7 and
                        // 8 and a VIP grade id of "8", the id list becomes 0, 7, 8 and
                        // chooseGradeId ends as 8.
                        listGrade.add("全部");
                        listGradeId.add(0);
                        String name = listGrade.get(0);
                        chooseGradeId = listGradeId.get(0);
                        for (GradeListBean.DataBean dataBean : data.getData()) {
                            listGrade.add(dataBean.getGradeName());
                            listGradeId.add(dataBean.getGradeId());
                            // If several grades match, the last one wins, because the loop keeps
                            // overwriting name and chooseGradeId.
                            if (gradeid != null && gradeid.equals(dataBean.getGradeId() + "")) {
                                name = dataBean.getGradeName();
                                chooseGradeId = dataBean.getGradeId();
                            }

                        }
                        // tvHeaderLeft is null if the reply arrives after onDestroyView has
                        // unbound the views.
                        if (!TextUtils.isEmpty(name) && tvHeaderLeft != null) {
                            tvHeaderLeft.setText(name);
                        }
                        // Tabs already built by an earlier subject answer are refreshed, so they
                        // take the chosen grade shown in the header rather than "0".
                        if (!listFragments.isEmpty()) contentRefresh();

                    } else {
                        Log.i("yuan", "false == data.getData() != null && data.getData().size() > 0");
                    }
                }

            }

            @Override
            public void fail(String errorMsg) {

            }

            @Override
            public void netError() {

            }
        });
        getAllSubjectInfo();
    }

    /**
     * 显示科目
     */
    private void getAllSubjectInfo() {
        new HttpImpl().getAllSubjectInfo(new HttpInterface() {
            @Override
            public void success(String json) {
                SubjectListBean data = new Gson().fromJson(json, SubjectListBean.class);
                if (data.getMeta().isSuccess()) {
                    if (data.getData() != null && data.getData().size() > 0) {
                        // First tab covers all subjects
                        subjectTitles.add("全部");
                        ClassQualityFragment fragmentFirst = new ClassQualityFragment();
                        // The first tab uses an empty subject id and name together with the
                        // current chooseGradeId. That id may still be 0 if the grade reply has not
                        // arrived yet.
                        fragmentFirst.setClassicOrKnowledgeName("");
                        fragmentFirst.setSubjectId("");
                        fragmentFirst.setSubjectName("");
                        fragmentFirst.setGradeid("" + chooseGradeId);
                        fragmentFirst.setSreachPage(false);
                        fragmentFirst.setSelFlag(0);
                        listFragments.add(fragmentFirst);
                        // Subjects with a null name are skipped for both titles and fragments, so
                        // the two lists stay the same length and aligned.
                        for (int i = 0; i < data.getData().size(); i++) {
                            if (data.getData().get(i).getSubjectName() != null) {
                                subjectTitles.add(data.getData().get(i).getSubjectName());
                                ClassQualityFragment subjectFragment = new ClassQualityFragment();
                                subjectFragment.setClassicOrKnowledgeName("");
                                subjectFragment.setSubjectId("" + data.getData().get(i).getSubjectId());
                                subjectFragment.setGradeid("" + chooseGradeId);
                                subjectFragment.setSubjectName(data.getData().get(i).getSubjectName());
                                subjectFragment.setSreachPage(false);
                                fragmentFirst.setSelFlag(0);
                                listFragments.add(subjectFragment);
                            }
                        }
                        // Makes the pager, and the TabLayout linked to it, pick up the new tabs
                        // and titles.
                        pagerAdapter.notifyDataSetChanged();
                    }
                }
                // Closes the loading indicator whether or not the meta reports success.
                cancelLoading();
            }

            @Override
            public void fail(String errorMsg) {
                cancelLoading();
            }

            @Override
            public void netError() {
                cancelLoading();
            }
        });
    }

    @Override
    protected void release() {

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    //刷新数据
    public void contentRefresh() {
        // Every page gets the new grade and is reset to page 1, but only the selected tab and its
        // two neighbours call refreshData. These are the pages a ViewPager keeps created by
        // default. For example, with showCurrent 2, pages 1, 2 and 3 refresh.
        for (int i = 0; i < listFragments.size(); i++) {
            ClassQualityFragment fragment = listFragments.get(i);
            fragment.setGradeid("" + chooseGradeId);
            fragment.setPageNum(1);
            int pre = showCurrent - 1;
            int next = showCurrent + 1;
            if (pre == i || showCurrent == i || next == i) {
                fragment.refreshData();
            }
        }

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only result code 200 from the chooser is accepted. Any other result leaves the grade
        // unchanged.
        if (requestCode == REQUEST_CODE && resultCode == 200) {
            tvHeaderLeft.setText(data.getStringExtra("chooseGradeName"));
            // A missing extra falls back to 0, the all-grades id.
            chooseGradeId = data.getIntExtra("chooseGradeId", 0);
            contentRefresh();
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onRefresh() {
        super.onRefresh();
    }

    /**
     * Serves each page and its title by the same index into listFragments and subjectTitles, so
     * the two lists must stay equal in length.
     */
    public class PagerAdapter extends FragmentPagerAdapter {
        public PagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            return listFragments.size();
        }

        @Override
        public Fragment getItem(int position) {
            return listFragments.get(position);
        }

        @Nullable
        @Override
        public CharSequence getPageTitle(int position) {
            return subjectTitles.get(position);
        }
    }
}
