/*
 * Tests the home list and the behaviour around it: launching, the list's items and tips screens,
 * counting visits, sharing, offers, consent and ads, the interstitial cooldown with its exit
 * prompt, and the stop-ads purchase. The timing tests advance the paused main looper by fixed
 * durations and read MainActivity's static secondsRemaining. The purchase test builds a Purchase
 * from JSON and feeds it straight into onPurchasesUpdated.
 */
package com.alnorel.vaishali.newandroidtipsandtricks;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;

import org.json.JSONException;
import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;

import java.time.Duration;
import java.util.Collections;

public class HomeTest extends AppTest {

    private static void clickItem(MainActivity home, int position) {
        ListView list = home.findViewById(R.id.list);
        // The row's view is built through the adapter, so a listener that reads the clicked view
        // gets a real one.
        list.performItemClick(list.getAdapter().getView(position, null, list), position, position);
        idle();
    }

    @Test
    public void launchStartsTheHomeListWithItsItems() {
        First first = open(First.class);
        click(first, R.id.start);
        MainActivity home = next(MainActivity.class);
        ListView list = home.findViewById(R.id.list);
        assertEquals(24, list.getAdapter().getCount());
        assertTrue(shows(list.getAdapter().getView(0, null, list), "Phone Forcefully Restart"));
        assertTrue(shows(list.getAdapter().getView(23, null, list), "Contact Us"));
    }

    @Test
    public void eachTipsItemOpensItsOwnScreenWithItsTips() throws Exception {
        MainActivity home = open(MainActivity.class);
        String[] names = home.getResources().getStringArray(R.array.category);
        // Positions 0 to 20 are the tips items; 21 shares, 22 opens offers and 23 is Contact Us.
        for (int position = 0; position <= 20; position++) {
            clickItem(home, position);
            Intent intent = nextStarted();
            Class<? extends Activity> screen = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            Activity tips = open(screen, intent);
            // Each screen's tips string is looked up by its lower-cased class name. For example,
            // Default_keyboard reads default_keyboard, which must start with that item's name and
            // a newline.
            int tipsText = home.getResources().getIdentifier(screen.getSimpleName().toLowerCase(), "string", home.getPackageName());
            String shown = home.getString(tipsText);
            assertTrue(screen.getSimpleName(), shown.startsWith(names[position] + "\n"));
            assertTrue(screen.getSimpleName(), shows(tips.getWindow().getDecorView(), shown));
        }
    }

    @Test
    public void tipsVisitsCountUpToTheRateVisit() {
        MainActivity home = open(MainActivity.class);
        // The count stops at 3, so the fourth visit to item 14 still reads 3.
        int[] expected = {1, 2, 3, 3};
        for (int visit : expected) {
            clickItem(home, 14);
            assertEquals(visit, prefs("MyPref").getInt("key", 0));
        }
    }

    @Test
    public void shareAppSendsTheDownloadLink() {
        clickItem(open(MainActivity.class), 21);
        Intent share = chosen();
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).contains("https://play.google.com/store/apps/details?id="));
    }

    @Test
    public void giftsAndOffersOpensTheOffersPage() {
        clickItem(open(MainActivity.class), 22);
        GiftsAndOffers gifts = next(GiftsAndOffers.class);
        click(gifts, R.id.offers);
        Intent page = nextStarted();
        assertEquals(Intent.ACTION_VIEW, page.getAction());
        assertEquals("https://www.vendor-site.example/offers", page.getDataString());
    }

    @Test
    public void consentComesBeforeAnyAd() {
        MainActivity home = open(MainActivity.class);
        // Consent permits ad requests here, so the home screen has already loaded an interstitial.
        assertTrue(GoogleMobileAdsConsentManager.getInstance(home).canRequestAds());
        assertNotNull(home.mInterstitialAd);
        Unfortunately_android_phone_keyboard_stopped tips = open(Unfortunately_android_phone_keyboard_stopped.class);
        assertEquals(View.VISIBLE, tips.findViewById(R.id.adView).getVisibility());
        assertEquals(View.VISIBLE, tips.findViewById(R.id.linearads3).getVisibility());
        assertTrue(shows(tips.findViewById(R.id.fl_adplaceholder1), "Ad"));
    }

    @Test
    public void backFromHomeShowsTheInterstitialThenTheExitPrompt() {
        MainActivity home = open(MainActivity.class);
        back(home);
        // Back shows the interstitial, starts a 240-second count, and reopens First, whose prompt
        // resets exitNo to 0.
        assertEquals(240, MainActivity.secondsRemaining);
        First first = next(First.class);
        AlertDialog prompt = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("You really want to Exit?", shadowOf(prompt).getMessage().toString());
        assertEquals(0, First.exitNo);
        prompt.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
        assertTrue(first.isFinishing());

        // At the first minute mark the cooldown still runs, so back goes straight to the prompt
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(60));
        // The count drops by one per second, so 60 seconds after starting at 240 it reads 180.
        assertEquals(180, MainActivity.secondsRemaining);
        back(home);
        next(First.class);
        // A back during the cooldown skips the interstitial and leaves the count unchanged.
        assertEquals(180, MainActivity.secondsRemaining);
    }

    @Test
    public void noOnTheExitPromptReturnsToTheHomeList() {
        // Setting exitNo before First is created is what makes it prompt.
        First.exitNo = 2;
        First first = open(First.class);
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        idle();
        assertTrue(first.isFinishing());
        // No only finishes First and starts no screen.
        assertNull(nextStarted());
    }

    @Test
    public void backAfterTheCooldownShowsTheInterstitialAgain() {
        MainActivity home = open(MainActivity.class);
        MainActivity.downTimer();
        // The timer is started by hand, and 241 seconds take the count past its end to 0.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(241));
        assertEquals(0, MainActivity.secondsRemaining);
        back(home);
        next(First.class);
        // A back at 0 shows the interstitial again and restarts the count at 240.
        assertEquals(240, MainActivity.secondsRemaining);
    }

    @Test
    public void stopAdsBuysNothingWithoutBillingAndAPurchaseTurnsAdsOff() throws JSONException {
        MainActivity home = open(MainActivity.class);
        // Without a billing connection, stop-ads starts nothing and the payment flag keeps its
        // default, true.
        click(home, R.id.stopadds);
        assertNull(nextStarted());
        assertTrue(prefs("payment").getBoolean("check", true));

        // A stop.ads purchase in state 0, passed with an OK response, sets check to false and
        // closes the home screen.
        Purchase purchase = new Purchase("{\"productId\":\"stop.ads\",\"purchaseState\":0,\"purchaseToken\":\"token\"}", "");
        home.onPurchasesUpdated(BillingResult.newBuilder().setResponseCode(BillingClient.BillingResponseCode.OK).build(),
                Collections.singletonList(purchase));
        idle();
        assertFalse(prefs("payment").getBoolean("check", true));
        assertTrue(home.isFinishing());

        // With the cooldown cleared and check false, a new home screen loads no interstitial and
        // the tips screen hides both ad areas.
        MainActivity.secondsRemaining = 0;
        assertNull(open(MainActivity.class).mInterstitialAd);
        Unfortunately_android_phone_keyboard_stopped tips = open(Unfortunately_android_phone_keyboard_stopped.class);
        assertEquals(View.GONE, tips.findViewById(R.id.adView).getVisibility());
        assertEquals(View.GONE, tips.findViewById(R.id.linearads3).getVisibility());
    }
}
