/*
 * Tests the contact flows end to end: from the choices screen through business enquiry, support
 * enquiry or feedback, to the summary screen, whose send button wraps a SENDTO mail intent in a
 * chooser. The flows pass their state through SharedPreferences files (Support, Business,
 * SHARED_PREFS, SHARED_PREFS1). Some tests seed these files directly so that a later screen can be
 * opened on its own. The looped tests repeat the whole path for each option and check the exact
 * text of the mail body.
 */
package com.alnorel.vaishali.newandroidtipsandtricks;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import com.alnorel.vaishali.newandroidtipsandtricks.contactus.Business_Enquiry;
import com.alnorel.vaishali.newandroidtipsandtricks.contactus.Choose_Bussiness_support;
import com.alnorel.vaishali.newandroidtipsandtricks.contactus.Enquiry_message;
import com.alnorel.vaishali.newandroidtipsandtricks.contactus.FeedBack;
import com.alnorel.vaishali.newandroidtipsandtricks.contactus.SendAllDetails;
import com.alnorel.vaishali.newandroidtipsandtricks.contactus.Support_Enquiry;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;

public class ContactTest extends AppTest {

    private static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    /** Sends from the summary screen and returns the email's text. */
    private static String email(SendAllDetails details) {
        // Checks that the mail goes through mailto to a single listed recipient, then returns only
        // its body.
        click(details, R.id.SendLayout);
        Intent mail = chosen();
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        assertEquals("mailto:", mail.getDataString());
        assertEquals("support@helpdesk.example", mail.getStringArrayExtra(Intent.EXTRA_EMAIL)[0]);
        return mail.getStringExtra(Intent.EXTRA_TEXT);
    }

    private static Activity choose(int choice, Class<? extends Activity> screen) {
        // Opens a fresh choices screen on each call, so every loop round starts from the
        // beginning.
        click(open(Choose_Bussiness_support.class), choice);
        return next(screen);
    }

    private static String lastDialogMessage() {
        return shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString();
    }

    @Test
    public void contactUsOnTheHomeListOpensTheChoices() {
        MainActivity home = open(MainActivity.class);
        ListView list = home.findViewById(R.id.list);
        // Clicks row 23, the last of the 24 home items, without building its view.
        list.performItemClick(null, 23, 23);
        next(Choose_Bussiness_support.class);
    }

    @Test
    public void eachBusinessEnquiryReachesItsEmail() {
        // The three arrays share one index: the row clicked, the prompt shown and the tail of the
        // mail. For example, index 0 clicks AffiliatedLayout and expects the affiliated sign-up
        // line followed by the typed text.
        int[] rows = {R.id.AffiliatedLayout, R.id.ResellerLayout, R.id.OtherLayout};
        String[] prompts = {"I want to sell your products and want to earn commission",
                "I am interested in Reseller partnership opportunities", "Enquiry details"};
        String[] mailed = {"Support Request for: Affiliated sign up Request\n\nEnquiry details:\nSell it",
                "Support Request for: Reseller Partner Request\n\nEnquiry details:\nSell it", "query:\n\n Enquiry details:\nSell it"};
        for (int kind = 0; kind < 3; kind++) {
            click(choose(R.id.BusinessRadioButton, Business_Enquiry.class), rows[kind]);
            FeedBack feedBack = next(FeedBack.class);
            assertEquals("Business Enquiry ", text(feedBack, R.id.HeaderText));
            assertEquals(prompts[kind], text(feedBack, R.id.TextView));
            type(feedBack, R.id.ExtraTextEdit, "Sell it");
            click(feedBack, R.id.FeedBackNextLayout);
            SendAllDetails details = next(SendAllDetails.class);
            // Only the Other kind, index 2, hides the name row on the summary.
            assertEquals(kind == 2 ? View.GONE : View.VISIBLE, details.findViewById(R.id.SWName).getVisibility());
            String mail = email(details);
            assertTrue(mail, mail.endsWith(mailed[kind]));
            // Every business kind starts its mail with the same greeting.
            assertTrue(mail.startsWith("Dear Helpdesk Support Team, I downloaded your App Mobile Phone Touch Screen Problems Help"));
        }
    }

    @Test
    public void eachSupportTopicReachesItsEmail() {
        int[] rows = {R.id.DataLayout, R.id.BusinessLayout, R.id.PasswordLayout, R.id.FileLayout};
        String[] topics = {"Unable to use a Feature", "Query related to Purchase", "Reporting a Bug", "Technical Support"};
        // Null marks a topic with no order step. Indexes 1 and 3 ask for an order; index 3 answers
        // No, so the typed id is replaced by the fixed not-purchased text.
        String[] orders = {null, "Order Id:GPA.1234", null, "Order Id:No, I have not purchased yet."};
        for (int topic = 0; topic < 4; topic++) {
            click(choose(R.id.SupportRadioButton, Support_Enquiry.class), rows[topic]);
            Enquiry_message message = next(Enquiry_message.class);
            type(message, R.id.ExtraTextEdit, "Touch stops");
            click(message, R.id.IssuesNextLayout);
            if (orders[topic] != null) {
                // With an order step, Next stays on the same screen, shows the order panel and
                // starts nothing yet.
                assertNull(nextStarted());
                assertEquals(View.VISIBLE, message.findViewById(R.id.OrderLayout).getVisibility());
                // Only topic 1 answers Yes, which reveals the order id field; No hides it.
                boolean purchased = topic == 1;
                click(message, purchased ? R.id.YesRB : R.id.NoRB);
                assertEquals(purchased ? View.VISIBLE : View.GONE, message.findViewById(R.id.OrderEditTextLayout).getVisibility());
                type(message, R.id.OrderExtraTextEdit, "GPA.1234");
                click(message, R.id.OrderNextLayout);
            }
            SendAllDetails details = next(SendAllDetails.class);
            assertEquals(topics[topic], text(details, R.id.SWName));
            assertEquals(orders[topic] == null ? View.GONE : View.VISIBLE, details.findViewById(R.id.SWOrder).getVisibility());
            String mail = email(details);
            assertTrue(mail, mail.contains("Support Request for:" + topics[topic] + "\n\n Issue Details:\nTouch stops"));
            // The mail has an Order Id line exactly when the topic has an order step.
            assertEquals(orders[topic] != null, mail.contains("Order Id:"));
            if (orders[topic] != null) {
                assertTrue(mail.endsWith(orders[topic]));
            }
        }
    }

    @Test
    public void feedbackReachesItsEmail() {
        FeedBack feedBack = (FeedBack) choose(R.id.FeedBackRadioButton, FeedBack.class);
        assertEquals("Feedback or suggestion", text(feedBack, R.id.HeaderText));
        type(feedBack, R.id.ExtraTextEdit, "Great app");
        click(feedBack, R.id.FeedBackNextLayout);
        SendAllDetails details = next(SendAllDetails.class);
        assertEquals(View.GONE, details.findViewById(R.id.SWName).getVisibility());
        assertTrue(email(details).endsWith("Feedback or suggestion:\nGreat app"));
    }

    @Test
    public void emptyMessageAndOrderIdOnlyAskAgain() {
        // Opened alone with an empty message, FeedBack shows a dialog and starts nothing.
        FeedBack feedBack = open(FeedBack.class);
        click(feedBack, R.id.FeedBackNextLayout);
        assertEquals("Please type your message", lastDialogMessage());
        assertNull(nextStarted());

        // Seeding Supportkey 2 lets Enquiry_message open directly on a topic with an order step,
        // as the later Order ID prompt shows.
        prefs("Support").edit().putInt("Supportkey", 2).commit();
        Enquiry_message message = open(Enquiry_message.class);
        click(message, R.id.IssuesNextLayout);
        assertEquals("Please enter your message", lastDialogMessage());
        // A rejected empty message is not saved to SHARED_PREFS1.
        assertEquals("", prefs("SHARED_PREFS1").getString("IssueTextKEY", ""));
        type(message, R.id.ExtraTextEdit, "Touch stops");
        click(message, R.id.IssuesNextLayout);
        click(message, R.id.YesRB);
        // Answering Yes and leaving the order id empty is rejected too.
        click(message, R.id.OrderNextLayout);
        assertEquals("Please enter your Order ID", lastDialogMessage());
        assertNull(nextStarted());
    }

    @Test
    public void backFromTheOrderStepReturnsToTheMessage() {
        // Supportkey 4 also has the order step that BackLayout1 leaves.
        prefs("Support").edit().putInt("Supportkey", 4).commit();
        Enquiry_message message = open(Enquiry_message.class);
        type(message, R.id.ExtraTextEdit, "Touch stops");
        click(message, R.id.IssuesNextLayout);
        // The first back only switches from the order panel to the issue panel; only the second
        // back finishes the screen.
        click(message, R.id.BackLayout1);
        assertEquals(View.VISIBLE, message.findViewById(R.id.IssueLayout).getVisibility());
        assertEquals(View.GONE, message.findViewById(R.id.OrderLayout).getVisibility());
        assertFalse(message.isFinishing());
        click(message, R.id.BackLayout);
        assertTrue(message.isFinishing());
    }

    @Test
    public void withNoChosenFlowTheEmailHasNoText() {
        // The leftover text is ignored when no flow key is set, so the mail body comes out null.
        prefs("SHARED_PREFS").edit().putString("TextKEY", "Old text").commit();
        assertNull(email(open(SendAllDetails.class)));
    }

    @Test
    public void eachFlowClearsTheOtherFlowsLeftoverChoice() {
        // Opening either enquiry screen resets the other flow's key to 0, so a stale choice from
        // one flow cannot shape the other flow's mail.
        prefs("Support").edit().putInt("Supportkey", 3).commit();
        open(Business_Enquiry.class);
        assertEquals(0, prefs("Support").getInt("Supportkey", -1));

        prefs("Business").edit().putInt("Businesskey", 2).commit();
        open(Support_Enquiry.class);
        assertEquals(0, prefs("Business").getInt("Businesskey", -1));
    }
}
