/*
 * Builds one Koin module per declaration class and starts Koin with all of them plus
 * screensModule. Each module(false, ...) call runs its class's invoke on a new Module, so
 * definitions are registered when these top-level values are initialized.
 */
package app.ui

import com.px7.app.AppShell
import org.koin.core.KoinApplication
import org.koin.core.logger.Level
import org.koin.android.ext.koin.androidContext
import org.koin.android.ext.koin.androidLogger
import org.koin.core.context.startKoin
import org.koin.dsl.module

val coreModule = module(false, CoreModule())

val storageModule = module(false, StorageModule())

val viewModelModule = module(false, ViewModelModule())

val adsModule = module(false, AdsModule())

val domainModule = module(false, DomainModule())

val serviceModule = module(false, ServiceModule())

val analyticsModule = module(false, AnalyticsModule())

fun startApp(
    app: AppShell
): KoinApplication {
    return startKoin {
        androidLogger(Level.NONE)
        // Registers app as the Context and Application that the other modules' lambdas ask for.
        // Lookups happen lazily, so the order of the list below does not block cross-module
        // references.
        androidContext(app)
        modules(
            coreModule,
            storageModule,
            viewModelModule,
            adsModule,
            domainModule,
            serviceModule,
            analyticsModule,
            screensModule,
        )
    }
}
