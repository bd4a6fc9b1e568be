package app.ui

import android.content.Context
import com.px7.app.core.data.db.X7AppsDb
import com.px7.core.client.core.XCore
import org.greenrobot.eventbus.EventBus
import org.koin.core.definition.Kind
import org.koin.core.definition.KoinDefinition
import org.koin.core.instance.SingleInstanceFactory
import org.koin.core.module.Module

internal class CoreModule : Function1<Module, Unit> {
    /**
     * Definitions here are not listed in dependency order: AppsRepository comes before
     * ThirdPartySupport and AppsManager before EventBus. This works because each lambda calls scope.p
     * only when the instance is built, not when it is registered.
     */
    override operator fun invoke(module: Module) {
        run {
            // XCore, UserManager and PackageInfoProvider are not constructed here. The container
            // holds whatever their static get() returns.
            val definition = SingleInstanceFactory(xm0(tfb.e.a(), XCore::class, null, { scope, p ->
                val core = XCore.get()
                core
            }, Kind.Singleton, zw1.F()))
            module.p(definition)
            if (module.l()) module.u(definition)
            KoinDefinition(module, definition)
        }
        run {
            val definition = SingleInstanceFactory(xm0(tfb.e.a(), UserManager::class, null, { scope, p ->
                val userManager = UserManager.get()
                userManager
            }, Kind.Singleton, zw1.F()))
            module.p(definition)
            if (module.l()) module.u(definition)
            KoinDefinition(module, definition)
        }
        run {
            val definition = SingleInstanceFactory(xm0(tfb.e.a(), PackageInfoProvider::class, null, { scope, p ->
                val packageInfoProvider = PackageInfoProvider.get()
                packageInfoProvider
            }, Kind.Singleton, zw1.F()))
            module.p(definition)
            if (module.l()) module.u(definition)
            KoinDefinition(module, definition)
        }
        run {
            // Context is resolved from the container at build time. No module in this set
            // registers it.
            val definition = SingleInstanceFactory(xm0(tfb.e.a(), AppsRepository::class, null, { scope, p ->
                AppsRepository(scope.p(Context::class, null, null) as Context, scope.p(XCore::class, null, null) as XCore, scope.p(X7AppsDb::class, null, null) as X7AppsDb, scope.p(UserManager::class, null, null) as UserManager, scope.p(ThirdPartySupport::class, null, null) as ThirdPartySupport)
            }, Kind.Singleton, zw1.F()))
            module.p(definition)
            if (module.l()) module.u(definition)
            KoinDefinition(module, definition)
        }
        run {
            val definition = SingleInstanceFactory(xm0(tfb.e.a(), ThirdPartySupport::class, null, { scope, p ->
                ThirdPartySupport()
            }, Kind.Singleton, zw1.F()))
            module.p(definition)
            if (module.l()) module.u(definition)
            KoinDefinition(module, definition)
        }
        run {
            val definition = SingleInstanceFactory(xm0(tfb.e.a(), AppsManager::class, null, { scope, p ->
                AppsManager(scope.p(XCore::class, null, null) as XCore, scope.p(AppsRepository::class, null, null) as AppsRepository, scope.p(PackageInfoProvider::class, null, null) as PackageInfoProvider, scope.p(EventBus::class, null, null) as EventBus)
            }, Kind.Singleton, zw1.F()))
            module.p(definition)
            if (module.l()) module.u(definition)
            KoinDefinition(module, definition)
        }
        run {
            // This is the single EventBus built with EventBusIndex. Most definitions across these
            // modules take this instance, so building another elsewhere would split them.
            val definition = SingleInstanceFactory(xm0(tfb.e.a(), EventBus::class, null, { scope, p ->
                val build = EventBus.builder().addIndex(EventBusIndex()).build()
                build
            }, Kind.Singleton, zw1.F()))
            module.p(definition)
            if (module.l()) module.u(definition)
            KoinDefinition(module, definition)
        }
        run {
            // Limiter reaches into DomainModule for PremiumStore.
            val definition = SingleInstanceFactory(xm0(tfb.e.a(), Limiter::class, null, { scope, p ->
                Limiter(scope.p(PremiumStore::class, null, null) as PremiumStore, scope.p(AppsManager::class, null, null) as AppsManager, scope.p(EventBus::class, null, null) as EventBus)
            }, Kind.Singleton, zw1.F()))
            module.p(definition)
            if (module.l()) module.u(definition)
            KoinDefinition(module, definition)
        }
    }
}
