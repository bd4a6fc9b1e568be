// Stand-in for the Play billing service, not the real SDK: a BillingClient that answers as an unpaid
// user would see the store. It connects at once, owns no purchases, answers product queries for the
// ids asked with prices from the table below, and its billing flow does not go through. Only a
// test's own call (reportPurchase) makes it report a purchase; responseCode lets a test make the
// queries fail. It lives in the library's package to build ProductDetails from the store's JSON.
package com.android.billingclient.api

import android.app.Activity
import com.android.billingclient.api.BillingClient.BillingResponseCode
import com.android.billingclient.api.BillingClient.ProductType
import org.json.JSONArray
import org.json.JSONObject
import java.util.Locale

@Suppress("DEPRECATION", "OVERRIDE_DEPRECATION")
open class StandInBillingClient(private val purchasesListener: PurchasesUpdatedListener) : BillingClient() {

    private class Price(val type: String, val micros: Long, val name: String, val description: String)

    private val prices = mapOf(
        "premium.sub.monthly" to Price(ProductType.SUBS, 4_990_000, "Monthly", "Billed monthly"),
        "premium.sub.yearly" to Price(ProductType.SUBS, 29_990_000, "Yearly", "Billed yearly"),
        "premium.product.plan.lifetime" to Price(ProductType.INAPP, 59_990_000, "Lifetime", "Pay once")
    )
    private val owned = mutableMapOf<String, MutableList<Purchase>>()
    private var ready = false

    /** What queries answer with; a test may set another code. */
    var responseCode = BillingResponseCode.OK

    /** Test only: the store reports a completed purchase of the given product type. */
    fun reportPurchase(purchase: Purchase, productType: String) {
        owned.getOrPut(productType) { mutableListOf() } += purchase
        purchasesListener.onPurchasesUpdated(result(BillingResponseCode.OK), listOf(purchase))
    }

    private fun result(code: Int, message: String = "") =
        BillingResult.newBuilder().setResponseCode(code).setDebugMessage(message).build()

    private fun details(id: String, price: Price): ProductDetails {
        val offer = JSONObject().put("priceAmountMicros", price.micros).put("priceCurrencyCode", "USD")
            .put("formattedPrice", String.format(Locale.US, "$%.2f", price.micros / 1e6))
            .put("offerIdToken", "stand-in-offer-$id")
        val json = JSONObject().put("productId", id).put("type", price.type).put("name", price.name)
            .put("title", price.name).put("description", price.description)
        if (price.type == ProductType.SUBS) {
            json.put("subscriptionOfferDetails", JSONArray().put(JSONObject().put("basePlanId", id)
                .put("offerIdToken", "stand-in-offer-$id").put("pricingPhases", JSONArray().put(offer.put("recurrenceMode", 1)))))
        } else {
            json.put("oneTimePurchaseOfferDetails", offer)
        }
        return ProductDetails(json.toString())
    }

    override fun startConnection(listener: BillingClientStateListener) {
        ready = true
        listener.onBillingSetupFinished(result(BillingResponseCode.OK))
    }

    override fun endConnection() {
        ready = false
    }

    override fun isReady() = ready

    override fun getConnectionState() = if (ready) ConnectionState.CONNECTED else ConnectionState.DISCONNECTED

    override fun queryProductDetailsAsync(params: QueryProductDetailsParams, listener: ProductDetailsResponseListener) {
        // zza() is the library's product list, each product's zza() its id and zzb() its type.
        @Suppress("UNCHECKED_CAST")
        val found = (params.zza() as List<QueryProductDetailsParams.Product>).mapNotNull { product ->
            prices[product.zza()]?.takeIf { it.type == product.zzb() }?.let { details(product.zza(), it) }
        }
        val list = if (responseCode == BillingResponseCode.OK) found else emptyList()
        listener.onProductDetailsResponse(result(responseCode), QueryProductDetailsResult.create(list, emptyList()))
    }

    override fun queryPurchasesAsync(params: QueryPurchasesParams, listener: PurchasesResponseListener) {
        val list = if (responseCode == BillingResponseCode.OK) owned[params.zza()].orEmpty().toList() else emptyList()
        listener.onQueryPurchasesResponse(result(responseCode), list)
    }

    override fun launchBillingFlow(activity: Activity, params: BillingFlowParams) =
        result(BillingResponseCode.BILLING_UNAVAILABLE, "Play billing stand-in: no purchase flow")

    override fun acknowledgePurchase(params: AcknowledgePurchaseParams, listener: AcknowledgePurchaseResponseListener) {
        listener.onAcknowledgePurchaseResponse(result(responseCode))
    }

    override fun isFeatureSupported(feature: String) = result(BillingResponseCode.FEATURE_NOT_SUPPORTED)

    override fun consumeAsync(params: ConsumeParams, listener: ConsumeResponseListener) =
        listener.onConsumeResponse(result(BillingResponseCode.ITEM_NOT_OWNED), params.purchaseToken)

    override fun showAlternativeBillingOnlyInformationDialog(a: Activity, l: AlternativeBillingOnlyInformationDialogListener) = unsupported()
    override fun showExternalOfferInformationDialog(a: Activity, l: ExternalOfferInformationDialogListener) = unsupported()
    override fun showInAppMessages(a: Activity, p: InAppMessageParams, l: InAppMessageResponseListener) = unsupported()
    override fun createAlternativeBillingOnlyReportingDetailsAsync(l: AlternativeBillingOnlyReportingDetailsListener) = Unit
    override fun createBillingProgramReportingDetailsAsync(p: BillingProgramReportingDetailsParams, l: BillingProgramReportingDetailsListener) = Unit
    override fun createExternalOfferReportingDetailsAsync(l: ExternalOfferReportingDetailsListener) = Unit
    override fun getBillingConfigAsync(p: GetBillingConfigParams, l: BillingConfigResponseListener) = Unit
    override fun isAlternativeBillingOnlyAvailableAsync(l: AlternativeBillingOnlyAvailabilityListener) = Unit
    override fun isBillingProgramAvailableAsync(program: Int, l: BillingProgramAvailabilityListener) = Unit
    override fun isExternalOfferAvailableAsync(l: ExternalOfferAvailabilityListener) = Unit
    override fun launchExternalLink(a: Activity, p: LaunchExternalLinkParams, l: LaunchExternalLinkResponseListener) = Unit

    private fun unsupported() = result(BillingResponseCode.FEATURE_NOT_SUPPORTED)
}
