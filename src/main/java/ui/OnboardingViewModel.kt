package ui

import androidx.lifecycle.ViewModel
import app.ui.GmsInstallationViewModel
import core.AppPreferences

/** The onboarding's state: its GMS page and the flag that it was completed. */
class OnboardingViewModel(
    private val preferences: AppPreferences,
    val gmsInstallation: GmsInstallationViewModel
) : ViewModel() {
    /** From now on the app starts at home. */
    fun completeOnboarding() = preferences.setOnboardingCompleted()
}
