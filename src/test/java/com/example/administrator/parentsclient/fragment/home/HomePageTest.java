/*
 * Checks the home tab of the main screen against a local StubServer: the greeting, the service
 * grids, the banner and the recommended articles, plus the membership gate and the payment screen
 * it leads to. openHome logs in, builds MainActivity and waits for the articles and the banner.
 * The click helper taps a grid cell and returns whatever activity that started, and assertOpens
 * compares its target and one string extra. setMember rewrites the stored login record so later
 * taps take the member path. Web pages are checked by building CommonWebViewActivity and fetching
 * the URL its WebView loaded, and tests that change server routes or data undo it in finally.
 */
package com.example.administrator.parentsclient.fragment.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.example.administrator.parentsclient.http.OkHttpUtils;
import com.example.administrator.parentsclient.R;
import com.example.administrator.parentsclient.ServerTestBase;
import com.example.administrator.parentsclient.activity.common.MainActivity;
import com.example.administrator.parentsclient.activity.home.previousExam.AchievementActivity;
import com.example.administrator.parentsclient.activity.home.previousExam.CheckOriginalActivity;
import com.example.administrator.parentsclient.activity.home.previousExam.GressAnalysisActivity;
import com.example.administrator.parentsclient.activity.home.previousExam.TestAnalysisActivity;
import com.example.administrator.parentsclient.activity.home.synchronousClassroom.interactivePractice.SubjectChooseActivity;
import com.example.administrator.parentsclient.activity.individualstudy.IndividualStudyActivity;
import com.example.administrator.parentsclient.activity.my.CommonWebViewActivity;
import com.example.administrator.parentsclient.activity.my.PayActivity;
import com.example.administrator.parentsclient.activity.my.VipActivity;
import com.example.administrator.parentsclient.activity.papers.PaperChooseSubjectActivity;
import com.example.administrator.parentsclient.activity.studywithothers.StudyWithOthersExamListActivity;
import com.example.administrator.parentsclient.bean.Response.LoginResultBean;
import com.example.administrator.parentsclient.utils.SharePreferenceUtil;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.Scanner;

import server.StubServer;

public class HomePageTest extends ServerTestBase {

    /**
     * Set by openHome, or directly by a test that needs its own setup before building the screen.
     */
    private MainActivity main;

    private MainActivity openHome() throws Exception {
        login("13800000001", "123456");
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        final ListView articles = main.findViewById(R.id.lv_recommend);
        // Three recommended articles and a visible banner mean the home requests have answered.
        waitFor(() -> articles.getAdapter().getCount() == 3
                && main.findViewById(R.id.mz_banner).getVisibility() == View.VISIBLE);
        return main;
    }

    private void setMember() {
        // Turns the stored login record into a JSON tree so one field can change without listing
        // the bean's other fields.
        JsonObject record = new Gson().toJsonTree(SharePreferenceUtil.getLoginInfo()).getAsJsonObject();
        record.addProperty("vipFlag", "1");
        JsonObject answer = new JsonObject();
        // setLoginInfo takes a whole LoginResultBean, while the record from getLoginInfo goes
        // under its data key, so the record is wrapped before parsing.
        answer.add("data", record);
        SharePreferenceUtil.setLoginInfo(new Gson().fromJson(answer, LoginResultBean.class));
    }

    private Intent click(int gridId, int position) {
        GridView grid = main.findViewById(gridId);
        // Moves the looper clock 600 ms on first, so taps in a row are spaced out in time.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        // Builds the cell's view from the adapter instead of relying on a laid-out grid, and
        // passes the position as the id too.
        grid.performItemClick(grid.getAdapter().getView(position, null, grid), position, position);
        shadowOf(Looper.getMainLooper()).idle();
        // Returns null when the tap started no activity, as happens at the non-member gate.
        return shadowOf(main).getNextStartedActivity();
    }

    private static void assertOpens(Intent intent, Class<? extends Activity> target, String key, String value) {
        assertEquals(target.getName(), intent.getComponent().getClassName());
        // A null key means no extra is read, and the expected value must then be null.
        assertEquals(value, key == null ? null : intent.getStringExtra(key));
    }

    /** The page that CommonWebViewActivity loads for the intent, as the stand-in serves it. */
    private static String page(Intent web) throws Exception {
        CommonWebViewActivity page = Robolectric.buildActivity(CommonWebViewActivity.class, web).setup().get();
        String loaded = shadowOf((WebView) page.findViewById(R.id.web_view)).getLastLoadedUrl();
        // Fetches the loaded URL over HTTP from the test server. The \A delimiter makes the whole
        // body one token, and an empty body would make next throw NoSuchElementException.
        try (InputStream in = new URL(loaded).openStream()) {
            return new Scanner(in, StandardCharsets.UTF_8.name()).useDelimiter("\\A").next();
        }
    }

    @Test
    public void homeShowsGreetingGridsBannerAndArticles() throws Exception {
        openHome();
        // One carousel: the MZ banner, not the RollPagerView.
        assertEquals(View.GONE, main.findViewById(R.id.vp_advertisement).getVisibility());
        assertEquals("张小明的家长, 您好!  >", ((TextView) main.findViewById(R.id.tv_header_right)).getText().toString());
        assertEquals(10, ((GridView) main.findViewById(R.id.gv_service)).getAdapter().getCount());
        assertEquals(3, ((GridView) main.findViewById(R.id.gv_homework)).getAdapter().getCount());
        assertEquals(4, ((GridView) main.findViewById(R.id.gv_sync_class)).getAdapter().getCount());
        // The plain banner image stays hidden while the carousel shows.
        assertEquals(View.GONE, main.findViewById(R.id.iv_banner).getVisibility());
        ListView articles = main.findViewById(R.id.lv_recommend);
        // Row 1 is built straight from the adapter to read the second article's title.
        View row = articles.getAdapter().getView(1, null, articles);
        assertEquals("错题本的正确用法", ((TextView) row.findViewById(R.id.tv_recommend_name)).getText().toString());
    }

    @Test
    public void nonMemberGetsPayPromptAndPayingEndsUnpaid() throws Exception {
        openHome();
        // For a non-member, a homework cell starts nothing and shows the no-VIP prompt instead.
        assertNull(click(R.id.gv_homework, 0));
        PopupWindow prompt = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(prompt.isShowing());
        assertEquals(main.getString(R.string.P0000_msg_no_vip),
                ((TextView) prompt.getContentView().findViewById(R.id.content_tv)).getText().toString());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        // Confirming the prompt opens the payment screen.
        prompt.getContentView().findViewById(R.id.confirm_rl).performClick();
        Intent pay = shadowOf(main).getNextStartedActivity();
        assertEquals(PayActivity.class.getName(), pay.getComponent().getClassName());

        final PayActivity payActivity = Robolectric.buildActivity(PayActivity.class, pay).setup().get();
        // Three radio buttons in the terms group mean the payment terms have loaded.
        waitFor(() -> ((android.widget.RadioGroup) payActivity.findViewById(R.id.rg_terms)).getChildCount() == 3);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        payActivity.findViewById(R.id.tv_alipay).performClick();
        waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        // With the default server data the payment doesn't complete. A toast says so, the stored
        // vipFlag stays 0 and the screen stays open.
        assertEquals("支付未完成，会员未开通", ShadowToast.getTextOfLatestToast());
        assertEquals("0", SharePreferenceUtil.getLoginInfo().getVipFlag());
        assertFalse(payActivity.isFinishing());

        // The first exam item stays open to non-members.
        assertOpens(click(R.id.gv_service, 0), AchievementActivity.class, null, null);
    }

    @Test
    public void paidPaymentShowsSuccessWindow() throws Exception {
        login("13800000001", "123456");
        // The paymentsSucceed flag in the shared server data makes the payment succeed; it is
        // removed in finally so later tests see the default data.
        server.data.addProperty("paymentsSucceed", true);
        try {
            final PayActivity pay = Robolectric.buildActivity(PayActivity.class).setup().get();
            waitFor(() -> ((android.widget.RadioGroup) pay.findViewById(R.id.rg_terms)).getChildCount() == 3);
            ((android.widget.RadioGroup) pay.findViewById(R.id.rg_terms)).check(2);
            pay.findViewById(R.id.tv_wechat_pay).performClick();
            waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() != null);
            View window = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
            // The success window states the price and length of the chosen term: 150 for 6 months.
            assertEquals("支付成功！您已支付150元，开通6个月会员", ((TextView) window.findViewById(R.id.tv_content)).getText().toString());
            window.findViewById(R.id.confirm_rl).performClick();
            // Confirming the window finishes the payment screen.
            assertTrue(pay.isFinishing());
        } finally {
            server.data.remove("paymentsSucceed");
        }
    }

    @Test
    public void memberOpensEveryGridItemWithItsExtras() throws Exception {
        openHome();
        // The parent becomes a member only after openHome, so the home requests ran as a
        // non-member and only the later taps see vipFlag 1.
        setMember();
        // Service cells 1 to 9 each open a screen, and several of them share
        // SubjectChooseActivity, told apart only by the subject_next extra.
        assertOpens(click(R.id.gv_service, 1), GressAnalysisActivity.class, "subject_next", "gress_analysis_next");
        assertOpens(click(R.id.gv_service, 2), SubjectChooseActivity.class, "subject_next", "knowledge_analysis");
        assertOpens(click(R.id.gv_service, 3), TestAnalysisActivity.class, null, null);
        assertOpens(click(R.id.gv_service, 4), CheckOriginalActivity.class, null, null);
        assertOpens(click(R.id.gv_service, 5), PaperChooseSubjectActivity.class, "from", "wantToTestPaperListActivity");
        assertOpens(click(R.id.gv_service, 6), PaperChooseSubjectActivity.class, "from", "wantToErrorPracticeListActivity");
        assertOpens(click(R.id.gv_service, 7), SubjectChooseActivity.class, "subject_next", "resource_recommend");
        assertOpens(click(R.id.gv_service, 8), StudyWithOthersExamListActivity.class, null, null);
        assertOpens(click(R.id.gv_service, 9), SubjectChooseActivity.class, "subject_next", "secret_paper");
        // Every homework and sync-class cell opens SubjectChooseActivity, with a subject_next
        // value that follows the cell's order.
        String[] homework = {"test_report_list_next", "test_report_score_info_next", "test_Knowledge_info_next"};
        for (int i = 0; i < homework.length; i++) {
            assertOpens(click(R.id.gv_homework, i), SubjectChooseActivity.class, "subject_next", homework[i]);
        }
        String[] syncClass = {"class_report_list_next", "forward_and_back_next", "knowledge_parsing", "interactive_practice_list"};
        for (int i = 0; i < syncClass.length; i++) {
            assertOpens(click(R.id.gv_sync_class, i), SubjectChooseActivity.class, "subject_next", syncClass[i]);
        }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        // The self-study row is a plain view rather than a grid cell, so it is clicked directly.
        main.findViewById(R.id.rl_self_study_info).performClick();
        assertOpens(shadowOf(main).getNextStartedActivity(), IndividualStudyActivity.class, null, null);
    }

    @Test
    public void articleOpensInWebViewOrShowsToastWithoutUrl() throws Exception {
        openHome();
        ListView articles = main.findViewById(R.id.lv_recommend);
        articles.performItemClick(articles.getAdapter().getView(0, null, articles), 0, 0);
        Intent web = shadowOf(main).getNextStartedActivity();
        // The first article passes on its URL and title, and the page fetched from that URL
        // carries the same title.
        assertOpens(web, CommonWebViewActivity.class, "url", "http://portal.example/wechat/views/article/a1.html");
        assertEquals("如何陪孩子度过初一适应期", web.getStringExtra("title"));
        assertTrue(page(web).contains("<h3>如何陪孩子度过初一适应期</h3>"));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        // The third article has no URL, so tapping it starts nothing and shows a toast.
        articles.performItemClick(articles.getAdapter().getView(2, null, articles), 2, 2);
        assertNull(shadowOf(main).getNextStartedActivity());
        assertEquals("暂无文章详情", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void articleReplyWithoutMetaLeavesTheListEmpty() throws Exception {
        // The article route answers with an empty JSON object, so the reply has neither its
        // metadata nor a list.
        server.route("improveMyselfList/getHighQualityArticleInfo", request -> new JsonObject());
        try {
            login("13800000001", "123456");
            main = Robolectric.buildActivity(MainActivity.class).setup().get();
            // awaitCalls and an idle looper let the reply be parsed and delivered before the list
            // is read; the test passes only if handling it throws nothing.
            awaitCalls();
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(0, ((ListView) main.findViewById(R.id.lv_recommend)).getAdapter().getCount());
        } finally {
            // Starts a default server again so the emptied article route doesn't reach later
            // tests.
            server.stop();
            server = StubServer.startDefault();
            System.setProperty(OkHttpUtils.SERVER_PROPERTY, server.url());
        }
    }

    @Test
    public void bannerOpensItsLinkAndGreetingOpensVip() throws Exception {
        openHome();
        // The carousel's first child is taken as its pager.
        ViewGroup pager = (ViewGroup) ((ViewGroup) main.findViewById(R.id.mz_banner)).getChildAt(0);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        // The pager adds its pages when it is next laid out.
        waitFor(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            return pager.getChildCount() > 0;
        });
        // Tapping the first banner page opens its link in the web view screen.
        pager.getChildAt(0).performClick();
        Intent link = shadowOf(main).getNextStartedActivity();
        assertOpens(link, CommonWebViewActivity.class, "url", "http://portal.example/wechat/views/activity/spring.html");
        assertTrue(page(link).contains("<h3>春季亲子活动</h3>"));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        // The greeting in the header opens the VIP screen.
        main.findViewById(R.id.tv_header_right).performClick();
        assertOpens(shadowOf(main).getNextStartedActivity(), VipActivity.class, null, null);
    }
}
