// Stand-in for the Unity Ads SDK, not the real SDK: no network and no ad UI. Initializing succeeds; once
// initialized a load always fills; showing a loaded placement reports start and then completion at once,
// and uses up the load (show again only after a new load). Each callback is posted to the main thread as the
// SDK does. Only the members the app calls.
package com.unity3d.ads

import android.app.Activity
import android.content.Context
import android.os.Handler
import android.os.Looper

object UnityAds {
    enum class UnityAdsInitializationError { INTERNAL_ERROR }
    enum class UnityAdsLoadError { INITIALIZE_FAILED }
    enum class UnityAdsShowError { NOT_READY }
    enum class UnityAdsShowCompletionState { COMPLETED }

    private val main = Handler(Looper.getMainLooper())
    private val loaded = mutableSetOf<String>()
    @Volatile
    private var initialized = false

    @JvmStatic
    fun initialize(context: Context, gameId: String, testMode: Boolean, initializationListener: IUnityAdsInitializationListener) {
        main.post {
            initialized = true
            initializationListener.onInitializationComplete()
        }
    }

    @JvmStatic
    fun isInitialized() = initialized

    @JvmStatic
    fun load(placementId: String, loadListener: IUnityAdsLoadListener) {
        main.post {
            if (!initialized) {
                loadListener.onUnityAdsFailedToLoad(placementId, UnityAdsLoadError.INITIALIZE_FAILED, "Unity Ads is not initialized")
                return@post
            }
            loaded += placementId
            loadListener.onUnityAdsAdLoaded(placementId)
        }
    }

    @JvmStatic
    fun show(activity: Activity, placementId: String, showOptions: UnityAdsShowOptions, showListener: IUnityAdsShowListener) {
        main.post {
            if (!loaded.remove(placementId)) {
                showListener.onUnityAdsShowFailure(placementId, UnityAdsShowError.NOT_READY, "Placement $placementId is not ready")
                return@post
            }
            showListener.onUnityAdsShowStart(placementId)
            showListener.onUnityAdsShowComplete(placementId, UnityAdsShowCompletionState.COMPLETED)
        }
    }
}

class UnityAdsShowOptions

interface IUnityAdsInitializationListener {
    fun onInitializationComplete()
    fun onInitializationFailed(error: UnityAds.UnityAdsInitializationError, message: String)
}

interface IUnityAdsLoadListener {
    fun onUnityAdsAdLoaded(placementId: String)
    fun onUnityAdsFailedToLoad(placementId: String, error: UnityAds.UnityAdsLoadError, message: String)
}

interface IUnityAdsShowListener {
    fun onUnityAdsShowFailure(placementId: String, error: UnityAds.UnityAdsShowError, message: String)
    fun onUnityAdsShowStart(placementId: String)
    fun onUnityAdsShowClick(placementId: String)
    fun onUnityAdsShowComplete(placementId: String, state: UnityAds.UnityAdsShowCompletionState)
}
