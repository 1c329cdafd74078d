/*
 * Locks every subclass activity to portrait on each start and provides ad helpers: one loads a
 * banner into a given AdView, the other loads an interstitial asynchronously into mInterstitialAd.
 */
package xmlviewer.htmlviewer.xmlreader

import android.content.pm.ActivityInfo
import android.util.Log
import androidx.appcompat.app.AppCompatActivity
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback

open class ActivityBase : AppCompatActivity() {
    /**
     * Stays null until a load succeeds and is reset to null when a load fails, so check it before
     * showing.
     */
    open var mInterstitialAd:InterstitialAd? = null
    override fun onStart() {
        super.onStart()
        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
    }

    open fun requestBanner(mAdView: AdView) {
        val adRequest = AdRequest.Builder().build()
        mAdView.loadAd(adRequest)
    }

    open fun loadInterstitial() {
        val adRequest = AdRequest.Builder().build()
        // Returns at once; the field is set later, from the callback.
        InterstitialAd.load(this, getString(R.string.interstitial), adRequest, object : InterstitialAdLoadCallback() {
            override fun onAdLoaded(interstitialAd: InterstitialAd) {
                mInterstitialAd = interstitialAd
                Log.e("*", "onAdLoaded")
            }

            override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                Log.e("*",loadAdError.message)
                mInterstitialAd = null
            }
        })
    }
}
