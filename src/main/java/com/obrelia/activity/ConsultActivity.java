/*
 * Shows one line per RongIM conversation as the other party's name, a full-width colon and a text
 * for the latest message, built once when the screen is created. nameOf and textOf are static and
 * package-visible so InformationRemindActivity builds its rows by the same rules.
 */
package com.obrelia.activity;

import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.obrelia.BaseActivity;
import com.obrelia.R;
import com.obrelia.dbbean.RY_user_info;
import com.obrelia.efanyiApp;

import io.rong.imkit.RongIM;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.MessageContent;
import io.rong.message.ImageMessage;
import io.rong.message.LocationMessage;
import io.rong.message.TextMessage;

import java.util.ArrayList;
import java.util.List;

/**
 * 咨询：列出融云各会话保存的最新消息（对方姓名：消息）
 */
public class ConsultActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_consult);
        List<String> messages = new ArrayList<String>();
        // The conversation list is read only here in onCreate, so coming back to this screen does
        // not refresh it.
        for (Conversation conversation : RongIM.getInstance().getRongIMClient().getConversationList()) {
            messages.add(nameOf(conversation.getTargetId()) + "：" + textOf(conversation.getLatestMessage()));
        }
        ((ListView) findViewById(R.id.activity_consult_listView)).setAdapter(
                new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, messages));
    }

    /** 对方姓名：取用户信息提供者存下的融云用户，没有时用其id */
    static String nameOf(String userId) {
        RY_user_info user = efanyiApp.getApp().getRYUserInfo(userId);
        // A user with no cached record is shown by its raw id, so a row is never left without a
        // name.
        return user == null ? userId : user.getName();
    }

    /** 消息的显示文字 */
    static String textOf(MessageContent content) {
        // A null content fails every instanceof test and falls through to the empty string, as
        // does any other message type, so the row never shows the word null.
        if (content instanceof TextMessage)
            return ((TextMessage) content).getContent();
        if (content instanceof ImageMessage)
            return "[图片]";
        if (content instanceof LocationMessage)
            return "[位置]";
        return "";
    }
}
