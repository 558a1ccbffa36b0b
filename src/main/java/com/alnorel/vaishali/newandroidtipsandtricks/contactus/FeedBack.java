/*
 * Collects free-text feedback or a business enquiry, saves it in shared preferences and opens
 * SendAllDetails, which reads the text back from there rather than from the Intent. The header and
 * prompt depend on the stored "Choosekey" and "Businesskey" values. Only chooseNo 1 together with
 * businessIntentNo 1 to 3 gets a business text, and any other pair gets the feedback text.
 * Pressing send with an empty box shows a dialog instead of moving on. The preferences are read in
 * onCreate and again in onStart, and a native ad block loads when the "check" flag is true or
 * missing.
 */
package com.alnorel.vaishali.newandroidtipsandtricks.contactus;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.core.widget.NestedScrollView;

import com.alnorel.vaishali.newandroidtipsandtricks.AdMethod;
import com.alnorel.vaishali.newandroidtipsandtricks.R;
import com.google.android.gms.ads.nativead.NativeAd;

public class FeedBack extends Activity {
    NestedScrollView nestedScrollView;
    RelativeLayout feedBackEditTextLayout;
    EditText feedbackedit;
    RelativeLayout sendFeedBack;
    /**
     * Stored "Businesskey"; the values 1, 2 and 3 pick the business texts, but only when chooseNo
     * is 1.
     */
    int businessIntentNo;
    int intentNo;
    int chooseNo;
    /**
     * True when "check" in the "payment" preferences is true or absent; it decides whether the ad
     * block is loaded.
     */
    boolean check;
    LinearLayout linearads3;
    FrameLayout frameLayout;
    /**
     * Text under "TextKEY"; it is reloaded on every start and overwritten by the send button with
     * the typed text.
     */
    String gettextString;
    String getIssueString;
    String getOrderIdString;
    SharedPreferences getTextPref;
    SharedPreferences getIssueStringPref;
    SharedPreferences sharedPreferencesStopAd;
    SharedPreferences chooseCategories;
    SharedPreferences supportEnquiry;
    SharedPreferences businessEnquiry;
    RelativeLayout back;
    TextView headerText;
    TextView textView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_feed_back);
        View statusBarBackground = findViewById(R.id.status_bar_background);
        // Sizes the status bar background view to the top system inset and pads the root by the
        // bottom inset, then returns the insets unchanged.
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.main), (v, insets) -> {
            Insets systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars());
            ViewGroup.LayoutParams params = statusBarBackground.getLayoutParams();
            params.height = systemBars.top;
            statusBarBackground.setLayoutParams(params);
            // Adjust padding for bottom system bar
            v.setPadding(0, 0, 0, systemBars.bottom);
            return insets;
        });

        sendFeedBack = findViewById(R.id.FeedBackNextLayout);
        feedbackedit = findViewById(R.id.ExtraTextEdit);
        textView = findViewById(R.id.TextView);
        headerText = findViewById(R.id.HeaderText);
        back =findViewById(R.id.BackLayout);
        feedBackEditTextLayout = findViewById(R.id.FeedBackEditTextLayout);
        nestedScrollView = findViewById(R.id.NestedScroll);

        View backHomeImg =findViewById(R.id.BackHomeImg);
        backHomeImg.setOnClickListener(v -> onBackPressed());

        sharedPreferencesStopAd = getSharedPreferences("payment", MODE_PRIVATE);
        // A missing key counts as true, so the ad block loads on a fresh install.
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
        // Worked case: chooseNo 1 with businessIntentNo 2 takes the reseller text. chooseNo 2 with
        // businessIntentNo 2 falls to the feedback text, because every business branch also needs
        // chooseNo 1.
        if (businessIntentNo == 1 && chooseNo == 1) {
            headerText.setText("Business Enquiry ");
            textView.setText("I want to sell your products and want to earn commission");
        } else if (businessIntentNo == 2 && chooseNo == 1) {
            headerText.setText("Business Enquiry ");
            textView.setText("I am interested in Reseller partnership opportunities");
        } else if (businessIntentNo == 3 && chooseNo == 1) {
            headerText.setText("Business Enquiry ");
            textView.setText("Enquiry details");
        } else {
            headerText.setText("Feedback or suggestion");
            textView.setText("Feedback or suggestion");
        }

        sendFeedBack.setOnClickListener(v -> {
            // Only an exactly empty string counts as missing; a box holding only spaces passes and
            // is saved as it is.
            if (feedbackedit.getText().toString().equals("")) {
                textDialog();

            } else {
                gettextString = feedbackedit.getText().toString();
                // apply() writes to disk in the background but updates the in-memory preferences
                // at once, so SendAllDetails sees the new "TextKEY" when it starts.
                getTextPref = getSharedPreferences("SHARED_PREFS", Context.MODE_PRIVATE);
                SharedPreferences.Editor editor = getTextPref.edit();
                editor.putString("TextKEY", gettextString);
                editor.apply();
                Intent intent = new Intent(FeedBack.this, SendAllDetails.class);
                startActivity(intent);
            }

        });
        back.setOnClickListener(v -> onBackPressed());

        // The container starts hidden and stays hidden if loading fails; AdMethod is handed both
        // the placeholder and the container.
        if (check) {
            linearads3 = findViewById(R.id.linearads3);
            linearads3.setVisibility(View.GONE);
            frameLayout = findViewById(R.id.fl_adplaceholder1);
            // A native ad already held in AdMethod's static field is used at once with this
            // activity as context; otherwise one is loaded, and the callback shows it with the
            // application context.
            if (AdMethod.prefetchedNativeAd != null) {
                AdMethod.displayPreloadedNativeAd(FeedBack.this, frameLayout, linearads3, AdMethod.prefetchedNativeAd);
            } else {
                AdMethod.preLoadNativeAd(this, new AdMethod.AdLoadCallback() {

                    @Override
                    public void onAdLoaded(NativeAd nativeAd) {
                        AdMethod.displayPreloadedNativeAd(FeedBack.this.getApplication(), frameLayout, linearads3, nativeAd);

                    }

                    @Override
                    public void onAdFailed() {
                        linearads3.setVisibility(View.GONE);
                    }
                });
            }
        }
        // Returning true on ACTION_DOWN means the scroll view's own onTouchEvent never receives
        // that down event. Every other action returns false and reaches the view as usual.
        nestedScrollView.setOnTouchListener((v, event) -> {
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                // Focus EditText when scrolling
                feedbackedit.requestFocus();
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.showSoftInput(feedbackedit, InputMethodManager.SHOW_IMPLICIT);
                return true; // Consume the event
            }
            return false; // Allow normal scrolling behavior
        });

    }

    /**
     * Shown when the box is empty; all four branches set the same message, so the dialog reads the
     * same for every enquiry kind.
     */
    private void textDialog() {

        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("Fill your Details");

        if (businessIntentNo == 1 && chooseNo == 1) {
            builder.setMessage("Please type your message");
        } else if (businessIntentNo == 2 && chooseNo == 1) {
            builder.setMessage("Please type your message");
        } else if (businessIntentNo == 3 && chooseNo == 1) {
            builder.setMessage("Please type your message");
        } else {
            builder.setMessage("Please type your message");
        }
        // OK only closes the dialog; reading the text there does not change the box.
        builder.setPositiveButton("OK", (dialog, which) -> feedbackedit.getText());

        AlertDialog alertDialog = builder.create();
        alertDialog.show();
    }

    /**
     * Rereads every stored value before super.onStart(), so fields changed while another screen
     * was on top are current on return. The header and prompt set in onCreate are not recomputed.
     */
    @Override
    protected void onStart() {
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
        super.onStart();
    }
}
