package app.ui

import android.content.Context
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.StandInBillingClient
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlin.coroutines.resume

/** Builds the billing client that ConnectionManager connects. */
fun interface BillingClientProvider {
    fun createBillingClient(): BillingClient
}

/**
 * DomainModule's BillingClientProvider. The Play billing service is not here, so the client is the
 * stand-in, which answers as for an unpaid user.
 */
class DefaultBillingClientProvider(context: Context, private val listener: PurchasesUpdatedListener) : BillingClientProvider {
    override fun createBillingClient(): BillingClient = StandInBillingClient(listener)
}

typealias BillingConnectionManager = ConnectionManager

/** Keeps one connected billing client; a lost or never-made connection is made (again) on demand. */
class ConnectionManager(private val provider: BillingClientProvider) {

    private val lock = Mutex()
    private var client: BillingClient? = null

    /** The connected client; throws BillingConnectionException when the service cannot be connected. */
    suspend fun acquireConnection(): BillingClient = lock.withLock {
        client?.takeIf { it.isReady } ?: provider.createBillingClient().also { newClient ->
            val result = suspendCancellableCoroutine { cont ->
                newClient.startConnection(object : BillingClientStateListener {
                    override fun onBillingSetupFinished(result: BillingResult) {
                        if (cont.isActive) cont.resume(result)
                    }

                    override fun onBillingServiceDisconnected() {
                        if (cont.isActive) cont.resume(BillingResult.newBuilder()
                            .setResponseCode(BillingClient.BillingResponseCode.SERVICE_DISCONNECTED).build())
                    }
                })
            }
            if (result.responseCode != BillingClient.BillingResponseCode.OK) {
                newClient.endConnection()
                throw BillingConnectionException(result.responseCode, result.debugMessage)
            }
            client = newClient
        }
    }
}
