/*
 * Shows a summary of the enquiry built on earlier screens and sends it by email when the send
 * layout is pressed. Every input comes from shared preferences. "Choosekey" picks business (1),
 * support (2) or feedback (3), "Businesskey" or "Supportkey" picks the sub-kind, and "TextKEY",
 * "IssueTextKEY", "OrderTextKEY" and "yesNokey" supply the texts. onCreate fills the label pairs
 * once, while onStart reloads the fields, so the send handler builds the mail body from the values
 * read when the screen last started. An ad block loads when "check" is true or absent.
 */
package com.alnorel.vaishali.newandroidtipsandtricks.contactus;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;

import com.alnorel.vaishali.newandroidtipsandtricks.AdMethod;
import com.alnorel.vaishali.newandroidtipsandtricks.R;
import com.google.android.gms.ads.nativead.NativeAd;

public class SendAllDetails extends Activity {
    RelativeLayout back;
    boolean check;
    LinearLayout linearads3;
    FrameLayout frameLayout;
    RelativeLayout send;
    int intentNo;
    int businessIntentNo;
    int chooseNo;
    /**
     * Stored "yesNokey"; 1 shows the stored order ID for support kinds 2 and 4, and any other
     * value shows the not-purchased line.
     */
    int yesNo;

    String gettextString;
    /**
     * Each name, order and issue pair is a label (the view ending in 1) and a value view beside
     * it.
     */
    TextView swname;
    TextView swOrder;
    TextView swIssue;
    TextView swname1;
    TextView swOrder1;
    TextView swIssue1;
    String getOrderIdString;
    String getIssueString;
    SharedPreferences getTextPref;
    SharedPreferences getIssueStringPref;
    SharedPreferences sharedPreferencesStopAd;
    SharedPreferences chooseCategories;
    SharedPreferences supportEnquiry;
    SharedPreferences yesPref;
    SharedPreferences businessEnquiry;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_send_all_details);
        View statusBarBackground = findViewById(R.id.status_bar_background);
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.main), (v, insets) -> {
            Insets systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars());
            ViewGroup.LayoutParams params = statusBarBackground.getLayoutParams();
            params.height = systemBars.top;
            statusBarBackground.setLayoutParams(params);
            // Adjust padding for bottom system bar
            v.setPadding(0, 0, 0, systemBars.bottom);
            return insets;
        });
        back = findViewById(R.id.BackLayout);
        swname = findViewById(R.id.SWName);
        swOrder = findViewById(R.id.SWOrder);
        swIssue = findViewById(R.id.SWIssue);
        swname1 = findViewById(R.id.SWName1);
        swOrder1 = findViewById(R.id.SWOrder1);
        swIssue1 = findViewById(R.id.SWIssue1);


        findViewById(R.id.BackHomeImg).setOnClickListener(v -> onBackPressed());
        send = findViewById(R.id.SendLayout);

        sharedPreferencesStopAd = getSharedPreferences("payment", MODE_PRIVATE);
        check = sharedPreferencesStopAd.getBoolean("check", true);
        chooseCategories = getSharedPreferences("Choose", MODE_PRIVATE);
        chooseNo = chooseCategories.getInt("Choosekey", 0);
        supportEnquiry = getSharedPreferences("Support", MODE_PRIVATE);
        intentNo = supportEnquiry.getInt("Supportkey", 0);
        businessEnquiry = getSharedPreferences("Business", MODE_PRIVATE);
        businessIntentNo = businessEnquiry.getInt("Businesskey", 0);
        getTextPref = getSharedPreferences("SHARED_PREFS", MODE_PRIVATE);
        gettextString = getTextPref.getString("TextKEY", "");
        getIssueStringPref = getSharedPreferences("SHARED_PREFS1", MODE_PRIVATE);
        getIssueString = getIssueStringPref.getString("IssueTextKEY", "");
        getOrderIdString = getIssueStringPref.getString("OrderTextKEY", "");
        yesPref = getSharedPreferences("yesNo", MODE_PRIVATE);
        yesNo = yesPref.getInt("yesNokey", 0);

        // Business enquiry: the order rows are hidden and the text typed in FeedBack fills the
        // detail row. For businessIntentNo 3 the name rows are hidden, so their text is set but
        // not seen. For any value outside 1 to 3 the name rows keep their layout text.
        if (chooseNo == 1) {
            if (businessIntentNo == 1) {
                swname1.setText("Enquiry  For :");
                swname.setText(" Affiliated sign up Request");
            } else if (businessIntentNo == 2) {
                swname1.setText("Enquiry  For :");
                swname.setText(" Reseller Partner Request");
            } else if (businessIntentNo == 3) {
                swname1.setVisibility(View.GONE);
                swname.setVisibility(View.GONE);
                swname1.setText("Other enquiry :");
                swname.setText(" Other enquiry");
            }
            swIssue1.setText("Enquiry details: ");
            swIssue.setText(gettextString);
            swOrder1.setVisibility(View.GONE);
            swOrder.setVisibility(View.GONE);

        } else if (chooseNo == 2) {
            if (intentNo == 1) {
                swname1.setText("Enquiry for:");
                swname.setText("Unable to use a Feature");
            } else if (intentNo == 2) {
                swname1.setText("Enquiry for:");
                swname.setText("Query related to Purchase");
            } else if (intentNo == 3) {
                swname1.setText(" Enquiry for");
                swname.setText("Reporting a Bug");
            } else if (intentNo == 4) {
                swname1.setText("Enquiry for");
                swname.setText("Technical Support");
            }
            swIssue1.setText("Issue Details: ");
            swIssue.setText(getIssueString);
            if (intentNo == 1 || intentNo == 3) {
                swOrder1.setVisibility(View.GONE);
                swOrder.setVisibility(View.GONE);
            } else if (intentNo == 2 || intentNo == 4) {
                if (yesNo == 1) {
                    swOrder1.setText("Order ID: ");
                    swOrder.setText(getOrderIdString);
                } else {
                    swOrder1.setText("Order ID: ");
                    swOrder.setText("No, I have not purchased yet.");
                }
            }

        } else if (chooseNo == 3) {
            swname1.setVisibility(View.GONE);
            swname.setVisibility(View.GONE);
            swIssue1.setText("Feedback or Suggestion: ");
            swIssue.setText(gettextString);
        }
        back.setOnClickListener(v -> onBackPressed());

        send.setOnClickListener(v -> {

            // ACTION_SENDTO with a bare mailto: URI limits the handlers to apps that accept the
            // mailto scheme; the recipient goes in EXTRA_EMAIL, and the subject carries the
            // app_name string.
            Intent intent = new Intent(Intent.ACTION_SENDTO);
            intent.setData(Uri.parse("mailto:")); // only email apps should handle this
            String[] to_email = {"support@helpdesk.example"};
            intent.putExtra(Intent.EXTRA_EMAIL, to_email);
            intent.putExtra(Intent.EXTRA_SUBJECT, "User Enquiry From App:" + getString(R.string.app_name));
            // The body depends on chooseNo and the sub-kind, and swname's text is whatever
            // onCreate set. A chooseNo outside 1 to 3, or chooseNo 1 with businessIntentNo outside
            // 1 to 3, matches no branch, so the mail goes out with no body text.
            if (chooseNo == 1 && businessIntentNo == 1) {
                intent.putExtra(Intent.EXTRA_TEXT, "Dear Helpdesk Support Team, I downloaded your App " + getString(R.string.app_name) + " and I have following query:\n\n" +
                        "Support Request for:" + swname.getText().toString() + "\n\n" +
                        "Enquiry details:\n" + gettextString);
            } else if (chooseNo == 1 && businessIntentNo == 2) {
                intent.putExtra(Intent.EXTRA_TEXT, "Dear Helpdesk Support Team, I downloaded your App " + getString(R.string.app_name) + " and I have following query:\n\n" +
                        "Support Request for:" + swname.getText().toString() + "\n\n" +
                        "Enquiry details:\n" + gettextString);
            } else if (chooseNo == 2) {
                // Kinds 2 and 4 add an "Order Id:" line whatever yesNo holds; kinds 1 and 3 end
                // after the issue details.
                if (intentNo == 2 || intentNo == 4) {
                    intent.putExtra(Intent.EXTRA_TEXT, "Dear Helpdesk Support Team, I downloaded your App " + getString(R.string.app_name) + " and I have following query:\n\n" +
                            "Support Request for:" + swname.getText().toString() + "\n\n" +
                            " Issue Details:\n" + getIssueString + "\n\n" +
                            "Order Id:" + getOrderIdString);
                } else {
                    intent.putExtra(Intent.EXTRA_TEXT, "Dear Helpdesk Support Team, I downloaded your App " + getString(R.string.app_name) + " and I have following query:\n\n" +
                            "Support Request for:" + swname.getText().toString() + "\n\n" +
                            " Issue Details:\n" + getIssueString + "\n\n");
                }

            } else if (chooseNo == 3) {
                intent.putExtra(Intent.EXTRA_TEXT, "Dear Helpdesk Support Team, I downloaded your App " + getString(R.string.app_name) + " and I have following query:\n\n" +
                        "Feedback or suggestion:\n" + gettextString);
            } else if (chooseNo == 1 && businessIntentNo == 3) {
                // Reached only for chooseNo 1 with businessIntentNo 3, since the earlier business
                // branches need 1 or 2. This body has no request-for line, which matches the
                // hidden name rows.
                intent.putExtra(Intent.EXTRA_TEXT, "Dear Helpdesk Support Team, I downloaded your App " + getString(R.string.app_name) + " and I have following query:\n\n" +
                        " Enquiry details:\n" + gettextString);
            }

            // The chooser lets the user pick a mail app each time; if starting it throws
            // ActivityNotFoundException, a short toast is shown and the screen stays open.
            try {
                startActivity(Intent.createChooser(intent, "Send mail..."));

            } catch (ActivityNotFoundException ex) {
                Toast.makeText(this, "There are no email clients installed.", Toast.LENGTH_SHORT).show();
            }
            // Logs the four selector values at error level on every press, after the chooser has
            // been started.
            Log.e("Abc", "Choose" + chooseNo + "Yes No:-" + yesNo + "intentNo" + intentNo + "businessIntentNo" + businessIntentNo);

        });

        // Same ad flow as the other contact screens: the container is hidden first, a prefetched
        // ad is used at once, and otherwise one is loaded, with a failure keeping the container
        // gone.
        if (check) {
            linearads3 = findViewById(R.id.linearads3);
            linearads3.setVisibility(View.GONE);
            frameLayout = findViewById(R.id.fl_adplaceholder1);
            if (AdMethod.prefetchedNativeAd != null) {
                AdMethod.displayPreloadedNativeAd(SendAllDetails.this, frameLayout, linearads3, AdMethod.prefetchedNativeAd);
            } else {
                AdMethod.preLoadNativeAd(this, new AdMethod.AdLoadCallback() {

                    @Override
                    public void onAdLoaded(NativeAd nativeAd) {
                        AdMethod.displayPreloadedNativeAd(SendAllDetails.this.getApplication(), frameLayout, linearads3, nativeAd);

                    }

                    @Override
                    public void onAdFailed() {
                        linearads3.setVisibility(View.GONE);
                    }
                });
            }
        }


    }

    /**
     * Reloads every stored value after super.onStart() and logs the selectors. Only the send
     * handler sees the new values; the label texts filled in onCreate are not refreshed.
     */
    @Override
    protected void onStart() {
        super.onStart();
        sharedPreferencesStopAd = getSharedPreferences("payment", MODE_PRIVATE);
        check = sharedPreferencesStopAd.getBoolean("check", true);
        chooseCategories = getSharedPreferences("Choose", MODE_PRIVATE);
        chooseNo = chooseCategories.getInt("Choosekey", 0);
        supportEnquiry = getSharedPreferences("Support", MODE_PRIVATE);
        intentNo = supportEnquiry.getInt("Supportkey", 0);
        businessEnquiry = getSharedPreferences("Business", MODE_PRIVATE);
        businessIntentNo = businessEnquiry.getInt("Businesskey", 0);
        getTextPref = getSharedPreferences("SHARED_PREFS", MODE_PRIVATE);
        gettextString = getTextPref.getString("TextKEY", "");
        getIssueStringPref = getSharedPreferences("SHARED_PREFS1", MODE_PRIVATE);
        getIssueString = getIssueStringPref.getString("IssueTextKEY", "");
        getOrderIdString = getIssueStringPref.getString("OrderTextKEY", "");
        yesPref = getSharedPreferences("yesNo", MODE_PRIVATE);
        yesNo = yesPref.getInt("yesNokey", 0);
        Log.e("Abc", "Choose" + chooseNo + "yes no:-" + yesNo + "intentNo" + intentNo + "businessIntentNo" + businessIntentNo);
    }
}
