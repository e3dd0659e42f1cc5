package com.example.administrator.parentsclient.activity.circle;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.ListAdapter;
import android.widget.ListView;

import com.example.administrator.parentsclient.R;
import com.example.administrator.parentsclient.ServerTestBase;
import com.example.administrator.parentsclient.activity.common.MainActivity;
import com.example.administrator.parentsclient.application.MyApplication;
import com.example.administrator.parentsclient.base.BaseActivity;

import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

/**
 * The circle's tests: each starts on the shipped data (the circle's answers change it), logged in
 * as parent 1 (child 张小明, class 101) unless it logs in again.
 */
public abstract class CircleTestBase extends ServerTestBase {

    @Before
    public void freshDataAndLogin() throws Exception {
        try {
            stopServer();
        } catch (IllegalStateException alreadyStopped) {
            // a test stopped it to see the app without a server
        }
        startServer();
        login("13800000001", "123456");
        fastClickPasses();
    }

    /** Logs in to the chat as LoginActivity does, after the login. */
    static void chatLogin() {
        MyApplication.getInstance().Loginhuanxin();
    }

    /** BaseActivity.isFastClick() lets a click through 500 ms after the last; the test clock restarts. */
    static void fastClickPasses() throws Exception {
        Field last = BaseActivity.class.getDeclaredField("lastClickTime");
        last.setAccessible(true);
        last.setLong(null, -10000L);
    }

    /** The circle as the app opens it: the main screen's circle tab. */
    static GroupMainActivity openCircle() {
        return openCircleController().get();
    }

    static ActivityController<GroupMainActivity> openCircleController() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.tv_tab_circle).performClick();
        Intent intent = shadowOf(main).getNextStartedActivity();
        return Robolectric.buildActivity(GroupMainActivity.class, intent).setup();
    }

    static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The list of the circle's page that is shown now. */
    static <V extends View> V shownList(GroupMainActivity activity, int id) {
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (!fragment.isHidden() && fragment.getView() != null && fragment.getView().findViewById(id) != null) {
                return fragment.getView().findViewById(id);
            }
        }
        return null;
    }

    /** Waits for a list to hold at least that many rows and gives its items. */
    static <T> List<T> rows(final ListView list, int atLeast) throws Exception {
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() >= atLeast);
        List<T> rows = new ArrayList<>();
        ListAdapter adapter = list.getAdapter();
        for (int i = 0; i < adapter.getCount(); i++) {
            rows.add((T) adapter.getItem(i));
        }
        return rows;
    }

    static Intent nextStarted(Activity activity) throws Exception {
        final Intent[] next = new Intent[1];
        waitFor(() -> (next[0] = shadowOf(activity).getNextStartedActivity()) != null);
        return next[0];
    }
}
