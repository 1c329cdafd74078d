/*
 * Stand-in for the Google Mobile Ads SDK, which no registry here serves; an ad service is not rebuilt.
 * It serves no ads: loads succeed at once and a shown interstitial is dismissed at once.
 */
package com.google.android.gms.ads;

import android.content.Context;

import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

public class MobileAds {
    private MobileAds() {
    }

    public static void initialize(Context context, OnInitializationCompleteListener listener) {
        listener.onInitializationComplete(null);
    }
}
