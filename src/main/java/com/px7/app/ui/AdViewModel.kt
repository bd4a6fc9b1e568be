package com.px7.app.ui

import androidx.lifecycle.ViewModel
import app.ui.AdsCoordinator

/** DebugActivity's ad loading: warms up the ads the coordinator would show next. */
class AdViewModel(private val adsCoordinator: AdsCoordinator) : ViewModel() {
    fun loadAd() = adsCoordinator.warmUp()
}
