/*
 * Stand-in for the Hyphenate chat SDK's chat manager (the chat service is not rebuilt here):
 * a sent message is only kept on this machine, in the conversation of its receiver.
 */
package com.hyphenate.chat;

import java.util.HashMap;
import java.util.Map;

public class EMChatManager {

    private final Map<String, EMConversation> conversations = new HashMap<>();

    /** The conversation with a user or a group, made empty on first use. */
    public synchronized EMConversation getConversation(String username) {
        EMConversation conversation = conversations.get(username);
        if (conversation == null) {
            conversation = new EMConversation();
            conversations.put(username, conversation);
        }
        return conversation;
    }

    public void sendMessage(EMMessage message) {
        getConversation(message.getTo()).add(message);
    }
}
