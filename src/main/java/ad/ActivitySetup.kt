package ad

import android.app.Activity
import com.google.android.gms.ads.MobileAds

/** Readies the ads service for a screen that shows ads. */
object ActivitySetup {
    @JvmStatic
    fun apply(activity: Activity) {
        // The completion callback is empty, so nothing here waits for initialization to finish.
        MobileAds.initialize(activity) { }
    }
}
