package app.ui

import com.px7.app.ui.AdViewModel
import core.AppPreferences
import core.ConfigRepository
import core.SessionRepository
import org.koin.android.ext.koin.androidContext
import org.koin.dsl.module
import ui.NoDsTokensViewModel

/** What the screens ask Koin for that the seven modules do not define. */
val screensModule = module {
    // SplashActivity's session and config
    single { AppPreferences(androidContext()) }
    single { SessionRepository(get()) }
    single { ConfigRepository() }
    factory { AppSelectorViewModel(androidContext()) }
    factory { AppInstallerViewModel(get()) }
    // Onboarding and the clone launcher
    factory { GmsInstallationViewModel(get()) }
    factory { ui.OnboardingViewModel(get(), get()) }
    factory { common.AppController(get()) }
    factory { common.AppLauncher(get()) }
    // DebugActivity's ad loading and NoDsTokensActivity's rewarded ad
    factory { AdViewModel(get()) }
    factory { NoDsTokensViewModel(get()) }
}
