/*
 * Shows an AdMob app-open ad, loading a new one on each call and waiting at most maxWaitDuration
 * for it. Premium users get onClose at once. A failed load, a timeout or a failed show reports
 * through onError; otherwise onClose runs when the user dismisses the ad.
 */
package com.px7.app.ads

import android.app.Application
import androidx.activity.ComponentActivity
import app.ui.AdConfigFactory
import app.ui.AdException
import app.ui.AdShowException
import app.ui.AppOpenAdsProvider
import app.ui.PremiumStore
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.appopen.AppOpenAd
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.withTimeoutOrNull
import kotlin.time.Duration

/** App-open ads through AdMob, loaded when asked for; premium users get none. */
class AdmobAppOpenAdsProvider(
    private val app: Application,
    private val premiumStore: PremiumStore
) : AppOpenAdsProvider {
    private val adConfig = AdConfigFactory.appOpen()

    override suspend fun show(
        activity: ComponentActivity,
        maxWaitDuration: Duration,
        onClose: () -> Unit,
        onError: (Exception) -> Unit
    ) {
        if (premiumStore.status.isPremium()) return onClose()
        // Carries AdMob's load callback over to the suspending wait below.
        val loaded = CompletableDeferred<AppOpenAd>()
        AppOpenAd.load(app, adConfig.adUnitId, AdRequest.Builder().build(), object : AppOpenAd.AppOpenAdLoadCallback() {
            override fun onAdLoaded(ad: AppOpenAd) {
                loaded.complete(ad)
            }

            override fun onAdFailedToLoad(adError: LoadAdError) {
                // Completing exceptionally makes await rethrow this AdException, which the catch
                // below hands to onError.
                loaded.completeExceptionally(
                    AdException("Error loading app-open ad [${adConfig.name}], (${adError.code}) ${adError.message}")
                )
            }
        })
        val ad = try {
            // withTimeoutOrNull returns null when time runs out, and the elvis turns that into a
            // timeout error; a load that finishes later is not shown.
            withTimeoutOrNull(maxWaitDuration) { loaded.await() }
        } catch (e: AdException) {
            return onError(e)
        } ?: return onError(AdException("No app-open ad [${adConfig.name}] within $maxWaitDuration"))
        ad.fullScreenContentCallback = object : FullScreenContentCallback() {
            // onClose runs on dismissal only, so the caller continues after the user closes the
            // ad.
            override fun onAdDismissedFullScreenContent() = onClose()

            override fun onAdFailedToShowFullScreenContent(adError: AdError) = onError(
                AdShowException("Error showing app-open ad [${adConfig.name}], (${adError.code}) ${adError.message}")
            )
        }
        ad.show(activity)
    }
}
