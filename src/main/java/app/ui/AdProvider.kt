package app.ui

import android.app.Application
import androidx.activity.ComponentActivity
import androidx.lifecycle.Lifecycle
import com.google.android.gms.ads.AdRequest
import timber.log.Timber
import kotlin.time.Duration
import org.greenrobot.eventbus.EventBus

/**
 * Base of the interstitial providers that AdsCoordinator chooses between: the application context, ad events
 * on the app event bus, logging under the provider's name, and the members each provider implements.
 */
abstract class AdProvider(
    protected val context: Application,
    private val eventBus: EventBus,
    private val name: String
) {
    abstract fun getAdConfig(): AdConfig

    /** The rewarded ads that go with this provider. */
    abstract fun getRewardedAdsProvider(): RewardedAdsProvider

    abstract fun initialize()

    abstract fun isInitialized(): Boolean

    /** Loads ads ahead of their first show. */
    abstract fun warmUp()

    abstract fun preloadAd(activity: ComponentActivity)

    /** Shows a loaded interstitial; false when none was ready (a load then starts for a later call). */
    abstract fun showAd(activity: ComponentActivity): Boolean

    /** Shows an interstitial loaded within [timeout]: [onDismiss] once it closed, [onError] if none was shown. */
    abstract suspend fun awaitShowInterstitialAd(
        activity: ComponentActivity,
        timeout: Duration,
        onDismiss: () -> Unit,
        onError: (Exception) -> Unit
    )

    protected fun emitEvent(event: AdEvent) = eventBus.post(event)

    protected fun publish(event: AdEvent) = emitEvent(event)

    protected fun buildAdRequest(): AdRequest = AdRequest.Builder().build()

    protected fun logInfo(message: String) = Timber.tag(name).i(message)

    protected fun logError(message: String) = Timber.tag(name).e(message)
}

internal fun ComponentActivity.isAtLeastCreated() = lifecycle.currentState.isAtLeast(Lifecycle.State.CREATED)
