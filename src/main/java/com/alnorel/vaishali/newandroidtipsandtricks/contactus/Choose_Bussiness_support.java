/*
 * Lets the user choose between a business enquiry, a support enquiry and general feedback, storing
 * the choice as 1, 2 or 3 under "Choosekey" in the "Choose" preferences and then opening
 * Business_Enquiry, Support_Enquiry or FeedBack to match. Later screens read that stored number
 * instead of intent extras. The current "Support" and "Business" values are also loaded into
 * fields on creation and again in onStart. A native ad is shown when the "payment" flag allows,
 * using AdMethod's shared prefetched ad when one exists.
 */
package com.alnorel.vaishali.newandroidtipsandtricks.contactus;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;

import com.alnorel.vaishali.newandroidtipsandtricks.AdMethod;
import com.alnorel.vaishali.newandroidtipsandtricks.R;
import com.google.android.gms.ads.nativead.NativeAd;

public class Choose_Bussiness_support extends Activity {
    Button businessRB,supportRB,feedbackRB;
    SharedPreferences chooseCategories,supportEnquiry,businessEnquiry;
    int chooseNo,businessIntentNo,intentNo;
   /**
    * Static, so every instance of this activity shares one flag and the most recent onCreate or
    * onStart read decides it for all of them.
    */
   static Boolean check;
    SharedPreferences sharedPreferencesStopAd;
    LinearLayout linearads3;

    FrameLayout frameLayout;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_choose_bussiness_support);


        View statusBarView = findViewById(R.id.status_bar_background);
        View rootView = findViewById(R.id.main); // Root layout of the activity

        // Same inset handling as the other contact screens: the top inset sizes the status bar
        // placeholder and the bottom inset pads the root.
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



        businessRB=findViewById(R.id.BusinessRadioButton);
        supportRB=findViewById(R.id.SupportRadioButton);
        feedbackRB=findViewById(R.id.FeedBackRadioButton);

        View bImg=findViewById(R.id.BackHomeImg);
        bImg.setOnClickListener(view -> onBackPressed());


        chooseCategories= getSharedPreferences("Choose", MODE_PRIVATE);
        chooseNo = chooseCategories.getInt("Choosekey", 0);
        supportEnquiry= getSharedPreferences("Support", MODE_PRIVATE);
        intentNo = supportEnquiry.getInt("Supportkey", 0);
        businessEnquiry= getSharedPreferences("Business", MODE_PRIVATE);
        businessIntentNo = businessEnquiry.getInt("Businesskey", 0);

        sharedPreferencesStopAd = getSharedPreferences("payment", Context.MODE_PRIVATE);
        // Defaults to true, so ads show unless "payment" holds an explicit false.
        check = sharedPreferencesStopAd.getBoolean("check", true);
        // Support stores 2, while business stores 1 and feedback 3 below; each value is written
        // before the next screen starts, so that screen can read it from the in-memory
        // preferences.
        supportRB.setOnClickListener(view -> {
            chooseNo = 2;
            chooseCategories= getSharedPreferences("Choose", MODE_PRIVATE);
            SharedPreferences.Editor editor = chooseCategories.edit();
            editor.putInt("Choosekey", chooseNo);
            editor.apply();
            Intent intent = new Intent(Choose_Bussiness_support.this, Support_Enquiry.class);
            startActivity(intent);
        });
        // Business maps to 1 and opens the three-option Business_Enquiry picker.
        businessRB.setOnClickListener(view -> {
            chooseNo = 1;
            chooseCategories= getSharedPreferences("Choose", MODE_PRIVATE);
            SharedPreferences.Editor editor = chooseCategories.edit();
            editor.putInt("Choosekey", chooseNo);
            editor.apply();
            Intent intent = new Intent(Choose_Bussiness_support.this, Business_Enquiry.class);
            startActivity(intent);
        });
        // Feedback maps to 3 and opens FeedBack directly, skipping the enquiry pickers.
        feedbackRB.setOnClickListener(view -> {
            chooseNo = 3;
            chooseCategories= getSharedPreferences("Choose", MODE_PRIVATE);
            SharedPreferences.Editor editor = chooseCategories.edit();
            editor.putInt("Choosekey", chooseNo);
            editor.apply();
            Intent intent = new Intent(Choose_Bussiness_support.this, FeedBack.class);
            startActivity(intent);
        });
        // The container is hidden before any request, and the failure callback keeps it hidden.
        if (check) {
            linearads3 = findViewById(R.id.linearads3);
            linearads3.setVisibility(View.GONE); // Hide ad initially
            frameLayout = findViewById(R.id.fl_adplaceholder1);


            // Reuses the ad already held in AdMethod's static field; otherwise asks for a new one
            // and displays it from the callback.
            if (AdMethod.prefetchedNativeAd != null) {
                // If ad is already available, show it immediately
                AdMethod.displayPreloadedNativeAd(Choose_Bussiness_support.this, frameLayout, linearads3, AdMethod.prefetchedNativeAd);
            } else {
                // Pre-load the ad and display it when it's ready
                AdMethod.preLoadNativeAd(Choose_Bussiness_support.this, new AdMethod.AdLoadCallback() {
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

    @Override
    protected void onStart() {
        // Refreshes every stored value each time the screen becomes visible, for example after
        // backing out of a picker that changed "Choose" or "Business".
        sharedPreferencesStopAd = getSharedPreferences("payment", Context.MODE_PRIVATE);
        check = sharedPreferencesStopAd.getBoolean("check", true);

        chooseCategories= getSharedPreferences("Choose", MODE_PRIVATE);
        chooseNo = chooseCategories.getInt("Choosekey", 0);
        supportEnquiry= getSharedPreferences("Support", MODE_PRIVATE);
        intentNo = supportEnquiry.getInt("Supportkey", 0);
        businessEnquiry= getSharedPreferences("Business", MODE_PRIVATE);
        businessIntentNo = businessEnquiry.getInt("Businesskey", 0);
        super.onStart();
    }
}
