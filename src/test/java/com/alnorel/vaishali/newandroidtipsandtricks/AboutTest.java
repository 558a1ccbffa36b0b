/*
 * Robolectric tests for the About screen, built on AppTest's helpers for opening screens and
 * following the intents they start. One test reaches About from the home list and checks each
 * button in turn, including the toast the mail button shows when no mail client is installed. The
 * other checks that tech support closes About and that the technician screen's button opens the
 * support page.
 */
package com.alnorel.vaishali.newandroidtipsandtricks;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.alnorel.vaishali.newandroidtipsandtricks.contactus.Choose_Bussiness_support;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

public class AboutTest extends AppTest {

    @Test
    public void aboutLeadsToItsScreensTheSiteAndMail() {
        MainActivity home = open(MainActivity.class);
        click(home, R.id.imgabout);
        About_us about = next(About_us.class);
        assertEquals(View.VISIBLE, about.findViewById(R.id.linearads3).getVisibility());

        // Each click is checked at once with next or nextStarted, because started intents queue up
        // and a skipped one would be read by the following check.
        click(about, R.id.contactsupport);
        next(Choose_Bussiness_support.class);
        click(about, R.id.Gift);
        next(GiftsAndOffers.class);
        click(about, R.id.website);
        assertEquals("https://www.vendor-site.example", nextStarted().getDataString());

        // checkActivities(true) makes startActivity fail for intents that nothing resolves, so the
        // mail intent finds no client and the screen falls back to its toast.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        click(about, R.id.mail);
        assertEquals("There are no email clients installed.", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void techSupportReplacesAboutAndOpensTheSupportPage() {
        About_us about = open(About_us.class);
        click(about, R.id.techsupport);
        // About finishes itself as it starts the technician screen, rather than staying below it.
        assertTrue(about.isFinishing());
        TechnicianActivity technician = next(TechnicianActivity.class);
        click(technician, R.id.support);
        Intent page = nextStarted();
        assertEquals(Intent.ACTION_VIEW, page.getAction());
        assertEquals("https://www.vendor-site.example/support", page.getDataString());
    }
}
