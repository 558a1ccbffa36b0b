/*
 * Collects the text of an enquiry in two steps inside one screen, swapping between an issue panel
 * and an order panel by visibility. The issue text is saved under "IssueTextKEY" in
 * "SHARED_PREFS1"; when the stored "Supportkey" is 2 or 4 the order panel follows, otherwise
 * SendAllDetails opens at once. The order panel records whether a purchase was made as 1 or 2
 * under "yesNokey" and saves either the typed order ID or a fixed sentence under "OrderTextKEY".
 * backNo tracks the visible step so Back returns from the order panel to the issue panel before
 * leaving, and a native ad is shown when the "payment" flag allows.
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
import android.widget.RadioButton;
import android.widget.RelativeLayout;

import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.core.widget.NestedScrollView;

import com.alnorel.vaishali.newandroidtipsandtricks.AdMethod;
import com.alnorel.vaishali.newandroidtipsandtricks.R;
import com.google.android.gms.ads.nativead.NativeAd;

public class Enquiry_message extends Activity {
    RelativeLayout issueLayout,orderLayout,issuesNextLayout,orderNextLayout,back,back1;
     EditText issueET,orderET;
    NestedScrollView nestedScrollView,nestedScrollVieworder;
    RelativeLayout orderEditLayout,issuesEditTextLayout;
    RadioButton yesRB,noRB;
    SharedPreferences getIssueStringPref,supportEnquiry,yesPref;
    String getIssueString,getOrderIdString;
    /**
     * intentNo is the support type read once in onCreate; backNo is 2 while the order panel is the
     * step Back should undo, 1 after Back has undone it and 0 otherwise; yesNo is 1 for a given
     * order ID and 2 for none, and its initial 1 is replaced by the stored value, which defaults
     * to 0.
     */
    int intentNo,backNo=0,yesNo=1;

    boolean check ;
    SharedPreferences sharedPreferencesStopAd;
    LinearLayout linearads3;
    FrameLayout frameLayout;
/**
 * Stored as the order text when the user says they have not purchased, so "OrderTextKEY" is not
 * left empty on that path.
 */
String noOrderId="No, I have not purchased yet.";
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_enquiry_message);


        View statusBarView = findViewById(R.id.status_bar_background);
        View rootView = findViewById(R.id.main); // Root layout of the activity

        ViewCompat.setOnApplyWindowInsetsListener(rootView, (v, insets) -> {
            Insets systemInsets = insets.getInsets(WindowInsetsCompat.Type.systemBars());

            // Adjust status bar height (top inset)
            ViewGroup.LayoutParams params = statusBarView.getLayoutParams();
            params.height = systemInsets.top; // Set the height of the status bar to match the top inset
            statusBarView.setLayoutParams(params);

            // Adjust content (bottom inset)
            v.setPadding(0, 0, 0, systemInsets.bottom); // Adjust bottom padding

            return insets;
        });



        supportEnquiry= getSharedPreferences("Support", MODE_PRIVATE);
        intentNo = supportEnquiry.getInt("Supportkey", 0);
        sharedPreferencesStopAd = getSharedPreferences("payment", Context.MODE_PRIVATE);
        check = sharedPreferencesStopAd.getBoolean("check", true);
        View bImg=findViewById(R.id.BackHomeImg);
        bImg.setOnClickListener(view -> onBackPressed());
        issueLayout=findViewById(R.id.IssueLayout);
        orderLayout=findViewById(R.id.OrderLayout);
        issuesNextLayout=findViewById(R.id.IssuesNextLayout);
        orderNextLayout=findViewById(R.id.OrderNextLayout);
        issueET = findViewById(R.id.ExtraTextEdit);
        orderET = findViewById(R.id.OrderExtraTextEdit);
        orderEditLayout = findViewById(R.id.OrderEditTextLayout);
        issuesEditTextLayout = findViewById(R.id.IssuesEditTextLayout);
        nestedScrollView = findViewById(R.id.NestedScroll);
        nestedScrollVieworder = findViewById(R.id.NestedScrollOrder);
        yesRB = findViewById(R.id.YesRB);
        noRB = findViewById(R.id.NoRB);
        back = findViewById(R.id.BackLayout);
        back1 = findViewById(R.id.BackLayout1);
        // Previously saved texts are loaded into fields only; the edit boxes are not filled from
        // them.
        getIssueStringPref = getSharedPreferences("SHARED_PREFS1", MODE_PRIVATE);
        getIssueString = getIssueStringPref.getString("IssueTextKEY","");
        getOrderIdString = getIssueStringPref.getString("OrderTextKEY","");

        yesPref = getSharedPreferences("yesNo", MODE_PRIVATE);
        yesNo = yesPref.getInt("yesNokey", 0);

        // A press anywhere in the issue scroll area focuses the message box and asks for the
        // keyboard; returning true consumes the press so the scroll view's own handling does not
        // receive it, while other actions return false.
        nestedScrollView.setOnTouchListener((view, motionEvent) -> {

            if (motionEvent.getAction()==MotionEvent.ACTION_DOWN) {
                  issueET.requestFocus();
                      InputMethodManager keyboard = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                      keyboard.showSoftInput(issueET,InputMethodManager.SHOW_IMPLICIT);
                return true;
            }
return false;
        });
        // Same behaviour for the order scroll area and the order ID box.
        nestedScrollVieworder.setOnTouchListener((view, motionEvent) -> {

            if (motionEvent.getAction()==MotionEvent.ACTION_DOWN) {
                  orderET.requestFocus();
                      InputMethodManager keyboard = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                      keyboard.showSoftInput(orderET,InputMethodManager.SHOW_IMPLICIT);
                return true;

            }
return false;
        });

        back.setOnClickListener((v) -> onBackPressed());

        // Clears the order ID and hides the keyboard before going back; with backNo at 2 this
        // returns to the issue panel instead of closing.
        back1.setOnClickListener(v -> {
            orderET.setText("");
            orderET.requestFocus();
            InputMethodManager imm = (InputMethodManager) getSystemService(Activity.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(orderET.getWindowToken(), 0);
            onBackPressed();
        });

        issuesNextLayout.setOnClickListener(v -> {
            issueET.requestFocus();
            InputMethodManager imm = (InputMethodManager) getSystemService(Activity.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(issueET.getWindowToken(), 0);
            // Only a completely empty box is rejected; a message of spaces, such as "   ", passes
            // and is saved as typed.
            if(issueET.getText().toString().equals("")){
                textDialog();

            }
            else {
                getIssueString = issueET.getText().toString();
                getIssueStringPref = getSharedPreferences("SHARED_PREFS1", MODE_PRIVATE);
                SharedPreferences.Editor editor = getIssueStringPref.edit();
                editor.putString("IssueTextKEY", getIssueString);
                editor.apply();

                // These enquiry types also ask for an order ID
                if (intentNo == 2 || intentNo == 4) {
                    issueLayout.setVisibility(View.GONE);
                    orderLayout.setVisibility(View.VISIBLE);
                    backNo = 2;
                } else {
                    Intent intent = new Intent(Enquiry_message.this, SendAllDetails.class);
                    startActivity(intent);
                    backNo=0;
                }
            }

        });

        orderNextLayout.setOnClickListener(v -> {

            // Only a checked Yes requires an ID; if neither button is checked the code takes the
            // no path and saves the fixed sentence.
            if(yesRB.isChecked()){
                if(orderET.getText().toString().equals("")){
                    orderIdDialog();
                }
                else{
                    // yesNo and the order ID are written with apply() before SendAllDetails
                    // starts, so the in-memory preferences already hold them; backNo stays 2, so
                    // after returning here Back first shows the issue panel.
                    yesNo=1;
                    getOrderIdString = orderET.getText().toString();
                    yesPref = getSharedPreferences("yesNo", MODE_PRIVATE);
                    SharedPreferences.Editor editor = yesPref.edit();
                    editor.putInt("yesNokey", yesNo);
                    editor.apply();

                    backNo=2;
                    getIssueStringPref = getSharedPreferences("SHARED_PREFS1", MODE_PRIVATE);
                    SharedPreferences.Editor editor1 = getIssueStringPref.edit();
                    editor1.putString("OrderTextKEY", getOrderIdString);
                    editor1.apply();
                    Intent intent = new Intent(Enquiry_message.this, SendAllDetails.class);
                    startActivity(intent);}
            }
            else{
                // Any ID typed earlier is ignored here; the stored order text becomes noOrderId.
                yesNo=2;
                getOrderIdString = noOrderId;
                yesPref = getSharedPreferences("yesNo", MODE_PRIVATE);
                SharedPreferences.Editor editor = yesPref.edit();
                editor.putInt("yesNokey", yesNo);
                editor.apply();

                backNo=2;
                getIssueStringPref = getSharedPreferences("SHARED_PREFS1", MODE_PRIVATE);
                SharedPreferences.Editor editor1 = getIssueStringPref.edit();
                editor1.putString("OrderTextKEY", getOrderIdString);
                editor1.apply();
                Intent intent = new Intent(Enquiry_message.this, SendAllDetails.class);
                startActivity(intent);
            }



        });
   // The initial panel state follows the Yes button's checked state as the layout inflates it:
   // checked shows the order box, otherwise it is hidden.
   if(yesRB.isChecked()){
            orderEditLayout.setVisibility(View.VISIBLE);
            issuesNextLayout.setVisibility(View.VISIBLE);
            }
   else {
            orderEditLayout.setVisibility(View.GONE);
        }

        // Yes shows the order ID box and No hides it, so the box tracks the last button tapped.
        yesRB.setOnClickListener(v -> {
            yesRB.setChecked(true);
            orderEditLayout.setVisibility(View.VISIBLE);
        });

        noRB.setOnClickListener(v -> {
            noRB.setChecked(true);
            orderEditLayout.setVisibility(View.GONE);

        });

        // The container is hidden before the request and stays hidden if loading fails.
        if (check) {
        linearads3 = findViewById(R.id.linearads3);
        linearads3.setVisibility(View.GONE); // Hide ad initially
        frameLayout = findViewById(R.id.fl_adplaceholder1);


        if (AdMethod.prefetchedNativeAd != null) {
            // If ad is already available, show it immediately
            AdMethod.displayPreloadedNativeAd(Enquiry_message.this, frameLayout, linearads3, AdMethod.prefetchedNativeAd);
        } else {
            // Pre-load the ad and display it when it's ready
            AdMethod.preLoadNativeAd(Enquiry_message.this, new AdMethod.AdLoadCallback() {
                @Override
                public void onAdLoaded(NativeAd nativeAd) {
                    AdMethod.displayPreloadedNativeAd(getApplication(), frameLayout, linearads3, nativeAd);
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
     * Shown when Yes is checked but the order ID box is empty; pressing OK closes the dialog and
     * leaves the user on the order panel.
     */
    private void orderIdDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(Enquiry_message.this);
        builder.setTitle("Fill your Details");
        builder.setMessage("Please enter your Order ID");
        builder.setPositiveButton("OK", (dialog, which) -> issueET.getText());

        AlertDialog dialog = builder.create();
        dialog.show();

    }

    /**
     * Shown when Next is tapped with an empty message box; nothing is saved and the issue panel
     * stays in place.
     */
    private void textDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(Enquiry_message.this);
        builder.setTitle("Fill your Details");
        builder.setMessage("Please enter your message");
        builder.setPositiveButton("OK", (dialog, which) -> issueET.getText());

        AlertDialog dialog = builder.create();
        dialog.show();

    }

    /**
     * Back steps through the panels: from backNo 2 it shows the issue panel and sets 1, so a
     * second Back, or Back from the issue panel, finishes the activity.
     */
    @Override
    public void onBackPressed(){
        if(backNo==2){
            backNo = 1;
            issueLayout.setVisibility(View.VISIBLE);
            orderLayout.setVisibility(View.GONE);
        }
else {
            finish();}
    }

    @Override
    protected void onStart() {

        // Refreshes the ad flag, saved texts and yes/no choice when the screen becomes visible;
        // Supportkey is not re-read, so intentNo keeps its onCreate value.
        sharedPreferencesStopAd = getSharedPreferences("payment", Context.MODE_PRIVATE);
        check = sharedPreferencesStopAd.getBoolean("check", true);
        getIssueStringPref = getSharedPreferences("SHARED_PREFS1", MODE_PRIVATE);
        getIssueString = getIssueStringPref.getString("IssueTextKEY","");
        getOrderIdString = getIssueStringPref.getString("OrderTextKEY","");

        yesPref = getSharedPreferences("yesNo", MODE_PRIVATE);
        yesNo = yesPref.getInt("yesNokey", 0);
        super.onStart();
    }
}
