/*
 * Stand-in for the Google Mobile Ads SDK, which no registry here serves; an ad service is not rebuilt.
 * It serves no ads: loads succeed at once and a shown interstitial is dismissed at once.
 */
package com.google.android.gms.ads;

public class LoadAdError {
    private final String message;

    public LoadAdError(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }
}
