package app.ui

import com.px7.core.client.core.XCore

internal class AnalyticsModule : Function1<p38, Unit> {
    /**
     * These are singletons that SettingsViewModel consumes.
     */
    override operator fun invoke(module: p38) {
        run {
            val definition = k7c(xm0(tfb.e.a(), Analytics::class, null, { scope, p ->
                Analytics(scope.p(XCore::class, null, null) as XCore)
            }, ap6.Singleton, zw1.F()))
            module.p(definition)
            if (module.l()) module.u(definition)
            p49(module, definition)
        }
        run {
            // Asks for AppOpenAdsProvider, the interface key used in AdsModule. Asking for the
            // concrete AdMob class would not match that key.
            val definition = k7c(xm0(tfb.e.a(), FeatureManager::class, null, { scope, p ->
                FeatureManager(scope.p(AdsCoordinator::class, null, null) as AdsCoordinator, scope.p(AppOpenAdsProvider::class, null, null) as AppOpenAdsProvider)
            }, ap6.Singleton, zw1.F()))
            module.p(definition)
            if (module.l()) module.u(definition)
            p49(module, definition)
        }
        run {
            // FeatureGate depends only on PremiumStore from DomainModule.
            val definition = k7c(xm0(tfb.e.a(), FeatureGate::class, null, { scope, p ->
                FeatureGate(scope.p(PremiumStore::class, null, null) as PremiumStore)
            }, ap6.Singleton, zw1.F()))
            module.p(definition)
            if (module.l()) module.u(definition)
            p49(module, definition)
        }
    }
}
