/*
 * Checks the personal tab of the main screen and the screens and pages its rows open. meTab logs
 * in, switches to the tab and waits until the coin balance reads 120, which shows the tab's
 * requests have answered. The row test walks a table of view id, target activity, title and URL
 * and checks each started intent. The web page must be fetched from the test server, whose URL
 * replaces the portal host while the path stays the same.
 */
package com.example.administrator.parentsclient.fragment.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.example.administrator.parentsclient.R;
import com.example.administrator.parentsclient.ServerTestBase;
import com.example.administrator.parentsclient.activity.common.MainActivity;
import com.example.administrator.parentsclient.activity.my.BindStudentActivity;
import com.example.administrator.parentsclient.activity.my.CommonWebViewActivity;
import com.example.administrator.parentsclient.activity.my.SettingsActivity;
import com.example.administrator.parentsclient.activity.my.VipActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.Scanner;

/** The "me" tab of the main screen and the screens, pages and head-picture preview its rows open. */
public class PersonalFragmentTest extends ServerTestBase {

    /**
     * Base for the page URLs the rows pass to CommonWebViewActivity.
     */
    private static final String PAGES = "http://portal.example/wechat/views/parent_about/";

    private MainActivity meTab() throws Exception {
        login("13800000001", "123456");
        final MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.tv_tab_personal).performClick();
        // The balance is the value awaited, and the other fields are read only after it shows.
        waitFor(() -> "120".equals(text(main, R.id.tv_score_money)));
        return main;
    }

    private static String text(MainActivity main, int id) {
        return ((TextView) main.findViewById(id)).getText().toString();
    }

    @Test
    public void meTabShowsParentChildMembershipAndCoins() throws Exception {
        MainActivity main = meTab();
        assertEquals("张伟", text(main, R.id.tv_name));
        assertEquals("张小明家长", text(main, R.id.tv_whose_parent));
        assertEquals("张小明", text(main, R.id.tv_mychild_name));
        // For this parent the VIP time line is hidden.
        assertEquals(View.GONE, main.findViewById(R.id.tv_vip_time).getVisibility());
    }

    @Test
    public void balanceArrivingAfterTheScreenWentIsDropped() throws Exception {
        login("13800000001", "123456");
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        controller.get().findViewById(R.id.tv_tab_personal).performClick();
        // Destroys the screen after the tab's requests have gone out; the test passes only if
        // delivering the balance afterwards throws nothing.
        controller.pause().stop().destroy();
        awaitCalls();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void eachRowOpensItsScreenOrPage() throws Exception {
        MainActivity main = meTab();
        // Each row holds a view id, the expected activity and the expected title and url extras,
        // where null means the extra must be absent.
        Object[][] rows = {{R.id.rl_mychild, BindStudentActivity.class, null, null},
                {R.id.rl_vip, VipActivity.class, null, null},
                {R.id.tv_settings, SettingsActivity.class, null, null},
                {R.id.rl_score_money_rule, CommonWebViewActivity.class, "成就币规则", PAGES + "achievementCurrency.html"},
                {R.id.rl_help, CommonWebViewActivity.class, "帮助", PAGES + "help.html"},
                {R.id.rl_about, CommonWebViewActivity.class, "关于我们", PAGES + "about.html?version=1.0"},
                {R.id.rl_feedback, CommonWebViewActivity.class, "意见反馈", PAGES + "feedback.html"}};
        for (Object[] row : rows) {
            // The clock moves 600 ms before each tap to space the taps out.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
            main.findViewById((Integer) row[0]).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            Intent started = shadowOf(main).getNextStartedActivity();
            assertEquals(((Class<?>) row[1]).getName(), started.getComponent().getClassName());
            assertEquals(row[2], started.getStringExtra("title"));
            assertEquals(row[3], started.getStringExtra("url"));
        }
        // The head picture opens a preview dialog instead of an activity.
        main.findViewById(R.id.iv_headphoto).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void webPageIsLoadedFromTheStandIn() throws Exception {
        Intent intent = new Intent().putExtra("url", PAGES + "help.html").putExtra("title", "帮助");
        CommonWebViewActivity page = Robolectric.buildActivity(CommonWebViewActivity.class, intent).setup().get();
        assertEquals("帮助", ((TextView) page.findViewById(R.id.tv_header_center)).getText().toString());
        String loaded = shadowOf((WebView) page.findViewById(R.id.web_view)).getLastLoadedUrl();
        // The portal host is replaced by the test server's URL, and the path is kept.
        assertEquals(server.url() + "/wechat/views/parent_about/help.html", loaded);
        try (InputStream in = new URL(loaded).openStream()) {
            assertTrue(new Scanner(in, StandardCharsets.UTF_8.name()).useDelimiter("\\A").next().contains("<h3>帮助</h3>"));
        }
    }
}
