/*
 * Shows a conversation held by the chat SDK client as plain text lines and sends text messages
 * into it. The lines are rebuilt from the local conversation when the screen opens and after each
 * send. For a group, the header's right button opens a menu that leads to renaming the group or to
 * a server request to leave it, which closes the screen once confirmed.
 */
package com.example.administrator.parentsclient.activity.circle;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.example.administrator.parentsclient.R;
import com.example.administrator.parentsclient.base.BaseActivity;
import com.example.administrator.parentsclient.bean.common.ResultBean;
import com.example.administrator.parentsclient.http.HttpImpl;
import com.example.administrator.parentsclient.interfaces.HttpInterface;
import com.example.administrator.parentsclient.utils.SharePreferenceUtil;
import com.example.administrator.parentsclient.utils.ToastUtil;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.chat.EMTextMessageBody;
import com.hyphenate.easeui.EaseConstant;

import java.util.ArrayList;
import java.util.List;

/**
 * A chat, one to one or in a group. Extras: userId (the chat id of the contact or group),
 * chatType (EaseConstant.CHATTYPE_SINGLE / CHATTYPE_GROUP), group_incharheadstr (the title) and,
 * for a group, groupid. A group's header opens renaming it and leaving it.
 */
public class GroupInChat extends BaseActivity {

    /**
     * Chat id of the contact or group: the recipient of sent messages and the key for looking up
     * the conversation.
     */
    private String userId;
    /**
     * Server-side group id used for renaming and leaving, kept apart from the chat id.
     */
    private String groupId;
    private boolean group;
    private EditText etChat;
    private final List<String> lines = new ArrayList<>();
    private ArrayAdapter<String> adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_group_in_chat);
        userId = getIntent().getStringExtra("userId");
        groupId = getIntent().getStringExtra("groupid");
        // True only when the chat type extra equals CHATTYPE_GROUP; a missing extra counts as a
        // one-to-one chat.
        group = getIntent().getIntExtra(EaseConstant.EXTRA_CHAT_TYPE, EaseConstant.CHATTYPE_SINGLE) == EaseConstant.CHATTYPE_GROUP;
        ((TextView) findViewById(R.id.tv_header_center)).setText(getIntent().getStringExtra("group_incharheadstr"));
        findViewById(R.id.ll_header_left).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Only group chats get the right header action; for a one-to-one chat it stays without a
        // listener.
        if (group) {
            ((TextView) findViewById(R.id.tv_header_right)).setText(R.string.circle_group_more);
            findViewById(R.id.ll_header_right).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showGroupMenu();
                }
            });
        }
        etChat = findViewById(R.id.et_chat);
        adapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, lines);
        ((ListView) findViewById(R.id.lv_chat)).setAdapter(adapter);
        findViewById(R.id.tv_send).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                send();
            }
        });
        showMessages();
    }

    private void showMessages() {
        // The current user's chat id, used to tell own messages from others'.
        String me = EMClient.getInstance().getCurrentUser();
        lines.clear();
        for (EMMessage message : EMClient.getInstance().chatManager().getConversation(userId).getAllMessages()) {
            String from = message.getFrom();
            // Own messages are labelled with the "you" string; others use a name stored in
            // preferences under the sender id plus "_name", and fall back to the bare sender id
            // when no name is stored.
            String name = from != null && from.equals(me) ? getString(R.string.you)
                    : SharePreferenceUtil.getValue(this, from + "_name");
            // Each message body is cast to a text body, so the conversation is expected to hold
            // only text messages.
            lines.add((name != null ? name : from) + "：" + ((EMTextMessageBody) message.getBody()).getMessage());
        }
        adapter.notifyDataSetChanged();
    }

    private void send() {
        String text = etChat.getText().toString().trim();
        if (TextUtils.isEmpty(text)) {
            return;
        }
        // The message is created as a one-to-one message; for a group the chat type must be set
        // before sending, or it would not go to the group.
        EMMessage message = EMMessage.createTxtSendMessage(text, userId);
        if (group) {
            message.setChatType(EMMessage.ChatType.GroupChat);
        }
        EMClient.getInstance().chatManager().sendMessage(message);
        etChat.setText("");
        // Redraws from the conversation, which now holds the message just sent.
        showMessages();
    }

    private void showGroupMenu() {
        // The order of the items matters: position 0 renames the group and any other position
        // leaves it.
        String[] items = {getString(R.string.circle_change_group_name), getString(R.string.circle_leave_group)};
        new AlertDialog.Builder(this).setItems(items, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                if (which == 0) {
                    Intent intent = new Intent(GroupInChat.this, ChangeGroupNameActivity.class);
                    intent.putExtra("groupId", groupId);
                    startActivity(intent);
                } else {
                    leaveGroup();
                }
            }
        }).show();
    }

    private void leaveGroup() {
        new HttpImpl().LeaveGroupRequest(groupId, new HttpInterface() {
            @Override
            public void success(String response) {
                ResultBean bean = gson.fromJson(response, ResultBean.class);
                if (bean.getMeta().isSuccess()) {
                    // The chat closes only once the server confirms the user has left.
                    finish();
                } else {
                    ToastUtil.showText(bean.getMeta().getMessage());
                }
            }

            @Override
            public void fail(String message) {
            }

            @Override
            public void netError() {
            }
        });
    }
}
