// Stand-in for the Google Mobile Ads SDK, which no registry here serves: the members the app calls.
package com.google.android.gms.ads.initialization;

/** The state of the ad SDK once started; the stand-in has no adapters to report. */
public class InitializationStatus {
}
