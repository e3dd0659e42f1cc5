/*
 * Tests finding other parents and friend requests. A search runs through SearchUserActivity's
 * header edit box and button, a request is sent from a result row, and the other side answers it
 * from the circle's message section. After each step the server's recorded tables or the shown
 * toast are checked.
 */
package com.example.administrator.parentsclient.activity.circle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.example.administrator.parentsclient.R;
import com.example.administrator.parentsclient.bean.circle.AddressListBean;
import com.example.administrator.parentsclient.bean.circle.FriendSearchBean;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

public class FriendsTest extends CircleTestBase {

    /**
     * Always returns the same ListView, so callers can wait for its adapter's contents to change
     * after each search.
     */
    private static ListView search(SearchUserActivity activity, String text) {
        ((EditText) activity.findViewById(R.id.group_header_centeredit)).setText(text);
        click(activity.findViewById(R.id.group_header_right));
        return activity.findViewById(R.id.lv);
    }

    @Test
    public void aFoundParentGetsAFriendRequestOnce() throws Exception {
        GroupMainActivity circle = openCircle();
        // ly3 is the contacts section, whose header action opens the user search.
        click(circle.ly3);
        click(circle.findViewById(R.id.group_header_right));
        SearchUserActivity activity = Robolectric.buildActivity(SearchUserActivity.class, shadowOf(circle).getNextStartedActivity()).setup().get();

        ListView list = search(activity, "赵");
        List<FriendSearchBean.DataBean> found = rows(list, 1);
        assertEquals("赵强", found.get(0).getName());
        assertEquals(View.VISIBLE, list.getVisibility());
        View row = list.getAdapter().getView(0, null, list);
        click(row.findViewById(R.id.tv_add));
        // The send result arrives asynchronously, so the test waits for its toast.
        waitFor(() -> "发送成功".equals(ShadowToast.getTextOfLatestToast()));
        // The text names my own child.
        assertEquals("我是张小明的家长", server.find("circleFriendAsks", "friendUid", "u1003").get("message").getAsString());
        // Clears the earlier toast, so the wait below can only match the second answer.
        ShadowToast.reset();
        click(row.findViewById(R.id.tv_add));
        waitFor(() -> "发送失败".equals(ShadowToast.getTextOfLatestToast()));
        // A repeated request to the same parent fails, and the server keeps just the one request
        // from u1001.
        assertEquals(1, server.where("circleFriendAsks", "uid", "u1001").size());

        search(activity, "李娜");
        waitFor(() -> "李娜".equals(((FriendSearchBean.DataBean) list.getAdapter().getItem(0)).getName()));
        // This parent is already a contact, so their add button is disabled.
        assertFalse(list.getAdapter().getView(0, null, list).findViewById(R.id.tv_add).isEnabled());

        search(activity, "没有这个人");
        // A search with no match hides the list rather than showing it empty.
        waitFor(() -> list.getVisibility() == View.GONE);
    }

    @Test
    public void aRequestIsAgreedFromTheMessagesAndTheParentJoinsMyContacts() throws Exception {
        GroupMainActivity circle = openCircle();
        click(circle.ly3);
        ListView contacts = shownList(circle, R.id.id_groupfragmentr3_listview);
        // Before any request is agreed, the contacts list holds one parent.
        assertEquals(1, rows(contacts, 1).size());
        click(circle.ly4);
        // The message badge counts pending friend requests, here one.
        waitFor(() -> circle.tvMessageCount.getVisibility() == View.VISIBLE);
        assertEquals("1", circle.tvMessageCount.getText().toString());

        click(circle.imgbut1);
        waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        assertEquals("赵小丽家长：我是赵小丽的家长", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getItems()[0].toString());
        // Choosing the request opens a second dialog, whose positive button agrees to it.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
        AlertDialog answer = ShadowAlertDialog.getLatestAlertDialog();
        click(answer.getButton(DialogInterface.BUTTON_POSITIVE));
        waitFor(() -> "已添加好友".equals(ShadowToast.getTextOfLatestToast()));
        // With no request left, the badge is hidden.
        waitFor(() -> circle.tvMessageCount.getVisibility() == View.GONE);
        click(circle.ly3);
        List<AddressListBean.DataBean> now = rows(contacts, 2);
        // The agreed parent joins the contacts after the existing one, under a memo name of the
        // child's name plus "家长".
        assertEquals("赵小丽家长", now.get(1).getMemoName());

        // Forgets earlier dialogs, so nothing left over from before is mistaken for a new request
        // list.
        ShadowAlertDialog.reset();
        click(circle.ly4);
        click(circle.imgbut1);
        waitFor(() -> "暂无好友请求".equals(ShadowToast.getTextOfLatestToast()));
    }
}
