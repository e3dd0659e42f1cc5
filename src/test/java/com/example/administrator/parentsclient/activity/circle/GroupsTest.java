/*
 * Tests groups and chats in the circle. A group in the groups section opens GroupInChat, where it
 * can be renamed through ChangeGroupNameActivity or left. A contact opens a one-to-one chat keyed
 * by their chat account. GroupMakeChat builds a group from the chosen contacts. Some tests reroute
 * a server endpoint or stop the server to reach failure paths. Each test's setup starts the server
 * anew, so these changes do not carry into the next test.
 */
package com.example.administrator.parentsclient.activity.circle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.example.administrator.parentsclient.R;
import com.example.administrator.parentsclient.ui.circle.HorizontalListView;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import server.StubServer;

public class GroupsTest extends CircleTestBase {

    /**
     * setup runs create, start and resume, so the chat is fully on screen.
     */
    private static GroupInChat chat(Intent intent) {
        return Robolectric.buildActivity(GroupInChat.class, intent).setup().get();
    }

    private static void say(GroupInChat chat, String text) {
        ((EditText) chat.findViewById(R.id.et_chat)).setText(text);
        click(chat.findViewById(R.id.tv_send));
    }

    @Test
    public void myGroupOpensItsChatWhereItIsRenamedAndLeft() throws Exception {
        // Logs in to the chat first, as LoginActivity does, because this test sends a chat
        // message.
        chatLogin();
        ActivityController<GroupMainActivity> controller = openCircleController();
        GroupMainActivity circle = controller.get();
        click(circle.ly2);
        ListView groups = shownList(circle, R.id.id_quanzi_qzlb_listview);
        rows(groups, 1);
        // Clicks row 0 with no view and id 0. Only the position matters to the list's item
        // listener.
        groups.performItemClick(null, 0, 0);
        Intent intent = shadowOf(circle).getNextStartedActivity();
        assertEquals("g1001", intent.getStringExtra("userId"));
        // chatType 2 marks a group chat, and the one-to-one case below uses 1.
        assertEquals(2, intent.getIntExtra("chatType", 0));
        GroupInChat chat = chat(intent);
        assertEquals("七年级1班家长群", ((TextView) chat.findViewById(R.id.tv_header_center)).getText().toString());
        say(chat, "大家好");
        // My own message is shown prefixed with "你：".
        assertEquals("你：大家好", ((ListView) chat.findViewById(R.id.lv_chat)).getAdapter().getItem(0));

        click(chat.findViewById(R.id.ll_header_right));
        // Item 0 of the chat's menu renames the group, and item 1 leaves it.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
        Intent rename = shadowOf(chat).getNextStartedActivity();
        ChangeGroupNameActivity change = Robolectric.buildActivity(ChangeGroupNameActivity.class, rename).setup().get();
        click(change.findViewById(R.id.ll_header_right));
        // An empty name is refused with a toast before anything is sent.
        assertEquals("请输入新群名", ShadowToast.getTextOfLatestToast());
        ((EditText) change.findViewById(R.id.groupNameNew_EditText)).setText(" 七1班家长 ");
        click(change.findViewById(R.id.ll_header_right));
        waitFor(change::isFinishing);
        // The stored name is trimmed, so " 七1班家长 " becomes "七1班家长".
        assertEquals("七1班家长", server.find("circleGroups", "groupId", "g1001").get("groupName").getAsString());

        click(chat.findViewById(R.id.ll_header_right));
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
        waitFor(chat::isFinishing);
        // After leaving, the group keeps its one other member.
        assertEquals(1, server.find("circleGroups", "groupId", "g1001").getAsJsonArray("members").size());
        // Back in the circle the last group is gone from the list.
        controller.pause().resume();
        waitFor(() -> "还没有小组".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(0, groups.getAdapter().getCount());
    }

    @Test
    public void renamingAGroupIAmNotInFails() throws Exception {
        // The user is not a member of g9999, so the server refuses the rename.
        Intent intent = new Intent().putExtra("groupId", "g9999");
        ChangeGroupNameActivity change = Robolectric.buildActivity(ChangeGroupNameActivity.class, intent).setup().get();
        ((EditText) change.findViewById(R.id.groupNameNew_EditText)).setText("新群");
        click(change.findViewById(R.id.ll_header_right));
        waitFor(() -> "修改失败".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void aContactOpensAOneToOneChat() throws Exception {
        GroupMainActivity circle = openCircle();
        click(circle.ly3);
        ListView contacts = shownList(circle, R.id.id_groupfragmentr3_listview);
        rows(contacts, 1);
        // personMap maps a chat account to its uid and is filled when the contacts load.
        assertEquals("u1002", GroupMainActivity.personMap.get("hx_u1002"));
        contacts.performItemClick(null, 0, 0);
        Intent intent = shadowOf(circle).getNextStartedActivity();
        assertEquals("hx_u1002", intent.getStringExtra("userId"));
        assertEquals(1, intent.getIntExtra("chatType", 0));
        GroupInChat chat = chat(intent);
        assertEquals("李娜", ((TextView) chat.findViewById(R.id.tv_header_center)).getText().toString());
        // A one-to-one chat shows no group menu text in its header.
        assertEquals("", ((TextView) chat.findViewById(R.id.tv_header_right)).getText().toString());
    }

    @Test
    public void aContactWithoutAChatAccountIsRefused() throws Exception {
        // This contact has no chat account field, so opening a chat must be refused with a toast
        // and no activity started.
        JsonObject contact = new JsonObject();
        contact.addProperty("uid", "u1002");
        contact.addProperty("name", "李娜");
        JsonArray contacts = new JsonArray();
        contacts.add(contact);
        server.route("huanxin/getAllContacts", request -> StubServer.ok(contacts));
        GroupMainActivity circle = openCircle();
        click(circle.ly3);
        ListView list = shownList(circle, R.id.id_groupfragmentr3_listview);
        rows(list, 1);
        list.performItemClick(null, 0, 0);
        assertEquals("该用户账号不正确！", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(circle).getNextStartedActivity());
    }

    @Test
    public void anOlderGroupsPagesAnswerStaysInItsOwnList() throws Exception {
        ActivityController<GroupMainActivity> first = openCircleController();
        // Clicks directly, without running the looper. awaitCalls then lets the HTTP call finish,
        // so the first page's answer stays queued.
        first.get().ly2.performClick();
        awaitCalls();
        // From now on, every groups request fails.
        server.route("huanxin/getGroups", request -> StubServer.fail("小组获取失败"));
        // A second groups page opens before the first one's answer is handled.
        GroupMainActivity second = Robolectric.buildActivity(GroupMainActivity.class, first.get().getIntent()).create().start().resume().get();
        // The first page's click stored a recent click time, and without this reset the second
        // page's click would be rejected as too fast.
        resetClickGates();
        second.ly2.performClick();
        // Running the looper delivers both answers, the first page's success and the second page's
        // failure.
        waitFor(() -> "小组获取失败".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(1, ((ListView) shownList(first.get(), R.id.id_quanzi_qzlb_listview)).getAdapter().getCount());
        // Each answer lands in the list of the page that asked for it: the first page keeps its
        // one group, and the second stays empty.
        assertEquals(0, ((ListView) shownList(second, R.id.id_quanzi_qzlb_listview)).getAdapter().getCount());
    }

    @Test
    public void chosenContactsMakeAGroupChatOnceOnly() throws Exception {
        GroupMainActivity circle = openCircle();
        click(circle.ly2);
        click(circle.findViewById(R.id.group_header_right));
        Intent intent = shadowOf(circle).getNextStartedActivity();
        GroupMakeChat make = Robolectric.buildActivity(GroupMakeChat.class, intent).setup().get();
        ListView contacts = make.findViewById(R.id.id_groupmakechat_listview);
        rows(contacts, 1);
        // Tapping a row chooses that contact, and the header counts the chosen contacts.
        click(contacts.getAdapter().getView(0, null, contacts));
        assertEquals("完成(1)", ((TextView) make.findViewById(R.id.group_headermakehat_right)).getText().toString());
        assertEquals(1, ((HorizontalListView) make.findViewById(R.id.id_groupmakechat_horlistview)).getItemCount());
        click(make.findViewById(R.id.group_headermakehat_right));
        Intent chat = nextStarted(make);
        // The chat title joins my name and the chosen contacts' names with "、".
        assertEquals("张小明家长、李小红家长", chat.getStringExtra("group_incharheadstr"));
        JsonObject group = server.find("circleGroups", "groupId", chat.getStringExtra("groupid"));
        // The stored group holds me plus the one chosen contact.
        assertEquals(2, group.getAsJsonArray("members").size());
        assertTrue(make.isFinishing());

        // A new screen starts with nothing chosen: finishing sends nothing.
        make = Robolectric.buildActivity(GroupMakeChat.class, intent).setup().get();
        rows((ListView) make.findViewById(R.id.id_groupmakechat_listview), 1);
        click(make.findViewById(R.id.group_headermakehat_right));
        assertNull(shadowOf(make).getNextStartedActivity());
        // Still two groups: the one shipped with the data and the one just made.
        assertEquals(2, server.table("circleGroups").size());
    }

    @Test
    public void noContactsAndNoServerAreShown() throws Exception {
        // Logs in as a parent with no contacts, so the screen shows its no-data text.
        login("13800000003", "abcdef");
        GroupMakeChat make = Robolectric.buildActivity(GroupMakeChat.class).setup().get();
        waitFor(() -> make.findViewById(R.id.noData_tv).getVisibility() == View.VISIBLE);
        // With the server gone, refresh fails, the refresh panel is shown and the content is
        // hidden. The next test's setup copes with the server being already stopped.
        server.stop();
        click(make.findViewById(R.id.refresh_tv));
        waitFor(() -> make.findViewById(R.id.refresh_ll).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, make.findViewById(R.id.content_rl).getVisibility());
    }
}
