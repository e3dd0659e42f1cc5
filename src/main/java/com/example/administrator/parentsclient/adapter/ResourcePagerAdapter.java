/*
 * Serves the resource-recommendation tabs. Two fragments are built once in the constructor, the
 * micro-course page at 0 and the courseware page at 1, and both get the same "subject_id"
 * argument. The ResourceBean list supplies the tab titles and caps how many tabs show.
 * setPrimaryItem tracks the visible page so callers can reach it through getCurrentFragment.
 */
package com.example.administrator.parentsclient.adapter;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.ViewGroup;

import com.example.administrator.parentsclient.bean.Other.ResourceBean;
import com.example.administrator.parentsclient.fragment.resourceRecommend.CoursewareFragment;
import com.example.administrator.parentsclient.fragment.resourceRecommend.MicroClassFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * 资源推荐的两个标签页：0 微课，1 课件，参数 "subject_id" 为所选科目
 */
public class ResourcePagerAdapter extends FragmentPagerAdapter {

    private List<ResourceBean> list;
    /**
     * Built once and kept for the adapter's lifetime, so getItem always returns these same
     * instances.
     */
    private List<Fragment> fragments = new ArrayList<>();
    /**
     * Null until the pager first calls setPrimaryItem.
     */
    private Fragment currentFragment;

    public ResourcePagerAdapter(FragmentManager fm, List<ResourceBean> list, int subjectId) {
        super(fm);
        this.list = list;
        fragments.add(new MicroClassFragment());
        fragments.add(new CoursewareFragment());
        // Every fragment gets its own Bundle carrying the same subject id, set before the pager
        // attaches the fragment.
        for (Fragment fragment : fragments) {
            Bundle bundle = new Bundle();
            bundle.putInt("subject_id", subjectId);
            fragment.setArguments(bundle);
        }
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        // Shows no more tabs than there are either titles or fragments. Three titles give 2 tabs,
        // one title gives 1, and a null list gives 0.
        return list == null ? 0 : Math.min(list.size(), fragments.size());
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // Titles come from the list by position, which getCount keeps within the list's size.
        return list.get(position).getResourceTypeName();
    }

    @Override
    public void setPrimaryItem(ViewGroup container, int position, Object object) {
        super.setPrimaryItem(container, position, object);
        // Updated each time the pager settles on a page, so it follows the tab currently in front.
        currentFragment = (Fragment) object;
    }

    public Fragment getCurrentFragment() {
        return currentFragment;
    }
}
