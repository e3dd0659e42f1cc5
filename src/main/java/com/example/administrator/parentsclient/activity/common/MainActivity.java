/*
 * Hosts three tab fragments in one container and switches with hide and show, so each tab is built
 * once and keeps its state. tabs and tabButtons are parallel by index: 0 is home, 1 is second
 * classroom, 2 is personal. current holds the shown index. The circle button opens
 * GroupMainActivity without changing the selected tab.
 */
package com.example.administrator.parentsclient.activity.common;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.TextView;

import com.example.administrator.parentsclient.R;
import com.example.administrator.parentsclient.activity.circle.GroupMainActivity;
import com.example.administrator.parentsclient.base.BaseActivity;
import com.example.administrator.parentsclient.base.BaseFragment;
import com.example.administrator.parentsclient.fragment.home.HomePageFragment;
import com.example.administrator.parentsclient.fragment.home.PersonalFragment;
import com.example.administrator.parentsclient.fragment.home.SecondClassFragment;

/**
 * The main screen after login: the home, second-classroom and "me" tabs, and the entry to the
 * parents' circle.
 */
public class MainActivity extends BaseActivity implements View.OnClickListener {

    private final Fragment[] tabs = new Fragment[3];
    private TextView[] tabButtons;
    /**
     * -1 means no tab is shown yet, which tells showTab there is nothing to hide.
     */
    private int current = -1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        tabButtons = new TextView[]{findViewById(R.id.tv_tab_home), findViewById(R.id.tv_tab_second_class),
                findViewById(R.id.tv_tab_personal)};
        for (TextView button : tabButtons) {
            button.setOnClickListener(this);
        }
        findViewById(R.id.tv_tab_circle).setOnClickListener(this);
        showTab(0);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_tab_home:
                showTab(0);
                break;
            case R.id.tv_tab_second_class:
                showTab(1);
                break;
            case R.id.tv_tab_personal:
                showTab(2);
                break;
            case R.id.tv_tab_circle:
                openCircle();
                break;
            default:
                break;
        }
    }

    private Fragment newTab(int index) {
        switch (index) {
            case 0:
                return new HomePageFragment();
            case 1:
                return new SecondClassFragment();
            case 2:
                return new PersonalFragment();
            default:
                return new Fragment();
        }
    }

    private void openCircle() {
        startActivity(new Intent(this, GroupMainActivity.class));
    }

    private void showTab(int index) {
        // Tapping the tab already shown does not switch. Instead it asks that fragment to reload,
        // if it is a BaseFragment.
        if (index == current) {
            if (tabs[index] instanceof BaseFragment) {
                ((BaseFragment) tabs[index]).refreshData();
            }
            return;
        }
        // Example: the first showTab(0) skips the hide because current is -1, then creates and
        // adds HomePageFragment. A later showTab(1) hides tab 0, deselects its button and adds tab
        // 1. Going back to 0 only shows the existing fragment.
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        if (current >= 0) {
            transaction.hide(tabs[current]);
            tabButtons[current].setSelected(false);
        }
        if (tabs[index] == null) {
            tabs[index] = newTab(index);
            transaction.add(R.id.fl_main_content, tabs[index]);
        } else {
            transaction.show(tabs[index]);
        }
        // commitNow applies the change at once, so the fragments are added or shown before the
        // button state and current are updated.
        transaction.commitNow();
        tabButtons[index].setSelected(true);
        current = index;
    }
}
