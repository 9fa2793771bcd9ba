/*
 * Calls the IM hooks the application registers with RongIM directly, reading them from the kit's
 * private fields by reflection. The user info provider answers at once with an empty name, then
 * fills both the app's store and the kit's users map from the gate. The behaviour listener routes
 * portrait clicks to the user details screen and image message clicks to the photo screen.
 */
package com.obrelia.listener;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.google.gson.JsonObject;
import com.obrelia.AppTest;
import com.obrelia.activity.PhotoActivity;
import com.obrelia.activity.UserDetailsActivity;
import com.obrelia.efanyiApp;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.util.ReflectionHelpers;

import io.rong.imkit.RongIM;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.UserInfo;
import io.rong.message.ImageMessage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/** The IM hooks efanyiApp sets up: the user info provider and the chat screen's behaviour listener. */
public class ImHooksTest extends AppTest {

    /** What the IM kit holds for a field (it has no chat screen to call the hooks, so the test does). */
    private static Object im(String field) {
        // The field is read by name through reflection, so a renamed field in the kit breaks these
        // tests at run time, not at compile time.
        return ReflectionHelpers.getField(RongIM.getInstance(), field);
    }

    @Test
    @SuppressWarnings("unchecked")
    public void theUserInfoProviderFillsAChatUserFromTheGate() throws Exception {
        RongIM.UserInfoProvider provider = (RongIM.UserInfoProvider) im("userInfoProvider");
        UserInfo first = provider.getUserInfo("1003");
        // The first answer carries an empty name; the filled info arrives later, so the test polls
        // for it.
        assertEquals("", first.getName());
        until(() -> efanyiApp.getApp().getRYUserInfo("1003") != null);
        assertEquals("John Smith", efanyiApp.getApp().getRYUserInfo("1003").getName());
        UserInfo cached = ((java.util.Map<String, UserInfo>) im("users")).get("1003");
        assertEquals("John Smith", cached.getName());
        // The portrait URI is the gate's site followed by the upload path.
        assertEquals(gate.GateServer.state().site + "/upload/c3.png", cached.getPortraitUri().toString());
    }

    @Test
    public void portraitsAndImagesOpenTheirScreens() throws Exception {
        JsonObject me = newTranslator();
        logIn(me);
        RongIM.ConversationBehaviorListener chat = (RongIM.ConversationBehaviorListener) im("conversationBehaviorListener");
        // A bare Activity records the started Intents, so each click's target can be read back.
        Activity screen = Robolectric.buildActivity(Activity.class).setup().get();

        chat.onUserPortraitClick(screen, Conversation.ConversationType.PRIVATE, new UserInfo("1001", "王芳", Uri.parse("")));
        Intent intent = shadowOf(screen).getNextStartedActivity();
        assertEquals(UserDetailsActivity.class.getName(), intent.getComponent().getClassName());
        // The clicked user's id travels as the act_to_user_details extra.
        assertEquals("1001", intent.getStringExtra("act_to_user_details"));
        // one's own portrait opens nothing
        chat.onUserPortraitClick(screen, Conversation.ConversationType.PRIVATE,
                new UserInfo(me.get("userid").getAsString(), me.get("name").getAsString(), Uri.parse("")));
        assertNull(shadowOf(screen).getNextStartedActivity());

        // a received image opens its remote picture; a sent one its local file
        Uri thumb = Uri.parse("file:///thumb.png"), remote = Uri.parse("http://127.0.0.1/upload/c1.png");
        // With the second constructor argument null, photo takes the remote uri and thumbnail
        // takes the first argument.
        chat.onMessageClick(screen, null, new Message("1001", new ImageMessage(thumb, null, remote)));
        intent = shadowOf(screen).getNextStartedActivity();
        assertEquals(PhotoActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(remote.toString(), intent.getStringExtra("photo"));
        assertEquals(thumb.toString(), intent.getStringExtra("thumbnail"));
        // When a local file is given, photo takes it instead of the remote uri.
        chat.onMessageClick(screen, null, new Message("1001", new ImageMessage(null, Uri.parse("file:///mine.png"), remote)));
        assertEquals("file:///mine.png", shadowOf(screen).getNextStartedActivity().getStringExtra("photo"));
    }
}
