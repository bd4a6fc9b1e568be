package app.ui

import core.AppPreferences
import core.ConfigRepository
import core.SessionRepository
import org.koin.android.ext.koin.androidContext
import org.koin.dsl.module

/** What SplashActivity injects besides the seven modules' definitions. */
val startModule = module {
    single { AppPreferences(androidContext()) }
    single { SessionRepository(get()) }
    single { ConfigRepository() }
}
