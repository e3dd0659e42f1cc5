/*
 * Drives the parent app's second-classroom tab end to end against a local StubServer. Each test
 * logs in and opens the main screen through openTab, then reads what the subject pages, the search
 * screen and the course player show. The helpers turn views into checkable data: page and list
 * reach a subject fragment's grid, names binds every adapter position, and pull and loadMore fake
 * the drag gestures that refresh or page the grid. Replies arrive asynchronously, so assertions
 * sit inside waitFor conditions, and loading checks that no dialog is still up. Tests that reroute
 * the server start a default one again in finally.
 */
package com.example.administrator.parentsclient.fragment.classQuality;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.example.administrator.parentsclient.http.OkHttpUtils;
import com.example.administrator.parentsclient.R;
import com.example.administrator.parentsclient.ServerTestBase;
import com.example.administrator.parentsclient.activity.classquality.ClassQualityPlayActivity;
import com.example.administrator.parentsclient.activity.common.MainActivity;
import com.example.administrator.parentsclient.activity.grade.ClassQualitySreachActivity;
import com.example.administrator.parentsclient.activity.grade.GradeChooseActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import fm.jiecao.jcvideoplayer_lib.JCVideoPlayerStandard;
import server.StubServer;

/** The second-classroom tab: courses by grade and subject, search, playing a course. */
public class ClassQualityTest extends ServerTestBase {

    /**
     * Set by openTab and read by the tests afterwards, so a test must call openTab before touching
     * it.
     */
    private MainActivity main;

    /**
     * Advances the paused main looper by a second before clicking, so clicks in a row are spaced
     * out in time and delayed tasks posted earlier run first. It then drains the looper so the
     * click's immediate effects, such as started activities or new requests, are visible to the
     * caller.
     */
    private static void click(View view) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Logs in as parent 1 (child in grade 7), opens the main screen and its second tab. */
    private ViewPager openTab() throws Exception {
        login("13800000001", "123456");
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        click(main.findViewById(R.id.tv_tab_second_class));
        ViewPager pager = main.findViewById(R.id.viewPager);
        // Waits for the grade header, the five subject pages, ten courses on the first page and no
        // loading dialog. A null list makes names return empty, so the condition stays false until
        // the fragment's view exists.
        waitFor(() -> "七年级".equals(text(main, R.id.tv_header_left)) && pager.getAdapter().getCount() == 5
                && names(list(pager, 0)).size() == 10 && !loading());
        return pager;
    }

    /** Whether a loading dialog shows, i.e. a request of the screens is still on its way. */
    private static boolean loading() {
        // Only a dialog that is still showing counts; dismissed dialogs in the shown list are
        // skipped.
        for (android.app.Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog.isShowing()) {
                return true;
            }
        }
        return false;
    }

    private static View page(ViewPager pager, int page) {
        // Returns null while the fragment at that position has no view yet, and list passes that
        // null on.
        return ((ClassQualityFragment) ((android.support.v4.app.FragmentPagerAdapter) pager.getAdapter()).getItem(page)).getView();
    }

    private static RecyclerView list(ViewPager pager, int page) {
        View view = page(pager, page);
        return view == null ? null : view.findViewById(R.id.recyclerView);
    }

    /** The course names the grid shows (all rows, laid out one by one). */
    private static List<String> names(RecyclerView list) {
        List<String> names = new ArrayList<>();
        // A page whose view isn't built yet yields an empty list, which keeps size-based waits
        // false instead of throwing.
        if (list == null) {
            return names;
        }
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            // A fresh holder for each position binds every item, not only the rows currently laid
            // out; the fixed view type 0 assumes a single item type.
            RecyclerView.ViewHolder holder = list.getAdapter().createViewHolder(list, 0);
            list.getAdapter().bindViewHolder(holder, i);
            names.add(((TextView) holder.itemView.findViewById(R.id.tv_course_name)).getText().toString());
        }
        return names;
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** Drags the content of a refresh layout by dy pixels (down: refresh, up: load more). */
    private static void pull(View layout, float dy) {
        // All events share one timestamp. The finger goes down at y=300 and moves in four equal
        // steps, so dy=-600 passes 150, 0, -150 and -300 before lifting at -300.
        long t = SystemClock.uptimeMillis();
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 300, 0));
        for (int i = 1; i <= 4; i++) {
            layout.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, 100, 300 + dy * i / 4, 0));
        }
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 100, 300 + dy, 0));
    }

    private static void loadMore(RecyclerView list) {
        // Scrolls to the last item first so the grid is at its end when the drag starts, and the
        // 100 ms idle lets that scroll lay out.
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        // The drag is sent to the grid's parent, the refresh layout, rather than to the grid
        // itself.
        pull((View) list.getParent(), -600);
    }

    @Test
    public void tabShowsGradeSubjectsAndPagedCourses() throws Exception {
        ViewPager pager = openTab();
        assertEquals("七年级", text(main, R.id.tv_header_left));
        List<String> tabs = new ArrayList<>();
        for (int i = 0; i < 5; i++) {
            tabs.add(pager.getAdapter().getPageTitle(i).toString());
        }
        assertEquals(Arrays.asList("全部", "语文", "数学", "英语", "物理"), tabs);
        RecyclerView all = list(pager, 0);
        assertEquals("古诗词鉴赏", names(all).get(0));
        // The first page holds ten courses, and loading more appends the two on the next page,
        // giving twelve.
        loadMore(all);
        waitFor(() -> names(all).size() == 12);
        assertEquals("阅读理解技巧", names(all).get(11));
        all.scrollToPosition(0);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        // Dragging down from the top refreshes the list and replaces it with the first page again,
        // back to ten.
        pull((View) all.getParent(), 600);
        waitFor(() -> names(all).size() == 10);

        // Index 2 is the 数学 page, and its own request fills it with five courses.
        pager.setCurrentItem(2);
        waitFor(() -> names(list(pager, 2)).size() == 5);
        assertEquals(Arrays.asList("有理数的运算", "一元一次方程", "整式的加减", "几何图形初步", "数据的收集与整理"), names(list(pager, 2)));
    }

    @Test
    public void choosingAnotherGradeChangesHeaderAndCourses() throws Exception {
        ViewPager pager = openTab();
        click(main.findViewById(R.id.tv_header_left));
        // The header click starts the chooser for a result and passes the current grade as
        // chooseGrade.
        ShadowActivity.IntentForResult request = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(GradeChooseActivity.class.getName(), request.intent.getComponent().getClassName());
        assertEquals("七年级", request.intent.getStringExtra("chooseGrade"));

        // Robolectric doesn't run a started activity by itself, so the chooser is built from the
        // captured intent.
        GradeChooseActivity chooser = Robolectric.buildActivity(GradeChooseActivity.class, request.intent).setup().get();
        assertEquals("选择年级", text(chooser, R.id.tv_header_center));
        RecyclerView grades = chooser.findViewById(R.id.list_month);
        assertEquals(4, grades.getAdapter().getItemCount());
        // Position 2 reads 八年级; clicking it sets result code 200 and finishes the chooser.
        RecyclerView.ViewHolder row = grades.findViewHolderForAdapterPosition(2);
        assertEquals("八年级", ((TextView) row.itemView).getText().toString());
        click(row.itemView);
        assertEquals(200, shadowOf(chooser).getResultCode());
        assertTrue(chooser.isFinishing());

        // The chooser's result is handed back to the main screen by hand, with the original
        // request intent. That updates the header and reloads the first page with grade-8 courses.
        shadowOf(main).receiveResult(request.intent, 200, shadowOf(chooser).getResultIntent());
        assertEquals("八年级", text(main, R.id.tv_header_left));
        waitFor(() -> names(list(pager, 0)).equals(Arrays.asList("勾股定理", "说明文阅读", "声现象")));
    }

    @Test
    public void searchFindsCoursesByNameInTheGrade() throws Exception {
        openTab();
        click(main.findViewById(R.id.edittext_search));
        // The search box opens the search screen with the grade id as the string 7, not the grade
        // name.
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals("7", intent.getStringExtra("gradeid"));
        ClassQualitySreachActivity search = Robolectric.buildActivity(ClassQualitySreachActivity.class, intent).setup().get();
        RecyclerView results = search.findViewById(R.id.recyclerView);
        ((EditText) search.findViewById(R.id.et_search)).setText("方程");
        click(search.findViewById(R.id.tv_search));
        // Part of a name matches the one grade-7 course that contains it.
        waitFor(() -> names(results).equals(Arrays.asList("一元一次方程")));
        // a knowledge point's name finds its course too; a grade-8 course is not found in grade 7
        ((EditText) search.findViewById(R.id.et_search)).setText("乘方");
        click(search.findViewById(R.id.tv_search));
        waitFor(() -> names(results).equals(Arrays.asList("有理数的运算")));
        ((EditText) search.findViewById(R.id.et_search)).setText("勾股");
        click(search.findViewById(R.id.tv_search));
        // With no match the grid empties and the not_data view becomes visible.
        waitFor(() -> search.findViewById(R.id.not_data).getVisibility() == View.VISIBLE);
        assertEquals(0, results.getAdapter().getItemCount());
    }

    @Test
    public void openingACourseSetsUpItsVideoAndListsItsKnowledgePoints() throws Exception {
        ViewPager pager = openTab();
        RecyclerView all = list(pager, 0);
        // Tapping the first course starts the player, with the video path in pathId.
        all.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(ClassQualityPlayActivity.class.getName(), intent.getComponent().getClassName());
        assertTrue(intent.getStringExtra("pathId").endsWith("/files/classquality/course.mp4"));

        ClassQualityPlayActivity play = Robolectric.buildActivity(ClassQualityPlayActivity.class, intent).setup().get();
        assertEquals("古诗词鉴赏", text(play, R.id.tv_header_center));
        JCVideoPlayerStandard player = play.findViewById(R.id.videoplayer);
        // The player uses that same path and is titled with the course name.
        assertEquals(intent.getStringExtra("pathId"), player.url);
        assertEquals("古诗词鉴赏", player.titleTextView.getText().toString());
        ListView points = play.findViewById(R.id.lv_knowledge);
        // Knowledge points arrive by a separate request, so their count is awaited.
        waitFor(() -> points.getAdapter().getCount() == 2);
        assertEquals("意象与意境", points.getAdapter().getItem(0));
        assertEquals("修辞手法", points.getAdapter().getItem(1));
    }

    @Test
    public void subjectWithoutCoursesShowsEmptyView() throws Exception {
        ViewPager pager = openTab();
        // Index 4 is the 物理 page, which the server answers with no courses.
        pager.setCurrentItem(4);
        // The page's view is awaited before not_data is read from it, because page returns null
        // until then.
        waitFor(() -> list(pager, 4) != null);
        View empty = page(pager, 4).findViewById(R.id.not_data);
        waitFor(() -> empty.getVisibility() == View.VISIBLE);
        assertEquals(0, list(pager, 4).getAdapter().getItemCount());
    }

    @Test
    public void refusedLoadMoreAsksTheSamePageAgain() throws Exception {
        RecyclerView all = list(openTab(), 0);
        // Only the course search route is swapped for a failure reply; the first page was already
        // loaded from the default route.
        server.route("classicResources/searchClassicCourse", request -> StubServer.fail("课程服务异常"));
        try {
            loadMore(all);
            // The failed request must finish, with its loading dialog gone, before the server is
            // replaced.
            waitFor(() -> !loading());
        } finally {
            // Starting a fresh default server drops the swapped route, and the client property is
            // pointed at its address, even if the wait above fails.
            server.stop();
            server = StubServer.startDefault();
            System.setProperty(OkHttpUtils.SERVER_PROPERTY, server.url());
        }
        // Reaching twelve shows that the next pull fetched the second page's two courses.
        loadMore(all);
        waitFor(() -> names(all).size() == 12);
    }

    @Test
    public void failedRequestsKeepTheListAndRetryTheSamePage() throws Exception {
        ViewPager pager = openTab();
        RecyclerView all = list(pager, 0);
        // no connection: the shown page stays, and the next pull asks for page 2 again
        System.setProperty(OkHttpUtils.SERVER_PROPERTY, "http://127.0.0.1:1");
        loadMore(all);
        waitFor(() -> !loading());
        // The ten courses already shown stay after the failure.
        assertEquals(10, all.getAdapter().getItemCount());
        System.setProperty(OkHttpUtils.SERVER_PROPERTY, server.url());
        loadMore(all);
        waitFor(() -> names(all).size() == 12);

        // a server error on the first page: the empty view and the error text
        server.route("classicResources/searchClassicCourse", request -> {
            throw new IllegalStateException("课程服务异常");
        });
        try {
            // Index 3 is the 英语 page, which hasn't loaded yet, so its first-page request meets the
            // throwing route.
            pager.setCurrentItem(3);
            waitFor(() -> list(pager, 3) != null);
            View empty = page(pager, 3).findViewById(R.id.not_data);
            waitFor(() -> empty.getVisibility() == View.VISIBLE);
            // String.valueOf turns a missing toast into the text null, so the wait keeps polling
            // instead of throwing.
            waitFor(() -> String.valueOf(ShadowToast.getTextOfLatestToast()).contains("课程服务异常"));
        } finally {
            // Starts a default server again, as in the refused-load test, so the throwing route
            // doesn't reach later tests.
            server.stop();
            server = StubServer.startDefault();
            System.setProperty(OkHttpUtils.SERVER_PROPERTY, server.url());
        }
    }
}
