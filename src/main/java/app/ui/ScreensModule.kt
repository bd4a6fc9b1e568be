package app.ui

import org.koin.android.ext.koin.androidContext
import org.koin.dsl.module

/** What the screens ask Koin for that the seven modules do not define. */
val screensModule = module {
    factory { AppSelectorViewModel(androidContext()) }
    factory { AppInstallerViewModel(get()) }
    // Onboarding and the clone launcher
    factory { GmsInstallationViewModel(get()) }
    factory { ui.OnboardingViewModel(get(), get()) }
    factory { common.AppController(get()) }
    factory { common.AppLauncher(get()) }
}
