/*
 * Shows a help screen with banner, native and interstitial ads, and lets the user buy a one-time
 * in-app product that turns those ads off. Whether ads run depends on the boolean "check" in the
 * "payment" preferences, which defaults to true and is set to false once a purchase is confirmed
 * or reported as already owned. Setup order matters: onCreate installs a click listener on the
 * stop-ads image that does nothing, and the billing client replaces it only after it connects and
 * gets the product details. Back presses are routed through an interstitial, a rate-us dialog or a
 * plain return to MainActivity, depending on the ad flag, a countdown held by MainActivity and two
 * rating counters stored in preferences.
 */
package com.alnorel.vaishali.newandroidtipsandtricks;

import android.app.Activity;
import android.app.AlertDialog;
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
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.tasks.Task;
import com.google.android.play.core.review.ReviewInfo;
import com.google.android.play.core.review.ReviewManager;
import com.google.android.play.core.review.ReviewManagerFactory;

import java.util.ArrayList;
import java.util.List;

/**
 * Acts as its own billing listener, so every purchase result from the billing flow it starts
 * arrives in onPurchasesUpdated.
 */
public class Unfortunately_android_phone_keyboard_stopped extends AppCompatActivity implements PurchasesUpdatedListener {
/**
 * Product id queried as an INAPP item and used to build the purchase flow.
 */
static final String ITEM_SKU = "stop.ads";
Activity activity;

/**
 * Static, and replaced by a new client every time setupBillingClient runs.
 */
public static BillingClient mBillingClient;
ImageView stopad,about;
SharedPreferences pref2, pref;
/**
 * Static handle to the "payment" preferences, which the consume callback also writes after the
 * activity may have finished.
 */
static SharedPreferences sharedPreferencesStopAd;
 AlertDialog dialog;

private static final String TAG = Unfortunately_android_phone_keyboard_stopped.class.getSimpleName();
    ImageView imageView,gift,amazing,  website;
    String applink = "https://play.google.com/store/apps/details?id=com.sendgroupsms.MobilePhoneTouchScreenProblemsHelp";
   /**
    * rate mirrors "key" in MyPref: 3 makes back open the rate dialog, 2 is stored after the review
    * flow, 4 after rating in the store or giving a reason, 0 after "later". rate1 mirrors "key1"
    * in MyPref1 (3 after a successful review flow, else 0). rateDone is never persisted; 2 means
    * the review flow was started in this instance.
    */
   int rate, rate1,  rateDone;
    AdView mAdView;
    LinearLayout LL1,linearads3;
    /**
     * Cached copy of the stored ad flag; true means ads are loaded and shown.
     */
    Boolean check;
LinearLayout Bannerone;
FrameLayout frameLayout;
Button Adsstooped;
    /**
     * Stays null until an interstitial finishes loading, and is reset to null after it is
     * dismissed or fails to show.
     */
    InterstitialAd mInterstitialAd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

     setContentView(R.layout.activity_unfortunately_android_phone_keyboard_stopped);

        final View statusBarBackground = findViewById(R.id.status_bar_background);
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.main),
                (view, windowInsets) -> {
                    // The top system-bar inset sizes the status bar background view, and the
                    // bottom inset becomes padding on the root so content clears the navigation
                    // bar.
                    Insets systemBars = windowInsets.getInsets(WindowInsetsCompat.Type.systemBars());
                    ViewGroup.LayoutParams params = statusBarBackground.getLayoutParams();
                    params.height = systemBars.top;
                    statusBarBackground.setLayoutParams(params);
                    view.setPadding(0, 0, 0, systemBars.bottom);
                    // The insets are returned unconsumed so child views still receive them.
                    return windowInsets;
                });
        activity=this;

        about=findViewById(R.id.About);
         about.setOnClickListener(new View.OnClickListener() {
             @Override
             public void onClick(View view) {
                 Intent intent = new Intent(Unfortunately_android_phone_keyboard_stopped.this, About_us.class);
                 startActivity(intent);
             }
         });

            pref2 = getSharedPreferences("MyPref1", MODE_PRIVATE);
            rate1 = pref2.getInt("key1", 0); //0 is the default value.
            sharedPreferencesStopAd = getSharedPreferences("payment", MODE_PRIVATE);
        // A missing key reads as true, so ads show until a purchase has been recorded.
        check = sharedPreferencesStopAd.getBoolean("check", true);

            pref = getSharedPreferences("MyPref", MODE_PRIVATE);
            rate = pref.getInt("key", 0); //0 is the default value.
            stopad = findViewById(R.id.StopAd);
            stopad.setVisibility(View.VISIBLE);

            // No action until the SKU details are loaded and the purchase listener replaces this one.
            stopad.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                }


            });
            setupBillingClient();
            findViewById(R.id.BackHomeImg).setOnClickListener(v -> onBackPressed());

            linearads3 = findViewById(R.id.linearads3);
            // Hidden until AdMethod displays a native ad in it; it stays hidden if loading fails.
            linearads3.setVisibility(View.GONE);

            frameLayout = findViewById(R.id.fl_adplaceholder1);

            // All ad loading is skipped when the stored flag is false.
            if (check) {
                AdRequest adRequest = new AdRequest.Builder().build();
                MobileAds.initialize(this, initializationStatus -> {
                });
                mAdView = findViewById(R.id.adView);
                mAdView.loadAd(adRequest);
                mAdView.setAdListener(new AdListener() {

                    @Override
                    public void onAdLoaded() {
                        super.onAdLoaded();
                        mAdView.setVisibility(View.VISIBLE);

                    }

                });

                // A native ad already fetched by AdMethod is shown at once; otherwise a new one is
                // loaded and shown when its callback fires.
                if (AdMethod.prefetchedNativeAd != null) {
                    AdMethod.displayPreloadedNativeAd(this, frameLayout, linearads3, AdMethod.prefetchedNativeAd);
                } else {
                    AdMethod.preLoadNativeAd(this, new AdMethod.AdLoadCallback() {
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
                // The interstitial is preloaded only when MainActivity.secondsRemaining is zero or
                // less, the same test the back handler uses before trying to show it.
                if (MainActivity.secondsRemaining <= 0) {
                    loadAd();
                }
            }

            OnBackPressedCallback backCallback = new OnBackPressedCallback(true) {
                @Override
                public void handleOnBackPressed() {
                    // The interstitial branch needs ads on, the countdown at zero or below, rate
                    // not 3 and no review flow started here. Example: check true, secondsRemaining
                    // 0, rate 3 goes to the rate dialog; check false, rate 0 returns to
                    // MainActivity.
                    if (check && MainActivity.secondsRemaining <= 0 && rate != 3 && rateDone != 2) {
                        showInterstitialAd();
                    } else {
                        if (rate == 3) {

                            showRateUsDialog();
                        } else {
                            Intent intent = new Intent(getApplication(), MainActivity.class);
                            // CLEAR_TOP brings back an existing MainActivity by removing the
                            // activities above it, rather than stacking a new copy.
                            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            startActivity(intent);
                        }
                    }
                }
            };
            getOnBackPressedDispatcher().addCallback(this, backCallback);
    }




        @Override
    protected void onStart() {
        super.onStart();
        // Re-reads rate1 and the ad flag each time the activity becomes visible; rate is read only
        // in onCreate.
        pref2 = getSharedPreferences("MyPref1", MODE_PRIVATE);
        rate1 = pref2.getInt("key1", 0); //0 is the default value.
        sharedPreferencesStopAd = getSharedPreferences("payment", MODE_PRIVATE);
        check = sharedPreferencesStopAd.getBoolean("check", true);
    }

    private void setupBillingClient() {
        // enablePendingPurchases lets purchases arrive in the PENDING state, and setListener(this)
        // routes their results to onPurchasesUpdated.
        mBillingClient = BillingClient.newBuilder(this).enablePendingPurchases().setListener(this).build();
        mBillingClient.startConnection(new BillingClientStateListener() {
            @Override
            public void onBillingSetupFinished(BillingResult billingResult) {
                // Product details are requested only when the connection succeeds; until then the
                // stop-ads image keeps its do-nothing listener.
                if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
                    // The BillingClient is ready. You can query purchases here.
                    loadAllSKUs();
                }
            }

            @Override
            public void onBillingServiceDisconnected() {
            }

            // Requests details for the single ITEM_SKU product as a one-time (INAPP) purchase.
            public void loadAllSKUs() {
                    List<String> skuList = new ArrayList<>();
                    skuList.add(ITEM_SKU);
                    SkuDetailsParams.Builder params = SkuDetailsParams.newBuilder();
                    params.setSkusList(skuList).setType(BillingClient.SkuType.INAPP);
                    mBillingClient.querySkuDetailsAsync(params.build(),
                            new SkuDetailsResponseListener() {
                                // Process the result.
                                @Override
                                public void onSkuDetailsResponse(BillingResult billingResult, List<SkuDetails> skuDetailsList) {
                                    // On success the placeholder is replaced by a listener that
                                    // starts a purchase of the first returned product.
                                    if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK && skuDetailsList != null) {
                                        stopad.setOnClickListener(new View.OnClickListener() {
                                            @Override
                                            public void onClick(View view) {
                                                try {

                                                    BillingFlowParams billingFlowParams = BillingFlowParams.newBuilder().setSkuDetails(skuDetailsList.get(0)).build();
                                                    // An IllegalStateException thrown while launching
                                                    // the flow is caught and ignored, so the tap has no
                                                    // effect.
                                                    mBillingClient.launchBillingFlow(Unfortunately_android_phone_keyboard_stopped.this, billingFlowParams);
                                                } catch (IllegalStateException ed) {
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
    public void onPurchasesUpdated(BillingResult billingResult,
                                   List<Purchase> purchases) {
        // Every purchase goes to handlePurchase, but only one in the PURCHASED state disables ads
        // here. Example: a list holding only a PENDING purchase leaves purchased false and stores
        // nothing.
        if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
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
                SharedPreferences.Editor editor1 = sharedPreferencesStopAd.edit();
                editor1.putBoolean("check", false);
                editor1.apply();
                // The field is updated along with the stored value, so the back handler stops
                // offering interstitials before the screen closes.
                check = false;
                // The activity finishes and MainActivity is started, so the user leaves this
                // screen right after buying.
                finish();


                Intent output = new Intent(getApplicationContext(), MainActivity.class);
                startActivity(output);
            }
        } else if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.USER_CANCELED) {
            // The user cancelled the purchase flow; nothing to do.
        } else if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.ITEM_ALREADY_OWNED) {
            // An already owned product also turns ads off, but the user stays on this screen.
            SharedPreferences.Editor editor1 = sharedPreferencesStopAd.edit();
            editor1.putBoolean("check", false);
            editor1.apply();
            check = false;

        }
    }

    /**
     * Only PURCHASED items are consumed; pending ones are skipped until a later update reports
     * them as purchased.
     */
    void handlePurchase(Purchase purchase) {
        if (purchase.getPurchaseState() == Purchase.PurchaseState.PURCHASED) {
            // Consume the purchase and disable ads once it succeeds.
            ConsumeParams consumeParams =
                    ConsumeParams.newBuilder()
                            .setPurchaseToken(purchase.getPurchaseToken())
                            .build();

            ConsumeResponseListener listener = new ConsumeResponseListener() {
                @Override
                public void onConsumeResponse(BillingResult billingResult, String purchaseToken) {
                    Log.i(TAG, billingResult.getDebugMessage());
                    // On a successful consume the ad flag is written again; the cached check field
                    // is not changed here.
                    if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
                        SharedPreferences.Editor editor1 = sharedPreferencesStopAd.edit();
                        editor1.putBoolean("check", false);
                        editor1.apply();
                    }

                }
            };

            mBillingClient.consumeAsync(consumeParams, listener);
        }

    }

    private void showRateUsDialog() {

        dialog = new AlertDialog.Builder(activity).create();
        // setContentView comes after show() so the custom layout replaces the content AlertDialog
        // installs when first shown. The dialog is not cancelable, so only its buttons and star
        // row close it.
        dialog.show();
        dialog.setContentView(R.layout.rateus);
        dialog.setCancelable(false);
        dialog.setTitle("");
        Button bawesome = dialog.findViewById(R.id.bawesome);
        Button breason = dialog.findViewById(R.id.breason);
        Button blater = dialog.findViewById(R.id.blater);
        LinearLayout StarLinear = dialog.findViewById(R.id.StarLinear);


        // If no review has succeeded yet (rate1 is 0), the in-app review flow starts and the
        // activity stays open. Otherwise rate 4 is stored, the activity finishes and the store
        // page at applink opens.
        StarLinear.setOnClickListener(view -> {
            if (rate1 == 0) {
                showRateApp();

                // Marks that the review flow started, which stops the back handler from trying an
                // interstitial while this instance lives.
                rateDone = 2;


                dialog.dismiss();

            } else {
                dialog.dismiss();
                finish();
                rate = 4;
                pref = getSharedPreferences("MyPref", MODE_PRIVATE);
                SharedPreferences.Editor editor1 = pref.edit();
                editor1.putInt("key", rate);
                editor1.apply();

                Uri uri = Uri.parse(applink);
                startActivity(new Intent(Intent.ACTION_VIEW, uri));

            }

        });

        // Same logic as the star row: in-app review when rate1 is 0, otherwise the store page.
        bawesome.setOnClickListener(view -> {
            if (rate1 == 0) {
                showRateApp();

                rateDone = 2;

                dialog.dismiss();

            } else {
                dialog.dismiss();
                finish();
                rate = 4;
                pref = getSharedPreferences("MyPref", MODE_PRIVATE);
                SharedPreferences.Editor editor1 = pref.edit();
                editor1.putInt("key", rate);
                editor1.apply();
                Uri uri = Uri.parse(applink);
                startActivity(new Intent(Intent.ACTION_VIEW, uri));


            }


        });
        blater.setOnClickListener(view -> {
            // Choosing "later" stores 0 in "key".
            rate = 0;
            pref = getSharedPreferences("MyPref", MODE_PRIVATE);
            SharedPreferences.Editor editor1 = pref.edit();
            editor1.putInt("key", rate);
            editor1.apply();
            dialog.dismiss();
            finish();
        });

        breason.setOnClickListener(view -> {
            dialog.dismiss();
            finish();
            // Giving a reason stores 4, the same value stored after going to the store page.
            rate = 4;
            pref = getSharedPreferences("MyPref", MODE_PRIVATE);
            SharedPreferences.Editor editor1 = pref.edit();
            editor1.putInt("key", rate);
            editor1.apply();
        });

    }



    public void showRateApp() {

        // Requests review info first; the review flow can only be launched with the ReviewInfo
        // that request returns.
        ReviewManager manager = ReviewManagerFactory.create(this);
        Task<ReviewInfo> request = manager.requestReviewFlow();
        request.addOnCompleteListener(task -> {

            if (task.isSuccessful()) {


                // We got the ReviewInfo object
                ReviewInfo reviewInfo = task.getResult();
                Task<Void> flow = manager.launchReviewFlow(this, reviewInfo);
                flow.addOnCompleteListener(task1 -> {
                    // The result is saved as rate1 (3 on success, 0 on failure), and rate 2 is
                    // stored either way. Example: success writes key1=3, key=2, so later taps on
                    // the stars open the store page instead.
                    if (task1.isSuccessful()) {

                        rate1 = 3;

                    } else {

                        rate1 = 0;
                    }



                    pref2 = getSharedPreferences("MyPref1", MODE_PRIVATE);
                    SharedPreferences.Editor editor = pref2.edit();
                    editor.putInt("key1", rate1);
                    editor.apply();
                    rate = 2;
                    pref = getSharedPreferences("MyPref", MODE_PRIVATE);
                    SharedPreferences.Editor editor1 = pref.edit();
                    editor1.putInt("key", rate);
                    editor1.apply();


                });
            } else {

                // If the review info request fails, the same values are stored as for a failed
                // flow: key1=0, key=2.
                rate1 = 0;
                pref2 = getSharedPreferences("MyPref1", MODE_PRIVATE);
                SharedPreferences.Editor editor = pref2.edit();
                editor.putInt("key1", rate1);
                editor.apply();
                rate = 2;
                pref = getSharedPreferences("MyPref", MODE_PRIVATE);
                SharedPreferences.Editor editor1 = pref.edit();
                editor1.putInt("key", rate);
                editor1.apply();
            }
        });
    }

    private void loadAd() {
        AdRequest adRequest = new AdRequest.Builder().build();
        // The ad unit id comes from a string resource. No load-failure callback is set, so a
        // failed load leaves mInterstitialAd null.
        InterstitialAd.load(activity, getString(R.string.interstitial_full_screen), adRequest, new InterstitialAdLoadCallback() {
            @Override
            public void onAdLoaded(InterstitialAd interstitialAd) {
                mInterstitialAd = interstitialAd;
                mInterstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {

                    @Override
                    public void onAdDismissedFullScreenContent() {
                        // Called when ad is dismissed.
                        // Set the ad reference to null so you don't show the ad a second time.
                        MainActivity.downTimer();

                        mInterstitialAd = null;
                        Log.d("TAG", "The ad was dismissed.");
                        // Closing the ad also carries out the pending back navigation to
                        // MainActivity.
                        startActivity(new Intent(activity, MainActivity.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
                    }

                    @Override
                    public void onAdFailedToShowFullScreenContent(AdError adError) {
                        // Called when fullscreen content failed to show.
                        // Set the ad reference to null so you don't show the ad a second time.
                        mInterstitialAd = null;
                        Log.d("TAG", "The ad failed to show.");
                        // If the ad cannot be shown, the user still goes to MainActivity.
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
        // Falls back to MainActivity when no ad has loaded yet. When one has, the ad's own
        // callbacks handle the navigation after it closes.
        if (mInterstitialAd != null) {
            mInterstitialAd.show(activity);

        } else {
            startActivity(new Intent(this, MainActivity.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
        }
    }






}
