package app.ui

import androidx.lifecycle.ViewModel

// View models that ViewModelModule registers and no screen asks for yet: only the constructor it calls.

class MainViewModel(private val appsManager: AppsManager) : ViewModel()

class ListViewModel(private val appsManager: AppsManager) : ViewModel()

class DetailViewModel(private val appsManager: AppsManager) : ViewModel()

class ProfileViewModel(private val preferencesManager: AppPreferencesManager) : ViewModel()

class CardViewModel(private val limiter: Limiter, private val adsCoordinator: AdsCoordinator) : ViewModel()
