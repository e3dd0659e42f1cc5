/*
 * Shows one subject's error practice as two tabbed pages, a repeat page and an export page, held
 * in a ViewPager. onCreate binds the views, reads subjectName and subjectId from the launching
 * intent and builds the pager. The pager reuses any fragments the fragment manager restored after
 * recreation. Subject and month picks come back through onActivityResult and are pushed into both
 * fragments. checkBadNetwork switches the screen between the content and a refresh panel and
 * clears the loading state that initData, the refresh click and a subject result turn on.
 */
package com.example.administrator.parentsclient.activity.errorpractice;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.administrator.parentsclient.R;
import com.example.administrator.parentsclient.activity.papers.PaperChooseSubjectActivity;
import com.example.administrator.parentsclient.base.BaseActivity;
import com.example.administrator.parentsclient.fragment.errorpractice.ErrorPracticeExportFragment;
import com.example.administrator.parentsclient.fragment.errorpractice.ErrorPracticeRepeatFragment;

import java.util.ArrayList;
import java.util.List;

public class ErrorPracticeListActivity extends BaseActivity {

    /**
     * Reset to 1 whenever a month result arrives.
     */
    private int pageNum;
    @BindView(R.id.iv_header_left)
    ImageView ivHeaderLeft;
    @BindView(R.id.tv_header_left)
    TextView tvHeaderLeft;
    @BindView(R.id.ll_header_left)
    LinearLayout llHeaderLeft;
    @BindView(R.id.tv_header_center)
    TextView tvHeaderCenter;
    @BindView(R.id.tv_header_right)
    TextView tvHeaderRight;
    @BindView(R.id.subject_tv)
    TextView subjectTv;
    @BindView(R.id.subject_tabLayout)
    TabLayout subjectTabLayout;
    @BindView(R.id.error_vp)
    ViewPager errorVp;

    private ErrorListViewPagerAdapter adapter;
    private List<Fragment> list;

    @BindView(R.id.refresh_tv)
    TextView refreshTv;
    @BindView(R.id.refresh_ll)
    LinearLayout refreshLl;
    @BindView(R.id.line)
    View line;
    @BindView(R.id.build_tv)
    TextView build_tv;
    private ErrorPracticeRepeatFragment repeatFragment;
    private ErrorPracticeExportFragment exportFragment;
    /**
     * Matched in onActivityResult together with result code 200, which is this app's own code and
     * not Activity.RESULT_OK (-1).
     */
    private final int REQUEST_CODE = 100;
    /**
     * Sent with the subject_tv click and matched in onActivityResult, also with result code 200.
     */
    private int SUBJECT_REQUEST_CODE = 150;
    /**
     * Starts as the launching intent's extra, or 0 if the extra is absent, and is replaced when a
     * subject result comes back.
     */
    private int subjectId;
    private String chooseMonth;
    private String subjectName;

    /**
     * Set to the newest created activity in onCreate.
     */
    public static ErrorPracticeListActivity instance;

    public int getSubjectId() {
        return subjectId;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_errorpractic);
        // Binding has to come before initView and initData, because both use the bound views.
        ButterKnife.bind(this);
        instance = this;
        initView();
        initData();
    }

    private void initView() {
        tvHeaderCenter.setText(getString(R.string.errorPractice));
        subjectTabLayout.setTabMode(TabLayout.MODE_FIXED);
        // Queued with post, so setIndicator runs on the UI thread after onCreate has returned and
        // the tab layout is attached.
        subjectTabLayout.post(new Runnable() {
            @Override
            public void run() {
                Log.e("SingleSubjectListActivi", Thread.currentThread().getName());
                setIndicator(subjectTabLayout, 30, 30);
            }
        });
        subjectName = getIntent().getStringExtra("subjectName");
        subjectId = getIntent().getIntExtra("subjectId", 0);
        subjectTv.setText(subjectName);
    }

    private void initData() {
        // The loading state stays on until checkBadNetwork calls cancelLoading.
        showLoading();
        //复练
        repeatFragment = restored(0) == null ? new ErrorPracticeRepeatFragment() : (ErrorPracticeRepeatFragment) restored(0);
        // As with the repeat page, a restored fragment is reused so that the pager and this field
        // point at the same instance.
        exportFragment = restored(1) == null ? new ErrorPracticeExportFragment() : (ErrorPracticeExportFragment) restored(1);
        // The order fixes the page positions: 0 is repeat and 1 is export. getPageTitle and the
        // refresh branch depend on these indices.
        list = new ArrayList<>();
        list.add(repeatFragment);
        list.add(exportFragment);
        adapter = new ErrorListViewPagerAdapter(getSupportFragmentManager());
        // A bound pager is not given a second adapter.
        if(errorVp.getAdapter() == null) {
            errorVp.setAdapter(adapter);
        }
        // A limit of 3 over two pages keeps both fragments alive, so either of them can receive
        // setChooseMonth, setSubjectId or refreshData while the other is visible.
        errorVp.setOffscreenPageLimit(3);
        // Builds one tab per adapter page, using getPageTitle for the labels.
        subjectTabLayout.setupWithViewPager(errorVp);

    }

    /**
     * The page that the fragment manager restored at this position when the activity was
     * recreated (under FragmentPagerAdapter's tag), which the pager shows again; null on a first
     * start.
     */
    private Fragment restored(int position) {
        return getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.error_vp + ":" + position);
    }

    /**
     * true shows only the refresh panel and hides the pager, tabs, divider, build button and
     * subject label; false does the reverse. Both cases end the loading state.
     */
    public void checkBadNetwork(boolean net) {
        if (net) {
            refreshLl.setVisibility(View.VISIBLE);
            errorVp.setVisibility(View.GONE);
            subjectTabLayout.setVisibility(View.GONE);
            line.setVisibility(View.GONE);
            build_tv.setVisibility(View.GONE);
            subjectTv.setVisibility(View.GONE);
        } else {
            refreshLl.setVisibility(View.GONE);
            errorVp.setVisibility(View.VISIBLE);
            subjectTabLayout.setVisibility(View.VISIBLE);
            line.setVisibility(View.VISIBLE);
            build_tv.setVisibility(View.VISIBLE);
            subjectTv.setVisibility(View.VISIBLE);
        }
        cancelLoading();
    }

    @OnClick({R.id.build_tv, R.id.ll_header_left, R.id.refresh_tv, R.id.tv_header_right, R.id.subject_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_header_left:
                finish();
                break;
            case R.id.build_tv:
                if (isFastClick()) {
                    // Passes the current subject, including one chosen later through
                    // onActivityResult, to SingleSubjectListActivity.
                    Intent intent = new Intent(this, SingleSubjectListActivity.class);
                    intent.putExtra("subjectId", subjectId);
                    intent.putExtra("subjectName", subjectName);
                    startActivity(intent);
                }
                break;
            case R.id.tv_header_right:
                break;
            case R.id.refresh_tv:
                // Shows loading, then after 2000 ms reloads only the visible page. Index 0 reloads
                // the repeat fragment; any other index reloads the export fragment.
                showLoading();
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        //复练
                        if (errorVp.getCurrentItem()==0){
                            repeatFragment.refreshData();
                            //导出
                        }else {
                            exportFragment.refreshData();
                        }
                    }
                }, 2000L);
                break;
            case R.id.subject_tv:
                if (isFastClick()) {
                    Intent intent = new Intent(this, PaperChooseSubjectActivity.class);
                    // Both extras name this activity; the chosen subject returns under
                    // SUBJECT_REQUEST_CODE.
                    intent.putExtra("from", "ErrorPracticeListActivity");
                    intent.putExtra("target", "ErrorPracticeListActivity");
                    startActivityForResult(intent, SUBJECT_REQUEST_CODE);
                }
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == REQUEST_CODE && resultCode == 200) {
            // All spaces are removed before the month goes to both fragments; for example "a b"
            // becomes "ab".
            chooseMonth = data.getStringExtra("chooseMonth").replace(" ", "");
            pageNum = 1;
            repeatFragment.setChooseMonth(chooseMonth);
            exportFragment.setChooseMonth(chooseMonth);

        } else if (requestCode == SUBJECT_REQUEST_CODE && resultCode == 200) {
            // The loading state started here is cleared only by checkBadNetwork.
            showLoading();
            subjectTv.setText(data.getStringExtra("subjectName"));
            // The name is kept with the id, so build_tv sends the new subjectId with its own name.
            subjectName = data.getStringExtra("subjectName");
            // Falls back to 0 if the result has no subjectId.
            subjectId = data.getIntExtra("subjectId", 0);
            repeatFragment.setSubjectId(subjectId);
            exportFragment.setSubjectId(subjectId);

        }
        // Also passed to FragmentActivity, which routes results for requests that fragments
        // started back to those fragments.
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Serves the outer list. FragmentPagerAdapter calls getItem only when it has no fragment
     * stored under that position's tag.
     */
    class ErrorListViewPagerAdapter extends FragmentPagerAdapter {

        public ErrorListViewPagerAdapter(FragmentManager fm) {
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
            // Holds exactly two titles for positions 0 and 1, in the same order as the fragment
            // list; any other position has no title.
            String[] titles = new String[]{getString(R.string.wrongRepeat), getString(R.string.wrongExport)};
            return titles[position];
        }
    }
}
