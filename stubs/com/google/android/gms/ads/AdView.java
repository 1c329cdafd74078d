/*
 * Stand-in for the Google Mobile Ads SDK, which no registry here serves; an ad service is not rebuilt.
 * It serves no ads: loads succeed at once and a shown interstitial is dismissed at once.
 */
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * A banner's place in a layout; it stays empty.
 */
public class AdView extends View {
    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void loadAd(AdRequest adRequest) {
    }
}
