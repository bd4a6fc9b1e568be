/*
 * Registers the root-scope singletons the rest of the graph depends on: XCore, UserManager,
 * PackageInfoProvider, the apps repository and manager, the shared EventBus, and Limiter. Three of
 * these come from static get() accessors, which Koin calls once and then caches; the rest are
 * constructed from other lookups. Every block indexes its factory under the primary class, checks
 * the module's created-at-start flag, and then builds the KoinDefinition wrapper. Dependencies
 * cross module lines, such as X7AppsDb from StorageModule and PremiumStore from DomainModule, and
 * they all resolve at first use.
 */
@file:OptIn(KoinInternalApi::class)

package app.ui

import android.content.Context
import com.px7.app.core.data.db.X7AppsDb
import com.px7.core.client.core.XCore
import org.greenrobot.eventbus.EventBus
import org.koin.core.definition.Kind
import org.koin.core.definition.KoinDefinition
import org.koin.core.instance.SingleInstanceFactory
import org.koin.core.module.Module
import org.koin.core.annotation.KoinInternalApi

internal class CoreModule : Function1<Module, Unit> {
    /**
     * Definitions here are not listed in dependency order: AppsRepository comes before
     * ThirdPartySupport and AppsManager before EventBus. This works because each lambda calls scope.p
     * only when the instance is built, not when it is registered.
     */
    override operator fun invoke(module: Module) {
        run {
            val definition = SingleInstanceFactory(beanDefinition(KoinInternals.rootScopeQualifier(), XCore::class, null, { scope, p ->
                val core = XCore.get()
                core
            }, Kind.Singleton, emptyList()))
            // This maps the XCore class key in the root scope, with no qualifier, to this factory.
            // Registering the same key in another module would replace or clash with this entry,
            // depending on Koin's override setting.
            module.indexPrimaryType(definition)
            if (KoinInternals.createdAtStart(module)) module.prepareForCreationAtStart(definition)
            KoinDefinition(module, definition)
        }
        run {
            val definition = SingleInstanceFactory(beanDefinition(KoinInternals.rootScopeQualifier(), UserManager::class, null, { scope, p ->
                val userManager = UserManager.get()
                userManager
            }, Kind.Singleton, emptyList()))
            module.indexPrimaryType(definition)
            if (KoinInternals.createdAtStart(module)) module.prepareForCreationAtStart(definition)
            KoinDefinition(module, definition)
        }
        run {
            val definition = SingleInstanceFactory(beanDefinition(KoinInternals.rootScopeQualifier(), PackageInfoProvider::class, null, { scope, p ->
                val packageInfoProvider = PackageInfoProvider.get()
                packageInfoProvider
            }, Kind.Singleton, emptyList()))
            module.indexPrimaryType(definition)
            if (KoinInternals.createdAtStart(module)) module.prepareForCreationAtStart(definition)
            KoinDefinition(module, definition)
        }
        run {
            // The first AppsRepository lookup resolves five dependencies in argument order: the
            // Context from androidContext, XCore, X7AppsDb from StorageModule, UserManager, and
            // then ThirdPartySupport, which is defined just below and gets built here on demand.
            val definition = SingleInstanceFactory(beanDefinition(KoinInternals.rootScopeQualifier(), AppsRepository::class, null, { scope, p ->
                AppsRepository(scope.get<Context>(Context::class, null, null), scope.get<XCore>(XCore::class, null, null), scope.get<X7AppsDb>(X7AppsDb::class, null, null), scope.get<UserManager>(UserManager::class, null, null), scope.get<ThirdPartySupport>(ThirdPartySupport::class, null, null))
            }, Kind.Singleton, emptyList()))
            module.indexPrimaryType(definition)
            if (KoinInternals.createdAtStart(module)) module.prepareForCreationAtStart(definition)
            KoinDefinition(module, definition)
        }
        run {
            val definition = SingleInstanceFactory(beanDefinition(KoinInternals.rootScopeQualifier(), ThirdPartySupport::class, null, { scope, p ->
                ThirdPartySupport()
            }, Kind.Singleton, emptyList()))
            module.indexPrimaryType(definition)
            if (KoinInternals.createdAtStart(module)) module.prepareForCreationAtStart(definition)
            KoinDefinition(module, definition)
        }
        run {
            // Resolving AppsManager the first time runs a chain: XCore, AppsRepository with its
            // five dependencies, PackageInfoProvider, and then the EventBus defined after it. If
            // any lookup fails, for example because a definition is missing, the whole
            // construction is aborted.
            val definition = SingleInstanceFactory(beanDefinition(KoinInternals.rootScopeQualifier(), AppsManager::class, null, { scope, p ->
                AppsManager(scope.get<XCore>(XCore::class, null, null), scope.get<AppsRepository>(AppsRepository::class, null, null), scope.get<PackageInfoProvider>(PackageInfoProvider::class, null, null), scope.get<EventBus>(EventBus::class, null, null))
            }, Kind.Singleton, emptyList()))
            module.indexPrimaryType(definition)
            if (KoinInternals.createdAtStart(module)) module.prepareForCreationAtStart(definition)
            KoinDefinition(module, definition)
        }
        run {
            // This is the single EventBus built with EventBusIndex. Most definitions across these
            // modules take this instance, so building another elsewhere would split them.
            val definition = SingleInstanceFactory(beanDefinition(KoinInternals.rootScopeQualifier(), EventBus::class, null, { scope, p ->
                val build = EventBus.builder().addIndex(EventBusIndex()).build()
                build
            }, Kind.Singleton, emptyList()))
            module.indexPrimaryType(definition)
            if (KoinInternals.createdAtStart(module)) module.prepareForCreationAtStart(definition)
            KoinDefinition(module, definition)
        }
        run {
            // Limiter needs PremiumStore from DomainModule, so its first lookup also builds
            // IabManager and the billing chain behind it. AppsManager and EventBus come from this
            // module.
            val definition = SingleInstanceFactory(beanDefinition(KoinInternals.rootScopeQualifier(), Limiter::class, null, { scope, p ->
                Limiter(scope.get<PremiumStore>(PremiumStore::class, null, null), scope.get<AppsManager>(AppsManager::class, null, null), scope.get<EventBus>(EventBus::class, null, null))
            }, Kind.Singleton, emptyList()))
            module.indexPrimaryType(definition)
            if (KoinInternals.createdAtStart(module)) module.prepareForCreationAtStart(definition)
            KoinDefinition(module, definition)
        }
    }
}
