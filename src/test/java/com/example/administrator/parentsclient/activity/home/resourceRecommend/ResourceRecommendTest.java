/*
 * Drives the resource recommendation screen, and the micro class and courseware screens it opens,
 * with Robolectric against the server from ServerTestBase, logging in before each test. Small
 * helpers open the screen with the intent built for a chosen subject, reach the list on each
 * ViewPager tab (a grid on tab 0, a list on tab 1) and open a grid item the way its click does.
 * The click, load-more and click-gate helpers come from SecretPaperTest. Tests that make calls
 * fail change the server's route or OkHttpUtils' server property, and always restore it in finally
 * so later steps reach a working server.
 */
package com.example.administrator.parentsclient.activity.home.resourceRecommend;

import static com.example.administrator.parentsclient.activity.home.secretPaper.SecretPaperTest.click;
import static com.example.administrator.parentsclient.activity.home.secretPaper.SecretPaperTest.loadMore;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.webkit.WebView;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.example.administrator.parentsclient.R;
import com.example.administrator.parentsclient.ServerTestBase;
import com.example.administrator.parentsclient.activity.home.secretPaper.SecretPaperTest;
import com.example.administrator.parentsclient.activity.home.synchronousClassroom.interactivePractice.SubjectChooseActivity;
import com.example.administrator.parentsclient.adapter.ResourcePagerAdapter;
import com.example.administrator.parentsclient.bean.Response.LoginResultBean;
import com.example.administrator.parentsclient.bean.Response.SearchMicroCourseCommentsResultDataListBean;
import com.example.administrator.parentsclient.http.OkHttpUtils;
import com.example.administrator.parentsclient.utils.SharePreferenceUtil;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import fm.jiecao.jcvideoplayer_lib.JCVideoPlayerStandard;
import server.StubServer;

public class ResourceRecommendTest extends ServerTestBase {

    @Before
    public void logIn() throws Exception {
        login("13800000001", "123456");
    }

    /** The screen as SubjectChooseActivity opens it for "resource_recommend", with the subject chosen there. */
    private ResourceRecommendActivity open(String subject) throws Exception {
        // The intent comes from ServerTestBase's chooseSubject, and setup() runs the activity up
        // to resumed, so its first requests are already sent when the test starts waiting.
        Intent intent = chooseSubject("resource_recommend", subject);
        return Robolectric.buildActivity(ResourceRecommendActivity.class, intent).setup().get();
    }

    private static View tab(ResourceRecommendActivity activity, int position) {
        // The page view is the root view of the ResourcePagerAdapter item at that position, so
        // lookups inside it only search that tab and not the whole activity.
        return ((ResourcePagerAdapter) ((ViewPager) activity.findViewById(R.id.vp)).getAdapter()).getItem(position).getView();
    }

    private static AdapterView<?> list(ResourceRecommendActivity activity, int position) {
        // Tab 0 shows micro classes in a grid (gv) and every other tab uses a list (lv); calling
        // this with a position other than 0 or 1 still asks the adapter for that item.
        return tab(activity, position).findViewById(position == 0 ? R.id.gv : R.id.lv);
    }

    private static int count(AdapterView<?> list) {
        // Returns -1 while no adapter is set yet, so conditions such as count(gv) > position stay
        // false until the first page has been bound.
        return list.getAdapter() == null ? -1 : list.getAdapter().getCount();
    }

    /** Opens a micro class of the first tab the way its grid does. */
    private MicroClassActivity openMicroClass(ResourceRecommendActivity activity, int position) throws Exception {
        final AdapterView<?> gv = list(activity, 0);
        // Waits until the grid holds more than position items, e.g. position 9 needs at least 10,
        // so performItemClick hits a real row.
        waitFor(() -> count(gv) > position);
        // Clears the shared click gate first, because an earlier click in the same or a previous
        // test could make this one count as too fast and be ignored.
        SecretPaperTest.allowClick();
        // Passes null as the clicked view, so the screen's item handler has to work from position
        // and id alone.
        gv.performItemClick(null, position, position);
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(MicroClassActivity.class.getName(), next.getComponent().getClassName());
        // Builds the micro class screen from the exact intent the grid started, so its extras are
        // the ones the grid put in.
        return Robolectric.buildActivity(MicroClassActivity.class, next).setup().get();
    }

    private static String text(android.app.Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void browsesMicroClassesAndCoursewareInTwoTabsPageByPageAndChangesSubject() throws Exception {
        ResourceRecommendActivity activity = open("数学");
        TabLayout tabs = activity.findViewById(R.id.tl);
        assertEquals("微课", tabs.getTabAt(0).getText().toString());
        assertEquals("课件", tabs.getTabAt(1).getText().toString());
        assertEquals("资源推荐", text(activity, R.id.tv_header_center));
        final AdapterView<?> micro = list(activity, 0);
        final AdapterView<?> courseware = list(activity, 1);
        // Both first pages hold 10 items; after one more page the micro class grid has 13 and the
        // courseware list 11, so the second pages hold 3 and 1.
        waitFor(() -> count(micro) == 10 && count(courseware) == 10);
        loadMore(tab(activity, 0).findViewById(R.id.micro_class_refreshLayout));
        loadMore(tab(activity, 1).findViewById(R.id.courseware_refreshLayout));
        waitFor(() -> count(micro) == 13 && count(courseware) == 11);

        // The header's right text opens subject choice; the test then acts as
        // SubjectChooseActivity by answering that start intent itself.
        click(activity.findViewById(R.id.tv_header_right));
        Intent choose = shadowOf(activity).getNextStartedActivity();
        assertEquals(SubjectChooseActivity.class.getName(), choose.getComponent().getClassName());
        assertEquals("test_analysis_item", choose.getStringExtra("subject_next"));
        Intent chosen = new Intent().putExtra("chooseSubject", "语文").putExtra("subjectId", 1);
        // Hands the chosen subject and id back as the result for the started intent; the header
        // then shows the new subject and both tabs reload.
        shadowOf(activity).receiveResult(choose, 10, chosen);
        assertEquals("语文", text(activity, R.id.tv_header_right));
        // both tabs follow the new subject, from its first page
        waitFor(() -> count(micro) == 2 && count(courseware) == 1);
    }

    @Test
    public void refusedLoadMoreAsksTheSamePageAgainAndListsComingAfterLeavingAreDropped() throws Exception {
        ActivityController<ResourceRecommendActivity> screen = Robolectric.buildActivity(ResourceRecommendActivity.class,
                chooseSubject("resource_recommend", "数学")).setup();
        final AdapterView<?> micro = list(screen.get(), 0);
        final AdapterView<?> courseware = list(screen.get(), 1);
        SmartRefreshLayout microMore = tab(screen.get(), 0).findViewById(R.id.micro_class_refreshLayout);
        SmartRefreshLayout coursewareMore = tab(screen.get(), 1).findViewById(R.id.courseware_refreshLayout);
        waitFor(() -> count(micro) == 10 && count(courseware) == 10);
        // Only the list endpoint is rerouted to fail, so the courseware load-more below gets an
        // error while the rest of the server still answers.
        server.route("recommendedResource/getCoursewareOrMicroCourseInfoList", request -> StubServer.fail("资源服务异常"));
        try {
            loadMore(coursewareMore);
            awaitCalls();
            shadowOf(android.os.Looper.getMainLooper()).idle();
        } finally {
            // Restarting with StubServer.startDefault() drops the failing route; the new server
            // may have a new url, so the property is set again too.
            server.stop();
            server = StubServer.startDefault();
            System.setProperty(OkHttpUtils.SERVER_PROPERTY, server.url());
        }
        loadMore(microMore);
        loadMore(coursewareMore);
        // Courseware reaching 11 and not a larger count shows that the failed page was requested
        // again, not skipped.
        waitFor(() -> count(micro) == 13 && count(courseware) == 11);
        // pulled again, and the screen goes while those lists are on their way
        loadMore(microMore);
        loadMore(coursewareMore);
        // Takes the screen through pause, stop and destroy while both load-more calls are still
        // open; the test has no assertion after this, so it passes only if the replies that arrive
        // later are handled without throwing.
        screen.pause().stop().destroy();
        awaitCalls();
        // Runs whatever the late replies posted to the main looper, so any failure in handling
        // them happens inside this test.
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    @Test
    public void opensAMicroClassWithItsVideoTitleAndKnowledgeLabels() throws Exception {
        MicroClassActivity micro = openMicroClass(open("数学"), 0);
        assertEquals("有理数的加法", text(micro, R.id.tv_header_center));
        JCVideoPlayerStandard player = micro.findViewById(R.id.videoplayer);
        // The player's url is only checked by its ending, because the host part depends on the
        // server's url.
        assertTrue(player.url, player.url.endsWith("/mic_cloud_wechat/files/microClass/video1.wav"));
        assertEquals("有理数的加法", player.titleTextView.getText().toString());
        LinearLayout labels = micro.findViewById(R.id.micro_class_ll);
        // Each knowledge label is a TextView added to micro_class_ll; this micro class has two, in
        // this order.
        assertEquals(2, labels.getChildCount());
        assertEquals("有理数", ((TextView) labels.getChildAt(0)).getText().toString());
        assertEquals("有理数的加法", ((TextView) labels.getChildAt(1)).getText().toString());
        assertEquals(View.GONE, micro.findViewById(R.id.micro_class_no_data).getVisibility());
    }

    @Test
    public void readsCommentsPageByPageAndPostsOne() throws Exception {
        final MicroClassActivity micro = openMicroClass(open("数学"), 0);
        final ListView comments = micro.findViewById(R.id.lv_comment);
        // Counts the stored comments for micro class 1 before posting, so the last assertion
        // checks for exactly one new row.
        int stored = server.where("microCourseComments", "microCourseId", "1").size();
        // The first comment page holds 10, and the title shows the same count.
        waitFor(() -> comments.getAdapter().getCount() == 10);
        assertEquals("评论(10)", text(micro, R.id.tv_title_comment));
        assertEquals("讲得很清楚，第12遍看懂了", ((SearchMicroCourseCommentsResultDataListBean) comments.getAdapter().getItem(0)).getCommentContent());
        loadMore(micro.findViewById(R.id.micro_class_comment_refreshLayout));
        // the other school's comment is not listed
        waitFor(() -> comments.getAdapter().getCount() == 12);

        // Clicking the inline box opens a popup, which is read back as the latest popup window,
        // and the comment is typed into its own edit text.
        click(micro.findViewById(R.id.popup_comment_edt));
        View popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        ((EditText) popup.findViewById(R.id.et_comment)).setText("孩子说这节课很有用");
        click(popup.findViewById(R.id.tv_send));
        // After sending, the list goes back to its first page of 10 with the new comment at the
        // top, not 13 with it appended.
        waitFor(() -> comments.getAdapter().getCount() == 10 && "孩子说这节课很有用".equals(
                ((SearchMicroCourseCommentsResultDataListBean) comments.getAdapter().getItem(0)).getCommentContent()));
        // The author name on the new comment is the logged-in user's name.
        assertEquals("张伟", ((SearchMicroCourseCommentsResultDataListBean) comments.getAdapter().getItem(0)).getCreateUserName());
        assertEquals("", text(micro, R.id.popup_comment_edt));
        assertEquals(stored + 1, server.where("microCourseComments", "microCourseId", "1").size());
    }

    @Test
    public void failedCommentLoadMoreAsksForTheSamePageAgain() throws Exception {
        MicroClassActivity micro = openMicroClass(open("数学"), 0);
        final ListView comments = micro.findViewById(R.id.lv_comment);
        waitFor(() -> comments.getAdapter().getCount() == 10);
        // Points the client at an address where calls fail until the finally block puts the
        // server's url back.
        System.setProperty(OkHttpUtils.SERVER_PROPERTY, "http://127.0.0.1:9");
        try {
            loadMore(micro.findViewById(R.id.micro_class_comment_refreshLayout));
            awaitCalls();
            shadowOf(android.os.Looper.getMainLooper()).idle();
        } finally {
            System.setProperty(OkHttpUtils.SERVER_PROPERTY, server.url());
        }
        loadMore(micro.findViewById(R.id.micro_class_comment_refreshLayout));
        // Reaching 12 means the page that failed was asked for again after the server came back.
        waitFor(() -> comments.getAdapter().getCount() == 12);
    }

    @Test
    public void inlineSendPostsWithoutAPopupAndWithoutASchoolId() throws Exception {
        final MicroClassActivity micro = openMicroClass(open("数学"), 0);
        // Round-trips the saved login info through a Gson tree so one field, schoolId, can be
        // dropped before it is stored again.
        JsonObject info = new Gson().toJsonTree(SharePreferenceUtil.getLoginInfo()).getAsJsonObject();
        info.remove("schoolId");
        SharePreferenceUtil.setLoginInfo(new Gson().fromJson(info, LoginResultBean.DataBean.class));
        // a draft in the inline box, as it is kept when the screen is built again
        ((EditText) micro.findViewById(R.id.popup_comment_edt)).setText("没有学校也能评论");
        // server.table gives the comment table; the wait below reads size() on this same object
        // after the click, so it relies on the table showing rows added later.
        final JsonArray stored = server.table("microCourseComments");
        final int before = stored.size();
        try {
            click(micro.findViewById(R.id.popup_comment_send_tv));
            // Waits for both the new row and the cleared inline box, since the box is cleared only
            // once the post has been handled.
            waitFor(() -> stored.size() == before + 1 && "".equals(text(micro, R.id.popup_comment_edt)));
        } finally {
            // the stand-in lists a school's comments only, and this one has none
            while (stored.size() > before) {
                stored.remove(stored.size() - 1);
            }
        }
    }

    @Test
    public void emptyCommentIsNotSent() throws Exception {
        MicroClassActivity micro = openMicroClass(open("数学"), 0);
        int stored = server.where("microCourseComments", "microCourseId", "1").size();
        // Sending an empty inline box shows a toast and makes no request.
        click(micro.findViewById(R.id.popup_comment_send_tv));
        assertEquals("内容不能为空", ShadowToast.getTextOfLatestToast());
        click(micro.findViewById(R.id.popup_comment_edt));
        View popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        ((EditText) popup.findViewById(R.id.et_comment)).setText("   ");
        // Resets recorded toasts so the next check sees a toast from the popup send and not the
        // one left from the inline send.
        ShadowToast.reset();
        click(popup.findViewById(R.id.tv_send));
        assertEquals("内容不能为空", ShadowToast.getTextOfLatestToast());
        // Idles the main looper before counting, so a request queued by the send would have been
        // handled before the count is compared.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals(stored, server.where("microCourseComments", "microCourseId", "1").size());
    }

    @Test
    public void likesAndUnlikesAMicroClassAndTheCountFollows() throws Exception {
        final MicroClassActivity micro = openMicroClass(open("数学"), 0);
        // Micro class 1 starts with 2 likes; the first click likes it (3 likes stored) and the
        // second click removes the like (back to 2).
        assertEquals("2", text(micro, R.id.micro_class_tv_zan_count));
        click(micro.findViewById(R.id.micro_class_ll_zan));
        waitFor(() -> "3".equals(text(micro, R.id.micro_class_tv_zan_count)));
        assertEquals("点赞成功", ShadowToast.getTextOfLatestToast());
        assertEquals(3, server.where("microCourseLikes", "microCourseId", "1").size());
        click(micro.findViewById(R.id.micro_class_ll_zan));
        waitFor(() -> "2".equals(text(micro, R.id.micro_class_tv_zan_count)));
        assertEquals("已取消点赞", ShadowToast.getTextOfLatestToast());
        assertEquals(2, server.where("microCourseLikes", "microCourseId", "1").size());
    }

    @Test
    public void opensACourseware() throws Exception {
        ResourceRecommendActivity activity = open("数学");
        final AdapterView<?> lv = list(activity, 1);
        waitFor(() -> count(lv) == 10);
        SecretPaperTest.allowClick();
        // Tab 1's list item 0 opens CoursewarePlayActivity, whose title and WebView url come from
        // that item.
        lv.performItemClick(null, 0, 0);
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(CoursewarePlayActivity.class.getName(), next.getComponent().getClassName());
        CoursewarePlayActivity play = Robolectric.buildActivity(CoursewarePlayActivity.class, next).setup().get();
        assertEquals("有理数", text(play, R.id.tv_header_center));
        // The WebView's last loaded url is checked by its ending only, as the host depends on the
        // server's url.
        String url = shadowOf((WebView) play.findViewById(R.id.wv_courseware)).getLastLoadedUrl();
        assertTrue(url, url.endsWith("/mic_cloud_wechat/files/courseware/courseware1.png"));
    }

    @Test
    public void emptyListsShowTheirEmptyViews() throws Exception {
        // micro class 2 has no comments; micro class 10 has no knowledge points
        MicroClassActivity micro = openMicroClass(open("数学"), 1);
        // Grid item 1 is a micro class without comments: its comment area micro_class_rl becomes
        // visible and the title reads a count of 0.
        final View noComments = micro.findViewById(R.id.micro_class_rl);
        waitFor(() -> noComments.getVisibility() == View.VISIBLE);
        assertEquals("评论(0)", text(micro, R.id.tv_title_comment));
        // Grid item 9 has no knowledge points, so micro_class_no_data is visible and the label row
        // has no children.
        MicroClassActivity noKnowledge = openMicroClass(open("数学"), 9);
        assertEquals(View.VISIBLE, noKnowledge.findViewById(R.id.micro_class_no_data).getVisibility());
        assertEquals(0, ((LinearLayout) noKnowledge.findViewById(R.id.micro_class_ll)).getChildCount());
        // parent 3's child is in grade 8, which has no Chinese resources
        login("13800000003", "abcdef");
        final ResourceRecommendActivity grade8 = open("语文");
        // Each tab shows its own none_ll view when its first page is empty, so the test checks
        // both tabs.
        waitFor(() -> tab(grade8, 0).findViewById(R.id.none_ll).getVisibility() == View.VISIBLE
                && tab(grade8, 1).findViewById(R.id.none_ll).getVisibility() == View.VISIBLE);
    }

    @Test
    public void failedLikeLeavesTheCount() throws Exception {
        final MicroClassActivity micro = openMicroClass(open("数学"), 0);
        // Sends the like to an address where the call fails; the toast is set only in that failure
        // path, and the count must not change.
        System.setProperty(OkHttpUtils.SERVER_PROPERTY, "http://127.0.0.1:9");
        try {
            click(micro.findViewById(R.id.micro_class_ll_zan));
            waitFor(() -> "点赞失败".equals(ShadowToast.getTextOfLatestToast()));
        } finally {
            System.setProperty(OkHttpUtils.SERVER_PROPERTY, server.url());
        }
        assertEquals("2", text(micro, R.id.micro_class_tv_zan_count));
    }
}
