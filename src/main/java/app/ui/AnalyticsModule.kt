package app.ui

import com.px7.core.client.core.XCore
import org.koin.core.definition.Kind
import org.koin.core.definition.KoinDefinition
import org.koin.core.instance.SingleInstanceFactory
import org.koin.core.module.Module

internal class AnalyticsModule : Function1<Module, Unit> {
    /**
     * These are singletons that SettingsViewModel consumes.
     */
    override operator fun invoke(module: Module) {
        run {
            val definition = SingleInstanceFactory(xm0(tfb.e.a(), Analytics::class, null, { scope, p ->
                Analytics(scope.p(XCore::class, null, null) as XCore)
            }, Kind.Singleton, zw1.F()))
            module.p(definition)
            if (module.l()) module.u(definition)
            KoinDefinition(module, definition)
        }
        run {
            // Asks for AppOpenAdsProvider, the interface key used in AdsModule. Asking for the
            // concrete AdMob class would not match that key.
            val definition = SingleInstanceFactory(xm0(tfb.e.a(), FeatureManager::class, null, { scope, p ->
                FeatureManager(scope.p(AdsCoordinator::class, null, null) as AdsCoordinator, scope.p(AppOpenAdsProvider::class, null, null) as AppOpenAdsProvider)
            }, Kind.Singleton, zw1.F()))
            module.p(definition)
            if (module.l()) module.u(definition)
            KoinDefinition(module, definition)
        }
        run {
            // FeatureGate depends only on PremiumStore from DomainModule.
            val definition = SingleInstanceFactory(xm0(tfb.e.a(), FeatureGate::class, null, { scope, p ->
                FeatureGate(scope.p(PremiumStore::class, null, null) as PremiumStore)
            }, Kind.Singleton, zw1.F()))
            module.p(definition)
            if (module.l()) module.u(definition)
            KoinDefinition(module, definition)
        }
    }
}
