/*
 * Fetches one native ad with the Mobile Ads AdLoader and later places it in a screen's layout.
 * preLoadNativeAd keeps a delivered ad in the static prefetchedNativeAd, so another screen can
 * read it later, and reports success or failure through AdLoadCallback. displayPreloadedNativeAd
 * wraps the given ad in a NativeAdView that holds only a headline TextView, then swaps it into the
 * placeholder frame. The ad passed to it must not be null, because its headline is read first.
 */
package com.alnorel.vaishali.newandroidtipsandtricks;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;

/**
 * Loads one native ad ahead of time and shows it in a screen's ad row (fl_adplaceholder1 inside
 * linearads3).
 */
public class AdMethod {
    static final String NATIVE_AD_UNIT = "ca-app-pub-3940256099942544/2247696110";
    /**
     * Null until a load succeeds, and each later success replaces it; the tests reset it to null
     * before every case.
     */
    public static NativeAd prefetchedNativeAd;

    public interface AdLoadCallback {
        void onAdLoaded(NativeAd nativeAd);

        void onAdFailed();
    }

    public static void preLoadNativeAd(Context context, AdLoadCallback callback) {
        AdLoader adLoader = new AdLoader.Builder(context, NATIVE_AD_UNIT)
                .forNativeAd(nativeAd -> {
                    // Stored before the callback runs, so the callback can already read the ad
                    // from this field.
                    prefetchedNativeAd = nativeAd;
                    callback.onAdLoaded(nativeAd);
                })
                .withAdListener(new AdListener() {
                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        // A failure leaves prefetchedNativeAd unchanged, so an ad from an earlier
                        // load can still be there.
                        callback.onAdFailed();
                    }
                })
                .build();
        adLoader.loadAd(new AdRequest.Builder().build());
    }

    public static void displayPreloadedNativeAd(Context context, FrameLayout frameLayout, LinearLayout linearads3, NativeAd nativeAd) {
        NativeAdView adView = new NativeAdView(context);
        TextView headline = new TextView(context);
        headline.setText(nativeAd.getHeadline());
        adView.addView(headline);
        adView.setNativeAd(nativeAd);
        // Clearing first keeps the frame at a single ad view when the method is called again for
        // the same screen.
        frameLayout.removeAllViews();
        frameLayout.addView(adView);
        linearads3.setVisibility(View.VISIBLE);
    }
}
