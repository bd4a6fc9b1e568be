package app.ui

import com.px7.app.AppShell
import org.koin.core.KoinApplication
import org.koin.core.logger.Level

val coreModule = r38.c(false, CoreModule())

val storageModule = r38.c(false, StorageModule())

val viewModelModule = r38.c(false, ViewModelModule())

val adsModule = r38.c(false, AdsModule())

val domainModule = r38.c(false, DomainModule())

val serviceModule = r38.c(false, ServiceModule())

val analyticsModule = r38.c(false, AnalyticsModule())

fun startApp(
    app: AppShell
): KoinApplication {
    // The seven modules only work as a set. Their definitions look each other up by type across
    // modules, so dropping one from the list below leaves the others unresolvable.
    return as2.c {
        cq6.d(this, Level.NONE)
        cq6.a(this, app)
        j(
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
