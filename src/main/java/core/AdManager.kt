package core

/** The ad coordinator under the name SplashActivity and DebugActivity use. */
typealias AdManager = app.ui.AdsCoordinator
