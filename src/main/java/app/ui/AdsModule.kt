/*
 * Registers four ad-related singletons in Koin's root scope: two interstitial providers, a
 * coordinator that takes both, and an app-open ads provider. Each block wraps a constructor lambda
 * in a SingleInstanceFactory, indexes it under one class key, and then builds the KoinDefinition
 * wrapper. Nothing is built at registration. The first lookup of a key runs its lambda, which
 * pulls Application, EventBus and PremiumStore from other modules, and later lookups return that
 * cached instance.
 */
@file:OptIn(KoinInternalApi::class)

package app.ui

import android.app.Application
import com.px7.app.ads.AdmobAppOpenAdsProvider
import org.greenrobot.eventbus.EventBus
import org.koin.core.definition.Kind
import org.koin.core.definition.KoinDefinition
import org.koin.core.instance.SingleInstanceFactory
import org.koin.core.module.Module
import org.koin.core.annotation.KoinInternalApi

internal class AdsModule : Function1<Module, Unit> {
    override operator fun invoke(module: Module) {
        run {
            val definition = SingleInstanceFactory(beanDefinition(KoinInternals.rootScopeQualifier(), AdMobInterstitialProvider::class, null, { scope, p ->
                AdMobInterstitialProvider(scope.get<Application>(Application::class, null, null), scope.get<EventBus>(EventBus::class, null, null))
            }, Kind.Singleton, emptyList()))
            module.indexPrimaryType(definition)
            // Eager creation is queued only when the module's flag allows it. adsModule is
            // declared with module(false, ...), so these providers wait for their first lookup.
            if (KoinInternals.createdAtStart(module)) module.prepareForCreationAtStart(definition)
            KoinDefinition(module, definition)
        }
        run {
            val definition = SingleInstanceFactory(beanDefinition(KoinInternals.rootScopeQualifier(), UnityInterstitialProvider::class, null, { scope, p ->
                UnityInterstitialProvider(scope.get<Application>(Application::class, null, null), scope.get<EventBus>(EventBus::class, null, null))
            }, Kind.Singleton, emptyList()))
            module.indexPrimaryType(definition)
            if (KoinInternals.createdAtStart(module)) module.prepareForCreationAtStart(definition)
            KoinDefinition(module, definition)
        }
        run {
            // The first AdsCoordinator lookup also builds both interstitial providers and
            // PremiumStore with its billing chain if they do not exist yet. Both providers are
            // singletons, so the coordinator gets the same provider objects as any other caller.
            val definition = SingleInstanceFactory(beanDefinition(KoinInternals.rootScopeQualifier(), AdsCoordinator::class, null, { scope, p ->
                AdsCoordinator(
                    scope.get<PremiumStore>(PremiumStore::class, null, null),
                    scope.get<AdMobInterstitialProvider>(AdMobInterstitialProvider::class, null, null),
                    scope.get<UnityInterstitialProvider>(UnityInterstitialProvider::class, null, null)
                )
            }, Kind.Singleton, emptyList()))
            module.indexPrimaryType(definition)
            if (KoinInternals.createdAtStart(module)) module.prepareForCreationAtStart(definition)
            KoinDefinition(module, definition)
        }
        run {
            // Registered under the provider interface, not the concrete class
            val definition = SingleInstanceFactory(beanDefinition(KoinInternals.rootScopeQualifier(), AppOpenAdsProvider::class, null, { scope, p ->
                AdmobAppOpenAdsProvider(scope.get<Application>(Application::class, null, null), scope.get<PremiumStore>(PremiumStore::class, null, null))
            }, Kind.Singleton, emptyList()))
            // Only AppOpenAdsProvider is indexed here. A lookup by AdmobAppOpenAdsProvider
            // therefore finds no definition, and FeatureManager asks for the interface.
            module.indexPrimaryType(definition)
            if (KoinInternals.createdAtStart(module)) module.prepareForCreationAtStart(definition)
            KoinDefinition(module, definition)
        }
    }
}
