package app.ui

import androidx.work.WorkManager
import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.acknowledgePurchase
import com.px7.app.permium.billing.AckHandler
import com.px7.app.permium.billing.PurchaseAckWorker
import org.greenrobot.eventbus.EventBus

/** ServiceModule's getInstance(Context) result: WorkManager. */
typealias HardwareInfo = WorkManager

/** DomainModule registers ProductDetailsSource under this key; PurchaseAckWorker asks for it as AckHandler. */
typealias ProductSource = AckHandler

/**
 * Receives the billing client's purchase updates: reports them on the event bus as PurchaseEvent and
 * has completed purchases acknowledged.
 */
class PurchasesHandler(private val workManager: HardwareInfo, private val eventBus: EventBus) : ClockSource {

    override fun onPurchasesUpdated(result: BillingResult, purchases: List<Purchase>?) {
        when (result.responseCode) {
            BillingClient.BillingResponseCode.OK -> purchases.orEmpty().let { list ->
                handlePurchases(list)
                list.filter { it.purchaseState == Purchase.PurchaseState.PURCHASED }.forEach { purchase ->
                    val isSubscription = purchase.products.any { it in IabManager.subIds }
                    eventBus.post(PurchaseEvent(BillingEvent.Purchased(purchase, isSubscription)))
                }
            }
            BillingClient.BillingResponseCode.USER_CANCELED -> eventBus.post(PurchaseEvent(BillingEvent.Canceled))
            else -> eventBus.post(PurchaseEvent(BillingEvent.Error(result.responseCode, result.debugMessage)))
        }
    }

    /** Completed purchases not yet acknowledged are acknowledged in the background by PurchaseAckWorker. */
    fun handlePurchases(purchases: List<Purchase>) {
        purchases.filter { it.purchaseState == Purchase.PurchaseState.PURCHASED && !it.isAcknowledged }
            .forEach { workManager.enqueue(PurchaseAckWorker.createRequest(it.purchaseToken)) }
    }
}

/** Acknowledges purchases through the billing connection (registered as ProductSource, i.e. AckHandler). */
class ProductDetailsSource(private val connectionManager: ConnectionManager) : ProductSource {
    override suspend fun acknowledgePurchase(purchaseToken: String) {
        val params = AcknowledgePurchaseParams.newBuilder().setPurchaseToken(purchaseToken).build()
        val result = connectionManager.acquireConnection().acknowledgePurchase(params)
        if (result.responseCode != BillingClient.BillingResponseCode.OK) {
            throw BillingFailure(result.responseCode, result.debugMessage)
        }
    }
}
