/*
 * Static helpers that the report-screen tests use to reach a screen, drive it under Robolectric
 * and read back what it shows. subject maps a screen class to the value it passes to chooseSubject
 * and checks the resulting Intent, and start builds the screen from that Intent. click and
 * clickRow reset BaseActivity's static click clock before each tap and then run the main looper,
 * so posted work finishes before the test reads text, rows, chart labels or the no-data view.
 * watch and pull observe and drive a SmartRefreshLayout, and offline and online switch the server
 * system property between an unreachable address and the test server's URL.
 */
package com.example.administrator.parentsclient.activity.home.testReport;

import static org.junit.Assert.assertEquals;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.example.administrator.parentsclient.http.OkHttpUtils;
import com.example.administrator.parentsclient.ServerTestBase;
import com.example.administrator.parentsclient.base.BaseActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnMultiPurposeListener;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;

import lecho.lib.hellocharts.model.AxisValue;
import lecho.lib.hellocharts.model.PointValue;
import lecho.lib.hellocharts.view.LineChartView;

/** Helpers shared by the report screens' tests. */
public abstract class ReportTestSupport extends ServerTestBase {

    /** The "subject_next" with which the home page reaches each screen through SubjectChooseActivity. */
    private static final String[][] NEXT = {
            {"TestReportListActivity", "test_report_list_next"}, {"TestScoreInfoActivity", "test_report_score_info_next"},
            {"TestKnowledgeInfoActivity", "test_Knowledge_info_next"}, {"ClassReportListActivity", "class_report_list_next"},
            {"ForwardAndBackwardParsingActivity", "forward_and_back_next"}, {"KnowledgeParsingActivity", "knowledge_parsing"},
            {"InteractivePracticeListActivity", "interactive_practice_list"}};

    /** The Intent with which SubjectChooseActivity opens the screen once the subject is chosen. */
    public static Intent subject(Class<?> screen, String name) throws Exception {
        // Looks the screen up by its simple name; a class missing from NEXT ends in an
        // AssertionError naming it.
        for (String[] next : NEXT) {
            if (next[0].equals(screen.getSimpleName())) {
                Intent intent = chooseSubject(next[1], name);
                // The Intent must target exactly the requested class, so a mismatch between the
                // table and the chooser fails here.
                assertEquals(screen.getName(), intent.getComponent().getClassName());
                return intent;
            }
        }
        throw new AssertionError(screen);
    }

    public static <T extends Activity> T start(Class<T> screen, Intent intent) {
        // setup() takes the activity through create, start and resume, so its views exist when the
        // helper returns.
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    public static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** Lets the next click through BaseActivity.isFastClick, whose static clock outlives a test. */
    public static void letClickThrough() {
        try {
            Field last = BaseActivity.class.getDeclaredField("lastClickTime");
            last.setAccessible(true);
            // The field is static, hence the null instance.
            last.setLong(null, -1000000L);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    public static void click(View v) {
        letClickThrough();
        v.performClick();
        // Runs everything the click posted to the main looper before the caller asserts.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The row at the position of a RecyclerView, laid out first. */
    public static View row(RecyclerView list, int position) {
        // Exact 1000 by 3000 pixel specs give the list a size so it binds and lays out its rows; a
        // row beyond what fits has no view holder and the call fails with a NullPointerException.
        list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(3000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1000, 3000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** Clicks the row (or its first child, where the adapter puts the listener). */
    public static void clickRow(RecyclerView list, int position) {
        View v = row(list, position);
        // A ViewGroup row without a listener of its own hands the click to its first child; any
        // other row is clicked directly.
        click(!v.hasOnClickListeners() && v instanceof ViewGroup ? ((ViewGroup) v).getChildAt(0) : v);
    }

    public static String rowText(RecyclerView list, int position, int id) {
        return ((TextView) row(list, position).findViewById(id)).getText().toString();
    }

    /** Whether BaseActivity's "no data" view is showing. */
    public static boolean noData(Activity a) {
        ViewGroup content = a.findViewById(android.R.id.content);
        // Only direct children of the content frame are scanned, and the first TextView with the
        // no-data text decides; without one the answer is false.
        for (int i = 0; i < content.getChildCount(); i++) {
            View child = content.getChildAt(i);
            if (child instanceof TextView && "暂无数据".contentEquals(((TextView) child).getText())) {
                return child.getVisibility() == View.VISIBLE;
            }
        }
        return false;
    }

    /** Records the refresh layout's states and finishes: "Loading", "None", "footer:false", ... */
    public static List<String> watch(SmartRefreshLayout layout) {
        final List<String> seen = new ArrayList<>();
        // A dynamic proxy implements every listener method at once; only state changes and the
        // header and footer finish callbacks are recorded, and every other call is ignored.
        layout.setOnMultiPurposeListener((OnMultiPurposeListener) Proxy.newProxyInstance(
                OnMultiPurposeListener.class.getClassLoader(), new Class<?>[]{OnMultiPurposeListener.class},
                (proxy, method, args) -> {
                    if (method.getName().equals("onStateChanged")) {
                        // The third argument is the new state, kept by its string form such as
                        // Loading or None.
                        seen.add(String.valueOf(args[2]));
                    } else if (method.getName().endsWith("Finish")) {
                        // The second argument of a finish callback is kept after header: or
                        // footer:, giving entries such as footer:false.
                        seen.add((method.getName().contains("Header") ? "header:" : "footer:") + args[1]);
                    }
                    return null;
                }));
        // The list fills as callbacks arrive, so the caller reads it after acting on the layout.
        return seen;
    }

    /** Drags the layout by dy pixels (negative pulls up to load more) and lets go. */
    public static void pull(SmartRefreshLayout layout, float dy) {
        long t = SystemClock.uptimeMillis();
        // The gesture starts 400 pixels down; with dy of -300 the ten moves step y by -30 each,
        // from 370 to 100, 10 ms apart, and the finger lifts at 120 ms.
        float x = 10, y = 400;
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        for (int i = 1; i <= 10; i++) {
            layout.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 10, MotionEvent.ACTION_MOVE, x, y + dy * i / 10, 0));
        }
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t + 120, MotionEvent.ACTION_UP, x, y + dy, 0));
    }

    public static float far(View v) {
        // Twice 80 density-independent pixels, in pixels: 160 at density 1, 480 at density 3.
        return 80 * v.getResources().getDisplayMetrics().density * 2;
    }

    public static List<String> xLabels(LineChartView chart) {
        List<String> labels = new ArrayList<>();
        for (AxisValue value : chart.getLineChartData().getAxisXBottom().getValues()) {
            // Each axis label is turned from chars into a String, in axis order.
            labels.add(new String(value.getLabelAsChars()));
        }
        return labels;
    }

    public static List<String> pointLabels(LineChartView chart) {
        List<String> labels = new ArrayList<>();
        // Reads only the first line of the chart's data.
        for (PointValue value : chart.getLineChartData().getLines().get(0).getValues()) {
            labels.add(new String(value.getLabelAsChars()));
        }
        return labels;
    }

    /** Points every request at a port where nothing listens (online() points back). */
    public static void offline() {
        System.setProperty(OkHttpUtils.SERVER_PROPERTY, "http://127.0.0.1:9");
    }

    public static void online() {
        // Restores the test server's address, undoing offline for the rest of the test.
        System.setProperty(OkHttpUtils.SERVER_PROPERTY, server.url());
    }
}
