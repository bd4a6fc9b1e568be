/*
 * Registers two storage singletons: AppPreferencesManager, built from Context and the shared
 * EventBus, and X7AppsDb, obtained from its own getInstance accessor with Context. Both are
 * created on first lookup and cached in the root scope.
 */
@file:OptIn(KoinInternalApi::class)

package app.ui

import android.content.Context
import com.px7.app.core.data.db.X7AppsDb
import org.greenrobot.eventbus.EventBus
import org.koin.core.definition.Kind
import org.koin.core.definition.KoinDefinition
import org.koin.core.instance.SingleInstanceFactory
import org.koin.core.module.Module
import org.koin.core.annotation.KoinInternalApi

internal class StorageModule : Function1<Module, Unit> {
    override operator fun invoke(module: Module) {
        run {
            val definition = SingleInstanceFactory(beanDefinition(KoinInternals.rootScopeQualifier(), AppPreferencesManager::class, null, { scope, p ->
                AppPreferencesManager(scope.get<Context>(Context::class, null, null), scope.get<EventBus>(EventBus::class, null, null))
            }, Kind.Singleton, emptyList()))
            // AppPreferencesManager is also a dependency of SyncManager, which DomainModule flags
            // for creation at start. So it can be built during startup rather than on first screen
            // use.
            module.indexPrimaryType(definition)
            if (KoinInternals.createdAtStart(module)) module.prepareForCreationAtStart(definition)
            KoinDefinition(module, definition)
        }
        run {
            // AppsRepository in CoreModule takes this database, so an AppsRepository lookup
            // triggers this getInstance call unless something asked earlier.
            val definition = SingleInstanceFactory(beanDefinition(KoinInternals.rootScopeQualifier(), X7AppsDb::class, null, { scope, p ->
                X7AppsDb.getInstance(scope.get<Context>(Context::class, null, null))
            }, Kind.Singleton, emptyList()))
            module.indexPrimaryType(definition)
            if (KoinInternals.createdAtStart(module)) module.prepareForCreationAtStart(definition)
            KoinDefinition(module, definition)
        }
    }
}
