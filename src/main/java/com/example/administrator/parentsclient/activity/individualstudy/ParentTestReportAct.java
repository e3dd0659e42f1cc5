/*
 * Shows three test-report tabs, each a ReportPublicFragment built with its own type code, in a
 * pager driven by a TabLayout. initData reuses any fragments the fragment manager restored after a
 * recreation and otherwise creates new ones. It then installs the pager adapter and gives each
 * fragment a callback that swaps the tabs and pager for a retry panel when that fragment's request
 * fails. The retry button asks only the visible fragment to reload page 1, and only when that
 * fragment already has a subject. Otherwise it shows the loading dialog briefly and dismisses it.
 */
package com.example.administrator.parentsclient.activity.individualstudy;

import android.os.Bundle;
import android.os.Handler;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.administrator.parentsclient.R;
import com.example.administrator.parentsclient.base.BaseActivity;
import com.example.administrator.parentsclient.fragment.individualstudy.ReportPublicFragment;
import com.example.administrator.parentsclient.view.NoScrollViewPager;

import java.util.ArrayList;
import java.util.List;

/**
 * 测试报告
 */

public class ParentTestReportAct extends BaseActivity {

    @BindView(R.id.iv_header_left)
    ImageView ivHeaderLeft;
    @BindView(R.id.tv_header_left)
    TextView tvHeaderLeft;
    @BindView(R.id.ll_header_left)
    LinearLayout llHeaderLeft;
    @BindView(R.id.tv_header_center)
    TextView tvHeaderCenter;
    @BindView(R.id.iv_header_center)
    ImageView ivHeaderCenter;
    @BindView(R.id.ll_header_center)
    LinearLayout llHeaderCenter;
    @BindView(R.id.tv_header_right)
    TextView tvHeaderRight;
    @BindView(R.id.iv_header_right)
    ImageView ivHeaderRight;
    @BindView(R.id.ll_header_right)
    LinearLayout llHeaderRight;
    @BindView(R.id.tabLayout)
    TabLayout tabLayout;
    @BindView(R.id.viewPager)
    NoScrollViewPager viewPager;
    @BindView(R.id.refresh_ll)
    LinearLayout refreshLl;
    @BindView(R.id.refresh_tv)
    TextView refreshTv;


    /**
     * The three pages in tab order; the list and the adapter both hand out these same instances.
     */
    private ReportPublicFragment parentFragment;
    private ReportPublicFragment repeatFragment;
    private ReportPublicFragment exportFragment;
    private ReportViewAdapter adapter;
    private List<Fragment> list;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_parent_test_report);
        ButterKnife.bind(this);
        initView();
        initData();
    }

    private void initView() {
        tvHeaderCenter.setText(getString(R.string.parentTestReport));
        tabLayout.setTabMode(TabLayout.MODE_FIXED);
        // Posted so that it runs after onCreate returns. By then initData has connected the tabs
        // to the pager, so the tab views exist to be resized.
        tabLayout.post(new Runnable() {
            @Override
            public void run() {
                setIndicator(tabLayout, 30, 30);//修改下划线长宽
            }
        });
    }

    //初始化数据
    private void initData() {
        list = new ArrayList<Fragment>();
        // After a recreation, FragmentPagerAdapter reuses the fragments it finds under its own
        // tags instead of calling getItem. Keeping those restored instances here makes the
        // callbacks below reach the fragments that are actually shown. New instances get type
        // codes 1, 3 and 4 for positions 0 to 2.
        parentFragment = restored(0) == null ? new ReportPublicFragment(1) : (ReportPublicFragment) restored(0);
        repeatFragment = restored(1) == null ? new ReportPublicFragment(3) : (ReportPublicFragment) restored(1);
        exportFragment = restored(2) == null ? new ReportPublicFragment(4) : (ReportPublicFragment) restored(2);
        list.add(parentFragment);
        list.add(repeatFragment);
        list.add(exportFragment);
        adapter = new ReportViewAdapter(getSupportFragmentManager());
        // The adapter is set only when the pager has none yet.
        if (viewPager.getAdapter() == null)
            viewPager.setAdapter(adapter);
        // With three pages, a limit of 3 keeps every page's fragment alive while the user switches
        // between tabs.
        viewPager.setOffscreenPageLimit(3);
        // Tab titles come from the adapter's getPageTitle, one per page, in list order.
        tabLayout.setupWithViewPager(viewPager);
        //添加监听
        parentFragment.setNetworkequestResult(new ReportPublicFragment.NetworkequestResult() {
            @Override
            public void result(boolean nice)  {
                badNetwork(!nice);
            }
        });
        repeatFragment.setNetworkequestResult(new ReportPublicFragment.NetworkequestResult() {
            @Override
            public void result(boolean nice)  {
                badNetwork(!nice);
            }
        });
        exportFragment.setNetworkequestResult(new ReportPublicFragment.NetworkequestResult() {
            @Override
            public void result(boolean nice) {
                badNetwork(!nice);
            }
        });
    }

    /**
     * The page that the fragment manager restored at this position when the activity was
     * recreated (under FragmentPagerAdapter's tag), which the pager shows again; null on a first
     * start.
     */
    private Fragment restored(int position) {
        return getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.viewPager + ":" + position);
    }

    /**
     * True shows only the retry panel, and false shows the tabs and pager again. The loading
     * dialog is closed in both cases.
     */
    private void badNetwork(boolean net) {
        if (net) {
            refreshLl.setVisibility(View.VISIBLE);
            tabLayout.setVisibility(View.GONE);
            viewPager.setVisibility(View.GONE);
        } else {
            refreshLl.setVisibility(View.GONE);
            tabLayout.setVisibility(View.VISIBLE);
            viewPager.setVisibility(View.VISIBLE);
        }
        cancelLoading();
    }


    @OnClick({R.id.refresh_tv, R.id.ll_header_left, R.id.ll_header_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.refresh_tv://重新加载
                // The dialog opened here is closed by badNetwork when the fragment reports back,
                // or by the delayed task below.
                showLoading();
                // A subject id of 0 on the visible page means there is nothing to reload, so the
                // dialog is dismissed after 1500 ms instead.
                if (((ReportPublicFragment) adapter.getItem(viewPager.getCurrentItem())).getSubjectId() != 0){//是否科目选择过
                    ((ReportPublicFragment) adapter.getItem(viewPager.getCurrentItem())).setPageNum(1);
                    ((ReportPublicFragment) adapter.getItem(viewPager.getCurrentItem())).refreshData(1);
                }
                else {
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            cancelLoading();
                        }
                    },1500);
                }
                break;
            case R.id.ll_header_left://后退
                finish();
                break;
        }
    }

    /**
     * Serves the fragments from list. FragmentPagerAdapter calls getItem only for positions it has
     * not already restored or created.
     */
    public class ReportViewAdapter extends FragmentPagerAdapter {
        public ReportViewAdapter(FragmentManager fm) {
            super(fm);
        }


        @Override
        public Fragment getItem(int position) {
            return list.get(position);
        }

        @Override
        public int getCount() {
            return list.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // Titles follow the same order as list, and getCount is 3, so positions stay within
            // these three entries.
            String[] title = {getString(R.string.P0000_tv_gv1_6), getString(R.string.wrongRepeat), getString(R.string.wrongExport)};
            return title[position];
        }
    }
}
