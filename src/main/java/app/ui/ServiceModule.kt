package app.ui

import android.content.Context
import org.koin.core.definition.Kind
import org.koin.core.definition.KoinDefinition
import org.koin.core.instance.SingleInstanceFactory
import org.koin.core.module.Module

internal class ServiceModule : Function1<Module, Unit> {
    /**
     * There is just one definition here, so no run block is needed to scope the local.
     */
    override operator fun invoke(module: Module) {
        // HardwareInfo is a getInstance result keyed by Context. PurchasesHandler in DomainModule
        // depends on it.
        val definition = SingleInstanceFactory(xm0(tfb.e.a(), HardwareInfo::class, null, { scope, p ->
            HardwareInfo.getInstance(scope.p(Context::class, null, null) as Context)
        }, Kind.Singleton, zw1.F()))
        module.p(definition)
        if (module.l()) module.u(definition)
        KoinDefinition(module, definition)
    }
}
