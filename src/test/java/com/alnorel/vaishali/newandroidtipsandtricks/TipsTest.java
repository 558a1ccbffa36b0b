/*
 * Tests what the back key does on the tip screens, driving each screen through open and back and
 * then reading the next started intent, the latest dialog and stored preferences. A static
 * countdown on MainActivity and the preference files "MyPref", "MyPref1" and "payment" are shared
 * between screens, so each test sets the values it depends on before opening a screen. The stored
 * visit count decides whether back leaves for MainActivity or shows the rating dialog, whose
 * buttons each store a result.
 */
package com.alnorel.vaishali.newandroidtipsandtricks;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

public class TipsTest extends AppTest {

    /**
     * commit() writes synchronously, so the count is stored before the screen that reads it is
     * opened.
     */
    private static void storeVisits(int visits) {
        prefs("MyPref").edit().putInt("key", visits).commit();
    }

    /**
     * Kept so a test can press back or check finishing on the same screen after using its dialog.
     */
    private Activity tips;

    @Test
    public void backShowsTheInterstitialOnceThenGoesHome() {
        for (Class<? extends Activity> screen : new Class[]{Phone_forcefully_restart.class, When_phone_freezes.class}) {
            // The countdown is static and shared, so it is reset for each screen; the check after
            // the first back then shows that back set it.
            MainActivity.secondsRemaining = 0;
            Activity tips = open(screen);
            back(tips);
            assertTrue(MainActivity.secondsRemaining > 0);
            assertEquals(MainActivity.class.getName(), nextStarted().getComponent().getClassName());
            back(tips);
            assertEquals(MainActivity.class.getName(), nextStarted().getComponent().getClassName());
        }
    }

    @Test
    public void backGoesHomeWhenAdsAreOff() {
        prefs("payment").edit().putBoolean("check", false).commit();
        back(open(Unfortunately_android_phone_keyboard_stopped.class));
        assertEquals(MainActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    /**
     * With three stored visits, back starts nothing and shows the dialog instead, which is
     * returned for the caller to click.
     */
    private Dialog rateDialogOnBack(Class<? extends Activity> screen) {
        storeVisits(3);
        tips = open(screen);
        back(tips);
        assertNull(nextStarted());
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        return dialog;
    }

    @Test
    public void backOnTheThirdVisitAsksForARating() {
        rateDialogOnBack(Unfortunately_android_phone_keyboard_stopped.class);
        // Turning the payment flag off before the second screen shows the dialog still appears
        // with that flag off.
        prefs("payment").edit().putBoolean("check", false).commit();
        rateDialogOnBack(Phone_forcefully_restart.class);
    }

    @Test
    public void awesomeStartsTheReviewFlowAndItsFailureIsStored() {
        Dialog dialog = rateDialogOnBack(When_phone_freezes.class);
        dialog.findViewById(R.id.bawesome).performClick();
        idle();
        assertFalse(dialog.isShowing());
        // After the click, "key1" holds 0 and the visit count drops from 3 to 2.
        assertEquals(0, prefs("MyPref1").getInt("key1", -1));
        assertEquals(2, prefs("MyPref").getInt("key", 0));
        back(tips);
        assertEquals(MainActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void starsAfterAReviewOpenTheStorePage() {
        prefs("MyPref1").edit().putInt("key1", 3).commit();
        Dialog dialog = rateDialogOnBack(Unfortunately_android_phone_keyboard_stopped.class);
        dialog.findViewById(R.id.StarLinear).performClick();
        idle();
        // With "key1" at 3 beforehand, the star click stores 4 visits and opens the store page.
        assertEquals(4, prefs("MyPref").getInt("key", 0));
        Intent store = nextStarted();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertTrue(store.getDataString().startsWith("https://play.google.com/store/apps/details?id="));
    }

    @Test
    public void laterAndReasonCloseTheScreen() {
        Dialog dialog = rateDialogOnBack(Unfortunately_android_phone_keyboard_stopped.class);
        dialog.findViewById(R.id.blater).performClick();
        assertEquals(0, prefs("MyPref").getInt("key", -1));
        assertTrue(tips.isFinishing());

        dialog = rateDialogOnBack(Unfortunately_android_phone_keyboard_stopped.class);
        dialog.findViewById(R.id.breason).performClick();
        assertEquals(4, prefs("MyPref").getInt("key", 0));
        assertTrue(tips.isFinishing());
    }
}
