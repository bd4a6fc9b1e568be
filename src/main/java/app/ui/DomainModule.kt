/*
 * Wires the billing and premium layer as root-scope singletons. A lookup of PremiumStore flows
 * down to IabManager, which needs ConnectionManager and PurchasesHandler. ConnectionManager asks
 * for the BillingClientProvider key, which is served by DefaultBillingClientProvider, and that
 * provider's listener argument resolves through the PurchasesUpdatedListener key back to
 * PurchasesHandler. Four definitions also get a second lookup key, so callers can ask for the
 * interface while the concrete class is built. SyncManager alone sets its own created-at-start
 * flag instead of waiting for its first lookup.
 */
@file:OptIn(KoinInternalApi::class)

package app.ui

import androidx.work.WorkManager
import com.android.billingclient.api.PurchasesUpdatedListener
import com.px7.app.permium.billing.AckHandler
import org.greenrobot.eventbus.EventBus
import org.koin.core.definition.Kind
import org.koin.core.definition.KoinDefinition
import org.koin.core.instance.SingleInstanceFactory
import org.koin.core.module.Module
import org.koin.core.module.dsl.createdAtStart
import org.koin.core.annotation.KoinInternalApi

internal class DomainModule : Function1<Module, Unit> {
    /**
     * The definitions registered under a second type follow a different order from the plain ones.
     * KoinDefinition runs before the extra type is added to secondaryTypes, indexSecondaryTypes is called, and the
     * last check reads the definition's createdAtStart instead of the module's. Keep that order when adding such a
     * definition.
     */
    override operator fun invoke(module: Module) {
        run {
            // ConnectionManager is registered last in this file. That order does not matter,
            // because this lambda looks it up only when IabManager is first built.
            val definition = SingleInstanceFactory(beanDefinition(KoinInternals.rootScopeQualifier(), IabManager::class, null, { scope, p ->
                IabManager(scope.get<ConnectionManager>(ConnectionManager::class, null, null), scope.get<PurchasesHandler>(PurchasesHandler::class, null, null))
            }, Kind.Singleton, emptyList()))
            module.indexPrimaryType(definition)
            if (KoinInternals.createdAtStart(module)) module.prepareForCreationAtStart(definition)
            KoinDefinition(module, definition)
        }
        run {
            // The first PremiumStore lookup runs like this: EventBus from CoreModule, then
            // IabManager, then ConnectionManager, BillingClientProvider, and
            // DefaultBillingClientProvider with its Context. Next comes PurchasesUpdatedListener,
            // which builds PurchasesHandler along with WorkManager and EventBus. Finally
            // IabManager asks for PurchasesHandler, which is already cached.
            val definition = SingleInstanceFactory(beanDefinition(KoinInternals.rootScopeQualifier(), PremiumStore::class, null, { scope, p ->
                PremiumStore(scope.get<EventBus>(EventBus::class, null, null), scope.get<IabManager>(IabManager::class, null, null))
            }, Kind.Singleton, emptyList()))
            module.indexPrimaryType(definition)
            if (KoinInternals.createdAtStart(module)) module.prepareForCreationAtStart(definition)
            KoinDefinition(module, definition)
        }
        run {
            // PurchasesHandler pulls WorkManager from ServiceModule and EventBus from CoreModule.
            val definition = SingleInstanceFactory(beanDefinition(KoinInternals.rootScopeQualifier(), PurchasesHandler::class, null, { scope, p ->
                PurchasesHandler(scope.get<WorkManager>(WorkManager::class, null, null), scope.get<EventBus>(EventBus::class, null, null))
            }, Kind.Singleton, emptyList()))
            run {
                // Also registered under its secondary type
                val builder = definition.beanDefinition
                KoinDefinition(module, definition)
                // After this, a lookup of PurchasesUpdatedListener returns this definition. DefaultBillingClientProvider
                // asks for PurchasesUpdatedListener.
                builder.secondaryTypes = builder.secondaryTypes + PurchasesUpdatedListener::class
            }
            // Both keys point at the same SingleInstanceFactory. So the PurchasesHandler that
            // IabManager receives and the listener handed to DefaultBillingClientProvider are one
            // object.
            module.indexPrimaryType(definition)
            // indexSecondaryTypes reads secondaryTypes at the moment it is called, which is why
            // the append above must come first. If the append moved after this call, the
            // PurchasesUpdatedListener key would never be registered.
            module.indexSecondaryTypes(definition)
            if (KoinInternals.createdAtStart(definition.beanDefinition)) module.prepareForCreationAtStart(definition)
        }
        run {
            val definition = SingleInstanceFactory(beanDefinition(KoinInternals.rootScopeQualifier(), PurchaseAcknowledger::class, null, { scope, p ->
                PurchaseAcknowledger(scope.get<ConnectionManager>(ConnectionManager::class, null, null))
            }, Kind.Singleton, emptyList())).also {
                val builder = it.beanDefinition
                KoinDefinition(module, it)
                // Lookups of AckHandler are served by this PurchaseAcknowledger definition.
                builder.secondaryTypes = builder.secondaryTypes + AckHandler::class
            }
            // Callers asking for AckHandler get a PurchaseAcknowledger built on the same
            // ConnectionManager singleton that IabManager uses.
            module.indexPrimaryType(definition)
            module.indexSecondaryTypes(definition)
            if (KoinInternals.createdAtStart(definition.beanDefinition)) module.prepareForCreationAtStart(definition)
        }
        run {
            // The Context here is the one androidContext registered. The listener is whatever the
            // PurchasesUpdatedListener key maps to, which in this module is PurchasesHandler.
            val definition = SingleInstanceFactory(beanDefinition(KoinInternals.rootScopeQualifier(), DefaultBillingClientProvider::class, null, { scope, p ->
                DefaultBillingClientProvider(scope.get<android.content.Context>(android.content.Context::class, null, null), scope.get<PurchasesUpdatedListener>(PurchasesUpdatedListener::class, null, null))
            }, Kind.Singleton, emptyList()))
            run {
                val builder = definition.beanDefinition
                KoinDefinition(module, definition)
                // ConnectionManager asks only for BillingClientProvider. Without this key its
                // lookup would fail, even though DefaultBillingClientProvider is registered.
                builder.secondaryTypes = builder.secondaryTypes + BillingClientProvider::class
            }
            module.indexPrimaryType(definition)
            module.indexSecondaryTypes(definition)
            if (KoinInternals.createdAtStart(definition.beanDefinition)) module.prepareForCreationAtStart(definition)
        }
        run {
            val definition = SingleInstanceFactory(beanDefinition(KoinInternals.rootScopeQualifier(), CurrencyPriceFormatter::class, null, { scope, p ->
                CurrencyPriceFormatter()
            }, Kind.Singleton, emptyList()))
            run {
                val builder = definition.beanDefinition
                KoinDefinition(module, definition)
                // PremiumViewModel looks up PriceFormatter, and this key maps it to
                // CurrencyPriceFormatter.
                builder.secondaryTypes = builder.secondaryTypes + PriceFormatter::class
            }
            module.indexPrimaryType(definition)
            module.indexSecondaryTypes(definition)
            if (KoinInternals.createdAtStart(definition.beanDefinition)) module.prepareForCreationAtStart(definition)
        }
        run {
            val definition = SingleInstanceFactory(beanDefinition(KoinInternals.rootScopeQualifier(), SyncManager::class, null, { scope, p ->
                SyncManager(scope.get<EventBus>(EventBus::class, null, null), scope.get<AppPreferencesManager>(AppPreferencesManager::class, null, null))
            }, Kind.Singleton, emptyList())).also {
                val builder = it.beanDefinition
                KoinDefinition(module, it)
                // Unlike its neighbours, this definition gets no extra type key. createdAtStart() is applied
                // to the builder instead.
                builder.createdAtStart()
            }
            module.indexPrimaryType(definition)
            module.indexSecondaryTypes(definition)
            // The createdAtStart() call above set the flag this line reads, so SyncManager is
            // queued for creation when Koin starts. EventBus and AppPreferencesManager are then
            // built during startup along with it.
            if (KoinInternals.createdAtStart(definition.beanDefinition)) module.prepareForCreationAtStart(definition)
        }
        run {
            // ConnectionManager takes the BillingClientProvider key, which resolves through the
            // secondary type added to DefaultBillingClientProvider above.
            val definition = SingleInstanceFactory(beanDefinition(KoinInternals.rootScopeQualifier(), ConnectionManager::class, null, { scope, p ->
                ConnectionManager(scope.get<BillingClientProvider>(BillingClientProvider::class, null, null))
            }, Kind.Singleton, emptyList()))
            module.indexPrimaryType(definition)
            if (KoinInternals.createdAtStart(module)) module.prepareForCreationAtStart(definition)
            // This last block goes back to the plain order. It adds no extra key, so no secondary
            // indexing follows.
            KoinDefinition(module, definition)
        }
    }
}
