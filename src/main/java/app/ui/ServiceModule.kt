package app.ui

import android.content.Context

internal class ServiceModule : Function1<p38, Unit> {
    /**
     * There is just one definition here, so no run block is needed to scope the local.
     */
    override operator fun invoke(module: p38) {
        // HardwareInfo is a getInstance result keyed by Context. PurchasesHandler in DomainModule
        // depends on it.
        val definition = k7c(xm0(tfb.e.a(), HardwareInfo::class, null, { scope, p ->
            HardwareInfo.getInstance(scope.p(Context::class, null, null) as Context)
        }, ap6.Singleton, zw1.F()))
        module.p(definition)
        if (module.l()) module.u(definition)
        p49(module, definition)
    }
}
