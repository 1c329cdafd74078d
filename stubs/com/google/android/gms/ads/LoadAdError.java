/*
 * Stand-in for the Google Mobile Ads SDK, which no registry here serves; an ad service is not rebuilt.
 * It serves no ads: loads succeed at once and a shown interstitial is dismissed at once.
 */
package com.google.android.gms.ads;

/**
 * Never made here, as every load succeeds; the app reads only its message.
 */
public abstract class LoadAdError {
    public abstract String getMessage();
}
