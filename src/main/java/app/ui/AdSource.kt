package app.ui

import com.google.android.gms.ads.AdLoadCallback

/** AbstractAdLoader's types: an ad source loads for a request's placement through an ad unit. */
interface AdSource {
    fun load(adLoadCallback: AdLoadCallback<*>)
}

class AdRequestParams(val placementId: String)

class AdUnit(val unitId: String)

class AdSlot(val unitId: String, val placementId: String)

fun interface AdErrorHandler {
    fun handleError(error: Exception)
}

object AdErrorFactory {
    @JvmStatic
    fun noUnitError(request: AdRequestParams) = AdException("No ad unit for placement ${request.placementId}")
}
