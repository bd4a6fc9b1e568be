/*
 * Registers WorkManager as one root-scope singleton, whose lambda asks WorkManager for its
 * instance using the Context that androidContext registered.
 */
@file:OptIn(KoinInternalApi::class)

package app.ui

import android.content.Context
import androidx.work.WorkManager
import org.koin.core.definition.Kind
import org.koin.core.definition.KoinDefinition
import org.koin.core.instance.SingleInstanceFactory
import org.koin.core.module.Module
import org.koin.core.annotation.KoinInternalApi

internal class ServiceModule : Function1<Module, Unit> {
    override operator fun invoke(module: Module) {
        // WorkManager is a getInstance result keyed by Context. PurchasesHandler in DomainModule
        // depends on it.
        val definition = SingleInstanceFactory(beanDefinition(KoinInternals.rootScopeQualifier(), WorkManager::class, null, { scope, p ->
            WorkManager.getInstance(scope.get<Context>(Context::class, null, null))
        }, Kind.Singleton, emptyList()))
        // getInstance runs only on the first lookup, and Koin hands back that cached result
        // afterwards.
        module.indexPrimaryType(definition)
        if (KoinInternals.createdAtStart(module)) module.prepareForCreationAtStart(definition)
        KoinDefinition(module, definition)
    }
}
