/*
 * Runs the app's home screen: it lists help topics with icons, opens the matching screen for each
 * tap, and handles interstitial ads and a one-off in-app purchase that turns ads off. The
 * persisted "check" flag in the "payment" preferences ties these together: while it is true, ads
 * are loaded and the back button may show an interstitial, and a successful purchase writes it
 * false and restarts the activity. Ad loading waits for the consent manager's callback, and
 * billing connects, queries the stop-ads product, and only then makes the stop-ads image start a
 * purchase. A static four-minute countdown, started when an ad is dismissed, keeps back presses
 * inside that window from showing another ad.
 */
package com.alnorel.vaishali.newandroidtipsandtricks;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.activity.OnBackPressedCallback;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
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
import com.alnorel.vaishali.newandroidtipsandtricks.contactus.Choose_Bussiness_support;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

public class MainActivity extends AppCompatActivity implements PurchasesUpdatedListener {
    Button Adsstooped;
    public static BillingClient mBillingClient;

    /**
     * Row icons, indexed by list position. It holds 24 entries, so the category string array must
     * have no more than 24 items. Index n must match case n in the item click switch, or rows will
     * show the wrong icon for the screen they open.
     */
    int[] icon = {R.drawable.phone_forcefully_restart, R.drawable.when_phone_freeze, R.drawable.tablet_touchscreen_problem,
            R.drawable.touchscreen_not_working, R.drawable.protect_device, R.drawable.device_overly_sensitive, R.drawable.dead_screen, R.drawable.broken_screen,
            R.drawable.change_pointer_speed, R.drawable.improve_touchscreen_sensitivity, R.drawable.mobile_input_type, R.drawable.default_keyboard,
            R.drawable.turnoff_predictive_text, R.drawable.type_of_keyboard, R.drawable.unfortunately_keyboard_stopped, R.drawable.adjust_3d_touch,
            R.drawable.iphone_touchscreen_issue, R.drawable.secretcodes, R.drawable.solvingphonehangproblems, R.drawable.takecare, R.drawable.typefaster,
            R.drawable.ahareapp, R.drawable.promo,R.drawable.contactus};
    ImageView imageView;
    ListView categoryList;
    String[] name;
    Activity activity;

    /**
     * Seconds left in the ad cooldown, shared through a static field. It starts at 0, so the first
     * back press can show an ad once one has loaded. downTimer then keeps it above 0 for about
     * four minutes.
     */
    public static long secondsRemaining;
    static CountDownTimer countDownTimer;
    static SharedPreferences sharedPreferencesStopAd;
    final static String ITEM_SKU = "stop.ads";   // This is the item SKU which we have created in the play store //
    /**
     * True means the stop-ads purchase has not been recorded, so ads are active. It is read from
     * the "payment" preferences, where a missing key counts as true.
     */
    Boolean check;// This is the boolean variable which we will be using to check the item is purchased or not //
    /**
     * Set to 0 when ads are active and a network is present, and 2 otherwise. The exit dialog's
     * Yes button also sets it to 0.
     */
    int exitno;
    ImageView stopad;
    int rateDone;
    private GoogleMobileAdsConsentManager googleMobileAdsConsentManager;
    // Use an atomic boolean to initialize the Google Mobile Ads SDK and load ads once.
    private final AtomicBoolean isMobileAdsInitializeCalled = new AtomicBoolean(false);

    SharedPreferences pref;
    /**
     * Counts topic openings as stored under "key" in "MyPref". rate_sharepref raises it by one per
     * opening and stops at 3.
     */
    int rate;
    InterstitialAd mInterstitialAd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        View background = findViewById(R.id.status_bar_background);


// Get reference to the root view
        View rootLayout = findViewById(R.id.main);
        // Sizes the status-bar background view to the top system-bar inset and pads the root by
        // the bottom inset, so content clears the navigation bar. The insets are returned
        // unchanged, so child views still receive them.
        ViewCompat.setOnApplyWindowInsetsListener(rootLayout, (v, insets) -> {
            Insets systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars());

            // Adjust the background height
            ViewGroup.LayoutParams params = background.getLayoutParams();
            params.height = systemBars.top;
            background.setLayoutParams(params);

            // Apply padding to ensure your views are visible (bottom nav, etc.)
            v.setPadding(0, 0, 0, systemBars.bottom);
            return insets;
        });


        // Initialize a Google Mobile Ads SDK Consent Manager.
        googleMobileAdsConsentManager= GoogleMobileAdsConsentManager.getInstance(getApplicationContext());
        // The callback runs once consent gathering ends, whether or not it failed. Ads are started
        // only when the manager reports that requests are allowed, even after an error. The
        // options menu is rebuilt when a privacy options entry is required.
        googleMobileAdsConsentManager.gatherConsent(this, consentError -> {
            if (consentError != null) {
                // Consent not obtained in current session.
                Log.w("", String.format("%s: %s", consentError.getErrorCode(), consentError.getMessage()));
            }

            if (googleMobileAdsConsentManager.canRequestAds()) {
                initializeMobileAdsSdk();
            }

            if (googleMobileAdsConsentManager.isPrivacyOptionsRequired()) {
                invalidateOptionsMenu();
            }
        });
        activity=MainActivity.this;
        pref=getSharedPreferences("MyPref",MODE_PRIVATE);
        rate=pref.getInt("key",0);
        imageView = findViewById(R.id.imgabout);
        stopad = findViewById(R.id.stopadds);
        stopad.setVisibility(View.VISIBLE);
        sharedPreferencesStopAd=getSharedPreferences("payment",MODE_PRIVATE);
        // A fresh install has no "check" key, so the default of true turns ads on until a purchase
        // is recorded.
        check = sharedPreferencesStopAd.getBoolean("check", true);
        if(check) {
            exitno = 0;
        }else
        {
            exitno=2;
        }


        // The network test runs after the purchase test and sets exitno on its own, so here exitno
        // depends only on connectivity. onStart combines both conditions.
        if (isNetworkConnected()){
            exitno=0;
        }else {
            exitno=2;
        }
        sharedPreferencesStopAd=getSharedPreferences("payment",MODE_PRIVATE);
        check = sharedPreferencesStopAd.getBoolean("check", true);
        imageView.setOnClickListener(v -> {

            startActivity(new Intent(MainActivity.this, About_us.class));
        });
        // Tapping the stop-ads image does nothing until billing returns the product details. At
        // that point setupBillingClient installs a listener that launches the purchase.
        stopad.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });

        setupBillingClient();
        categoryList = findViewById(R.id.list);
        // List rows come from the category string array, and their positions drive both the icon
        // lookup and the click switch below.
        name = getResources().getStringArray(R.array.category);
        MyAdapter myAdapter = new MyAdapter(this, R.layout.placelist, name);
        categoryList.setAdapter(myAdapter);
        categoryList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, final View view, int position, long id) {
                Intent intent;
                // Positions 0 to 20 bump the rate counter and open a topic screen. Position 21
                // shares the app as plain text through a chooser. Positions 22 and 23 open the
                // offers and contact screens without touching the counter.
                switch (position) {
                    case 0:
                        rate_sharepref();
                        intent = new Intent(MainActivity.this, Phone_forcefully_restart.class);
                        startActivity(intent);
                        break;
                    case 1:
                        rate_sharepref();
                        intent = new Intent(MainActivity.this, When_phone_freezes.class);
                        startActivity(intent);
                        break;
                    case 2:
                        rate_sharepref();
                        intent = new Intent(MainActivity.this, Tablet_touchscreen_problem.class);
                        startActivity(intent);
                        break;
                    case 3:
                        rate_sharepref();
                        intent = new Intent(MainActivity.this, Touchscreen_not_working.class);
                        startActivity(intent);
                        break;
                    case 4:
                        rate_sharepref();
                        intent = new Intent(MainActivity.this, Protect_device.class);
                        startActivity(intent);
                        break;
                    case 5:
                        rate_sharepref();
                        intent = new Intent(MainActivity.this, Android_device_overly_sensitive.class);
                        startActivity(intent);
                        break;
                    case 6:
                        rate_sharepref();
                        intent = new Intent(MainActivity.this, Unlock_android_device_deadscreen.class);
                        startActivity(intent);
                        break;
                    case 7:
                        rate_sharepref();
                        intent = new Intent(MainActivity.this, Unlock_android_phone_broken_screen.class);
                        startActivity(intent);
                        break;
                    case 8:
                        rate_sharepref();
                        intent = new Intent(MainActivity.this, Change_the_pointer_speed.class);
                        startActivity(intent);
                        break;
                    case 9:
                        rate_sharepref();
                        intent = new Intent(MainActivity.this, Improve_touchscreen_sensitivity.class);
                        startActivity(intent);
                        break;
                    case 10:
                        rate_sharepref();
                        intent = new Intent(MainActivity.this, Mobile_input_types.class);
                        startActivity(intent);
                        break;
                    case 11:
                        rate_sharepref();
                        intent = new Intent(MainActivity.this, Default_keyboard.class);
                        startActivity(intent);
                        break;
                    case 12:
                        rate_sharepref();
                        intent = new Intent(MainActivity.this, Turnoff_predictive_text.class);
                        startActivity(intent);
                        break;
                    case 13:
                        rate_sharepref();
                        intent = new Intent(MainActivity.this, Type_of_keyboards.class);
                        startActivity(intent);
                        break;
                    case 14:
                        rate_sharepref();
                        intent = new Intent(MainActivity.this, Unfortunately_android_phone_keyboard_stopped.class);
                        startActivity(intent);
                        break;
                    case 15:
                        rate_sharepref();
                        intent = new Intent(MainActivity.this, Adjust_3D_touch.class);
                        startActivity(intent);
                        break;
                    case 16:
                        rate_sharepref();
                        intent = new Intent(MainActivity.this, Iphone_touchscreen_issues.class);
                        startActivity(intent);
                        break;
                    case 17:
                        rate_sharepref();
                        intent = new Intent(MainActivity.this, secretcodeforyourandroidmobile.class);
                        startActivity(intent);
                        break;
                    case 18:
                        rate_sharepref();
                        intent = new Intent(MainActivity.this, tipsforsolvingphonehangproblem.class);
                        startActivity(intent);
                        break;
                    case 19:
                        rate_sharepref();
                        intent = new Intent(MainActivity.this, tipstotakecaretouchscreenforyourmobile.class);
                        startActivity(intent);
                        break;
                    case 20:
                        rate_sharepref();
                        intent = new Intent(MainActivity.this, tipstotypefasterontouchscreen.class);
                        startActivity(intent);
                        break;
                    case 21:
                        // ACTION_SEND with text/plain lets any app that can share text handle it.
                        // createChooser shows the picker every time, instead of letting a default
                        // app take over.
                        intent = new Intent(Intent.ACTION_SEND);
                        intent.setType("text/plain");
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_DOCUMENT);
                        intent.putExtra(Intent.EXTRA_SUBJECT, "Mobile Phone Touch Screen Problems Help");
                        intent.putExtra(Intent.EXTRA_TEXT, "This App is going to help with touch screen problem on Android smartphone and tablet. click the link to download now! https://play.google.com/store/apps/details?id=com.example.touchscreenhelp");
                        startActivity(Intent.createChooser(intent, "Share link!"));

                        break;
                    case 22:
                        intent = new Intent(MainActivity.this, GiftsAndOffers.class);
                        startActivity(intent);

                        break;
                    case 23:

                        startActivity(new Intent(activity, Choose_Bussiness_support.class));


                        break;

                }
            }

        });

        // The enabled callback takes over every back press, so the default back handling never
        // finishes this activity. When ads are active and the cooldown is over, back tries to show
        // an interstitial. Otherwise, or once the ad closes, it opens First with exitNo set to 2.
        OnBackPressedCallback callback = new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                // Show an interstitial once the cooldown has run out, then go to the exit screen
                if(check) {
                    if (secondsRemaining <= 0) {
                        showInterstitialAd();

                    } else {
                        First.exitNo = 2;
                        Intent intent = new Intent(MainActivity.this, First.class);
                        startActivity(intent);
                    }
                }else{
                    First.exitNo = 2;
                    Intent intent = new Intent(MainActivity.this, First.class);
                    startActivity(intent);
                }

            }
        };
        getOnBackPressedDispatcher().addCallback(this, callback);
    }


    /**
     * Re-reads the purchase flag and rate counter each time the screen becomes visible, so changes
     * saved elsewhere show up. exitno ends at 0 only when ads are active and a network is
     * available, and at 2 in every other case.
     */
    @Override
    protected void onStart() {
        super.onStart();
        sharedPreferencesStopAd=getSharedPreferences("payment",MODE_PRIVATE);
        check = sharedPreferencesStopAd.getBoolean("check", true);
        pref=getSharedPreferences("MyPref",MODE_PRIVATE);
        rate=pref.getInt("key",0);

        if(check) {
            if (isNetworkConnected()) {
                exitno = 0;
            } else {
                exitno = 2;
            }
        }else{
            exitno=2;
        }
    }


    /**
     * Reports true whenever the system has an active network. It does not test whether that
     * network actually reaches the internet.
     */
    private boolean isNetworkConnected() {
        ConnectivityManager cm = (ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE);
        return cm.getActiveNetworkInfo() != null;
    }
    private void initializeMobileAdsSdk() {
        // getAndSet returns the old value, so only the first caller sees false and goes on. Later
        // consent callbacks return at once, which keeps the SDK from initializing twice and stops
        // extra ads from loading.
        if (isMobileAdsInitializeCalled.getAndSet(true)) {
            return;
        }

        // Initialize the Google Mobile Ads SDK.
        MobileAds.initialize(this);
        // Ads load only while the stop-ads purchase is not recorded.
        if(check) {

            showBanner();
        }


    }

    private void showBanner(){
        if(check) {

            loadAd();
        }

    }
    public static void downTimer() {
        // Counts down 240000 ms, which is four minutes, ticking every second. At 125000 ms left,
        // it logs minutes (125000/60000)%60 = 2 and seconds (125000/1000)%60 = 5, and sets
        // secondsRemaining to 125. onFinish sets it to 0, which re-enables the back-press ad.
        countDownTimer = new CountDownTimer(240000, 1000) {
            public void onTick(long millisUntilFinished) {
                long seconds = (millisUntilFinished / 1000) % 60;
                long minutes = (millisUntilFinished / (1000 * 60)) % 60;
                Log.e("A","Time:-"+minutes+"::"+seconds);
                secondsRemaining=millisUntilFinished / 1000;
            }
            public void onFinish() {

                secondsRemaining=0;
            }
        }.start();
    }
    private void loadAd() {
        AdRequest adRequest = new AdRequest.Builder().build();

        // Loads one interstitial using the ad unit id from resources. mInterstitialAd stays null
        // until the load succeeds, and nothing is done on failure, so back presses then go
        // straight to First.
        InterstitialAd.load(this,getString(R.string.interstitial_full_screen), adRequest, new InterstitialAdLoadCallback() {
            @Override
            public void onAdLoaded(@NonNull InterstitialAd interstitialAd) {
                // The mInterstitialAd reference will be null until
                // an ad is loaded.
                mInterstitialAd = interstitialAd;

                mInterstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                    @Override
                    public void onAdDismissedFullScreenContent() {
                        // Starting the cooldown on dismissal means that for the next four minutes,
                        // back presses go straight to First without another ad.
                        downTimer();
                        // Called when fullscreen content is dismissed.
                        // Make sure to set your reference to null so you don't
                        // show it a second time.
                        mInterstitialAd = null;
                        Log.d("TAG", "The ad was dismissed.");
                        First.exitNo = 2;
                        // Dismissal and show failure both end on First, so the back press still
                        // leaves this screen once the ad path is over.
                        startActivity(new Intent(MainActivity.this, First.class));
                    }

                    @Override
                    public void onAdFailedToShowFullScreenContent(AdError adError) {
                        // Called when fullscreen content failed to show.
                        // Make sure to set your reference to null so you don't
                        // show it a second time.
                        mInterstitialAd = null;
                        Log.d("TAG", "The ad failed to show.");
                        First.exitNo = 2;
                        startActivity(new Intent(MainActivity.this, First.class));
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
    /**
     * Shows the loaded ad if there is one. Navigation then waits for the ad's full-screen
     * callback. With no ad loaded, it goes straight to First.
     */
    private void showInterstitialAd() {
        if (mInterstitialAd != null) {
            mInterstitialAd.show(MainActivity.this);
        }  else {
            First.exitNo = 2;
            Intent intent = new Intent(MainActivity.this, First.class);
            startActivity(intent);
        }
    }
    /**
     * Builds each row from the placelist layout, taking the text from name and the icon from the
     * same index in icon.
     */
    private class MyAdapter extends ArrayAdapter<String> {
        public MyAdapter(Context context, int placelist, String[] name) {
            super(context, placelist, name);
        }


        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            LayoutInflater layoutInflater = getLayoutInflater();
            // A new row is inflated on every call, and convertView is not reused.
            View row = layoutInflater.inflate(R.layout.placelist, null);
            TextView tvmyName = row.findViewById(R.id.appname);
            ImageView imgSrc = row.findViewById(R.id.appimg);
            imgSrc.setImageResource(icon[position]);
            tvmyName.setText(name[position]);
            return row;
        }
    }
    /**
     * Asks for confirmation before leaving. Yes closes this activity and all activities below it
     * in the task, and No simply dismisses the dialog.
     */
    public void ExitDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        // set message
        builder.setMessage("You really want to Exit?");
        // add a button for yes
        builder.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                exitno = 0;
                finishAffinity();
            }
        });
        // add a button for no
        builder.setNegativeButton("No", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
            }
        });
        // create alert dialog
        AlertDialog alertDialog = builder.create();

        // show alert dialog
        alertDialog.show();
    }
    private void setupBillingClient() {

        // Purchase results go to onPurchasesUpdated because this activity is passed as the
        // listener. The client is kept in a static field, so the SKU callback and handlePurchase
        // below use the same connection.
        mBillingClient = BillingClient.newBuilder(this).enablePendingPurchases().setListener(this).build();
        mBillingClient.startConnection(new BillingClientStateListener() {
            @Override
            public void onBillingServiceDisconnected() {

                //Called when the remote billing service crashes or is removed.
            }

            @Override
            public void onBillingSetupFinished(BillingResult billingresult) {

                // The product is queried only after a successful connection. On any other result,
                // or after a disconnect, the stop-ads image keeps its do-nothing listener.
                if (billingresult.getResponseCode() == BillingClient.BillingResponseCode.OK) {

                    loadAllSKUs();

                }

            }

            public void loadAllSKUs() {



                // Queries only the stop.ads in-app product, so a successful response's first entry
                // is the details the purchase flow needs.
                List<String> skuList = new ArrayList<>();
                skuList.add(ITEM_SKU);
                SkuDetailsParams.Builder params = SkuDetailsParams.newBuilder();
                params.setSkusList(skuList).setType(BillingClient.SkuType.INAPP);
                mBillingClient.querySkuDetailsAsync(params.build(),
                        new SkuDetailsResponseListener() {

                            @Override
                            public void onSkuDetailsResponse(BillingResult billingresult, final List<SkuDetails> detailsList) {
                                if (billingresult.getResponseCode() == BillingClient.BillingResponseCode.OK
                                        && detailsList != null) {

                                    // The stop-ads click handler is replaced only after details
                                    // arrive, so a purchase can start only with valid product
                                    // details.
                                    stopad.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View view) {
                                            try {
                                                BillingFlowParams billingParams =
                                                        BillingFlowParams.newBuilder()
                                                                .setSkuDetails(detailsList.get(0))
                                                                .build();
                                                mBillingClient.launchBillingFlow(MainActivity.this, billingParams);
                                            } catch (IllegalStateException e) {

                                            }

                                        }
                                    });
                                    // Process the result.
                                }

                            }
                        });

            }
        });
    }
    @Override
    public void onPurchasesUpdated(BillingResult billingresult, @Nullable List<Purchase> purchases) {
        // When any returned purchase is in the PURCHASED state, the flag is saved as false, and
        // the activity is finished and restarted with its own intent. onCreate then runs again
        // with ads off. Every purchase is then passed to handlePurchase, whatever the result of
        // that check.
        if (billingresult.getResponseCode() == BillingClient.BillingResponseCode.OK && purchases != null) {
            // After successful purchase
            boolean purchased = false;
            for (Purchase purchase : purchases) {
                if (purchase.getPurchaseState() == Purchase.PurchaseState.PURCHASED) {
                    purchased = true;
                }
            }

            if (purchased) {
                SharedPreferences.Editor editor = sharedPreferencesStopAd.edit();
                editor.putBoolean("check", false);
                editor.apply();
                check=false;
                finish();
                startActivity(getIntent());
            }
            for (Purchase purchase : purchases) {
                handlePurchase(purchase);
            }
        } else if (billingresult.getResponseCode() == BillingClient.BillingResponseCode.USER_CANCELED) {

        } else if (billingresult.getResponseCode() == BillingClient.BillingResponseCode.ITEM_ALREADY_OWNED) {
            // An already-owned item is treated as purchased. The flag is saved as false and the
            // field updated, but the activity is not restarted, so an ad that has already loaded
            // can still appear on back press.
            SharedPreferences.Editor editor = sharedPreferencesStopAd.edit();
            editor.putBoolean("check", false);
            editor.apply();
            check=false;


        }
    }

    //Purchase Consumable
    private static final String TAG ="List";
    /**
     * Consumes each PURCHASED item, which lets the product be bought again. The ad-free state
     * therefore lives only in the "payment" preferences. On a successful consume the flag is
     * written false again, but the in-memory check field is left as it is.
     */
    void handlePurchase(final Purchase purchase) {
        if (purchase.getPurchaseState() == Purchase.PurchaseState.PURCHASED) {

            ConsumeParams consumeParams = ConsumeParams.newBuilder().setPurchaseToken(purchase.getPurchaseToken()).build();
            ConsumeResponseListener listener = new ConsumeResponseListener() {
                @Override
                public void onConsumeResponse(BillingResult billingResult,String msg) {
                    Log.i(TAG, billingResult.getDebugMessage());

                    if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
                        SharedPreferences.Editor editor = sharedPreferencesStopAd.edit();
                        editor.putBoolean("check", false);
                        editor.apply();

                    }
                }

            };
            mBillingClient.consumeAsync(consumeParams, listener);
        }

    }



    /**
     * Moves the stored counter one step per call: 0 to 1, 1 to 2, 2 to 3. At 3 or above it does
     * nothing, so after three topic openings the stored value stays at 3. Each step writes the
     * preference before updating the field.
     */
    public void rate_sharepref(){
        if(rate==0){
            SharedPreferences.Editor editor=pref.edit();
            editor.putInt("key",1);
            editor.apply();
            rate=1;

        }else if(rate==1){
            SharedPreferences.Editor editor=pref.edit();
            editor.putInt("key",2);
            editor.apply();

            rate=2;

        }else if (rate==2){

            SharedPreferences.Editor editor=pref.edit();
            editor.putInt("key",3);
            editor.apply();
            rate=3;
        }
    }





}
