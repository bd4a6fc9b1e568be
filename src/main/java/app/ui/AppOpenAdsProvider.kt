package app.ui

import androidx.activity.ComponentActivity
import kotlin.time.Duration

/** The launch ad shown while the app starts (SplashActivity's core.LaunchAdController). */
interface AppOpenAdsProvider {
    /**
     * Shows an ad loaded within [maxWaitDuration]: [onClose] once it closed, or at once when no ad is due;
     * [onError] when none could be shown.
     */
    suspend fun show(
        activity: ComponentActivity,
        maxWaitDuration: Duration,
        onClose: () -> Unit,
        onError: (Exception) -> Unit
    )
}
