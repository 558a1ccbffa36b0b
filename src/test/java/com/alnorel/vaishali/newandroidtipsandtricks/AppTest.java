/*
 * Base class for the Robolectric tests. It clears the static state the screens share, then offers
 * helpers that build real activities, drain the paused main looper after each action, and read the
 * queue of intents the app has started. open, click and back all idle the looper afterwards, so
 * posted work and dialogs settle before any assertion.
 */
package com.alnorel.vaishali.newandroidtipsandtricks;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** What the app's tests share: they start the real screens and follow the intents they start. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {

    /**
     * Static fields outlive each test in the same process, so the countdown, the exit request and
     * the cached ad are cleared before every case.
     */
    @Before
    public void resetStaticState() {
        MainActivity.secondsRemaining = 0;
        First.exitNo = 0;
        AdMethod.prefetchedNativeAd = null;
    }

    static void idle() {
        // Runs the tasks already due; delayed tasks stay queued until a test advances time.
        shadowOf(Looper.getMainLooper()).idle();
    }

    static <T extends Activity> T open(Class<T> screen) {
        return open(screen, new Intent(RuntimeEnvironment.getApplication(), screen));
    }

    static <T extends Activity> T open(Class<T> screen, Intent intent) {
        // setup takes the activity through create, start and resume and makes it visible.
        T activity = Robolectric.buildActivity(screen, intent).setup().get();
        idle();
        return activity;
    }

    static Intent nextStarted() {
        // Removes and returns the next started intent in start order, or null when none is left.
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** Checks that the next screen started is the given one, and opens it. */
    static <T extends Activity> T next(Class<T> screen) {
        Intent intent = nextStarted();
        // Fails if no screen was started, because intent is then null, or if another screen was
        // started first.
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return open(screen, intent);
    }

    /** The intent handed to the chooser that was started last. */
    static Intent chosen() {
        Intent chooser = nextStarted();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        return chooser.getParcelableExtra(Intent.EXTRA_INTENT);
    }

    static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        idle();
    }

    static void back(Activity activity) {
        activity.onBackPressed();
        idle();
    }

    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    static SharedPreferences prefs(String name) {
        return RuntimeEnvironment.getApplication().getSharedPreferences(name, Activity.MODE_PRIVATE);
    }

    /** Whether a visible view under this one shows a text that contains the given one. */
    static boolean shows(View view, String wanted) {
        // A hidden view skips its whole subtree, but only this view's own visibility is checked,
        // not its parents'.
        if (view.getVisibility() != View.VISIBLE) {
            return false;
        }
        // A contains match, so a longer text that includes the wanted text counts.
        if (view instanceof TextView && ((TextView) view).getText().toString().contains(wanted)) {
            return true;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (shows(((ViewGroup) view).getChildAt(i), wanted)) {
                    return true;
                }
            }
        }
        return false;
    }
}
