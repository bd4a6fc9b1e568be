/*
 * Turns the billing client's purchase updates into PurchaseEvent posts on the event bus, and
 * queues background acknowledgement of completed purchases that are not yet acknowledged.
 * PurchaseAcknowledger carries out that acknowledgement over a connection from ConnectionManager
 * when the worker asks for it. onPurchasesUpdated calls handlePurchases before it posts one
 * Purchased event per completed purchase.
 */
package app.ui

import androidx.work.WorkManager
import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.acknowledgePurchase
import com.px7.app.permium.billing.AckHandler
import com.px7.app.permium.billing.PurchaseAckWorker
import org.greenrobot.eventbus.EventBus

/**
 * Receives the billing client's purchase updates: reports them on the event bus as PurchaseEvent and
 * has completed purchases acknowledged.
 */
class PurchasesHandler(private val workManager: WorkManager, private val eventBus: EventBus) : PurchasesUpdatedListener {

    override fun onPurchasesUpdated(result: BillingResult, purchases: List<Purchase>?) {
        when (result.responseCode) {
            // A null list with OK is treated as empty, so nothing is queued or posted. Purchases
            // that are not in the PURCHASED state are left out of both the acknowledgement work
            // and the events.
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
        // Purchases already acknowledged are skipped, and each remaining token gets its own work
        // request.
        purchases.filter { it.purchaseState == Purchase.PurchaseState.PURCHASED && !it.isAcknowledged }
            .forEach { workManager.enqueue(PurchaseAckWorker.createRequest(it.purchaseToken)) }
    }
}

/** Acknowledges purchases through the billing connection (registered as AckHandler, which PurchaseAckWorker asks for). */
class PurchaseAcknowledger(private val connectionManager: ConnectionManager) : AckHandler {
    override suspend fun acknowledgePurchase(purchaseToken: String) {
        val params = AcknowledgePurchaseParams.newBuilder().setPurchaseToken(purchaseToken).build()
        val result = connectionManager.acquireConnection().acknowledgePurchase(params)
        // Any response other than OK becomes a BillingFailure carrying the billing code and debug
        // message, so the suspend call throws instead of returning.
        if (result.responseCode != BillingClient.BillingResponseCode.OK) {
            throw BillingFailure(result.responseCode, result.debugMessage)
        }
    }
}
