/*
 * Shows a help screen with banner and interstitial ads, a one-time purchase that turns the ads
 * off, and a rate-us prompt offered when leaving. onCreate reads the ad flag from the "payment"
 * preferences (true until a purchase) and the two rate counters from "MyPref" and "MyPref1". It
 * then connects billing and loads ads only while the flag is true. The back-press callback picks
 * one of three outcomes: show the interstitial, show the rate dialog, or return to MainActivity. A
 * completed purchase writes the flag false and restarts MainActivity, and the rate dialog and
 * review flow write the counters back so that later visits take a different branch.
 */
package com.alnorel.vaishali.newandroidtipsandtricks;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.activity.OnBackPressedCallback;
import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ConsumeParams;
import com.android.billingclient.api.ConsumeResponseListener;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.SkuDetails;
import com.android.billingclient.api.SkuDetailsParams;
import com.android.billingclient.api.SkuDetailsResponseListener;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.android.gms.tasks.Task;
import com.google.android.play.core.review.ReviewInfo;
import com.google.android.play.core.review.ReviewManager;
import com.google.android.play.core.review.ReviewManagerFactory;

import java.util.ArrayList;
import java.util.List;

public class Phone_forcefully_restart extends AppCompatActivity  implements PurchasesUpdatedListener {
    /**
     * Kept as a field so the button lambdas created in showRateUsDialog can dismiss the same
     * dialog instance.
     */
    AlertDialog dialog;
    /**
     * pref is the "MyPref" file whose "key" mirrors rate, and pref2 is "MyPref1" whose "key1"
     * mirrors rate1.
     */
    SharedPreferences pref ;
    SharedPreferences pref2 ;
    // creating a mInterstitialAd object variable
    InterstitialAd mInterstitialAd;
    ImageView stopad,about,website,gift,amazing,imageView;
    AdView mAdView;
    /**
     * On back press, a value of 3 brings up the rate dialog; the dialog writes 0 or 4 and the
     * review flow writes 2.
     */
    int rate;
    /**
     * 0 means no in-app review has completed successfully; showRateApp stores 3 after a successful
     * review flow.
     */
    int rate1;
    /**
     * Set to 2 after the review is launched from the dialog, which stops the interstitial on later
     * back presses in this instance; it is never persisted, so a new instance starts at 0.
     */
    int rateDone;
    private static final String TAG = Phone_forcefully_restart.class.getSimpleName();
    FrameLayout frameLayout;

    LinearLayout LL1,linearads3;
    LinearLayout Bannerone;
    ImageView image1;
    Activity activity;
    /**
     * Static so the purchase and consume callbacks write the same preferences object that onCreate
     * and onStart read.
     */
    static SharedPreferences sharedPreferencesStopAd;
    /**
     * Replaced by setupBillingClient on every onCreate, so it refers to the connection of the most
     * recently created instance.
     */
    public static BillingClient mBillingClient;
    /**
     * The single in-app product that is both queried and purchased to remove ads.
     */
    static final String ITEM_SKU="stop.ads";
    Button Adsstooped;
    /**
     * Boxed flag: true shows ads, false means the stop-ads product was bought; it is assigned in
     * onCreate before any branch unboxes it.
     */
    Boolean check;
    String applink = "https://play.google.com/store/apps/details?id=com.sendgroupsms.MobilePhoneTouchScreenProblemsHelp";

    @SuppressLint("MissingInflatedId")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_phone_forcefully_restart);
        View statusBarBackground = findViewById(R.id.status_bar_background);

        // Sizes the status-bar background view to the top system inset and pads the root by the
        // bottom inset, so content stays clear of both bars.
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.main), (v, insets) -> {
            Insets systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars());

            // Adjust status bar background height
            ViewGroup.LayoutParams params = statusBarBackground.getLayoutParams();
            params.height = systemBars.top;
            statusBarBackground.setLayoutParams(params);

            // Optional: Adjust padding for bottom insets (navigation bar)
            v.setPadding(0, 0, 0, systemBars.bottom);

            return insets;
        });
        // Stored for the dialog builder and the ad callbacks, where "this" would refer to the
        // anonymous class.
        activity = this;
        image1=findViewById(R.id.image1);
        image1.setBackgroundResource(R.drawable.a);
        about=findViewById(R.id.About);
        about.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent intent = new Intent(Phone_forcefully_restart.this, About_us.class);
                startActivity(intent);
            }
        });
        // Defaults to true, so ads show on a fresh install until a purchase writes false.
        sharedPreferencesStopAd = getSharedPreferences("payment", MODE_PRIVATE);
        check=sharedPreferencesStopAd.getBoolean("check",true);

        // The rate counters default to 0 when never written.
        pref =getSharedPreferences("MyPref", Context.MODE_PRIVATE);
        rate = pref.getInt("key", 0);
        pref2 =getSharedPreferences("MyPref1", Context.MODE_PRIVATE);
        rate1 = pref2.getInt("key1", 0);


        stopad =findViewById(R.id.StopAd);
        stopad.setVisibility(View.VISIBLE);
        // No-op until loadAllSKUs succeeds and installs the real purchase handler, so tapping
        // before the product details arrive does nothing.
        stopad.setOnClickListener(view -> {
        });

        setupBillingClient();

        View BackHomeImg =  findViewById(R.id.BackHomeImg);
        BackHomeImg.setOnClickListener(v -> onBackPressed());
        linearads3   = findViewById(R.id.linearads3);
        linearads3.setVisibility(View.GONE);
        frameLayout = findViewById(R.id.fl_adplaceholder1);
        if (check) {

            AdRequest adRequest = new AdRequest.Builder().build();
            // The initialization callback is empty; banner loading starts right after the call,
            // without waiting for it.
            MobileAds.initialize(this, initializationStatus -> {

            });
            mAdView =  findViewById(R.id.adView);
            mAdView.loadAd(adRequest);
            mAdView.setAdListener(new AdListener() {
                @Override
                public void onAdLoaded() {
                    super.onAdLoaded();
                    // The banner is made visible only once an ad has actually loaded.
                    mAdView.setVisibility(View.VISIBLE);
                }
            });
            // The interstitial is preloaded only when MainActivity's countdown has reached zero,
            // which is the same condition the back handler checks before showing it.
            if (MainActivity.secondsRemaining <= 0) {
                loadAd();
            }
        }
        // Enabled from the start, so it replaces the default finish-on-back for this activity.
        OnBackPressedCallback onBackPressedCallback = new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                if (check) {
                    // Example: with check true, secondsRemaining 0, rate 1 and rateDone 0, the
                    // interstitial path runs; if rate is 3 the rate dialog wins instead; with
                    // secondsRemaining 5 and rate 2, control goes straight to MainActivity.
                    if (MainActivity.secondsRemaining <= 0 && rate != 3 && rateDone !=2) {
                        showInterstitialAd();
                    } else {
                        if (rate == 3) {
                            showRateUsDialog();
                        } else {

                            Intent intent = new Intent(getApplication(), MainActivity.class);
                            // CLEAR_TOP brings an existing MainActivity forward and removes the
                            // activities stacked above it.
                            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            startActivity(intent);
                        }
                    }
                } else if (rate == 3) {
                    showRateUsDialog();
                } else {

                    Intent intent = new Intent(getApplication(), MainActivity.class);
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(intent);
                }
            }
        };

        getOnBackPressedDispatcher().addCallback(this, onBackPressedCallback);
}

    @Override
    protected void onStart(){
        super.onStart();
        // Re-reads rate1 and the ad flag on each start so values written while another screen was
        // in front are picked up; rate is not re-read here.
        pref2 = getSharedPreferences("MyPref1", MODE_PRIVATE);
        rate1 = pref2.getInt("key1",0);
        sharedPreferencesStopAd = getSharedPreferences("payment", MODE_PRIVATE);
        check =sharedPreferencesStopAd.getBoolean("check",true);
    }
    @Override
    protected void onDestroy(){
        // Drops the background drawable before the activity is torn down.
        image1.setBackgroundResource(0);
        super.onDestroy();
    }

    private void setupBillingClient() {
        // Passing this as the listener routes every purchase result to onPurchasesUpdated below.
        mBillingClient = BillingClient.newBuilder(this).enablePendingPurchases().setListener(this).build();
        mBillingClient.startConnection(new BillingClientStateListener() {
            @Override
            public void onBillingServiceDisconnected() {
            }

            @Override
            public void onBillingSetupFinished(BillingResult billingResult) {

                int responseCode = billingResult.getResponseCode();
                // Products are queried only after a successful connection; on any other code the
                // stop-ads button keeps its no-op listener.
                if ( responseCode == BillingClient.BillingResponseCode.OK) {
                    loadAllSKUs();
                }
            }

            // Queries details for the one in-app product; the result decides whether the stop-ads
            // button becomes active.
            public void loadAllSKUs() {
                List<String> skuList = new ArrayList<> ();
                skuList.add(ITEM_SKU);

                SkuDetailsParams.Builder params = SkuDetailsParams.newBuilder();
                params.setSkusList(skuList).setType(BillingClient.SkuType.INAPP);
                mBillingClient.querySkuDetailsAsync(params.build(),
                        new SkuDetailsResponseListener() {
                            @Override
                            public void onSkuDetailsResponse(BillingResult billingResult,
                                                             List<SkuDetails> skuDetailsList) {
                                // Process the result.
                                if (billingResult.getResponseCode() ==   BillingClient.BillingResponseCode.OK && skuDetailsList != null
                                        && !skuDetailsList.isEmpty()) {

                                    // Installed only when details came back non-empty, so the
                                    // click handler below can safely read the first entry.
                                    stopad.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {

                                            try {
                                                // Only one product is requested, so entry 0 is its
                                                // details.
                                                BillingFlowParams billingFlowParams = BillingFlowParams.newBuilder()
                                                        .setSkuDetails( skuDetailsList.get( 0 ))
                                                        .build();

                                                // An IllegalStateException from building or
                                                // launching the flow is swallowed, and the tap then
                                                // has no effect.
                                                mBillingClient.launchBillingFlow(Phone_forcefully_restart.this, billingFlowParams);
                                            } catch (IllegalStateException ignored) {

                                            }
                                        }
                                    });
                                }
                            }
                        });
            }
        });
    }
    @Override
    public void onPurchasesUpdated (BillingResult billingResult, List<Purchase> purchases) {
        int responseCode = billingResult.getResponseCode();
        // Handle the result
        if ( responseCode == BillingClient.BillingResponseCode.OK ) {

            // Becomes true if any purchase in the list is PURCHASED; every purchase is still
            // passed on to handlePurchase, which ignores the ones that are not.
            boolean purchased = false;
            if (purchases != null) {
                for (Purchase purchase : purchases) {
                    if (purchase.getPurchaseState() == Purchase.PurchaseState.PURCHASED) {
                        purchased = true;
                    }
                    handlePurchase(purchase);
                }
            }
            if (purchased) {
                // The flag is written with apply and read straight back; apply updates the
                // in-memory preferences at once, so check becomes false before MainActivity is
                // restarted to pick up the ad-free state.
                SharedPreferences.Editor editor2 = sharedPreferencesStopAd.edit();
                editor2.putBoolean("check", false);
                editor2.apply();
                check=sharedPreferencesStopAd.getBoolean("check",true);
                finish();
                Intent in = new Intent(getApplicationContext(), MainActivity.class);
                startActivity(in);
            }
        } else if ( billingResult.getResponseCode() == BillingClient.BillingResponseCode.USER_CANCELED ) {
            // user canceled: nothing to do

        } else if ( responseCode == BillingClient.BillingResponseCode.ITEM_ALREADY_OWNED ) {

            // An already-owned product clears the flag the same way, but this screen stays open
            // and is not restarted.
            SharedPreferences.Editor editor2 = sharedPreferencesStopAd.edit();
            editor2.putBoolean("check", false);
            editor2.apply();
            check=sharedPreferencesStopAd.getBoolean("check",true);
        }
    }

    /**
     * Consumes each completed purchase through its token, which lets the product be bought again,
     * and writes the ad flag false again once consumption succeeds; pending purchases are skipped.
     */
    void handlePurchase(Purchase purchase) {
        if (purchase.getPurchaseState() == Purchase.PurchaseState.PURCHASED) {
            ConsumeParams consumeParams = ConsumeParams.newBuilder().setPurchaseToken(purchase.getPurchaseToken()).build();

            ConsumeResponseListener listener = new ConsumeResponseListener() {
                @Override
                public void onConsumeResponse(BillingResult billingResult, String purchaseToken) {
                    // Logs the billing debug message whatever the outcome; only OK changes the
                    // flag.
                    Log.i(TAG, billingResult.getDebugMessage());
                    int responseCode = billingResult.getResponseCode();

                    if (responseCode == BillingClient.BillingResponseCode.OK) {
                        SharedPreferences.Editor editor = sharedPreferencesStopAd.edit();
                        editor.putBoolean("check", false);
                        editor.apply();

                    }
                }
            };
            mBillingClient.consumeAsync(consumeParams, listener);

        }
    }
    private void showRateUsDialog() {
        // The custom layout is set after show(), once the dialog's content exists, so the
        // findViewById calls below locate the rateus buttons.
        dialog = new AlertDialog.Builder(activity).create();
        dialog.show();
        dialog.setContentView(R.layout.rateus);
        // Not cancelable, so the dialog closes only through one of the handlers below.
        dialog.setCancelable(false);
        dialog.setTitle("");
        Button bawesome, breason, blater;

        bawesome = dialog.findViewById(R.id.bawesome);
        breason = dialog.findViewById(R.id.breason);
        blater = dialog.findViewById(R.id.blater);
        LinearLayout StarLinear= dialog.findViewById(R.id.StarLinear);
        // The star row and the awesome button behave the same way. With rate1 at 0, the in-app
        // review opens and this screen stays; otherwise rate 4 is saved and the store page opens.
        StarLinear.setOnClickListener(v ->
        {
            if (rate1 == 0) {
                showRateApp();
                rateDone = 2;
                dialog.dismiss();
            } else {
                dialog.dismiss();
                finish();
                // Saving 4 means later back presses no longer hit the rate == 3 branch.
                rate = 4;
                pref = getSharedPreferences("MyPref", MODE_PRIVATE);
                SharedPreferences.Editor editor3 = pref.edit();
                editor3.putInt("key", rate);
                editor3.apply();
                Uri uri = Uri.parse(applink);
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                startActivity(intent);
            }
        });
        bawesome.setOnClickListener(v ->
        {
            if (rate1 == 0) {
                showRateApp();
                rateDone = 2;
                dialog.dismiss();
            } else {
                dialog.dismiss();
                finish();
                rate = 4;
                pref = getSharedPreferences("MyPref", MODE_PRIVATE);
                SharedPreferences.Editor editor3 = pref.edit();
                editor3.putInt("key", rate);
                editor3.apply();
                Uri uri = Uri.parse(applink);
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                startActivity(intent);
            }

        });
        blater.setOnClickListener(v -> {

            // "Later" saves 0, so the dialog is not offered on the next back press unless rate is
            // set to 3 again.
            rate = 0;
            pref = getSharedPreferences("MyPref",  MODE_PRIVATE);
            SharedPreferences.Editor editor3 = pref.edit();
            editor3.putInt("key", rate);
            editor3.apply();
            dialog.dismiss();
            finish();
        });
        breason.setOnClickListener(v -> {

            // Saves 4 like the star path, but opens nothing.
            dialog.dismiss();
            finish();
            rate = 4;
            pref = getSharedPreferences("MyPref", MODE_PRIVATE);
            SharedPreferences.Editor editor3 = pref.edit();
            editor3.putInt("key", rate);
            editor3.apply();
        });
    }
    /**
     * Asks Play for a ReviewInfo, then launches the review with it. Every outcome stores rate 2,
     * so the dialog does not reappear, and rate1 is stored as 3 only when the launched flow
     * reports success.
     */
    public void showRateApp() {
        ReviewManager manager = ReviewManagerFactory.create(Phone_forcefully_restart.this);
        Task<ReviewInfo> request = manager.requestReviewFlow();
        request.addOnCompleteListener(task -> {
            if (task.isSuccessful()) {
                ReviewInfo reviewInfo = task.getResult();
                Task<Void> flow = manager.launchReviewFlow(Phone_forcefully_restart.this, reviewInfo);
                flow.addOnCompleteListener(task1 -> {
                    // The review flow has finished; remember whether it succeeded.
                    if (task1.isSuccessful()) {
                        // With rate1 at 3, a later star or awesome tap in the dialog opens the
                        // store page instead of the in-app review.
                        rate1 = 3;
                    } else {
                        rate1 = 0;
                    }
                    pref2 = getSharedPreferences("MyPref1",  MODE_PRIVATE);
                    SharedPreferences.Editor editor3 = pref2.edit();
                    editor3.putInt("key1", rate1);
                    editor3.apply();
                    rate = 2;
                    pref = getSharedPreferences("MyPref", MODE_PRIVATE);
                    SharedPreferences.Editor editor4 = pref.edit();
                    editor4.putInt("key", rate);
                    editor4.apply();
                });
            } else {
                // A failed request stores rate1 0, so the next dialog tap tries the in-app review
                // again.
                rate1 = 0;
                pref2 = getSharedPreferences("MyPref1",  MODE_PRIVATE);
                SharedPreferences.Editor editor3 = pref2.edit();
                editor3.putInt("key1", rate1);
                editor3.apply();
                rate =2;
                pref =getSharedPreferences("MyPref",MODE_PRIVATE);
                SharedPreferences.Editor editor4 = pref.edit();
                editor4.putInt("key", rate);
                editor4.apply();
                // There was some problem, continue regardless of the result.
            }
        });
    }

    /**
     * Loads a full-screen ad with the unit id from resources; it is kept in mInterstitialAd only
     * after loading and is shown later by showInterstitialAd.
     */
    private void loadAd() {
        AdRequest adRequest = new AdRequest.Builder().build();
        InterstitialAd.load(activity, getString(R.string.interstitial_full_screen), adRequest,
                new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdLoaded(@NonNull InterstitialAd interstitialAd) {
                        mInterstitialAd = interstitialAd;
                        mInterstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                            @Override
                            public void onAdDismissedFullScreenContent() {
                                // Dismissal clears the stored ad, since a shown interstitial
                                // cannot be reused, and then navigates to MainActivity as the back
                                // press intended.
                                MainActivity.downTimer();
                                // Called when fullscreen content is dismissed.
                                mInterstitialAd = null;
                                Log.d("TAG", "The ad was dismissed.");
                                startActivity(new Intent(activity, MainActivity.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
                            }

                            @Override
                            public void onAdFailedToShowFullScreenContent(AdError adError) {
                                // Called when fullscreen content failed to show.
                                mInterstitialAd = null;
                                Log.d("TAG", "The ad failed to show.");
                                startActivity(new Intent(activity, MainActivity.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
                            }

                            @Override
                            public void onAdShowedFullScreenContent() {
                                // Called when fullscreen content is shown.
                                Log.d("TAG", "The ad was shown.");
                            }

                        });
                    }
                });
    }

    private void showInterstitialAd() {
        // The field is null if the load has not finished, failed, or the ad was already shown; in
        // that case the user is taken to MainActivity directly instead of waiting for an ad.
        if (mInterstitialAd != null) {
            mInterstitialAd.show(activity);
        }else {
            Intent i1=new Intent(this,MainActivity.class);
            i1.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(i1);
        }
    }
}
