/*
 * Serves as a base activity that wires Google Mobile Ads, Google's consent SDK (UMP) and a stored
 * app language into one place, plus keyboard, network and toast helpers. onCreate runs the app
 * initializer, starts Mobile Ads and applies the language held by AppSettings. Interstitial and
 * rewarded ads are held in private fields that the load callbacks fill and the show methods and
 * FullScreenCallback clear, so a load must finish before its matching show does anything. Consent
 * flows from initConsent to the consent form and then to the privacy options form, with errors
 * logged or toasted.
 */
package app.main

import android.content.Context
import android.content.res.Configuration
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.MobileAds
import com.google.android.gms.ads.initialization.InitializationStatus
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback
import com.google.android.gms.ads.rewarded.RewardItem
import com.google.android.gms.ads.rewarded.RewardedAd
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback
import com.google.android.ump.ConsentInformation
import com.google.android.ump.ConsentRequestParameters
import com.google.android.ump.FormError
import com.google.android.ump.UserMessagingPlatform
import java.util.Locale
import java.util.concurrent.atomic.AtomicBoolean
import startup.AppInitializer
import utils.AppSettings
import utils.ToastUtils

/**
 * Provides utility functions for AppCompatActivity.
 */
open class MainActivity : AppCompatActivity() {

    /**
     * Holds the one interstitial waiting to be shown; it is set on a successful load and cleared
     * after a show or a failed load.
     */
    private var interstitialAd: InterstitialAd? = null
    private var interstitialLoaded: Boolean = false
    private var rewardLoaded: Boolean = false
    private var rewardedAd: RewardedAd? = null
    /**
     * Assigned only inside initConsent, so reading it before that call throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var consentInformation: ConsentInformation
    private var consentRequired: Boolean = false
    private val adsInitialized = AtomicBoolean(false)
    private val consentChecked = AtomicBoolean(false)
    private var logTag = "GDPR_App"

    // Register permission launcher
    private val permissionLauncher: ActivityResultLauncher<String> =
        registerForActivityResult(ActivityResultContracts.RequestPermission()) { granted ->
            onPermissionResult(granted)
        }

    /**
     * Runs when requestConsentInfoUpdate fails and writes the form error's code and message as a
     * warning under logTag.
     */
    private fun logConsentError(activity: MainActivity, error: FormError) {
        Log.w(
            activity.logTag,
            String.format("%s: %s", error.errorCode, error.message)
        )
    }

    private fun onAdsInitializedAfterConsent(it: InitializationStatus) {

    }

    /**
     * Only logs the reward's amount and type under the "yametere" tag; nothing else in this class
     * reads them.
     */
    private fun onUserEarnedReward(rewardItem: RewardItem) {
        // Handle the reward.
        val rewardAmount = rewardItem.amount
        val rewardType = rewardItem.type

        Log.d("yametere", "User earned the reward.$rewardAmount--$rewardType")

    }

    private fun getRewardedAd(activity: MainActivity): RewardedAd? {
        return activity.rewardedAd

    }

    private fun onPermissionResult(granted: Boolean) {

    }

    /**
     * These setters take the activity explicitly so the anonymous load callbacks and the nested
     * FullScreenCallback, which has no implicit outer reference, can write the private ad fields.
     */
    private fun setInterstitialLoaded(activity: MainActivity, loaded: Boolean) {
        activity.interstitialLoaded = loaded

    }

    private fun setRewardLoaded(activity: MainActivity, loaded: Boolean) {
        activity.rewardLoaded = loaded

    }

    private fun setInterstitialAd(activity: MainActivity, ad: InterstitialAd?) {
        activity.interstitialAd = ad
    }

    private fun setRewardedAd(activity: MainActivity, ad: RewardedAd?) {
        activity.rewardedAd = ad
    }

    /**
     * Builds a new AppSettings on every call, so onCreate and each ad load read through separate
     * instances.
     */
    private fun appSettings(): AppSettings {
        return AppSettings(this)

    }

    private fun onAdsInitialized(it: InitializationStatus) {

    }

    // Apply the given language to the app's resources
    private fun applyLocale(language: String) {
        // Both the JVM default locale and the resources configuration are set, so strings resolved
        // after this call use the chosen language; the fresh Configuration carries only the
        // locale.
        val locale = Locale(language)
        Locale.setDefault(locale)
        val config = Configuration()
        config.locale = locale
        resources.updateConfiguration(config, resources.displayMetrics)
    }

    /**
     * Called from the success branch of requestConsentInfoUpdate; UMP shows the form only when it
     * decides consent is required and then runs the callback with a null error on success.
     */
    private fun showConsentForm(activity: MainActivity) {
        UserMessagingPlatform.loadAndShowConsentFormIfRequired(
            activity
        ) { error: FormError? ->
            onConsentFormDismissed(activity, error)
        }
    }

    private fun onConsentFormDismissed(
        activity: MainActivity,
        error: FormError?
    ) {
        // This logs on every dismissal, so a clean dismissal writes "null: null".
        Log.w(
            activity.logTag,
            String.format("%s: %s", error?.errorCode, error?.message)
        )

        // When privacy options were reported as required, the privacy options form is opened
        // straight after the consent form closes.
        if (activity.consentRequired) {
            UserMessagingPlatform.showPrivacyOptionsForm(
                activity
            ) { error: FormError? ->
                onConsentFormError(activity, error)
            }
        }
    }

    private fun onConsentFormError(
        activity: MainActivity,
        error: FormError?
    ) {
        // Nothing is shown for a null error; otherwise the form error's message is toasted.
        error?.let { activity.showErrorToast(error.message.toString()) }
    }


    fun loadInterstitialAd() {
        val adRequest = AdRequest.Builder().build()

        // The result arrives asynchronously; until onAdLoaded runs, showInterstitialAd finds
        // interstitialLoaded false or the ad null and does nothing.
        InterstitialAd.load(
            this,
            appSettings().interstitialAdUnitId,
            adRequest,
            object : InterstitialAdLoadCallback() {
                override fun onAdLoaded(ad: InterstitialAd) {
                    setInterstitialAd(this@MainActivity, ad)
                    setInterstitialLoaded(this@MainActivity, true)

                }

                // Only the ad reference is cleared here; interstitialLoaded keeps whatever value
                // it had.
                override fun onAdFailedToLoad(adError: LoadAdError) {
                    setInterstitialAd(this@MainActivity, null)

                }
            }
        )
    }

    fun loadRewardedAd() {
        RewardedAd.load(
            this, appSettings().rewardedAdUnitId, AdRequest.Builder().build(),
            object : RewardedAdLoadCallback() {
                override fun onAdFailedToLoad(adError: LoadAdError) {
                    Log.d("yameterex", adError.responseInfo.toString())
                    setRewardedAd(this@MainActivity, null)

                }

                override fun onAdLoaded(ad: RewardedAd) {
                    setRewardedAd(this@MainActivity, ad)
                    setRewardLoaded(this@MainActivity, true)

                    // The callback is attached as soon as the ad arrives, so a dismissed or failed
                    // full-screen show clears rewardedAd through FullScreenCallback.
                    getRewardedAd(this@MainActivity)?.fullScreenContentCallback =
                        FullScreenCallback(this@MainActivity)
                }
            })
    }

    fun showInterstitialAd() {
        // interstitialLoaded is never reset, so after the first load this relies on interstitialAd
        // being null-safe. A shown interstitial is single-use, so it is dropped and the next loaded.
        if (interstitialLoaded) {
            interstitialAd?.show(this)
            setInterstitialAd(this, null)
            loadInterstitialAd()
        }
    }

    fun showRewardedAd() {
        // Nothing happens until a rewarded ad has loaded at least once.
        if (rewardLoaded) {
            Log.d("yametere", "show")
            if (rewardedAd != null) {
                rewardedAd!!.show(this) { rewardItem ->
                    onUserEarnedReward(rewardItem)
                }
            } else {
                // Once FullScreenCallback has cleared rewardedAd, later calls take this branch and
                // show an interstitial instead, until loadRewardedAd succeeds again.
                Log.d("yametere", "The rewarded ad wasn't ready yet.")
                showInterstitialAd()
            }
        }
    }

    /**
     * Hides the keyboard.
     */
    fun hideKeyboard(view: View) {
        // The keyboard is hidden for the window that owns the given view; a null manager makes the
        // call a no-op.
        val imm = getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager?
        imm?.hideSoftInputFromWindow(view.windowToken, 0)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Order matters: the app initializer runs first, Mobile Ads starts second, and the
        // language is applied last, after the settings exist.
        AppInitializer.initialize(this)
        MobileAds.initialize(this) { onAdsInitialized(it) }

        // Initialize settings and apply language
        try {
            // The current default language is saved only while none is stored, so a chosen
            // language stays and applyLocale gets whatever AppSettings returns for it.
            val currentLanguage = Locale.getDefault().language
            // Example: nothing stored and a device default of "fr" stores and applies "fr"; a
            // stored "de" is kept and applied even on an "fr" device.
            if (appSettings().language.isEmpty()) appSettings().setLanguage(currentLanguage)
            applyLocale(appSettings().language)
        } catch (e: Exception) {
            // Any failure while reading settings or applying the locale ends up as an error toast;
            // a null message is shown as the text "null".
            showErrorToast(e.message.toString())
        }
    }

    fun isNetworkAvailable(context: Context): Boolean {
        val connectivityManager =
            getSystemService(CONNECTIVITY_SERVICE) as ConnectivityManager
        // On API 23 and up, the active network counts only if it reports Wi-Fi, cellular, Ethernet
        // or Bluetooth transport; null capabilities count as false.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            val network = connectivityManager.activeNetwork ?: return false
            val capabilities = connectivityManager.getNetworkCapabilities(network)

            return ((capabilities?.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) ?: false) ||
                    (capabilities?.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) ?: false) ||
                    (capabilities?.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET) ?: false)
                    || (capabilities?.hasTransport(NetworkCapabilities.TRANSPORT_BLUETOOTH)
                ?: false))
        }

        // Below API 23, the older NetworkInfo API decides, and no active network yields false.
        @Suppress("DEPRECATION")
        val networkInfo = connectivityManager.activeNetworkInfo ?: return false

        @Suppress("DEPRECATION")
        return networkInfo.isConnected
    }

    /**
     * Displays the keyboard for the specified view.
     */
    fun showKeyboard(view: View) {
        // The keyboard is forced open only when the view actually takes focus.
        if (view.requestFocus()) {
            val imm =
                view.context.getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager?
            imm?.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0)
        }
    }

    /**
     * Shows an error toast message.
     */
    fun showErrorToast(message: String) {
        // Same call as showSuccessToast apart from the fourth argument, 1 here and 2 there.
        ToastUtils.createToast(this, message, 0, 1, withIcon = true).show()
    }

    /**
     * Shows a success toast message.
     */
    fun showSuccessToast(message: String) {
        ToastUtils.createToast(this, message, 0, 2, withIcon = true).show()
    }

    /**
     * Loads a banner ad into the specified AdView.
     */
    fun loadBannerAd(mAdView: AdView) {
        val adRequest: AdRequest =
            AdRequest.Builder().build()
        // The listener is attached before loadAd so that the result of this request is logged.
        mAdView.adListener = AdLogListener()
        mAdView.loadAd(adRequest)
    }

    // Initialize and handle the consent management
    fun initConsent() {
        // Any exception in the consent setup is logged under the "message" tag and swallowed, so
        // the activity continues without consent handling.
        try {
            val consentParameters =
                ConsentRequestParameters.Builder()
                    .setTagForUnderAgeOfConsent(false)
                    .build()

            consentInformation =
                UserMessagingPlatform.getConsentInformation(this)
            // The requirement status is read from the consent information as it stands when this
            // runs.
            consentRequired =
                consentInformation.privacyOptionsRequirementStatus == ConsentInformation.PrivacyOptionsRequirementStatus.REQUIRED

            val activity = this

            // The first lambda runs when the update succeeds and leads to the consent form; the
            // second receives the FormError when it fails.
            consentInformation.requestConsentInfoUpdate(
                this,
                consentParameters,
                { showConsentForm(activity) },
                { error -> logConsentError(activity, error) }
            )

            // canRequestAds uses the consent state UMP already has, so on a device with earlier
            // consent Mobile Ads is initialized without waiting for the update.
            if (consentInformation.canRequestAds()) {
                MobileAds.initialize(this) { onAdsInitializedAfterConsent(it) }
            }
        } catch (e: Exception) {
            Log.d("message",e.message.toString())
        }

    }

    /**
     * Clears the activity's rewarded ad when it is dismissed or fails to show, which steers
     * showRewardedAd to its interstitial fallback afterwards.
     */
    class FullScreenCallback(private val mainActivity: MainActivity) :
        FullScreenContentCallback() {
        override fun onAdClicked() {
            // Called when a click is recorded for an ad.
            Log.d("yametere", "Ad was clicked.")
        }

        override fun onAdDismissedFullScreenContent() {
            // Called when ad is dismissed.
            Log.d("yametere", "Ad dismissed fullscreen content.")
            mainActivity.setRewardedAd(mainActivity, null)
        }

        override fun onAdFailedToShowFullScreenContent(adError: AdError) {
            // Called when ad fails to show.
            Log.d("yametere", "Ad failed to show fullscreen content.")
            mainActivity.setRewardedAd(mainActivity, null)
        }

        override fun onAdImpression() {
            // Called when an impression is recorded for an ad.
            Log.d("yametere", "Ad recorded an impression.")
        }

        override fun onAdShowedFullScreenContent() {
            // Called when ad is shown.
            Log.d("yametere", "Ad showed fullscreen content.")
        }
    }

    /**
     * Attached by loadBannerAd; it only logs banner events under the "AdMob" tag and changes no
     * state.
     */
    class AdLogListener : AdListener() {
        override fun onAdClosed() {
            Log.d("AdMob", "Ad closed")
        }

        override fun onAdFailedToLoad(adError: LoadAdError) {
            Log.d("AdMob", "Ad failed to load:" + adError.responseInfo)
        }

        override fun onAdLoaded() {
            Log.d("AdMob", "Ad loaded successfully")
        }

        override fun onAdOpened() {
            Log.d("AdMob", "Ad opened")
        }

        override fun onAdClicked() {
            Log.d("AdMob", "Ad clicked")
        }
    }
}
