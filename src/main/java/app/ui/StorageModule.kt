package app.ui

import android.content.Context
import com.px7.app.core.data.db.X7AppsDb
import org.greenrobot.eventbus.EventBus
import org.koin.core.definition.Kind
import org.koin.core.definition.KoinDefinition
import org.koin.core.instance.SingleInstanceFactory
import org.koin.core.module.Module

internal class StorageModule : Function1<Module, Unit> {
    override operator fun invoke(module: Module) {
        // Both storage definitions take Context from the container.
        run {
            val definition = SingleInstanceFactory(xm0(tfb.e.a(), AppPreferencesManager::class, null, { scope, p ->
                AppPreferencesManager(scope.p(Context::class, null, null) as Context, scope.p(EventBus::class, null, null) as EventBus)
            }, Kind.Singleton, zw1.F()))
            module.p(definition)
            if (module.l()) module.u(definition)
            KoinDefinition(module, definition)
        }
        run {
            // X7AppsDb comes from its own getInstance, so the container wraps that result rather
            // than constructing the database.
            val definition = SingleInstanceFactory(xm0(tfb.e.a(), X7AppsDb::class, null, { scope, p ->
                X7AppsDb.getInstance(scope.p(Context::class, null, null) as Context)
            }, Kind.Singleton, zw1.F()))
            module.p(definition)
            if (module.l()) module.u(definition)
            KoinDefinition(module, definition)
        }
    }
}
