// Stand-in for the Google Mobile Ads SDK (AdMob), not the real SDK: no network and no ad UI. Loads always
// fill with a stand-in ad, and showing one reports shown and then dismissed at once, each callback posted
// to the main thread as the SDK does. Only the members the app calls.
package com.google.android.gms.ads

import android.content.Context
import android.os.Handler
import android.os.Looper

object MobileAds {
    /** Nothing to start offline. */
    @JvmStatic
    fun initialize(context: Context) = Unit

    @JvmStatic
    fun setRequestConfiguration(requestConfiguration: RequestConfiguration) = Unit
}

/** Test devices get test ads; every ad here is one. */
class RequestConfiguration private constructor() {
    class Builder {
        fun setTestDeviceIds(testDeviceIds: List<String>) = this
        fun build() = RequestConfiguration()
    }
}

class AdRequest private constructor() {
    class Builder {
        fun build() = AdRequest()
    }
}

open class AdError(val code: Int, val message: String, val domain: String)

class LoadAdError(code: Int, message: String, domain: String) : AdError(code, message, domain)

abstract class AdLoadCallback<AdT> {
    open fun onAdLoaded(ad: AdT) = Unit
    open fun onAdFailedToLoad(adError: LoadAdError) = Unit
}

abstract class FullScreenContentCallback {
    open fun onAdShowedFullScreenContent() = Unit
    open fun onAdDismissedFullScreenContent() = Unit
    open fun onAdFailedToShowFullScreenContent(adError: AdError) = Unit
}

fun interface OnUserEarnedRewardListener {
    fun onUserEarnedReward(rewardItem: com.google.android.gms.ads.rewarded.RewardItem)
}

/** What the stand-in's interstitial, app-open and rewarded ads share: loading and one-time showing. */
abstract class StandInFullScreenAd {
    var fullScreenContentCallback: FullScreenContentCallback? = null
    private var shown = false

    protected fun present(onShown: () -> Unit = {}) {
        val callback = fullScreenContentCallback
        main.post {
            if (shown) {
                // As the SDK does for an ad object shown a second time.
                callback?.onAdFailedToShowFullScreenContent(AdError(1, "The ad has already been shown.", DOMAIN))
                return@post
            }
            shown = true
            callback?.onAdShowedFullScreenContent()
            onShown()
            callback?.onAdDismissedFullScreenContent()
        }
    }

    companion object {
        const val DOMAIN = "com.google.android.gms.ads"
        private val main = Handler(Looper.getMainLooper())

        internal fun <T> deliver(callback: AdLoadCallback<T>, ad: T) {
            main.post { callback.onAdLoaded(ad) }
        }
    }
}
