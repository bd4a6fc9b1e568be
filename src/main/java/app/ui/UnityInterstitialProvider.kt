/*
 * Wraps the Unity Ads SDK as an AdProvider that loads and shows interstitial ads for one
 * placement. The SDK reports initialization back to this class as its listener, and on success
 * warmUp preloads rewarded ads. The non-suspending path relies on the adReady flag: preloadAd
 * starts a load whose listener sets it, and showAd consumes it, showing only an already-loaded ad.
 * The suspending path instead waits on its own load under a timeout, then shows with
 * SuspendShowListener, which passes dismissal and failure to the caller's callbacks.
 * AdShowListener publishes start and completion events on the event bus for both paths.
 */
package app.ui

import android.app.Application
import androidx.activity.ComponentActivity
import com.unity3d.ads.IUnityAdsInitializationListener
import com.unity3d.ads.IUnityAdsLoadListener
import com.unity3d.ads.IUnityAdsShowListener
import com.unity3d.ads.UnityAds
import com.unity3d.ads.UnityAdsShowOptions
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.time.Duration
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.withTimeout
import org.greenrobot.eventbus.EventBus

class UnityInterstitialProvider(
    app: Application, eventBus: EventBus,
    private val rewardedAdsProvider: RewardedAdsProvider = RewardedAdsProvider()
) : AdProvider(app, eventBus, "UnityAdsProvider"), IUnityAdsInitializationListener {

    override fun getRewardedAdsProvider() = rewardedAdsProvider

    private val initialized = AtomicBoolean(false)
    private val adReady = AtomicBoolean(false)

    /**
     * Captured once at construction, so loads and suspend-path logging use this value even if the
     * repository's current config changes later.
     */
    private val adConfig: AdConfig = AdConfigRepository.current()

    override fun getAdConfig() = adConfig

    override fun initialize() {
        if (isInitialized()) return
        // This provider is passed as the listener, so onInitializationComplete or
        // onInitializationFailed follows; the boolean argument is the SDK's test-mode flag.
        UnityAds.initialize(context.applicationContext, "UNITY_GAME_ID_PLACEHOLDER", true, this)
    }

    override fun isInitialized(): Boolean = UnityAds.isInitialized()

    override fun preloadAd(activity: ComponentActivity) {
        // Skips loading while a loaded ad has not yet been consumed by showAd.
        if (adReady.get()) return
        loadInterstitialAd()
    }

    private fun loadInterstitialAd() {
        UnityAds.load(adConfig.placementId, object : IUnityAdsLoadListener {
            override fun onUnityAdsAdLoaded(placementId: String) {
                logInfo("Interstitial ad ready [${adConfig.name}]")
                adReady.set(true)
            }

            override fun onUnityAdsFailedToLoad(placementId: String, error: UnityAds.UnityAdsLoadError, message: String) {
                logError("Error loading interstitial ad [${adConfig.name}], ($error) $message")
                adReady.set(false)
            }
        })
    }

    /**
     * @return true if the ad is being shown
     */
    override fun showAd(activity: ComponentActivity): Boolean {
        if (!activity.isAtLeastCreated()) return false
        val adConfig = AdConfigRepository.current()
        // getAndSet(false) claims the loaded ad atomically, so two concurrent calls cannot both
        // show it, and the flag is already cleared for the next load.
        return if (adReady.getAndSet(false)) {
            UnityAds.show(activity, adConfig.placementId, UnityAdsShowOptions(), AdShowListener(adConfig))
            true
        } else {
            // No ad ready: start a load for a later call and report that nothing is shown now.
            preloadAd(activity)
            false
        }
    }

    override suspend fun awaitShowInterstitialAd(activity: ComponentActivity, timeout: Duration, onDismiss: () -> Unit, onError: (Exception) -> Unit) {
        if (!activity.isAtLeastCreated()) {
            onError(AdException(
                "Can't load ad, activity [$activity] should be at least in the CREATED state, " +
                        "current state is ${activity.lifecycle.currentState}"
            ))
            return
        }

        // Completed only by this call's own load listener, independent of the adReady flag used by
        // showAd.
        val loadCompletable = CompletableDeferred<Unit>()
        UnityAds.load(adConfig.placementId, object : IUnityAdsLoadListener {
            override fun onUnityAdsAdLoaded(placementId: String) {
                logInfo("Interstitial ad ready [suspend][${adConfig.name}]")
                loadCompletable.complete(Unit)
            }

            override fun onUnityAdsFailedToLoad(placementId: String, error: UnityAds.UnityAdsLoadError, message: String) {
                loadCompletable.completeExceptionally(AdException("Error loading interstitial ad [suspend] [${adConfig.name}], ($error) $message"))
            }
        })
        val showListener = SuspendShowListener(onDismiss, onError, adConfig)
        try {
            // A slow load raises a timeout exception and a failed load rethrows its AdException
            // here; both reach onError and no ad is shown.
            withTimeout(timeout.inWholeMilliseconds) { loadCompletable.await() }
        } catch (e: Exception) {
            onError(e)
            return
        }
        // Reached only after a successful load; show results arrive through showListener.
        UnityAds.show(activity, adConfig.placementId, UnityAdsShowOptions(), showListener)
    }

    override fun onInitializationComplete() {
        initialized.set(true)
        // Rewarded-ad warm-up runs only after the SDK reports successful initialization.
        warmUp()
    }

    override fun onInitializationFailed(
        error: UnityAds.UnityAdsInitializationError,
        message: String
    ) {
        logError("Unity ads failed to initialize. $message")
        initialized.set(false)
    }

    override fun warmUp() {
        logInfo("Warming up")
        rewardedAdsProvider.preload()
    }

    /**
     * Open so SuspendShowListener can add callbacks; events carry the config name, and clicks and
     * failures publish nothing.
     */
    open inner class AdShowListener(private val adConfig: AdConfig) : IUnityAdsShowListener {
        override fun onUnityAdsShowComplete(
            placementId: String,
            state: UnityAds.UnityAdsShowCompletionState
        ) = publish(AdEvent.ShowComplete(adConfig.name))

        override fun onUnityAdsShowStart(placementId: String) = publish(AdEvent.ShowStart(adConfig.name))

        override fun onUnityAdsShowClick(placementId: String) = Unit
        override fun onUnityAdsShowFailure(placementId: String, error: UnityAds.UnityAdsShowError, message: String) = Unit
    }

    inner class SuspendShowListener(
        private val onDismiss: () -> Unit,
        private val onError: (Exception) -> Unit,
        adConfig: AdConfig
    ) : AdShowListener(adConfig) {
        override fun onUnityAdsShowComplete(
            placementId: String,
            state: UnityAds.UnityAdsShowCompletionState
        ) {
            // The super call publishes ShowComplete before onDismiss runs.
            super.onUnityAdsShowComplete(placementId, state)
            logInfo("Interstitial ad dismissed [suspend][${this@UnityInterstitialProvider.adConfig.name}]")
            onDismiss()
        }

        override fun onUnityAdsShowFailure(placementId: String, error: UnityAds.UnityAdsShowError, message: String) {
            super.onUnityAdsShowFailure(placementId, error, message)
            // Show failures reach the caller as an AdShowException carrying the SDK error and
            // message.
            onError(AdShowException("Error showing interstitial ad [suspend] [${this@UnityInterstitialProvider.adConfig.name}], ($error) $message"))
        }
    }
}
