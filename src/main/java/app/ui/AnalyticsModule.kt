/*
 * Registers three root-scope singletons that build on other modules. Analytics wraps XCore from
 * CoreModule, FeatureManager combines AdsCoordinator with the AppOpenAdsProvider key from
 * AdsModule, and FeatureGate reads PremiumStore from DomainModule. Each uses the same
 * index-then-wrap sequence, and each instance is built on its first lookup and then cached.
 */
@file:OptIn(KoinInternalApi::class)

package app.ui

import com.px7.core.client.core.XCore
import org.koin.core.definition.Kind
import org.koin.core.definition.KoinDefinition
import org.koin.core.instance.SingleInstanceFactory
import org.koin.core.module.Module
import org.koin.core.annotation.KoinInternalApi

internal class AnalyticsModule : Function1<Module, Unit> {
    override operator fun invoke(module: Module) {
        run {
            val definition = SingleInstanceFactory(beanDefinition(KoinInternals.rootScopeQualifier(), Analytics::class, null, { scope, p ->
                Analytics(scope.get<XCore>(XCore::class, null, null))
            }, Kind.Singleton, emptyList()))
            module.indexPrimaryType(definition)
            if (KoinInternals.createdAtStart(module)) module.prepareForCreationAtStart(definition)
            KoinDefinition(module, definition)
        }
        run {
            // The first FeatureManager lookup can build the whole ad graph: AdsCoordinator, both
            // interstitial providers, PremiumStore with its billing chain, and the
            // AdmobAppOpenAdsProvider behind the interface key.
            val definition = SingleInstanceFactory(beanDefinition(KoinInternals.rootScopeQualifier(), FeatureManager::class, null, { scope, p ->
                FeatureManager(scope.get<AdsCoordinator>(AdsCoordinator::class, null, null), scope.get<AppOpenAdsProvider>(AppOpenAdsProvider::class, null, null))
            }, Kind.Singleton, emptyList()))
            module.indexPrimaryType(definition)
            if (KoinInternals.createdAtStart(module)) module.prepareForCreationAtStart(definition)
            KoinDefinition(module, definition)
        }
        run {
            val definition = SingleInstanceFactory(beanDefinition(KoinInternals.rootScopeQualifier(), FeatureGate::class, null, { scope, p ->
                FeatureGate(scope.get<PremiumStore>(PremiumStore::class, null, null))
            }, Kind.Singleton, emptyList()))
            module.indexPrimaryType(definition)
            if (KoinInternals.createdAtStart(module)) module.prepareForCreationAtStart(definition)
            KoinDefinition(module, definition)
        }
    }
}
