package com.px7.app.permium.billing

/** Acknowledges a purchase by its token; PurchaseAckWorker calls it. Throws when the store refuses. */
interface AckHandler {
    suspend fun acknowledgePurchase(purchaseToken: String)
}
