/*
 * Lets the user pick one of four support enquiry kinds, saves the pick as "Supportkey" 1 to 4 and
 * opens Enquiry_message. On create it resets any stored "Businesskey" to 0, so FeedBack and
 * SendAllDetails, which read that key, find no business pick left over. The four click handlers
 * differ only in the number they write. An ad block loads when "check" in the "payment"
 * preferences is true or absent, and onStart rereads the stored selector values.
 */
package com.alnorel.vaishali.newandroidtipsandtricks.contactus;

import android.app.Activity;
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

public class Support_Enquiry extends Activity {
    LinearLayout business;
    LinearLayout data;
    LinearLayout password;
    LinearLayout file;
    boolean check;
    LinearLayout linearads3;
    FrameLayout frameLayout;
    int intentNo;
    int businessIntentNo;
    int chooseNo;
    SharedPreferences sharedPreferencesStopAd;
    SharedPreferences chooseCategories;
    SharedPreferences supportEnquiry;
    SharedPreferences businessEnquiry;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_support_enquiry);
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

        findViewById(R.id.BackHomeImg).setOnClickListener(v -> onBackPressed());

        data = findViewById(R.id.DataLayout);
        business = findViewById(R.id.BusinessLayout);
        password = findViewById(R.id.PasswordLayout);
        file = findViewById(R.id.FileLayout);
        sharedPreferencesStopAd = getSharedPreferences("payment", MODE_PRIVATE);
        check = sharedPreferencesStopAd.getBoolean("check", true);
        chooseCategories = getSharedPreferences("Choose", MODE_PRIVATE);
        chooseNo = chooseCategories.getInt("Choosekey", 0);
        supportEnquiry = getSharedPreferences("Support", MODE_PRIVATE);
        intentNo = supportEnquiry.getInt("Supportkey", 0);
        businessEnquiry = getSharedPreferences("Business", MODE_PRIVATE);
        businessIntentNo = businessEnquiry.getInt("Businesskey", 0);
        // Writes 0 only when a non-zero business pick is stored, so an already cleared key costs
        // no write.
        if (businessIntentNo != 0) {

            businessIntentNo = 0;
            businessEnquiry = getSharedPreferences("Business", MODE_PRIVATE);
            SharedPreferences.Editor editor = businessEnquiry.edit();
            editor.putInt("Businesskey", businessIntentNo);
            editor.apply();
        }

        // "data" writes 1, which SendAllDetails shows as "Unable to use a Feature". apply()
        // updates the in-memory preferences before startActivity runs, so screens opened
        // afterwards read the new value.
        data.setOnClickListener(v -> {
            intentNo = 1;
            supportEnquiry = getSharedPreferences("Support", MODE_PRIVATE);
            SharedPreferences.Editor editor = supportEnquiry.edit();
            editor.putInt("Supportkey", intentNo);
            editor.apply();
            Intent i = new Intent(Support_Enquiry.this, Enquiry_message.class);
            startActivity(i);
        });
        // "business" writes 2, which SendAllDetails labels "Query related to Purchase" and treats
        // as a kind that carries an order ID.
        business.setOnClickListener(v -> {
            intentNo = 2;
            supportEnquiry = getSharedPreferences("Support", MODE_PRIVATE);
            SharedPreferences.Editor editor = supportEnquiry.edit();
            editor.putInt("Supportkey", intentNo);
            editor.apply();
            Intent i = new Intent(Support_Enquiry.this, Enquiry_message.class);
            startActivity(i);
        });
        // "password" writes 3, shown later as "Reporting a Bug", a kind without order rows.
        password.setOnClickListener(v -> {
            intentNo = 3;
            supportEnquiry = getSharedPreferences("Support", MODE_PRIVATE);
            SharedPreferences.Editor editor = supportEnquiry.edit();
            editor.putInt("Supportkey", intentNo);
            editor.apply();
            Intent i = new Intent(Support_Enquiry.this, Enquiry_message.class);
            startActivity(i);

        });
        // "file" writes 4, shown later as "Technical Support", which also carries an order ID
        // line.
        file.setOnClickListener(v -> {
            intentNo = 4;
            supportEnquiry = getSharedPreferences("Support", MODE_PRIVATE);
            SharedPreferences.Editor editor = supportEnquiry.edit();
            editor.putInt("Supportkey", intentNo);
            editor.apply();
            Intent i = new Intent(Support_Enquiry.this, Enquiry_message.class);
            startActivity(i);
        });
        // ----------------------------- To display Ad -----------------------------------------
        if (check) {
            // The container is hidden before any load and stays gone if the ad fails. A prefetched
            // ad from AdMethod's static field is shown with this activity as context, and a
            // freshly loaded one with the application context.
            linearads3 = findViewById(R.id.linearads3);
            linearads3.setVisibility(View.GONE);
            frameLayout = findViewById(R.id.fl_adplaceholder1);
            if (AdMethod.prefetchedNativeAd != null) {
                AdMethod.displayPreloadedNativeAd(Support_Enquiry.this, frameLayout, linearads3, AdMethod.prefetchedNativeAd);
            } else {
                AdMethod.preLoadNativeAd(this, new AdMethod.AdLoadCallback() {

                    @Override
                    public void onAdLoaded(NativeAd nativeAd) {
                        AdMethod.displayPreloadedNativeAd(Support_Enquiry.this.getApplication(), frameLayout, linearads3, nativeAd);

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
     * Refreshes the selectors and the ad flag before super.onStart(); the click handlers write
     * "Supportkey" directly, so these fields are only a reloaded copy.
     */
    @Override
    protected void onStart() {
        chooseCategories = getSharedPreferences("Choose", MODE_PRIVATE);
        chooseNo = chooseCategories.getInt("Choosekey", 0);
        supportEnquiry = getSharedPreferences("Support", MODE_PRIVATE);
        intentNo = supportEnquiry.getInt("Supportkey", 0);
        businessEnquiry = getSharedPreferences("Business", MODE_PRIVATE);
        businessIntentNo = businessEnquiry.getInt("Businesskey", 0);
        sharedPreferencesStopAd = getSharedPreferences("payment", MODE_PRIVATE);
        check = sharedPreferencesStopAd.getBoolean("check", true);
        super.onStart();
    }
}
