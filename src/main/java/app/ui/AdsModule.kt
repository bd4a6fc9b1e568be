package app.ui

import android.app.Application
import com.px7.app.ads.AdmobAppOpenAdsProvider
import org.greenrobot.eventbus.EventBus
import org.koin.core.definition.Kind
import org.koin.core.definition.KoinDefinition
import org.koin.core.instance.SingleInstanceFactory
import org.koin.core.module.Module

internal class AdsModule : Function1<Module, Unit> {
    /**
     * Ad providers and the coordinator that picks between them, all singletons.
     */
    override operator fun invoke(module: Module) {
        run {
            // The two interstitial providers are keyed by their concrete classes because
            // AdsCoordinator asks for each by its own class.
            val definition = SingleInstanceFactory(xm0(tfb.e.a(), AdMobInterstitialProvider::class, null, { scope, p ->
                AdMobInterstitialProvider(scope.p(Application::class, null, null) as Application, scope.p(EventBus::class, null, null) as EventBus)
            }, Kind.Singleton, zw1.F()))
            module.p(definition)
            if (module.l()) module.u(definition)
            KoinDefinition(module, definition)
        }
        run {
            val definition = SingleInstanceFactory(xm0(tfb.e.a(), UnityInterstitialProvider::class, null, { scope, p ->
                UnityInterstitialProvider(scope.p(Application::class, null, null) as Application, scope.p(EventBus::class, null, null) as EventBus)
            }, Kind.Singleton, zw1.F()))
            module.p(definition)
            if (module.l()) module.u(definition)
            KoinDefinition(module, definition)
        }
        run {
            // Needs PremiumStore from DomainModule, so it resolves only when DomainModule is also
            // loaded.
            val definition = SingleInstanceFactory(xm0(tfb.e.a(), AdsCoordinator::class, null, { scope, p ->
                AdsCoordinator(
                    scope.p(PremiumStore::class, null, null) as PremiumStore,
                    scope.p(AdMobInterstitialProvider::class, null, null) as AdMobInterstitialProvider,
                    scope.p(UnityInterstitialProvider::class, null, null) as UnityInterstitialProvider
                )
            }, Kind.Singleton, zw1.F()))
            module.p(definition)
            if (module.l()) module.u(definition)
            KoinDefinition(module, definition)
        }
        run {
            // Registered under the provider interface, not the concrete class
            val definition = SingleInstanceFactory(xm0(tfb.e.a(), AppOpenAdsProvider::class, null, { scope, p ->
                AdmobAppOpenAdsProvider(scope.p(Application::class, null, null) as Application, scope.p(PremiumStore::class, null, null) as PremiumStore)
            }, Kind.Singleton, zw1.F()))
            module.p(definition)
            if (module.l()) module.u(definition)
            KoinDefinition(module, definition)
        }
    }
}
