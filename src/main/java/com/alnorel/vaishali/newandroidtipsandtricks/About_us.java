/*
 * Shows an about screen that links to tech support, business support, gifts, a website and an
 * email client, and can show a native ad. onCreate first sizes a status-bar spacer from the window
 * insets, then attaches the click listeners. The "check" flag in the "payment" preferences
 * defaults to true and decides whether the ad is shown. The ad comes from AdMethod's prefetched
 * native ad if one exists; otherwise one is requested and placed into the placeholder when it
 * arrives.
 */
package com.alnorel.vaishali.newandroidtipsandtricks;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;

import com.alnorel.vaishali.newandroidtipsandtricks.contactus.Choose_Bussiness_support;
import com.google.android.gms.ads.nativead.NativeAd;

public class About_us extends Activity {

    Button techsupport ;
    ImageView image ;
    Activity activity ;
    /**
     * Static, so every instance shares it, and each onCreate reassigns it from the same "payment"
     * preferences file.
     */
    static SharedPreferences sharedPreferencesStopAd;
    /**
     * Boolean from preferences that gates the ad; it is true unless "check" was stored as false,
     * so a fresh install with no stored value shows ads.
     */
    Boolean check;
    FrameLayout frameLayout;
    LinearLayout linearads3;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about_us);
        View statusBarView = findViewById(R.id.status_bar_background);
        View rootView = findViewById(R.id.main);

        // Sets the spacer height to the top system-bar inset and pads the root by the bottom
        // inset; for a 24-pixel top inset the spacer becomes 24 pixels tall. The insets are
        // returned unconsumed, so child views still receive them.
        ViewCompat.setOnApplyWindowInsetsListener(rootView, (v, insets) -> {
            // Get insets
            Insets systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars());

            // Update the status bar view height
            ViewGroup.LayoutParams statusBarParams = statusBarView.getLayoutParams();
            statusBarParams.height = systemBars.top;
            statusBarView.setLayoutParams(statusBarParams);

            // Apply bottom padding to avoid content behind nav bar
            v.setPadding(0, 0, 0, systemBars.bottom);
            return insets;
        });
        activity=About_us.this;
        image = findViewById(R.id.AboutImage);
        sharedPreferencesStopAd = getSharedPreferences("payment",Context.MODE_PRIVATE);
        check = sharedPreferencesStopAd.getBoolean("check",true);
        techsupport = findViewById(R.id.techsupport);

        // Finishes this activity after starting TechnicianActivity, so going back from there skips
        // this screen, unlike the contact and gift buttons.
        techsupport.setOnClickListener(view -> {
            Intent intent = new Intent(getApplicationContext(), TechnicianActivity.class);
            startActivity(intent);
            finish();
        });

        findViewById(R.id.contactsupport).setOnClickListener(view -> {
            startActivity(new Intent(About_us.this, Choose_Bussiness_support.class));
        });

        findViewById(R.id.Gift).setOnClickListener(view -> {
            startActivity(new Intent(About_us.this, GiftsAndOffers.class));
        });

        findViewById(R.id.BackHomeImg).setOnClickListener(v -> onBackPressed());

        // Load native ad
        linearads3 = findViewById(R.id.linearads3);
        // Hidden before any ad work, so it stays hidden when ads are off or a load fails; AdMethod
        // receives it to reveal it when an ad is displayed.
        linearads3.setVisibility(View.GONE);
        frameLayout = findViewById(R.id.fl_adplaceholder1);
        if (check) {
            // Uses the ad already fetched into AdMethod's static field when there is one, so no
            // new request is made.
            if (AdMethod.prefetchedNativeAd != null) {
                AdMethod.displayPreloadedNativeAd(About_us.this, frameLayout, linearads3, AdMethod.prefetchedNativeAd);
            } else {
                // Try to load the ad if not preloaded (fallback)
                AdMethod.preLoadNativeAd(About_us.this, new AdMethod.AdLoadCallback() {
                    @Override
                    public void onAdLoaded(NativeAd nativeAd) {
                        // Passes the application context rather than this activity when the ad
                        // arrives asynchronously.
                        AdMethod.displayPreloadedNativeAd(getApplication(), frameLayout, linearads3, nativeAd);
                    }

                    @Override
                    public void onAdFailed() {
                        linearads3.setVisibility(View.GONE);
                    }
                });
            }
        }

        sharedPreferencesStopAd = getSharedPreferences("payment",Context.MODE_PRIVATE);
        check = sharedPreferencesStopAd.getBoolean("check",true);
        TextView mail = findViewById(R.id.mail);
        TextView web = findViewById(R.id.website);
        web.setOnClickListener(view -> {
            Uri webpage2 = Uri.parse("https://www.vendor-site.example");
            Intent intent3 = new Intent(Intent.ACTION_VIEW, webpage2);
            startActivity(intent3);
        });

        mail.setOnClickListener(view -> {
            // ACTION_SENDTO with bare "mailto:" data limits handlers to email apps, while the
            // recipient, subject and body travel as extras.
            Intent emailintent = new Intent(Intent.ACTION_SENDTO);
            emailintent.setData(Uri.parse("mailto:"));
            emailintent.putExtra(Intent.EXTRA_EMAIL, new String[]{"support@vendor-site.example"});
            emailintent.putExtra(Intent.EXTRA_SUBJECT, "User Enquiry From App: Mobile Phone Touch Screen Problems Help");
            emailintent.putExtra(Intent.EXTRA_TEXT, "Dear vendor-site.example Technical Support, I downloaded your App Mobile Phone Touch Screen Problems Help and I have following query:");

            // If no app can take the chooser intent, the ActivityNotFoundException is caught and a
            // toast is shown instead of crashing.
            try {
                startActivity(Intent.createChooser(emailintent, "Send mail..."));
            } catch (android.content.ActivityNotFoundException ex) {
                Toast.makeText(About_us.this, "There are no email clients installed.", Toast.LENGTH_SHORT).show();
            }
        });
    }
}
