/*
 * Registers the screen view models as factory definitions. Each lookup runs the lambda again and
 * returns a new view model, while the services passed in are the shared singletons from the other
 * modules. Blocks index the factory under its class and build the KoinDefinition wrapper with no
 * created-at-start step, so nothing here is built until it is requested. The view models draw on
 * AppsManager, AppPreferencesManager, PremiumStore, Limiter, and the ad and feature types.
 */
@file:OptIn(KoinInternalApi::class)

package app.ui

import com.px7.core.client.core.XCore
import org.greenrobot.eventbus.EventBus
import org.koin.core.definition.Kind
import org.koin.core.definition.KoinDefinition
import org.koin.core.instance.FactoryInstanceFactory
import org.koin.core.instance.SingleInstanceFactory
import org.koin.core.module.Module
import org.koin.core.annotation.KoinInternalApi

internal class ViewModelModule : Function1<Module, Unit> {
    /**
     * View models use FactoryInstanceFactory with Kind.Factory, not SingleInstanceFactory with Kind.Singleton. They also skip the
     * KoinInternals.createdAtStart(module)/u step that the singleton modules perform.
     */
    override operator fun invoke(module: Module) {
        run {
            // The first SettingsViewModel lookup can build FeatureManager, which pulls in
            // AdsCoordinator, both interstitial providers and the app-open provider. Later
            // SettingsViewModel instances get those same objects.
            val definition = FactoryInstanceFactory(beanDefinition(KoinInternals.rootScopeQualifier(), SettingsViewModel::class, null, { scope, p ->
                SettingsViewModel(scope.get<XCore>(XCore::class, null, null), scope.get<AppPreferencesManager>(AppPreferencesManager::class, null, null), scope.get<Analytics>(Analytics::class, null, null), scope.get<FeatureGate>(FeatureGate::class, null, null), scope.get<FeatureManager>(FeatureManager::class, null, null))
            }, Kind.Factory, emptyList()))
            // Only the primary class is indexed, so a view model can be looked up solely by its
            // concrete class.
            module.indexPrimaryType(definition)
            KoinDefinition(module, definition)
        }
        run {
            // PremiumStore is constructed with the same IabManager singleton that is passed here
            // separately. Both references therefore lead into one billing chain.
            val definition = FactoryInstanceFactory(beanDefinition(KoinInternals.rootScopeQualifier(), HomeViewModel::class, null, { scope, p ->
                HomeViewModel(scope.get<AppsManager>(AppsManager::class, null, null), scope.get<AppPreferencesManager>(AppPreferencesManager::class, null, null), scope.get<EventBus>(EventBus::class, null, null), scope.get<IabManager>(IabManager::class, null, null), scope.get<PremiumStore>(PremiumStore::class, null, null), scope.get<Limiter>(Limiter::class, null, null))
            }, Kind.Factory, emptyList()))
            module.indexPrimaryType(definition)
            KoinDefinition(module, definition)
        }
        run {
            // For example, two lookups of MainViewModel give two separate MainViewModel objects
            // that share a single AppsManager, because AppsManager is a SingleInstanceFactory in
            // CoreModule.
            val definition = FactoryInstanceFactory(beanDefinition(KoinInternals.rootScopeQualifier(), MainViewModel::class, null, { scope, p ->
                MainViewModel(scope.get<AppsManager>(AppsManager::class, null, null))
            }, Kind.Factory, emptyList()))
            module.indexPrimaryType(definition)
            KoinDefinition(module, definition)
        }
        run {
            val definition = FactoryInstanceFactory(beanDefinition(KoinInternals.rootScopeQualifier(), ListViewModel::class, null, { scope, p ->
                ListViewModel(scope.get<AppsManager>(AppsManager::class, null, null))
            }, Kind.Factory, emptyList()))
            module.indexPrimaryType(definition)
            KoinDefinition(module, definition)
        }
        run {
            val definition = FactoryInstanceFactory(beanDefinition(KoinInternals.rootScopeQualifier(), DetailViewModel::class, null, { scope, p ->
                DetailViewModel(scope.get<AppsManager>(AppsManager::class, null, null))
            }, Kind.Factory, emptyList()))
            module.indexPrimaryType(definition)
            KoinDefinition(module, definition)
        }
        run {
            val definition = FactoryInstanceFactory(beanDefinition(KoinInternals.rootScopeQualifier(), ProfileViewModel::class, null, { scope, p ->
                ProfileViewModel(scope.get<AppPreferencesManager>(AppPreferencesManager::class, null, null))
            }, Kind.Factory, emptyList()))
            module.indexPrimaryType(definition)
            KoinDefinition(module, definition)
        }
        run {
            // PriceFormatter has no primary definition. It resolves through the secondary key that
            // DomainModule adds to CurrencyPriceFormatter, so removing that key makes this lookup
            // fail.
            val definition = FactoryInstanceFactory(beanDefinition(KoinInternals.rootScopeQualifier(), PremiumViewModel::class, null, { scope, p ->
                PremiumViewModel(scope.get<PremiumStore>(PremiumStore::class, null, null), scope.get<EventBus>(EventBus::class, null, null), scope.get<PriceFormatter>(PriceFormatter::class, null, null))
            }, Kind.Factory, emptyList()))
            module.indexPrimaryType(definition)
            KoinDefinition(module, definition)
        }
        run {
            // CardViewModel gets the same Limiter and AdsCoordinator as every other consumer. Only
            // the CardViewModel object itself is new on each lookup.
            val definition = FactoryInstanceFactory(beanDefinition(KoinInternals.rootScopeQualifier(), CardViewModel::class, null, { scope, p ->
                CardViewModel(scope.get<Limiter>(Limiter::class, null, null), scope.get<AdsCoordinator>(AdsCoordinator::class, null, null))
            }, Kind.Factory, emptyList()))
            module.indexPrimaryType(definition)
            KoinDefinition(module, definition)
        }
    }
}
