// Stand-in for the Google Mobile Ads SDK's rewarded ad, not the real SDK: see ../MobileAds.kt. Showing one
// grants its reward (one item) between the shown and dismissed callbacks, as a watched-through ad does.
package com.google.android.gms.ads.rewarded

import android.app.Activity
import android.content.Context
import com.google.android.gms.ads.AdLoadCallback
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.OnUserEarnedRewardListener
import com.google.android.gms.ads.StandInFullScreenAd

class RewardedAd private constructor() : StandInFullScreenAd() {
    fun show(activity: Activity, onUserEarnedRewardListener: OnUserEarnedRewardListener) =
        present { onUserEarnedRewardListener.onUserEarnedReward(RewardItem(1, "reward")) }

    companion object {
        @JvmStatic
        fun load(context: Context, adUnitId: String, adRequest: AdRequest, loadCallback: RewardedAdLoadCallback) =
            deliver(loadCallback, RewardedAd())
    }
}

abstract class RewardedAdLoadCallback : AdLoadCallback<RewardedAd>()

class RewardItem(val amount: Int, val type: String)
