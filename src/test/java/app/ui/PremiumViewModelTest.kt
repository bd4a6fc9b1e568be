/*
 * Tests how PremiumViewModel turns PremiumStore results and purchase events into its
 * PremiumStatus. The store and the view model share one EventBus and one StandInBillingClient.
 * status builds a fresh view model by default, so each read shows what a new screen would see
 * after the store's latest initialize.
 */
package app.ui

import com.android.billingclient.api.BillingClient.BillingResponseCode
import com.android.billingclient.api.BillingClient.ProductType
import com.android.billingclient.api.StandInBillingClient
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.greenrobot.eventbus.EventBus
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class PremiumViewModelTest {
    private val bus = EventBus()
    private val client = StandInBillingClient { _, _ -> }
    /**
     * lazy keeps the manager, and the WorkManager lookup inside it, from being built until a test
     * first uses the store.
     */
    private val store by lazy { PremiumStore(bus, iabManager(client, bus)) }

    private fun viewModel() = PremiumViewModel(store, bus, CurrencyPriceFormatter())
    private fun status(vm: PremiumViewModel = viewModel()) = vm.getPremiumStatusLiveData().value

    @After
    fun tearDown() = stopKoin()

    @Test
    fun storeStatusIsPublishedAsTheScreenStatus() = runBlocking {
        store.initialize()
        assertEquals(PremiumStatus.NotPremium, status())
        // The purchase is reported between two initialize calls, and only the second call
        // publishes Premium.
        client.reportPurchase(purchase(IabManager.lifetimeProductId), ProductType.INAPP)
        store.initialize()
        assertEquals(PremiumStatus.Premium, status())
        client.responseCode = BillingResponseCode.ERROR
        store.initialize()
        // With ERROR as the response code, the store's load fails, and the failure is published as
        // an Error wrapping PremiumStateError.
        assertTrue((status() as PremiumStatus.Error).exception is PremiumStateError)
    }

    @Test
    fun purchaseEventsChangeTheStatus() {
        val vm = viewModel()
        // onEvent is called directly, not through the bus; a purchase of a product outside the
        // premium ids leaves the status at NotPremium.
        vm.onEvent(PurchaseEvent(BillingEvent.Purchased(purchase("other.product"), false)))
        assertEquals(PremiumStatus.NotPremium, status(vm))
        vm.onEvent(PurchaseEvent(BillingEvent.Purchased(purchase(IabManager.monthlySubId), true)))
        assertEquals(PremiumStatus.PaymentSuccess, status(vm))
        vm.onEvent(PurchaseEvent(BillingEvent.Error(BillingResponseCode.ERROR, "declined")))
        // A billing error event is published as an Error wrapping BillingFailure, unlike the
        // PremiumStateError from a failed store load.
        assertTrue((status(vm) as PremiumStatus.Error).exception is BillingFailure)
    }
}
