/*
 * Shows three business enquiry options and records which one the user taps before opening
 * FeedBack, passing the choice through shared preferences rather than intent extras. Each option
 * writes 1, 2 or 3 under "Businesskey" in the "Business" file so the next screen can read it. On
 * creation a nonzero "Supportkey" in the "Support" file is reset to 0, so screens that read that
 * key, such as Enquiry_message, no longer see an earlier support choice. When the "payment" flag
 * allows, a native ad is shown, and onStart re-reads every stored value.
 */
package com.alnorel.vaishali.newandroidtipsandtricks.contactus;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;

import com.alnorel.vaishali.newandroidtipsandtricks.AdMethod;
import com.alnorel.vaishali.newandroidtipsandtricks.R;
import com.google.android.gms.ads.nativead.NativeAd;

public class Business_Enquiry extends Activity {
    LinearLayout affiliatedLayout,resellerLayout,otherLayout;
    SharedPreferences businessEnquiry, chooseCategories,supportEnquiry;
    /**
     * businessIntentNo is 1, 2 or 3 once an option is tapped and 0 when nothing was stored;
     * chooseNo and intentNo mirror the "Choosekey" and "Supportkey" preference values.
     */
    int businessIntentNo = 0,chooseNo,intentNo;
    Boolean check;
    SharedPreferences sharedPreferencesStopAd;
    LinearLayout linearads3;

    FrameLayout frameLayout;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_business_enquiry);


        View statusBarView = findViewById(R.id.status_bar_background);
        View rootView = findViewById(R.id.main); // Root layout of the activity

        // The top system-bar inset becomes the height of the status bar placeholder view and the
        // bottom inset becomes bottom padding on the root, so content clears both bars; the insets
        // are returned as received.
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


        affiliatedLayout= findViewById(R.id.AffiliatedLayout);
        resellerLayout= findViewById(R.id.ResellerLayout);
        otherLayout= findViewById(R.id.OtherLayout);
        sharedPreferencesStopAd = getSharedPreferences("payment", Context.MODE_PRIVATE);
        // Defaults to true when "payment" has no "check" entry, so only a stored false turns ads
        // off.
        check = sharedPreferencesStopAd.getBoolean("check", true);

        chooseCategories= getSharedPreferences("Choose", MODE_PRIVATE);
        chooseNo = chooseCategories.getInt("Choosekey", 0);
        supportEnquiry= getSharedPreferences("Support", MODE_PRIVATE);
        intentNo = supportEnquiry.getInt("Supportkey", 0);
        businessEnquiry= getSharedPreferences("Business", MODE_PRIVATE);
        businessIntentNo = businessEnquiry.getInt("Businesskey", 0);

        View bImg=findViewById(R.id.BackHomeImg);
        bImg.setOnClickListener(view -> onBackPressed());



        // Clears a leftover support choice; for example a stored 4 from an earlier support flow is
        // rewritten as 0, and nothing is written when it is already 0.
        if (intentNo!=0)
        {intentNo = 0;
            supportEnquiry= getSharedPreferences("Support", MODE_PRIVATE);
            SharedPreferences.Editor editor = supportEnquiry.edit();
            editor.putInt("Supportkey", intentNo);
            editor.apply();

        }


        // Option 1; apply() writes to disk in the background but updates the in-memory preferences
        // at once, so FeedBack started two lines later would already see the new value.
        affiliatedLayout.setOnClickListener(view -> {
            businessIntentNo=1;
            businessEnquiry= getSharedPreferences("Business", MODE_PRIVATE);
            SharedPreferences.Editor editor = businessEnquiry.edit();
            editor.putInt("Businesskey", businessIntentNo);
            editor.apply();
            Intent intent = new Intent(Business_Enquiry.this, FeedBack.class);
            startActivity(intent);
        });

        // The other two options repeat these steps, storing 2 and 3.
        resellerLayout.setOnClickListener(view -> {
            businessIntentNo=2;

            businessEnquiry= getSharedPreferences("Business", MODE_PRIVATE);
            SharedPreferences.Editor editor = businessEnquiry.edit();
            editor.putInt("Businesskey", businessIntentNo);
            editor.apply();
            Intent intent = new Intent(Business_Enquiry.this, FeedBack.class);
            startActivity(intent);
        });

        otherLayout.setOnClickListener(view -> {
            businessIntentNo=3;

            businessEnquiry= getSharedPreferences("Business", MODE_PRIVATE);
            SharedPreferences.Editor editor = businessEnquiry.edit();
            editor.putInt("Businesskey", businessIntentNo);
            editor.apply();
            Intent intent = new Intent(Business_Enquiry.this, FeedBack.class);
            startActivity(intent);
        });

        // The ad container is hidden before any ad is requested, and the failure callback keeps it
        // hidden.
        if (check) {
            linearads3 = findViewById(R.id.linearads3);
            linearads3.setVisibility(View.GONE); // Hide ad initially
            frameLayout = findViewById(R.id.fl_adplaceholder1);


            // prefetchedNativeAd is a static field on AdMethod shared by every screen, so an ad
            // loaded elsewhere is reused here and no new request is made in this branch.
            if (AdMethod.prefetchedNativeAd != null) {
                // If ad is already available, show it immediately
                AdMethod.displayPreloadedNativeAd(Business_Enquiry.this, frameLayout, linearads3, AdMethod.prefetchedNativeAd);
            } else {
                // Pre-load the ad and display it when it's ready
                AdMethod.preLoadNativeAd(Business_Enquiry.this, new AdMethod.AdLoadCallback() {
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
        // Re-reads every stored value each time the screen becomes visible, so values written
        // elsewhere while this screen was stopped replace those loaded in onCreate.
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
