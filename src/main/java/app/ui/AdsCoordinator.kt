package app.ui

import android.app.Activity
import androidx.activity.ComponentActivity
import kotlin.time.Duration

/** HomeActivity's name for the coordinator (core.AdManager is a third). */
typealias AdsManager = AdsCoordinator

/** AdsModule's name for the AdMob interstitial provider. */
typealias AdMobInterstitialProvider = AdMobAdsProvider

/**
 * Chooses the ad provider for each show: AdMob first, Unity Ads when AdMob is not up or has no interstitial
 * ready. Premium users see no ads.
 */
class AdsCoordinator(
    private val premiumStore: PremiumStore,
    adMob: AdMobInterstitialProvider,
    unity: UnityInterstitialProvider
) {
    private val providers: List<AdProvider> = listOf(adMob, unity)

    private fun isPremium() = premiumStore.status.isPremium()

    /** The first initialized provider; none for premium users. */
    private fun activeProvider(): AdProvider? =
        if (isPremium()) null else providers.firstOrNull { it.isInitialized() }

    fun initialize() = providers.forEach { it.initialize() }

    fun warmUp() {
        activeProvider()?.warmUp()
    }

    /** Shows a loaded interstitial of the first provider that has one; false when nothing was shown. */
    fun showInterstitialAdIfAvailable(activity: ComponentActivity): Boolean =
        !isPremium() && providers.any { it.isInitialized() && it.showAd(activity) }

    /**
     * Shows an interstitial loaded within [timeout]: [onAdLoaded] once it was shown and closed, [onError]
     * when none was shown (always for premium users).
     */
    suspend fun showAd(
        activity: ComponentActivity,
        timeout: Duration,
        onAdLoaded: () -> Unit,
        onError: (Exception) -> Unit
    ) {
        val provider = activeProvider() ?: return onError(AdException("No ad to show: premium user or no provider up"))
        provider.awaitShowInterstitialAd(activity, timeout, onAdLoaded, onError)
    }

    /** Shows a rewarded ad (see [RewardedAdsProvider.show]); premium users get the reward without one. */
    fun showRewardedAd(
        activity: Activity,
        onUserEarnedReward: () -> Unit,
        onAdDismiss: () -> Unit,
        onAdFailedToLoad: () -> Unit,
        onAdFailedToShow: () -> Unit
    ) {
        if (isPremium()) {
            onUserEarnedReward()
            onAdDismiss()
            return
        }
        val provider = activeProvider() ?: return onAdFailedToLoad()
        provider.getRewardedAdsProvider().show(activity, onUserEarnedReward, onAdDismiss, onAdFailedToLoad, onAdFailedToShow)
    }
}
