package com.obrelia;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.HeaderViewListAdapter;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.NumberPicker;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.bm.base.widget.ProgressDialog;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.obrelia.activity.LoginActivity;
import com.obrelia.activity.PersonalCenterActivity;
import com.obrelia.data.MainData;
import com.obrelia.view.GalleryView;

import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.BooleanSupplier;

import javax.imageio.ImageIO;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Base of the app's tests: one gate replacement serves the run, started before HttpService reads gate.url;
 * and the helpers the tests share.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {

    /** Unique ids for what the tests add to the gate (accounts, requests, messages, customers, comments). */
    protected static final AtomicInteger uniqueIds = new AtomicInteger(880000);

    @BeforeClass
    public static void startGate() {
        gate.GateServer.start();
    }

    /** Runs the main looper, where the gate's replies are handled, until the condition holds (10 s at most). */
    protected static void until(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            ShadowLooper.idleMainLooper();
            if (condition.getAsBoolean()) {
                return;
            }
            assertTrue("timed out waiting for the app", System.currentTimeMillis() < end);
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
    }

    /** True when no request is under way (every request's progress dialog is closed). */
    protected static boolean settled() {
        for (Dialog d : ShadowDialog.getShownDialogs())
            if (d instanceof ProgressDialog && d.isShowing()) return false;
        return true;
    }

    /** Waits until every request made so far is answered and its reply handled. */
    protected static void untilAnswered() {
        until(AppTest::settled);
    }

    // ------------------------------------------------------------------ the gate's state

    /** The gate's account of the e-mail, or null (the live object: change it only under a lock on the gate). */
    protected static JsonObject account(String email) {
        synchronized (gate.GateServer.state()) {
            for (JsonObject a : gate.GateServer.state().accounts)
                if (a.get("account").getAsString().equals(email)) return a;
        }
        return null;
    }

    /** A field of a gate object, read under the gate's lock. */
    protected static String field(JsonObject o, String key) {
        synchronized (gate.GateServer.state()) {
            return o.get(key).getAsString();
        }
    }

    /**
     * Adds to the gate an approved translator like the seed's (as the platform's audit would leave it), under a
     * new id and e-mail, with the given fields changed; returns it (live: read and change it under a lock on the gate).
     */
    protected static JsonObject newTranslator(Object... fieldsAndValues) {
        gate.Gate g = gate.GateServer.state();
        synchronized (g) {
            JsonObject a = account("translator@example.com").deepCopy();
            int id = uniqueIds.incrementAndGet();
            a.addProperty("userid", id);
            a.addProperty("account", "translator" + id + "@example.com");
            a.addProperty("name", "李明");
            a.addProperty("level", "2");
            for (int i = 0; i < fieldsAndValues.length; i += 2)
                a.add((String) fieldsAndValues[i], new Gson().toJsonTree(fieldsAndValues[i + 1]));
            g.accounts.add(a);
            return a;
        }
    }

    /** Adds an order of the translator with a customer, in the given state, as the customer's side would leave it. */
    protected static JsonObject newOrder(JsonObject translator, int customer, String state, int istimely) {
        gate.Gate g = gate.GateServer.state();
        synchronized (g) {
            JsonObject o = g.orders.get(0).deepCopy();
            o.addProperty("orderid", Math.max(6000000, g.orders.stream().mapToInt(x -> x.get("orderid").getAsInt()).max().getAsInt()) + 1);
            o.add("transid", translator.get("userid"));
            o.addProperty("userid", customer);
            o.addProperty("state", state);
            o.addProperty("istimely", istimely);
            o.addProperty("getbilltime", "2025-06-0" + (g.orders.size() % 9 + 1) + " 10:00:00");
            g.orders.add(o);
            return o;
        }
    }

    /** The translator's first order at the gate, or null. */
    protected static JsonObject orderOf(JsonObject translator) {
        gate.Gate g = gate.GateServer.state();
        synchronized (g) {
            return g.orders.stream().filter(o -> o.get("transid").getAsString().equals(translator.get("userid").getAsString()))
                    .findFirst().orElse(null);
        }
    }

    // ------------------------------------------------------------------ logging in

    /** Logs the account in through the login screen, as the user would; returns once the login and the user's info are stored. */
    protected static void logIn(JsonObject account) {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        type(login, R.id.activity_login_phone_number_editText, field(account, "account"));
        type(login, R.id.activity_login_password_editText, field(account, "password"));
        login.findViewById(R.id.activity_login).performClick();
        until(login::isFinishing);
    }

    /** Ends the account's logins at the gate, as the server does when they lapse; its requests then fail until it logs in again. */
    protected static void expireLogins(JsonObject account) {
        synchronized (gate.GateServer.state()) {
            gate.GateServer.state().tokens.values().removeIf(a -> a == account);
        }
    }

    /** The login screen as the launch and guide screens open it. */
    protected static LoginActivity loginScreen() {
        Intent intent = new Intent(efanyiApp.getApp(), LoginActivity.class).putExtra("act_to_login_values", true);
        return Robolectric.buildActivity(LoginActivity.class, intent).setup().get();
    }

    /** Logs the account in through the login screen; returns the screen opened, or null on a toast. */
    protected static Intent screenAfterLogin(LoginActivity login, String account, String password) {
        type(login, R.id.activity_login_phone_number_editText, account);
        type(login, R.id.activity_login_password_editText, password);
        return click(login, R.id.activity_login);
    }

    /** Logs the account in through a new login screen; returns the screen opened, or null on a toast. */
    protected static Intent screenAfterLogin(String account, String password) {
        return screenAfterLogin(loginScreen(), account, password);
    }

    // ------------------------------------------------------------------ views

    protected static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    protected static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    protected static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    /** Waits until the latest toast shows the text. */
    protected static void untilToast(String text) {
        until(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    /** Clicks the view and waits for the app's answer: the screen it opens, or null when it shows a toast. */
    protected static Intent click(Activity activity, int id) {
        int toasts = ShadowToast.shownToastCount();
        activity.findViewById(id).performClick();
        Intent[] next = new Intent[1];
        until(() -> (next[0] = shadowOf(activity).getNextStartedActivity()) != null || ShadowToast.shownToastCount() > toasts);
        return next[0];
    }

    /** The intent of the screen the activity started last, then forgets that start; null when none. */
    protected static Intent nextStartedActivity(Activity activity) {
        return shadowOf(activity).getNextStartedActivity();
    }

    /** The class name of the screen the activity started last, then forgets that start. */
    protected static String nextStartedClassName(Activity activity) {
        return nextStartedActivity(activity).getComponent().getClassName();
    }

    /** Waits until the activity starts a screen and returns its intent, then forgets that start. */
    protected static Intent untilNextStarted(Activity activity) {
        until(() -> shadowOf(activity).peekNextStartedActivity() != null);
        return nextStartedActivity(activity);
    }

    /** Opens the personal centre, clicks the row and starts the screen it opens. */
    protected static <T extends Activity> T openFromPersonalCenter(int row, Class<T> screen) {
        PersonalCenterActivity centre = Robolectric.buildActivity(PersonalCenterActivity.class).setup().get();
        centre.findViewById(row).performClick();
        return Robolectric.buildActivity(screen, nextStartedActivity(centre)).setup().get();
    }

    /** The adapter of a list, without the header and footer rows around it (a pull-to-refresh list's indicators). */
    protected static ListAdapter adapter(ListView list) {
        ListAdapter adapter = list.getAdapter();
        return adapter instanceof HeaderViewListAdapter ? ((HeaderViewListAdapter) adapter).getWrappedAdapter() : adapter;
    }

    protected static ListAdapter adapter(PullToRefreshListView list) {
        return adapter(list.getRefreshableView());
    }

    /** The open IOSDialog shown last, or null. */
    protected static Dialog iosDialog() {
        Dialog found = null;
        for (Dialog d : ShadowDialog.getShownDialogs())
            if (d.isShowing() && d.findViewById(R.id.ios_dialog_msg) != null) found = d;
        return found;
    }

    /** Waits until an IOSDialog is open and returns it. */
    protected static Dialog untilIosDialog() {
        until(() -> iosDialog() != null);
        return iosDialog();
    }

    protected static String dialogMessage() {
        return ((TextView) iosDialog().findViewById(R.id.ios_dialog_msg)).getText().toString();
    }

    /** A PNG image of the given size in the activity's cache directory. */
    protected static File png(Activity activity, int width, int height) throws IOException {
        File f = new File(activity.getCacheDir(), "photo.png");
        ImageIO.write(new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB), "png", f);
        return f;
    }

    /** The popup window shown last, or null. */
    protected static PopupWindow latestPopup() {
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }

    /** Clicks the view and waits for the popup it opens (a new one, or a closed one shown again); returns its content. */
    protected static ViewGroup popupOpenedBy(View opener) {
        PopupWindow open = latestPopup() != null && latestPopup().isShowing() ? latestPopup() : null;
        opener.performClick();
        until(() -> latestPopup() != open && latestPopup() != null && latestPopup().isShowing());
        return (ViewGroup) latestPopup().getContentView();
    }

    /**
     * Clicks the view, waits for the option or date popup it opens and confirms it with the given picker values
     * (one value sets the first picker: the option, or the date's year).
     */
    protected static void pick(View opener, int... values) {
        ViewGroup root = popupOpenedBy(opener);
        View pickers = root.getChildAt(1);
        for (int i = 0; i < values.length; i++)
            ((NumberPicker) (pickers instanceof NumberPicker ? pickers : ((ViewGroup) pickers).getChildAt(i))).setValue(values[i]);
        root.getChildAt(0).performClick();
    }

    // ------------------------------------------------------------------ the home screen

    protected static GalleryView gallery(MainActivity main) {
        return main.findViewById(R.id.main_activity_gallery);
    }

    /** The maketransids of the gallery's cards, in order. */
    protected static List<String> cards(MainActivity main) {
        List<String> l = new ArrayList<>();
        for (int i = 0; i < gallery(main).getAdapter().getCount(); i++)
            l.add(((MainData) gallery(main).getAdapter().getItem(i)).getMaketransid());
        return l;
    }

    /** The card of a request as MainAdapter binds it. */
    protected static View card(MainActivity main, JsonObject request) {
        int position = cards(main).indexOf(field(request, "maketransid"));
        assertTrue("no card for " + request, position >= 0);
        return gallery(main).getAdapter().getView(position, null, gallery(main));
    }

    /** Starts the home screen and waits for the gallery to hold the request. */
    protected static MainActivity home(JsonObject request) {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        until(() -> cards(main).contains(field(request, "maketransid")));
        return main;
    }
}
