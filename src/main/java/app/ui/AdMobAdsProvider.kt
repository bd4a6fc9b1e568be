/*
 * Serves interstitial ads through the Google Mobile Ads SDK and keeps loaded ads in a queue for
 * later display. Initialization sets the request configuration, starts the SDK and warms up by
 * loading one ad and warming up the rewarded provider. showAd takes a queued ad at once, or starts
 * a load and reports false when none is queued. awaitShowInterstitialAd suspends until a queued or
 * freshly loaded ad is available, within a timeout, and reports the outcome through caller
 * callbacks. Shown and dismissed events go to the event bus through a shared callback base class.
 */
package app.ui

import android.app.Application
import androidx.activity.ComponentActivity
import androidx.lifecycle.Lifecycle
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.MobileAds
import com.google.android.gms.ads.RequestConfiguration
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.AdError as AdShowError
import com.google.android.gms.ads.LoadAdError as AdLoadError
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback as InterstitialLoadCallback
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.withTimeout
import java.util.LinkedList
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.time.Duration
import org.greenrobot.eventbus.EventBus

class AdMobAdsProvider(
    app: Application,
    eventBus: EventBus,
    private val rewardedAdsProvider: RewardedAdsProvider = RewardedAdsProvider(app)
) : AdProvider(app, eventBus, "AdMobAdsProvider") {
    /**
     * Set only after MobileAds.initialize has been called, so later initialize calls return early
     * and skip the SDK setup.
     */
    private val initialized = AtomicBoolean(false)
    /**
     * push adds at the head and poll removes from the head, so the most recently loaded ad is
     * shown first.
     */
    private val adQueue = LinkedList<InterstitialAd>()
    private val adConfig = AdConfigFactory.create()

    override fun getAdConfig(): AdConfig {
        return adConfig
    }

    override fun getRewardedAdsProvider(): RewardedAdsProvider {
        return rewardedAdsProvider
    }

    override fun initialize() {
        if (isInitialized()) return
        // The request configuration is set before the SDK starts, so it applies to every request
        // built afterwards.
        MobileAds.setRequestConfiguration(
            RequestConfiguration.Builder()
                .setTestDeviceIds(listOf("66526766262F0BE527CF1BFCCD86D228"))
                .build()
        )
        MobileAds.initialize(context.applicationContext)
        initialized.set(true)
        warmUp()
    }

    override fun isInitialized(): Boolean {
        return initialized.get()
    }

    /**
     * Fire-and-forget: a successful load adds the ad to the queue, while a failed load is only
     * logged and queues nothing.
     */
    private fun loadAd() {
        val adRequest = buildAdRequest()
        InterstitialAd.load(
            context.applicationContext,
            adConfig.adUnitId,
            adRequest,
            object : InterstitialLoadCallback() {
                override fun onAdFailedToLoad(adError: AdLoadError) {
                    logError("Error loading interstitial ad [${adConfig.name}], (${adError.code}) ${adError.message}")
                }

                override fun onAdLoaded(ad: InterstitialAd) {
                    logInfo("Interstitial ad ready [${adConfig.name}]")
                    adQueue.push(ad)
                }
            }
        )
    }

    override suspend fun awaitShowInterstitialAd(
        activity: ComponentActivity,
        timeout: Duration,
        onDismiss: () -> Unit,
        onError: (Exception) -> Unit
    ) {
        // Below CREATED, no load is attempted and the caller learns of it only through onError.
        if (!activity.lifecycle.currentState.isAtLeast(Lifecycle.State.CREATED)) {
            onError(
                AdException(
                    "Can't load ad, activity [$activity] " +
                            "should be at least in the CREATED state, " +
                            "current state is ${activity.lifecycle.currentState}"
                )
            )
            return
        }
        val adRequest = buildAdRequest()
        val adCompletable: CompletableDeferred<InterstitialAd> = CompletableDeferred()
        // With an empty queue the load runs against the activity and the deferred completes from
        // the callback; otherwise the deferred completes at once with the polled ad.
        if (adQueue.isEmpty()) {
            InterstitialAd.load(
                activity,
                adConfig.adUnitId,
                adRequest,
                object : InterstitialLoadCallback() {
                    override fun onAdFailedToLoad(adError: AdLoadError) {
                        logError("Error loading interstitial ad [suspend] [${adConfig.name}], (${adError.code}) ${adError.message}")
                        adCompletable.completeExceptionally(
                            AdException(
                                "Error loading interstitial ad [suspend] [${adConfig.name}], (${adError.code}) ${adError.message}"
                            )
                        )
                    }

                    override fun onAdLoaded(ad: InterstitialAd) {
                        logInfo("Interstitial ad ready [suspend][${adConfig.name}]")
                        adCompletable.complete(ad)
                    }
                }
            )
        } else {
            val ad = adQueue.poll()
            adCompletable.complete(ad!!)
        }
        // This local shadows the adConfig field with the same object, which getAdConfig returns.
        val adConfig = getAdConfig()
        val callback = SuspendFullScreenCallback(
            onDismiss = onDismiss,
            onError = onError,
            adConfig = adConfig
        )
        // A load failure surfaces here as the AdException from completeExceptionally. If the
        // timeout elapses first, withTimeout throws and onError receives that exception. For
        // example, a 5-second timeout and a load that finishes after 7 seconds gives onError, and
        // the late ad is neither shown nor queued.
        val ad = try {
            withTimeout(timeout) { adCompletable.await() }
        } catch (e: Exception) {
            onError.invoke(e)
            return
        }
        // The callback is attached before show so that dismissal and show failures reach onDismiss
        // and onError.
        ad.fullScreenContentCallback = callback
        ad.show(activity)
    }

    override fun preloadAd(activity: ComponentActivity) {
        // Skips loading whenever an ad is already queued, but does not detect a load that is still
        // in flight.
        if (adQueue.isNotEmpty()) return
        loadAd()
    }

    override fun showAd(activity: ComponentActivity): Boolean {
        if (!activity.lifecycle.currentState.isAtLeast(Lifecycle.State.CREATED)) {
            return false
        }
        // With nothing queued, a load starts and false is returned, so a later call can find the
        // ad.
        val ad = adQueue.poll()
        if (ad == null) {
            preloadAd(activity)
            return false
        }
        val adConfig = AdConfigFactory.create()
        // The callback reloads after dismissal or a failed show, so the queue refills for the next
        // showAd.
        ad.fullScreenContentCallback = ShowAndReloadCallback(activity, adConfig)
        ad.show(activity)
        return true
    }

    override fun warmUp() {
        logInfo("Warming up")
        loadAd()
        rewardedAdsProvider.warmUp()
    }

    /**
     * Posts Shown and Dismissed events tagged with the config name. Failed shows emit no event
     * here.
     */
    open inner class BaseAdCallback(val adConfig: AdConfig) : FullScreenContentCallback() {
        override fun onAdDismissedFullScreenContent() {
            super.onAdDismissedFullScreenContent()
            emitEvent(AdEvent.Dismissed(adConfig.name))
        }

        override fun onAdShowedFullScreenContent() {
            super.onAdShowedFullScreenContent()
            emitEvent(AdEvent.Shown(adConfig.name))
        }
    }

    inner class ShowAndReloadCallback(
        private val activity: ComponentActivity,
        adConfig: AdConfig
    ) : BaseAdCallback(adConfig) {
        override fun onAdDismissedFullScreenContent() {
            super.onAdDismissedFullScreenContent()
            preloadAd(activity)
        }

        override fun onAdFailedToShowFullScreenContent(adError: AdShowError) {
            super.onAdFailedToShowFullScreenContent(adError)
            preloadAd(activity)
        }
    }

    inner class SuspendFullScreenCallback(
        private val onDismiss: () -> Unit,
        private val onError: (Exception) -> Unit,
        adConfig: AdConfig
    ) : BaseAdCallback(adConfig) {
        override fun onAdDismissedFullScreenContent() {
            super.onAdDismissedFullScreenContent()
            logInfo("Interstitial ad dismissed [suspend][${adConfig.name}]")
            onDismiss()
        }

        /**
         * super is not called and no event is emitted; onDismiss is not called, so the caller sees
         * either onDismiss or onError for this show.
         */
        override fun onAdFailedToShowFullScreenContent(adError: AdShowError) {
            onError(
                AdShowException(
                    "Error showing interstitial ad [suspend] [${adConfig.name}], (${adError.code}) ${adError.message}"
                )
            )
        }
    }
}
