package ui

import android.app.Activity
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.ViewModel
import app.ui.AdsCoordinator

/** The no-tokens dialog's way to one more copy: a rewarded ad. */
class NoDsTokensViewModel(private val adsCoordinator: AdsCoordinator) : ViewModel() {
    /** True while a rewarded ad is on its way or on screen. */
    var adInProgress by mutableStateOf(false)
        private set

    /** True after the last try found no ad to show. */
    var noAdAvailable by mutableStateOf(false)
        private set

    /** Shows a rewarded ad; [onRewarded] runs once the user earned the reward. */
    fun startUpgrade(activity: Activity, onRewarded: () -> Unit) {
        adInProgress = true
        noAdAvailable = false
        adsCoordinator.showRewardedAd(
            activity,
            onUserEarnedReward = onRewarded,
            onAdDismiss = { adInProgress = false },
            onAdFailedToLoad = { adInProgress = false; noAdAvailable = true },
            onAdFailedToShow = { adInProgress = false; noAdAvailable = true }
        )
    }
}
