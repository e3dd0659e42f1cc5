/*
 * Shared base for the screens that extend it. It tracks the activity on top in a static field and
 * offers a loading dialog created on first use and cancelled in onDestroy. It adds the no-data and
 * no-network overlays to the content frame only when they are first shown. It also holds a click
 * gate shared through one static timestamp, and a helper that reaches into a TabLayout to resize
 * its tab views.
 */
package com.example.administrator.parentsclient.base;

import android.app.Activity;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.SystemClock;
import android.support.design.widget.TabLayout;
import android.support.v7.app.AppCompatActivity;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.example.administrator.parentsclient.R;
import com.example.administrator.parentsclient.utils.UiUtil;
import com.example.administrator.parentsclient.view.LoadingDialog;
import com.google.gson.Gson;

import java.lang.reflect.Field;

/**
 * Base of every screen: the loading dialog, the "no data" and "no network" overlays, the
 * fast-click gate and the activity on top.
 */
public class BaseActivity extends AppCompatActivity {

    private static final long FAST_CLICK_MS = 500;
    /**
     * There is one timestamp for the whole app, so a passed tap on any screen or fragment blocks
     * all of them for 500 ms.
     */
    private static long lastClickTime;
    private static Activity currentActivity;

    protected final String TAG = getClass().getSimpleName();
    protected LoadingDialog dialog;
    protected Gson gson = new Gson();
    private View errorView;
    private View noWifiView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        currentActivity = this;
    }

    @Override
    protected void onResume() {
        super.onResume();
        currentActivity = this;
    }

    @Override
    protected void onDestroy() {
        cancelLoading();
        // This is cleared only while this is still the top activity, so destroying a screen
        // underneath does not clear the one in front.
        if (currentActivity == this) {
            currentActivity = null;
        }
        super.onDestroy();
    }

    public static Activity getActivity() {
        return currentActivity;
    }

    /**
     * @return true when the click may go through, false for a second click within 500 ms.
     */
    public static boolean isFastClick() {
        long now = SystemClock.uptimeMillis();
        // A blocked click does not move lastClickTime, so the window runs from the last click that
        // passed. Clicks at 1000, 1300 and 1600 ms give true, false, true.
        boolean pass = now - lastClickTime >= FAST_CLICK_MS;
        if (pass) {
            lastClickTime = now;
        }
        return pass;
    }

    protected void showLoading() {
        if (dialog == null) {
            dialog = new LoadingDialog(this, UiUtil.getString(R.string.loading), true);
        }
        dialog.showDialog();
    }

    protected void cancelLoading() {
        if (dialog != null) {
            dialog.cancelDialog();
        }
    }

    protected void setErrorViewVisibility(int visibility) {
        errorView = overlay(errorView, R.layout.view_no_data, visibility);
    }

    protected void setNoWifiViewVisibility(int visibility) {
        noWifiView = overlay(noWifiView, R.layout.view_no_wifi, visibility);
    }

    private View overlay(View view, int layout, int visibility) {
        // Before the first VISIBLE request nothing is inflated, and hiding is a no-op that keeps
        // the field null.
        if (view == null) {
            if (visibility != View.VISIBLE) {
                return null;
            }
            ViewGroup content = findViewById(android.R.id.content);
            view = LayoutInflater.from(this).inflate(layout, content, false);
            // android.R.id.content is the frame holding the screen's layout, so the overlay, added
            // last, is drawn over it.
            content.addView(view);
        }
        view.setVisibility(visibility);
        return view;
    }

    /**
     * Narrows the tab indicators: every tab gets weight 1 and the given side margins.
     */
    public void setIndicator(TabLayout tabs, int leftDip, int rightDip) {
        LinearLayout llTab;
        try {
            // mTabStrip is a private field of the support TabLayout that holds the tab views. If
            // it cannot be read, the method prints the error and leaves the tabs as they are.
            Field tabStrip = TabLayout.class.getDeclaredField("mTabStrip");
            tabStrip.setAccessible(true);
            llTab = (LinearLayout) tabStrip.get(tabs);
        } catch (NoSuchFieldException | IllegalAccessException e) {
            e.printStackTrace();
            return;
        }
        int left = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, leftDip, Resources.getSystem().getDisplayMetrics());
        int right = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, rightDip, Resources.getSystem().getDisplayMetrics());
        for (int i = 0; i < llTab.getChildCount(); i++) {
            View child = llTab.getChildAt(i);
            child.setPadding(0, 0, 0, 0);
            // Width 0 with weight 1 gives every tab an equal share. Margins are converted from dip
            // with the system display metrics, so 10 dip at density 2 gives 20 px.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1);
            params.leftMargin = left;
            params.rightMargin = right;
            child.setLayoutParams(params);
            child.invalidate();
        }
    }
}
