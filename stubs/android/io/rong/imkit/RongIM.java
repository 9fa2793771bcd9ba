// Working replacement of RongCloud's IM kit (its server cannot be had): the entry point the app
// calls. It keeps the users (from the app's UserInfoProvider, cached), the conversation-screen
// settings and the in-memory RongIMClient that holds the conversations. init() starts afresh.
package io.rong.imkit;

import android.content.Context;
import android.view.View;

import io.rong.imkit.widget.provider.InputProvider;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.UserInfo;

import java.util.HashMap;
import java.util.Map;

/**
 * Unlike RongCloud's kit, which talks to its servers, this stub keeps everything in process
 * memory: connect only reaches the in-memory client, nothing is sent or received, and each init()
 * replaces the instance, dropping its cached users, extension providers, listener and
 * conversations.
 */
public class RongIM {

    public interface UserInfoProvider {
        UserInfo getUserInfo(String userId);
    }

    /** 会话界面的操作监听：聊天界面调用，这里没有聊天界面，只保存 */
    public interface ConversationBehaviorListener {
        boolean onUserPortraitClick(Context context, Conversation.ConversationType conversationType, UserInfo user);

        boolean onUserPortraitLongClick(Context context, Conversation.ConversationType conversationType, UserInfo user);

        boolean onMessageClick(Context context, View view, Message message);

        boolean onMessageLinkClick(Context context, String link);

        boolean onMessageLongClick(Context context, View view, Message message);
    }

    private static RongIM instance = new RongIM();

    private final RongIMClient client = new RongIMClient();
    private final Map<String, UserInfo> users = new HashMap<>();
    private final Map<Conversation.ConversationType, InputProvider.ExtendProvider[]> extendProviders = new HashMap<>();
    private UserInfoProvider userInfoProvider;
    private boolean cacheUserInfo;
    private ConversationBehaviorListener conversationBehaviorListener;

    public static void init(Context context) {
        RongContext.instance = new RongContext(context.getApplicationContext());
        instance = new RongIM();
    }

    public static RongIM getInstance() {
        return instance;
    }

    public static void connect(String token, RongIMClient.ConnectCallback callback) {
        instance.client.connect(token, callback);
    }

    public static void setUserInfoProvider(UserInfoProvider provider, boolean isCacheUserInfo) {
        instance.userInfoProvider = provider;
        instance.cacheUserInfo = isCacheUserInfo;
    }

    public static void setConversationBehaviorListener(ConversationBehaviorListener listener) {
        instance.conversationBehaviorListener = listener;
    }

    public void resetInputExtensionProvider(Conversation.ConversationType type, InputProvider.ExtendProvider[] providers) {
        extendProviders.put(type, providers);
    }

    public void refreshUserInfoCache(UserInfo userInfo) {
        users.put(userInfo.getUserId(), userInfo);
    }

    /** 打开与 targetId 的单聊：会话建在内存里，对方的用户信息取自缓存或 UserInfoProvider（标题只用于聊天界面，这里没有） */
    public void startPrivateChat(Context context, String targetId, String title) {
        client.openConversation(Conversation.ConversationType.PRIVATE, targetId);
        if (!users.containsKey(targetId) && userInfoProvider != null) {
            UserInfo user = userInfoProvider.getUserInfo(targetId);
            if (user != null && cacheUserInfo) users.put(targetId, user);
        }
    }

    public RongIMClient getRongIMClient() {
        return client;
    }

    public void logout() {
        client.disconnect();
    }

    public void disconnect() {
        client.disconnect();
    }
}
