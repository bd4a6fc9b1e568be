package core

/** SplashActivity's launch ad: the app-open ad provider. */
typealias LaunchAdController = app.ui.AppOpenAdsProvider
