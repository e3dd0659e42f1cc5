/*
 * Shows micro-class and courseware resources for one subject as two tabs, a ViewPager tied to a
 * TabLayout, and lets the user switch subject. initView reads the subject name and id from the
 * launching intent, builds the two-entry tab list, and hands it with the id to
 * ResourcePagerAdapter. A page listener keeps currentPosition in step with the visible tab. When
 * SubjectChooseActivity answers request 10 with result 10, the new id goes to both fragments: the
 * visible one comes from getCurrentFragment and the other is fetched by its index.
 */
package com.example.administrator.parentsclient.activity.home.resourceRecommend;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.administrator.parentsclient.R;
import com.example.administrator.parentsclient.activity.home.synchronousClassroom.interactivePractice.SubjectChooseActivity;
import com.example.administrator.parentsclient.adapter.ResourcePagerAdapter;
import com.example.administrator.parentsclient.base.BaseActivity;
import com.example.administrator.parentsclient.bean.Other.ResourceBean;
import com.example.administrator.parentsclient.fragment.resourceRecommend.CoursewareFragment;
import com.example.administrator.parentsclient.fragment.resourceRecommend.MicroClassFragment;
import com.example.administrator.parentsclient.utils.UiUtil;

import java.util.ArrayList;
import java.util.List;

public class ResourceRecommendActivity extends BaseActivity {
    @BindView(R.id.tl)
    TabLayout tl;
    @BindView(R.id.vp)
    ViewPager vp;
    @BindView(R.id.tv_header_center)
    TextView tvTitle;
    @BindView(R.id.tv_header_right)
    TextView tvSubject;
    /**
     * Subject name shown in the header's right text view. It is set from the intent and replaced
     * after a successful subject choice.
     */
    private String chooseSubject;
    /**
     * Subject id passed to the pager adapter. It is 0 when the intent carries no "subjectId"
     * extra.
     */
    private int subjectId;
    private List<ResourceBean> list;
    private ResourcePagerAdapter adapter;
    /**
     * Only onPageSelected writes this, so it starts at 0, matching the first tab shown.
     * onActivityResult uses it to choose which fragment type the current fragment is cast to.
     */
    private int currentPosition;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_resource_recommend);
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        tvTitle.setText(UiUtil.getString(R.string.P0651_title_resource_commentd));
        chooseSubject = getIntent().getStringExtra("chooseSubject");
        subjectId = getIntent().getIntExtra("subjectId", 0);
        tvSubject.setText(chooseSubject);
        tvSubject.setVisibility(View.VISIBLE);
        tvSubject.setTextColor(UiUtil.getColor(R.color.base_orange));
        list = new ArrayList<>();
        // The list must be filled before the adapter is built, because the adapter receives this
        // list and the id in its constructor.
        initResourceTypes();
        adapter = new ResourcePagerAdapter(getSupportFragmentManager(), list, subjectId);
        vp.setAdapter(adapter);
        tl.setupWithViewPager(vp);
        vp.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                currentPosition = position;
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        adapter.notifyDataSetChanged();
    }

    /**
     * Fixes what each tab index means: index 0 is the micro-class tab and index 1 is the
     * courseware tab. onActivityResult's casts rely on this order.
     */
    private void initResourceTypes() {
        ResourceBean resourceBean1 = new ResourceBean();
        resourceBean1.setResourceTypeName(UiUtil.getString(R.string.P0651_tv_microclass));
        ResourceBean resourceBean2 = new ResourceBean();
        resourceBean2.setResourceTypeName(UiUtil.getString(R.string.P0651_tv_courseware_play));
        list.add(resourceBean1);
        list.add(resourceBean2);
    }

    @OnClick({R.id.ll_header_left, R.id.tv_header_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_header_left:
                finish();
                break;
            case R.id.tv_header_right:
                // The chooser opens only when isFastClick returns true.
                if (isFastClick()) {
                    Intent intent = new Intent();
                    intent.setClass(this, SubjectChooseActivity.class);
                    intent.putExtra("subject_next", "test_analysis_item");
                    // Request code 10 is the value onActivityResult checks, together with a result
                    // code of 10.
                    startActivityForResult(intent, 10);
                }
                break;
            default:
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only this request and result pair updates the subject. Any other result passes straight
        // to super.
        if (requestCode == 10 && resultCode == 10) {
            // The extra falls back to 0 when missing, the same default the intent read uses in
            // initView.
            subjectId = data.getIntExtra("subjectId", 0);
            tvSubject.setText(data.getStringExtra("chooseSubject"));
            // Position 0 is MicroClassFragment and any other position is CoursewareFragment,
            // matching the list order in initResourceTypes.
            if (currentPosition == 0) {
                ((MicroClassFragment) adapter.getCurrentFragment()).setData(data.getIntExtra("subjectId", 0));
                // The other tab gets the new subject too, so it matches the header
                ((CoursewareFragment) adapter.getItem(1)).setData(data.getIntExtra("subjectId", 0));
            } else {
                ((CoursewareFragment) adapter.getCurrentFragment()).setData(data.getIntExtra("subjectId", 0));
                ((MicroClassFragment) adapter.getItem(0)).setData(data.getIntExtra("subjectId", 0));
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }
}
