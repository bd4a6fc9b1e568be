package app.ui

import com.px7.core.client.core.XCore
import org.greenrobot.eventbus.EventBus
import org.koin.core.definition.Kind
import org.koin.core.definition.KoinDefinition
import org.koin.core.instance.FactoryInstanceFactory
import org.koin.core.instance.SingleInstanceFactory
import org.koin.core.module.Module

internal class ViewModelModule : Function1<Module, Unit> {
    /**
     * View models use FactoryInstanceFactory with Kind.Factory, not SingleInstanceFactory with Kind.Singleton. They also skip the
     * module.l()/u step that the singleton modules perform.
     */
    override operator fun invoke(module: Module) {
        run {
            // Needs Analytics, FeatureGate and FeatureManager, which come from AnalyticsModule.
            val definition = FactoryInstanceFactory(xm0(tfb.e.a(), SettingsViewModel::class, null, { scope, p ->
                SettingsViewModel(scope.p(XCore::class, null, null) as XCore, scope.p(AppPreferencesManager::class, null, null) as AppPreferencesManager, scope.p(Analytics::class, null, null) as Analytics, scope.p(FeatureGate::class, null, null) as FeatureGate, scope.p(FeatureManager::class, null, null) as FeatureManager)
            }, Kind.Factory, zw1.F()))
            module.p(definition)
            KoinDefinition(module, definition)
        }
        run {
            // Takes six dependencies from CoreModule, StorageModule and DomainModule, so all three
            // must be loaded.
            val definition = FactoryInstanceFactory(xm0(tfb.e.a(), HomeViewModel::class, null, { scope, p ->
                HomeViewModel(scope.p(AppsManager::class, null, null) as AppsManager, scope.p(AppPreferencesManager::class, null, null) as AppPreferencesManager, scope.p(EventBus::class, null, null) as EventBus, scope.p(IabManager::class, null, null) as IabManager, scope.p(PremiumStore::class, null, null) as PremiumStore, scope.p(Limiter::class, null, null) as Limiter)
            }, Kind.Factory, zw1.F()))
            module.p(definition)
            KoinDefinition(module, definition)
        }
        run {
            val definition = FactoryInstanceFactory(xm0(tfb.e.a(), MainViewModel::class, null, { scope, p ->
                MainViewModel(scope.p(AppsManager::class, null, null) as AppsManager)
            }, Kind.Factory, zw1.F()))
            module.p(definition)
            KoinDefinition(module, definition)
        }
        run {
            val definition = FactoryInstanceFactory(xm0(tfb.e.a(), ListViewModel::class, null, { scope, p ->
                ListViewModel(scope.p(AppsManager::class, null, null) as AppsManager)
            }, Kind.Factory, zw1.F()))
            module.p(definition)
            KoinDefinition(module, definition)
        }
        run {
            val definition = FactoryInstanceFactory(xm0(tfb.e.a(), DetailViewModel::class, null, { scope, p ->
                DetailViewModel(scope.p(AppsManager::class, null, null) as AppsManager)
            }, Kind.Factory, zw1.F()))
            module.p(definition)
            KoinDefinition(module, definition)
        }
        run {
            val definition = FactoryInstanceFactory(xm0(tfb.e.a(), ProfileViewModel::class, null, { scope, p ->
                ProfileViewModel(scope.p(AppPreferencesManager::class, null, null) as AppPreferencesManager)
            }, Kind.Factory, zw1.F()))
            module.p(definition)
            KoinDefinition(module, definition)
        }
        run {
            // Its PriceFormatter is whatever DomainModule registers under that type.
            val definition = FactoryInstanceFactory(xm0(tfb.e.a(), PremiumViewModel::class, null, { scope, p ->
                PremiumViewModel(scope.p(PremiumStore::class, null, null) as PremiumStore, scope.p(EventBus::class, null, null) as EventBus, scope.p(PriceFormatter::class, null, null) as PriceFormatter)
            }, Kind.Factory, zw1.F()))
            module.p(definition)
            KoinDefinition(module, definition)
        }
        run {
            // Needs AdsCoordinator, so AdsModule must be loaded.
            val definition = FactoryInstanceFactory(xm0(tfb.e.a(), CardViewModel::class, null, { scope, p ->
                CardViewModel(scope.p(Limiter::class, null, null) as Limiter, scope.p(AdsCoordinator::class, null, null) as AdsCoordinator)
            }, Kind.Factory, zw1.F()))
            module.p(definition)
            KoinDefinition(module, definition)
        }
    }
}
