/*
 * Checks the circle screen's four feeds against the StubServer's data. The tests cover which posts
 * each tab lists, when the delete button shows, what tapping or sharing a post opens, and how
 * deleting changes both the list and the server. They also check that empty feeds and failed
 * answers are reported. Each test opens the circle with openCircle, switches tabs with click and
 * reads the list of the tab on show through shownList.
 */
package com.example.administrator.parentsclient.activity.circle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.example.administrator.parentsclient.R;
import com.example.administrator.parentsclient.bean.circle.DynamicHomeBean.DataBean.ListBean;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

public class CircleFeedsTest extends CircleTestBase {

    /**
     * Gets at least atLeast rows through rows and keeps only each post's text, so the assertions
     * check order as well as content.
     */
    private static List<String> texts(ListView list, int atLeast) throws Exception {
        List<String> texts = new ArrayList<>();
        for (Object row : rows(list, atLeast)) {
            texts.add(((ListBean) row).getArticleContent());
        }
        return texts;
    }

    /**
     * Builds a fresh row view from the adapter instead of reading an on-screen child, so rows
     * outside the laid-out area can be inspected.
     */
    private static View row(ListView list, int position) {
        return list.getAdapter().getView(position, null, list);
    }

    @Test
    public void feedsShowMyFriendsClassAndSquarePosts() throws Exception {
        GroupMainActivity circle = openCircle();
        assertEquals("动态", circle.headtext.getText().toString());
        assertEquals(View.GONE, circle.findViewById(R.id.group_header_right).getVisibility());
        ListView mine = shownList(circle, R.id.lv);
        assertEquals(List.of("有没有家长一起组织周末户外活动？", "孩子这次数学单元测验考了98分，继续加油！"), texts(mine, 2));
        // Own posts offer delete; the friends feed below must hide it for another parent's post.
        assertEquals(View.VISIBLE, row(mine, 0).findViewById(R.id.tv_delete).getVisibility());
        // Uses an on-screen child, because waitForPicture reads the Glide request from that view's
        // tag.
        waitForPicture((ImageView) mine.getChildAt(0).findViewById(R.id.iv_head));

        click(circle.findViewById(R.id.tv_dynamic_friend));
        ListView friends = shownList(circle, R.id.lv);
        assertEquals(List.of("周末带孩子去了图书馆，借了三本科普书。"), texts(friends, 1));
        assertEquals(View.GONE, row(friends, 0).findViewById(R.id.tv_delete).getVisibility());

        click(circle.findViewById(R.id.tv_dynamic_class));
        assertEquals(List.of("班级运动会，孩子们都很棒！", "孩子这次数学单元测验考了98分，继续加油！"), texts(shownList(circle, R.id.lv), 2));

        click(circle.findViewById(R.id.tv_dynamic_square));
        ListView square = shownList(circle, R.id.lv);
        assertEquals(List.of("有没有家长一起组织周末户外活动？", "分享一个背单词的小方法：每天睡前复习十个。"), texts(square, 2));
        // The like count is shown with a 赞 prefix; the first square post has two likes in the
        // server data.
        assertEquals("赞 2", ((TextView) row(square, 0).findViewById(R.id.tv_zan)).getText().toString());
    }

    @Test
    public void emptyFeedsSayWhoHasNotPostedAndAFailedAnswerIsToasted() throws Exception {
        // A different parent whose friends and class have not posted, so those two tabs show their
        // empty views.
        login("13800000003", "abcdef");
        GroupMainActivity circle = openCircle();
        click(circle.findViewById(R.id.tv_dynamic_friend));
        final View friendsEmpty = shownList(circle, R.id.rl);
        waitFor(() -> friendsEmpty.getVisibility() == View.VISIBLE);
        assertEquals("你的好友还没有发布动态", ((TextView) friendsEmpty.findViewById(R.id.tv_warning)).getText().toString());
        click(circle.findViewById(R.id.tv_dynamic_class));
        final View classEmpty = shownList(circle, R.id.rl);
        waitFor(() -> classEmpty.getVisibility() == View.VISIBLE);
        assertEquals("班级还没有发布动态", ((TextView) classEmpty.findViewById(R.id.tv_warning)).getText().toString());

        // Removing parent u1003 from the server data makes the square request answer with a
        // failure, which the screen shows as the 失败 toast.
        server.data.getAsJsonArray("parents").remove(server.find("parents", "uid", "u1003"));
        click(circle.findViewById(R.id.tv_dynamic_square));
        waitFor(() -> "失败".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void aPostOpensItsDetailsAndItsAuthorsPage() throws Exception {
        GroupMainActivity circle = openCircle();
        click(circle.findViewById(R.id.tv_dynamic_square));
        ListView square = shownList(circle, R.id.lv);
        rows(square, 2);
        // Opens the second square post by tapping its text; the extras carry ids, author name,
        // display time and like count.
        click(row(square, 1).findViewById(R.id.tv_content));
        Intent detail = shadowOf(circle).getNextStartedActivity();
        assertEquals(DynamicDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("a1003", detail.getStringExtra("articleId"));
        assertEquals("u1003", detail.getStringExtra("senderId"));
        assertEquals("赵小丽家长", detail.getStringExtra("name"));
        // The time arrives already in the MM月dd日 HH:mm form that TimeUtils.parseDate2 produces.
        assertEquals("05月07日 21:00", detail.getStringExtra("time"));
        assertEquals(0, detail.getIntExtra("zanCount", -1));

        // Tapping the author's picture opens that author's post list, keyed by friendUid.
        click(row(square, 1).findViewById(R.id.iv_head));
        Intent personal = shadowOf(circle).getNextStartedActivity();
        assertEquals(PersonalDynamicListActivity.class.getName(), personal.getComponent().getClassName());
        assertEquals("u1003", personal.getStringExtra("friendUid"));
    }

    @Test
    public void aPostIsSharedThroughTheShareSheet() throws Exception {
        GroupMainActivity circle = openCircle();
        ListView mine = shownList(circle, R.id.lv);
        rows(mine, 2);
        // Checks only that the share sheet shows and that its three targets take a tap without
        // throwing.
        click(row(mine, 0).findViewById(R.id.tv_share));
        Dialog sheet = ShadowDialog.getLatestDialog();
        assertTrue(sheet.isShowing());
        click(sheet.findViewById(R.id.ll_qq));
        click(sheet.findViewById(R.id.ll_wechat));
        click(sheet.findViewById(R.id.ll_wechat_moment));
    }

    @Test
    public void myPostIsDeletedAfterConfirming() throws Exception {
        GroupMainActivity circle = openCircle();
        ListView mine = shownList(circle, R.id.lv);
        rows(mine, 2);
        click(row(mine, 1).findViewById(R.id.tv_delete));
        // The confirm prompt is a PopupWindow, so it is found through the application's shadow
        // rather than the Activity's.
        PopupWindow confirm = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertEquals("确定删除这条动态吗？", ((TextView) confirm.getContentView().findViewById(R.id.tv_delete_content)).getText().toString());
        click(confirm.getContentView().findViewById(R.id.tv_delete_confirm));
        waitFor(() -> "删除成功".equals(ShadowToast.getTextOfLatestToast()));
        // The row goes away only after the server answers, so the test waits for both the toast
        // and the count.
        waitFor(() -> mine.getAdapter().getCount() == 1);
        assertEquals(List.of("有没有家长一起组织周末户外活动？"), texts(mine, 1));
        // The deleted second row was post a1001, which is now gone from the server data as well.
        assertEquals(null, server.find("circleArticles", "articleInfoId", "a1001"));
    }

    @Test
    public void feedAnswersArrivingAfterTheCircleIsClosedAreDropped() throws Exception {
        ActivityController<GroupMainActivity> controller = openCircleController();
        GroupMainActivity circle = controller.get();
        // Visiting each tab makes every feed start a request before the lifecycle is cycled.
        click(circle.findViewById(R.id.tv_dynamic_friend));
        click(circle.findViewById(R.id.tv_dynamic_class));
        click(circle.findViewById(R.id.tv_dynamic_square));
        // Each of the four feeds asks again; the answers wait until the circle is gone.
        controller.pause().resume();
        // Called here, not only after the test, so that every repeated call has finished before
        // destroy.
        awaitCalls();
        controller.pause().stop().destroy();
        // Delivers the queued answers to the destroyed screen; the test passes as long as handling
        // them throws nothing.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
