package app.ui

import android.content.Context
import com.px7.app.core.data.db.X7AppsDb

internal class StorageModule : Function1<p38, Unit> {
    override operator fun invoke(module: p38) {
        // Both storage definitions take Context from the container.
        run {
            val definition = k7c(xm0(tfb.e.a(), AppPreferencesManager::class, null, { scope, p ->
                AppPreferencesManager(scope.p(Context::class, null, null) as Context, scope.p(dw3::class, null, null) as dw3)
            }, ap6.Singleton, zw1.F()))
            module.p(definition)
            if (module.l()) module.u(definition)
            p49(module, definition)
        }
        run {
            // X7AppsDb comes from its own getInstance, so the container wraps that result rather
            // than constructing the database.
            val definition = k7c(xm0(tfb.e.a(), X7AppsDb::class, null, { scope, p ->
                X7AppsDb.getInstance(scope.p(Context::class, null, null) as Context)
            }, ap6.Singleton, zw1.F()))
            module.p(definition)
            if (module.l()) module.u(definition)
            p49(module, definition)
        }
    }
}
