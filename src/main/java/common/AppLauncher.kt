package common

import androidx.activity.ComponentActivity
import app.ui.AppOpenAdsProvider
import kotlin.time.Duration

/** Starts a clone behind the launch ad: onLaunch once the ad closed, or when none is due. */
class AppLauncher(private val launchAd: AppOpenAdsProvider) {
    suspend fun start(
        activity: ComponentActivity,
        maxWaitDuration: Duration,
        onLaunch: () -> Unit,
        onError: (Exception) -> Unit
    ) = launchAd.show(activity, maxWaitDuration, onLaunch, onError)
}
