package app.ui

/** The app's ad features: interstitials through the coordinator and the app-open ad. */
class FeatureManager(private val adsCoordinator: AdsCoordinator, private val appOpenAdsProvider: AppOpenAdsProvider)
