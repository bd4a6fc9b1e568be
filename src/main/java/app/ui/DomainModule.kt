package app.ui

import org.greenrobot.eventbus.EventBus
import org.koin.core.definition.Kind
import org.koin.core.definition.KoinDefinition
import org.koin.core.instance.SingleInstanceFactory
import org.koin.core.module.Module

internal class DomainModule : Function1<Module, Unit> {
    /**
     * The definitions registered under a second type follow a different order from the plain ones.
     * KoinDefinition runs before builder.v attaches the extra type, module.q is called, and the last check
     * reads definition.f().p() instead of module.l(). Keep that order when adding such a
     * definition.
     */
    override operator fun invoke(module: Module) {
        run {
            // IabManager depends on ConnectionManager and PurchasesHandler, both registered later
            // in this module. That is fine because they are resolved lazily.
            val definition = SingleInstanceFactory(xm0(tfb.e.a(), IabManager::class, null, { scope, p ->
                IabManager(scope.p(ConnectionManager::class, null, null) as ConnectionManager, scope.p(PurchasesHandler::class, null, null) as PurchasesHandler)
            }, Kind.Singleton, zw1.F()))
            module.p(definition)
            if (module.l()) module.u(definition)
            KoinDefinition(module, definition)
        }
        run {
            val definition = SingleInstanceFactory(xm0(tfb.e.a(), PremiumStore::class, null, { scope, p ->
                PremiumStore(scope.p(EventBus::class, null, null) as EventBus, scope.p(IabManager::class, null, null) as IabManager)
            }, Kind.Singleton, zw1.F()))
            module.p(definition)
            if (module.l()) module.u(definition)
            KoinDefinition(module, definition)
        }
        run {
            // PurchasesHandler pulls HardwareInfo from ServiceModule and EventBus from CoreModule.
            val definition = SingleInstanceFactory(xm0(tfb.e.a(), PurchasesHandler::class, null, { scope, p ->
                PurchasesHandler(scope.p(HardwareInfo::class, null, null) as HardwareInfo, scope.p(EventBus::class, null, null) as EventBus)
            }, Kind.Singleton, zw1.F()))
            run {
                // Also registered under its secondary type
                val builder = definition.f()
                KoinDefinition(module, definition)
                // After this, a lookup of ClockSource returns this definition. PreferenceStore
                // asks for ClockSource.
                builder.v(zw1.p4(builder.o(), ClockSource::class))
            }
            module.p(definition)
            module.q(definition)
            if (definition.f().p()) module.u(definition)
        }
        run {
            val definition = SingleInstanceFactory(xm0(tfb.e.a(), ProductDetailsSource::class, null, { scope, p ->
                ProductDetailsSource(scope.p(ConnectionManager::class, null, null) as ConnectionManager)
            }, Kind.Singleton, zw1.F())).also {
                val builder = it.f()
                KoinDefinition(module, it)
                // Lookups of ProductSource are served by this ProductDetailsSource definition.
                builder.v(zw1.p4(builder.o(), ProductSource::class))
            }
            module.p(definition)
            module.q(definition)
            if (definition.f().p()) module.u(definition)
        }
        run {
            val definition = SingleInstanceFactory(xm0(tfb.e.a(), PreferenceStore::class, null, { scope, p ->
                PreferenceStore(scope.p(android.content.Context::class, null, null) as android.content.Context, scope.p(ClockSource::class, null, null) as ClockSource)
            }, Kind.Singleton, zw1.F()))
            run {
                val builder = definition.f()
                KoinDefinition(module, definition)
                // ConnectionManager asks for BillingClientProvider, and that lookup lands on this
                // definition.
                builder.v(zw1.p4(builder.o(), BillingClientProvider::class))
            }
            module.p(definition)
            module.q(definition)
            if (definition.f().p()) module.u(definition)
        }
        run {
            val definition = SingleInstanceFactory(xm0(tfb.e.a(), SystemClock::class, null, { scope, p ->
                SystemClock()
            }, Kind.Singleton, zw1.F()))
            run {
                val builder = definition.f()
                KoinDefinition(module, definition)
                // PremiumViewModel asks for PriceFormatter, which this definition supplies.
                builder.v(zw1.p4(builder.o(), PriceFormatter::class))
            }
            module.p(definition)
            module.q(definition)
            if (definition.f().p()) module.u(definition)
        }
        run {
            // SyncManager needs AppPreferencesManager from StorageModule.
            val definition = SingleInstanceFactory(xm0(tfb.e.a(), SyncManager::class, null, { scope, p ->
                SyncManager(scope.p(EventBus::class, null, null) as EventBus, scope.p(AppPreferencesManager::class, null, null) as AppPreferencesManager)
            }, Kind.Singleton, zw1.F())).also {
                val builder = it.f()
                KoinDefinition(module, it)
                // Unlike its neighbours, this definition gets no extra type key. nz8.c is applied
                // to the builder instead.
                nz8.c(builder)
            }
            module.p(definition)
            module.q(definition)
            if (definition.f().p()) module.u(definition)
        }
        run {
            val definition = SingleInstanceFactory(xm0(tfb.e.a(), ConnectionManager::class, null, { scope, p ->
                ConnectionManager(scope.p(BillingClientProvider::class, null, null) as BillingClientProvider)
            }, Kind.Singleton, zw1.F()))
            module.p(definition)
            if (module.l()) module.u(definition)
            KoinDefinition(module, definition)
        }
    }
}
