/*
 * Robolectric tests of where the launch screen routes a start. A first start goes to the guide,
 * and from there to login. A later start with a stored login reaches the main screen only for an
 * approved translator whose login the gate accepts. It goes to login when the account is not
 * approved, the password is wrong, the gate cannot be reached, or the session ends before the user
 * info is fetched. launchLoggedInAs stores the login and returns the started screen, and
 * launchThrough runs it with the default ProxySelector swapped, so that a test can fail or
 * intercept each connection.
 */
package com.obrelia.activity;

import android.content.Intent;

import com.obrelia.AppTest;
import com.obrelia.MainActivity;
import com.obrelia.R;
import com.obrelia.efanyiApp;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLooper;

import java.io.IOException;
import java.net.InetAddress;
import java.net.Proxy;
import java.net.ProxySelector;
import java.net.ServerSocket;
import java.net.SocketAddress;
import java.net.URI;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.function.Function;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class LaunchActivityTest extends AppTest {

    @Test
    public void firstStartOpensTheGuide() {
        LaunchActivity launch = Robolectric.buildActivity(LaunchActivity.class).setup().get();
        // Running the main looper 3 seconds ahead lets the work the launch screen posted in that
        // span run before the next started screen is read.
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
        assertEquals(GuideActivity.class.getName(), nextStartedClassName(launch));

        GuideActivity guide = Robolectric.buildActivity(GuideActivity.class).setup().get();
        guide.findViewById(R.id.activity_guide_enter).performClick();
        Intent login = shadowOf(guide).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        assertTrue(login.getBooleanExtra("act_to_login_values", false));
    }

    /** A later start with a stored login (account, password, login flag): the screen the launch routes to. */
    private static Intent launchLoggedInAs(String account, String password) {
        // initFirstSetting, together with the stored account, password and login flag, sets the
        // app up as it would be after an earlier login.
        efanyiApp.getApp().initFirstSetting();
        efanyiApp.getApp().saveUserName(account);
        efanyiApp.getApp().savePassword(password);
        efanyiApp.getApp().setLoginStatus(true);
        LaunchActivity launch = Robolectric.buildActivity(LaunchActivity.class).setup().get();
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
        // The routing here waits on gate replies, so the started screen is awaited rather than
        // read at once.
        return untilNextStarted(launch);
    }

    @Test
    public void storedLoginOfApprovedTranslatorReachesMain() {
        Intent next = launchLoggedInAs("translator@example.com", "123456");
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        // An accepted login also loads the user info, including its name.
        assertEquals("李明", efanyiApp.getApp().getUserInfo().getName());
    }

    @Test
    public void storedLoginNotApprovedRefusedOrUnreachableOpensLogin() throws IOException {
        Intent next = launchLoggedInAs("pending@example.com", "123456");
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(next.getBooleanExtra("act_to_login_values", false));

        next = launchLoggedInAs("translator@example.com", "wrong-password");
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());

        // the gate cannot be reached: every connection goes through a proxy port that refuses it
        ServerSocket closed = new ServerSocket(0, 1, InetAddress.getLoopbackAddress());
        closed.close();
        next = launchThrough(uri -> new Proxy(Proxy.Type.HTTP, closed.getLocalSocketAddress()));
        // with the right password, so only the failed connection keeps it from the home screen
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());

        // the login succeeds, but the gate ends the session before the user-info request
        next = launchThrough(uri -> {
            // The selector is asked each time a connection is made, so expiring the logins here
            // ends the session just before the user-info request goes out; every other request
            // goes direct.
            if (uri.getPath().endsWith("getLoginUserInfo")) expireLogins(account("translator@example.com"));
            return Proxy.NO_PROXY;
        });
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
    }

    /** The approved translator's stored login started with every connection made through the given proxy. */
    private static Intent launchThrough(Function<URI, Proxy> proxy) {
        // The previous selector is kept and restored in finally, so later tests connect normally
        // even if the launch throws.
        ProxySelector before = ProxySelector.getDefault();
        ProxySelector.setDefault(new ProxySelector() {
            public List<Proxy> select(URI uri) {
                return Collections.singletonList(proxy.apply(uri));
            }

            public void connectFailed(URI uri, SocketAddress sa, IOException e) {
            }
        });
        try {
            return launchLoggedInAs("translator@example.com", "123456");
        } finally {
            ProxySelector.setDefault(before);
        }
    }
}
