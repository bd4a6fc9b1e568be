/*
 * Tests IabManager over a StandInBillingClient and holds helpers that other billing tests share.
 * purchase builds a Purchase from JSON that lists the given product ids and has a token of t- plus
 * the first id. iabManager uses a ConnectionManager that always hands out the given client and a
 * PurchasesHandler that posts to the given bus. The tests cover product order and prices, which
 * subscriptions count as active, and how failed response codes become typed exceptions.
 */
package app.ui

import androidx.activity.ComponentActivity
import androidx.work.WorkManager
import com.android.billingclient.api.BillingClient.BillingResponseCode
import com.android.billingclient.api.BillingClient.ProductType
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.StandInBillingClient
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.greenrobot.eventbus.EventBus
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

fun purchase(vararg ids: String) =
    Purchase("""{"productIds":["${ids.joinToString("\",\"")}"],"purchaseState":1,"purchaseToken":"t-${ids[0]}"}""", "")

/** IabManager over its own stand-in client, as DomainModule wires it. */
fun iabManager(client: StandInBillingClient, bus: EventBus = EventBus()) =
    IabManager(ConnectionManager { client }, PurchasesHandler(WorkManager.getInstance(RuntimeEnvironment.getApplication()), bus))

@RunWith(RobolectricTestRunner::class)
class IabManagerTest {
    private val client = StandInBillingClient { _, _ -> }
    // lazy delays building the manager, and the WorkManager lookup with it, until a test first
    // uses it.
    private val iab by lazy { iabManager(client) }

    @After
    fun tearDown() = stopKoin()

    @Test
    fun productsComeInDisplayOrderWithTheirOffers() = runBlocking {
        val products = iab.getAllPremiumProductDetails()
        assertEquals(IabManager.allIds, products.map { it.productId })
        // Micros are millionths of the currency unit, so 59_990_000 is the 59.99 formatted below.
        assertEquals(listOf(4_990_000L, 29_990_000L, 59_990_000L), products.map { it.priceMicros })
        assertEquals("$59.99", products[2].formattedPrice)
        assertEquals("stand-in-offer-${IabManager.monthlySubId}", products[0].offerToken)
    }

    @Test
    fun onlySingleProductSubscriptionsCountAsActive() = runBlocking {
        client.reportPurchase(purchase(IabManager.monthlySubId), ProductType.SUBS)
        client.reportPurchase(purchase(IabManager.yearlySubId, "other"), ProductType.SUBS)
        // The yearly purchase is a subscription too, but it lists two products, so it is left out.
        assertEquals(listOf("t-${IabManager.monthlySubId}"), iab.hasActiveSubs(IabManager.subIds).map { it.purchaseToken })
    }

    @Test
    fun failedResponsesBecomeTypedExceptions() {
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).get()
        val product = runBlocking { iab.getAllSubs()!!.first() }
        // The activity is only created, not set up, and launching the flow fails with
        // BillingFlowException before the response code is changed.
        assertThrows(BillingFlowException::class.java) { runBlocking { iab.launchBillingFlow(activity, product) } }
        // With the client answering SERVICE_UNAVAILABLE, each query turns that into its own
        // exception type.
        client.responseCode = BillingResponseCode.SERVICE_UNAVAILABLE
        assertThrows(SubsQueryException::class.java) { runBlocking { iab.getAllPremiumProductDetails() } }
        assertThrows(ProductQueryException::class.java) { runBlocking { iab.getAllInAppProducts() } }
        assertThrows(PurchaseQueryException::class.java) { runBlocking { iab.handlePendingPurchases() } }
    }
}
