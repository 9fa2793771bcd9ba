// Working replacement of RongCloud's IM client (its server cannot be had): the connection and the
// conversations with their latest messages, kept in memory. Callbacks come on the main looper.
// The token names the user: the app's apptoken is the user id, so connect answers with it.
package io.rong.imlib;

import android.os.Handler;
import android.os.Looper;

import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.MessageContent;

import java.util.ArrayList;
import java.util.List;

/**
 * Unlike RongCloud's client, which has its servers check the token, this stub takes any non-empty
 * token as the user id. sendMessage only stores the content as the conversation's latest message
 * and reports success, so nothing is delivered and no message ever arrives.
 */
public class RongIMClient {

    public enum ErrorCode {
        NOT_CONNECTED
    }

    public interface ConnectCallback {
        void onTokenIncorrect();

        void onSuccess(String userId);

        void onError(ErrorCode errorCode);
    }

    public interface SendMessageCallback {
        void onError(Integer messageId, ErrorCode errorCode);

        void onSuccess(Integer messageId);
    }

    private final List<Conversation> conversations = new ArrayList<>();
    private String userId; // 已连接的用户，未连接时为 null
    private int lastMessageId;

    private static void post(Runnable r) {
        new Handler(Looper.getMainLooper()).post(r);
    }

    public void connect(final String token, final ConnectCallback callback) {
        post(() -> {
            if (token == null || token.isEmpty()) {
                callback.onTokenIncorrect();
            } else {
                userId = token;
                callback.onSuccess(token);
            }
        });
    }

    public void disconnect() {
        userId = null;
    }

    private Conversation find(Conversation.ConversationType type, String targetId) {
        for (Conversation c : conversations) {
            if (c.getConversationType() == type && c.getTargetId().equals(targetId)) return c;
        }
        return null;
    }

    /** 与 targetId 的会话，没有时新建 */
    public Conversation openConversation(Conversation.ConversationType type, String targetId) {
        Conversation c = find(type, targetId);
        if (c != null) return c;
        c = new Conversation(type, targetId);
        conversations.add(c);
        return c;
    }

    public void sendMessage(Conversation.ConversationType type, String targetId, MessageContent content,
                            String pushContent, String pushData, final SendMessageCallback callback) {
        if (userId == null) {
            post(() -> callback.onError(null, ErrorCode.NOT_CONNECTED));
            return;
        }
        openConversation(type, targetId).setLatestMessage(content);
        final int messageId = ++lastMessageId;
        post(() -> callback.onSuccess(messageId));
    }

    /** 会话列表（副本：调用方在遍历时会删除会话） */
    public List<Conversation> getConversationList() {
        return new ArrayList<>(conversations);
    }

    public void clearMessages(Conversation.ConversationType type, String targetId) {
        Conversation c = find(type, targetId);
        if (c != null) c.setLatestMessage(null);
    }

    public void removeConversation(Conversation.ConversationType type, String targetId) {
        conversations.remove(find(type, targetId));
    }
}
