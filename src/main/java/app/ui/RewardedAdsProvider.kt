/*
 * Keeps one rewarded ad ready and shows it with the caller's callbacks. It uses Unity Ads when no
 * Application is given and AdMob otherwise. preload starts a load and show consumes the ready ad;
 * every outcome of show, including having no ad, starts the next load. Unity readiness is a flag
 * set by the load callback and cleared by show, while the AdMob ad is a nullable field filled by
 * its load callback and cleared before it is shown.
 */
package app.ui

import android.app.Activity
import android.app.Application
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.rewarded.RewardedAd
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback
import com.unity3d.ads.IUnityAdsLoadListener
import com.unity3d.ads.IUnityAdsShowListener
import com.unity3d.ads.UnityAds
import com.unity3d.ads.UnityAdsShowOptions
import timber.log.Timber
import java.util.concurrent.atomic.AtomicBoolean

/**
 * Rewarded ads. Built with the application (AdMobAdsProvider) it shows AdMob rewarded ads; built without one
 * (UnityInterstitialProvider) the Unity Ads rewarded placement, which needs no context. One ad is kept loaded;
 * a show uses it up and loads the next.
 */
class RewardedAdsProvider(private val app: Application? = null) {
    private val adConfig = AdConfigFactory.rewarded()
    private var adMobAd: RewardedAd? = null
    /**
     * Set when a Unity load succeeds and taken back by show, so one successful load permits one
     * show.
     */
    private val unityReady = AtomicBoolean(false)

    fun warmUp() = preload()

    fun preload() {
        // On the Unity path a load is requested on every call, even when an ad is already ready.
        // The AdMob path loads only while no ad is held.
        if (app == null) {
            UnityAds.load(adConfig.placementId, object : IUnityAdsLoadListener {
                override fun onUnityAdsAdLoaded(placementId: String) = unityReady.set(true)

                override fun onUnityAdsFailedToLoad(placementId: String, error: UnityAds.UnityAdsLoadError, message: String) =
                    Timber.e("Error loading rewarded ad [${adConfig.name}], ($error) $message")
            })
        } else if (adMobAd == null) {
            RewardedAd.load(app, adConfig.adUnitId, AdRequest.Builder().build(), object : RewardedAdLoadCallback() {
                override fun onAdLoaded(ad: RewardedAd) {
                    adMobAd = ad
                }

                // A failed load is only logged. adMobAd stays null, so the next show reports
                // onAdFailedToLoad and tries loading again.
                override fun onAdFailedToLoad(adError: LoadAdError) =
                    Timber.e("Error loading rewarded ad [${adConfig.name}], (${adError.code}) ${adError.message}")
            })
        }
    }

    /**
     * Shows the loaded ad: [onUserEarnedReward] once it was watched, [onAdDismiss] when it closed,
     * [onAdFailedToLoad] when none is loaded, [onAdFailedToShow] when it could not be shown. Each ends with a new load.
     */
    fun show(
        activity: Activity,
        onUserEarnedReward: () -> Unit,
        onAdDismiss: () -> Unit,
        onAdFailedToLoad: () -> Unit,
        onAdFailedToShow: () -> Unit
    ) {
        if (app == null) {
            // getAndSet reads and clears the flag in one step, so two show calls in a row cannot
            // both use the same loaded ad.
            if (!unityReady.getAndSet(false)) {
                onAdFailedToLoad()
                preload()
                return
            }
            UnityAds.show(activity, adConfig.placementId, UnityAdsShowOptions(), object : IUnityAdsShowListener {
                override fun onUnityAdsShowStart(placementId: String) = Unit
                override fun onUnityAdsShowClick(placementId: String) = Unit

                override fun onUnityAdsShowComplete(placementId: String, state: UnityAds.UnityAdsShowCompletionState) {
                    // The reward is given only when the state is COMPLETED. A skipped ad still
                    // calls onAdDismiss, and both cases start a new load.
                    if (state == UnityAds.UnityAdsShowCompletionState.COMPLETED) onUserEarnedReward()
                    onAdDismiss()
                    preload()
                }

                override fun onUnityAdsShowFailure(placementId: String, error: UnityAds.UnityAdsShowError, message: String) {
                    onAdFailedToShow()
                    preload()
                }
            })
            return
        }
        val ad = adMobAd
        if (ad == null) {
            onAdFailedToLoad()
            preload()
            return
        }
        // The field is cleared before showing so this ad is not shown twice. It also lets the
        // preload calls in the callbacks below start a new load, since preload only loads while
        // the field is null.
        adMobAd = null
        ad.fullScreenContentCallback = object : FullScreenContentCallback() {
            override fun onAdDismissedFullScreenContent() {
                onAdDismiss()
                preload()
            }

            override fun onAdFailedToShowFullScreenContent(adError: AdError) {
                onAdFailedToShow()
                preload()
            }
        }
        // The reward listener is separate from the content callback. A watched ad calls
        // onUserEarnedReward here and onAdDismiss when it closes.
        ad.show(activity) { onUserEarnedReward() }
    }
}
