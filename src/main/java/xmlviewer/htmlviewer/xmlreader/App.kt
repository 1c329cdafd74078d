package xmlviewer.htmlviewer.xmlreader

import android.app.Application
import com.google.android.gms.ads.MobileAds

/**
 * Application subclass, so ad SDK setup runs once per process before any activity.
 */
open class App : Application() {
    override fun onCreate() {
        super.onCreate()
        // Initialize the Google Mobile Ads SDK.
        MobileAds.initialize(this) {}

    }
}
