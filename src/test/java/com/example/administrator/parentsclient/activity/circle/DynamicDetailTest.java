/*
 * Tests the post detail screen and a parent's own post list against the test server. Each test
 * reaches the detail as a user would: it opens the circle, picks a feed, clicks a row and builds
 * the started activity from that Intent. It then checks both what the views show and what the
 * server recorded after likes and comments. The last test recreates the activity while an answer
 * is still queued, to check that saved state and late answers do not double the likers.
 */
package com.example.administrator.parentsclient.activity.circle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.example.administrator.parentsclient.R;
import com.example.administrator.parentsclient.bean.circle.DynamicHomeBean.DataBean.ListBean;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

public class DynamicDetailTest extends CircleTestBase {

    /** The detail screen as a feed opens it for the row at that position. */
    private static DynamicDetailActivity openFromFeed(int feedTab, int position) throws Exception {
        // feedTab is the id of the feed tab to open, such as the "mine" or "square" tab.
        GroupMainActivity circle = openCircle();
        click(circle.findViewById(feedTab));
        ListView feed = shownList(circle, R.id.lv);
        // rows waits until position + 1 rows exist, so getView for that position below is valid.
        rows(feed, position + 1);
        // getView with a null convertView builds a fresh row bound to that position. Clicking its
        // content text is what starts the detail activity.
        click(feed.getAdapter().getView(position, null, feed).findViewById(R.id.tv_content));
        return Robolectric.buildActivity(DynamicDetailActivity.class, shadowOf(circle).getNextStartedActivity()).setup().get();
    }

    private static String text(DynamicDetailActivity detail, int id) {
        return ((TextView) detail.findViewById(id)).getText().toString();
    }

    @Test
    public void aPostShowsWhoLikedAndCommentedAndTakesMyLikeAndComment() throws Exception {
        DynamicDetailActivity detail = openFromFeed(R.id.tv_dynamic_mine, 1);
        assertEquals("孩子这次数学单元测验考了98分，继续加油！", text(detail, R.id.tv_content));
        // The server's post time is shown as month, day and hour:minute.
        assertEquals("05月06日 20:15", text(detail, R.id.tv_time));
        assertEquals(1, ((android.widget.LinearLayout) detail.findViewById(R.id.ll_images)).getChildCount());
        GridView likers = detail.findViewById(R.id.gv);
        // Likers load through a separate answer, so the test runs the main looper until it has
        // been handled.
        waitFor(() -> likers.getAdapter().getCount() == 1);
        ListView comments = detail.findViewById(R.id.lv_comment);
        assertEquals(List.of("李小红家长：真棒，向你家孩子学习！"), rows(comments, 1));

        click(detail.findViewById(R.id.tv_zan));
        // My like adds a second liker, and the count text follows it.
        waitFor(() -> likers.getAdapter().getCount() == 2);
        assertEquals("赞 2", text(detail, R.id.tv_zan));
        click(detail.findViewById(R.id.tv_zan));
        // A second tap on like must not store another praise: the server still holds exactly two
        // for post a1001.
        assertEquals(2, server.where("circlePraises", "articleInfoId", "a1001").size());

        click(detail.findViewById(R.id.tv_send));
        // An empty comment is refused with a toast.
        assertEquals("请输入评论内容", ShadowToast.getTextOfLatestToast());
        ((EditText) detail.findViewById(R.id.et_comment)).setText("谢谢大家！");
        click(detail.findViewById(R.id.tv_send));
        // The new comment is added after the existing one, prefixed with the commenting parent's
        // name.
        assertEquals("张小明家长：谢谢大家！", rows(comments, 2).get(1));
        assertEquals("评论 2", text(detail, R.id.tv_comment));
    }

    @Test
    public void aPostWithoutLikesShowsTheEmptyPanel() throws Exception {
        // Row 1 of the square feed is a post without likes, so its detail shows the empty panel
        // instead of the grid.
        DynamicDetailActivity detail = openFromFeed(R.id.tv_dynamic_square, 1);
        View empty = detail.findViewById(R.id.rl_no_date);
        waitFor(() -> empty.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, detail.findViewById(R.id.gv).getVisibility());
    }

    @Test
    public void aLikersPageShowsThePostsOfTheirsThatIMaySee() throws Exception {
        DynamicDetailActivity detail = openFromFeed(R.id.tv_dynamic_mine, 1);
        GridView likers = detail.findViewById(R.id.gv);
        waitFor(() -> likers.getAdapter().getCount() == 1);
        // Tapping a liker's head opens that parent's page, keyed by their uid in "friendUid".
        click(likers.getAdapter().getView(0, null, likers).findViewById(R.id.iv_head));
        Intent page = shadowOf(detail).getNextStartedActivity();
        assertEquals("u1002", page.getStringExtra("friendUid"));
        PersonalDynamicListActivity personal = Robolectric.buildActivity(PersonalDynamicListActivity.class, page).setup().get();
        List<ListBean> posts = rows((ListView) personal.findViewById(R.id.lv), 2);
        assertEquals("班级运动会，孩子们都很棒！", posts.get(0).getArticleContent());
        assertEquals("周末带孩子去了图书馆，借了三本科普书。", posts.get(1).getArticleContent());
        assertEquals("李小红家长的动态", ((TextView) personal.findViewById(R.id.tv_header_center)).getText().toString());
        // The header picture must finish loading through Glide. waitForPicture fails if the host
        // cannot be reached.
        waitForPicture((ImageView) personal.findViewById(R.id.iv_head));

        // A post opens its details; share and like act as in the feeds.
        ListView lv = personal.findViewById(R.id.lv);
        // Uses the laid-out child views rather than getView, because the click listeners belong to
        // the rows actually shown.
        click(lv.getChildAt(1).findViewById(R.id.tv_content));
        Intent post = shadowOf(personal).getNextStartedActivity();
        assertEquals(DynamicDetailActivity.class.getName(), post.getComponent().getClassName());
        assertEquals(posts.get(1).getArticleInfoId(), post.getStringExtra("articleId"));
        assertEquals("李小红家长", post.getStringExtra("name"));
        click(lv.getChildAt(1).findViewById(R.id.tv_share));
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        click(lv.getChildAt(1).findViewById(R.id.tv_zan));
        // Liking from this list reports the new count in a toast rather than in the row.
        assertEquals("赞1", ShadowToast.getTextOfLatestToast());

        // Not a friend: only the square post of parent 3, not the one for friends.
        Intent stranger = new Intent(detail, PersonalDynamicListActivity.class).putExtra("friendUid", "u1003");
        personal = Robolectric.buildActivity(PersonalDynamicListActivity.class, stranger).setup().get();
        posts = rows((ListView) personal.findViewById(R.id.lv), 1);
        assertEquals(1, posts.size());
        assertEquals("a1003", posts.get(0).getArticleInfoId());
    }

    @Test
    public void aRecreatedPostKeepsItsLikesAndTheOldAnswerIsDropped() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DynamicDetailActivity.class).putExtra("articleId", "a1001");
        ActivityController<DynamicDetailActivity> controller = Robolectric.buildActivity(DynamicDetailActivity.class, intent).create().start().resume();
        // awaitCalls lets the first load's HTTP call finish without running the main looper, so
        // its answer is still queued when recreate runs.
        awaitCalls();
        // As on rotation: the likes come back from saved state; the old page's answer comes after.
        controller.recreate();
        GridView likers = controller.get().findViewById(R.id.gv);
        // Running the looper now delivers the queued answer. Exactly one liker must remain, so the
        // answer meant for the old page adds nothing to the recreated one.
        waitFor(() -> likers.getAdapter().getCount() == 1);
    }
}
