/*
 * Moves the circle's main screen through its sections and checks each header title, action text
 * and which panel is shown. It also checks the red points and message count fed by the server.
 * Reading comments clears their point at once, while the likes point clears only when the circle
 * resumes. The back layout finishes the activity.
 */
package com.example.administrator.parentsclient.activity.circle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.example.administrator.parentsclient.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

public class GroupMainTest extends CircleTestBase {

    @Test
    public void theSectionsSwitchAndTheBadgesShowWhatIsNew() throws Exception {
        ActivityController<GroupMainActivity> controller = openCircleController();
        GroupMainActivity circle = controller.get();
        TextView action = circle.findViewById(R.id.group_header_right);
        // The badges depend on server answers, so the test waits for them before asserting.
        waitFor(() -> circle.ivRedPointNotice.getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, circle.ivRedPoint.getVisibility());
        assertEquals("1", circle.tvMessageCount.getText().toString());

        click(circle.ly2);
        assertEquals("群组", circle.headtext.getText().toString());
        assertEquals("发起群聊", action.getText().toString());
        assertEquals(View.GONE, circle.findViewById(R.id.ll_dynamic_tabs).getVisibility());
        assertTrue(circle.ly2.isSelected());
        click(circle.ly3);
        assertEquals("通讯录", circle.headtext.getText().toString());
        assertEquals("添加好友", action.getText().toString());
        click(circle.ly4);
        assertEquals("消息", circle.headtext.getText().toString());
        assertEquals(View.GONE, action.getVisibility());
        assertEquals(View.VISIBLE, circle.findViewById(R.id.ll_group_message).getVisibility());
        // The message section swaps the content frame for the message panel.
        assertEquals(View.GONE, circle.findViewById(R.id.fl_group_content).getVisibility());

        // Reading the comments on my posts clears their red point.
        click(circle.imgbut2);
        waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        // Each comment item shows the comment with its author, then the post text on a new line.
        assertEquals("李小红家长：真棒，向你家孩子学习！\n孩子这次数学单元测验考了98分，继续加油！",
                shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getItems()[0].toString());
        waitFor(() -> circle.ivRedPoint.getVisibility() == View.GONE);
        // Reading the likes clears theirs once the circle is back.
        click(circle.imgbut3);
        ReceiveZanActivity likes = Robolectric.buildActivity(ReceiveZanActivity.class, shadowOf(circle).getNextStartedActivity()).setup().get();
        // Waiting for three rows ensures the likes page has loaded its list, which marks the likes
        // as read.
        rows((ListView) likes.findViewById(R.id.lv), 3);
        // Pausing and resuming the circle makes it query the badges again. Only then does the
        // likes point go away.
        controller.pause().resume();
        waitFor(() -> circle.ivRedPointNotice.getVisibility() == View.GONE);

        click(circle.layout);
        // The back layout finishes the circle.
        assertTrue(circle.isFinishing());
    }
}
