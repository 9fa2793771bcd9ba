// The start (mvn -q test -Pstart): starts the gate replacement, lets Robolectric create efanyiApp and
// launch the manifest's launcher, runs the main looper past the launch delay and prints the screen
// that shows. An example, not a test: it asserts nothing.
import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import static org.robolectric.Shadows.shadowOf;

/**
 * Robolectric builds the app from the project's manifest, so the launcher screen and the
 * application class come from there.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    /**
     * Runs once before the test method, so the server is started before Robolectric creates the
     * application and its first screen.
     */
    @BeforeClass
    public static void gate() {
        gate.GateServer.start();
    }

    @Test
    public void start() throws Exception {
        // Looks up the launcher of the app's own package, whose class is then loaded by name. A
        // manifest with no launcher gives null, and the call to getComponent fails.
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        // setup() takes the activity through create, start, post-create, resume and visible, so
        // its views exist before the looper runs.
        Activity screen = Robolectric.buildActivity(
                Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class), launch).setup().get();
        // Advances the main looper's clock by three seconds and runs whatever falls due, so a post
        // delayed by 2000 ms runs here and one delayed by 4000 ms does not.
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
        // Takes the first intent the launcher started off the shadow's queue. null means it
        // started none, and the launcher itself is printed.
        Intent next = shadowOf(screen).getNextStartedActivity();
        if (next != null) {
            // Only one hop is followed; a screen that this second one starts is not built.
            screen = Robolectric.buildActivity(
                    Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get();
        }
        System.out.println("Screen: " + screen.getClass().getName());
        // With no head_title in the layout, the result is null, the instanceof check fails and an
        // empty title prints.
        View title = screen.findViewById(com.obrelia.R.id.head_title);
        System.out.println("Head title: " + (title instanceof TextView ? ((TextView) title).getText() : ""));
        print(screen.getWindow().getDecorView());
    }

    private static void print(View view) {
        // Returning here skips the whole subtree, so text under a hidden container never prints.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // Buttons and EditTexts are TextViews too and print under their own class names; empty
        // texts are skipped.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("  " + view.getClass().getSimpleName() + ": " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
