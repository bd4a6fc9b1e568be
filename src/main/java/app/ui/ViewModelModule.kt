package app.ui

import com.px7.core.client.core.XCore

internal class ViewModelModule : Function1<p38, Unit> {
    /**
     * View models use p54 with ap6.Factory, not k7c with ap6.Singleton. They also skip the
     * module.l()/u step that the singleton modules perform.
     */
    override operator fun invoke(module: p38) {
        run {
            // Needs Analytics, FeatureGate and FeatureManager, which come from AnalyticsModule.
            val definition = p54(xm0(tfb.e.a(), SettingsViewModel::class, null, { scope, p ->
                SettingsViewModel(scope.p(XCore::class, null, null) as XCore, scope.p(AppPreferencesManager::class, null, null) as AppPreferencesManager, scope.p(Analytics::class, null, null) as Analytics, scope.p(FeatureGate::class, null, null) as FeatureGate, scope.p(FeatureManager::class, null, null) as FeatureManager)
            }, ap6.Factory, zw1.F()))
            module.p(definition)
            p49(module, definition)
        }
        run {
            // Takes six dependencies from CoreModule, StorageModule and DomainModule, so all three
            // must be loaded.
            val definition = p54(xm0(tfb.e.a(), HomeViewModel::class, null, { scope, p ->
                HomeViewModel(scope.p(AppsManager::class, null, null) as AppsManager, scope.p(AppPreferencesManager::class, null, null) as AppPreferencesManager, scope.p(dw3::class, null, null) as dw3, scope.p(IabManager::class, null, null) as IabManager, scope.p(PremiumStore::class, null, null) as PremiumStore, scope.p(Limiter::class, null, null) as Limiter)
            }, ap6.Factory, zw1.F()))
            module.p(definition)
            p49(module, definition)
        }
        run {
            val definition = p54(xm0(tfb.e.a(), MainViewModel::class, null, { scope, p ->
                MainViewModel(scope.p(AppsManager::class, null, null) as AppsManager)
            }, ap6.Factory, zw1.F()))
            module.p(definition)
            p49(module, definition)
        }
        run {
            val definition = p54(xm0(tfb.e.a(), ListViewModel::class, null, { scope, p ->
                ListViewModel(scope.p(AppsManager::class, null, null) as AppsManager)
            }, ap6.Factory, zw1.F()))
            module.p(definition)
            p49(module, definition)
        }
        run {
            val definition = p54(xm0(tfb.e.a(), DetailViewModel::class, null, { scope, p ->
                DetailViewModel(scope.p(AppsManager::class, null, null) as AppsManager)
            }, ap6.Factory, zw1.F()))
            module.p(definition)
            p49(module, definition)
        }
        run {
            val definition = p54(xm0(tfb.e.a(), ProfileViewModel::class, null, { scope, p ->
                ProfileViewModel(scope.p(AppPreferencesManager::class, null, null) as AppPreferencesManager)
            }, ap6.Factory, zw1.F()))
            module.p(definition)
            p49(module, definition)
        }
        run {
            // Its PriceFormatter is whatever DomainModule registers under that type.
            val definition = p54(xm0(tfb.e.a(), PremiumViewModel::class, null, { scope, p ->
                PremiumViewModel(scope.p(PremiumStore::class, null, null) as PremiumStore, scope.p(dw3::class, null, null) as dw3, scope.p(PriceFormatter::class, null, null) as PriceFormatter)
            }, ap6.Factory, zw1.F()))
            module.p(definition)
            p49(module, definition)
        }
        run {
            // Needs AdsCoordinator, so AdsModule must be loaded.
            val definition = p54(xm0(tfb.e.a(), CardViewModel::class, null, { scope, p ->
                CardViewModel(scope.p(Limiter::class, null, null) as Limiter, scope.p(AdsCoordinator::class, null, null) as AdsCoordinator)
            }, ap6.Factory, zw1.F()))
            module.p(definition)
            p49(module, definition)
        }
    }
}
