package app.ui

import android.content.Context
import androidx.activity.ComponentActivity
import com.android.billingclient.api.Purchase
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.EventBus

/** The user's premium state as the store knows it. */
enum class PremiumState {
    Free, Subscribed, Purchased, Error;

    fun isPremium() = this == Subscribed || this == Purchased
    fun isFree() = this == Free
    fun isError() = this == Error
    fun isSubscribed() = this == Subscribed
}

/**
 * The premium status and the products for the rest of the app. The status is Free until
 * initialize() has found an owned premium product; a completed purchase reported on the event bus
 * upgrades it at once.
 */
class PremiumStore(private val eventBus: EventBus, private val iabManager: IabManager) {

    @Volatile
    var status: PremiumState = PremiumState.Free
        private set

    @Volatile
    private var initialized = false

    init {
        eventBus.register(this)
    }

    fun isInitialized() = initialized

    /** Reads the owned purchases; only completed purchases of premium products count. */
    suspend fun initialize() {
        status = try {
            when {
                iabManager.hasActiveSubs(IabManager.subIds).any(::isCompleted) -> PremiumState.Subscribed
                iabManager.hasPurchasedProducts(IabManager.lifetimeIds).any(::isCompleted) -> PremiumState.Purchased
                else -> PremiumState.Free
            }
        } catch (e: Exception) {
            AppLog.error(e, "Error loading premium status")
            PremiumState.Error
        }
        initialized = true
    }

    private fun isCompleted(purchase: Purchase) = purchase.purchaseState == Purchase.PurchaseState.PURCHASED

    suspend fun getProducts(): List<PremiumProduct> = iabManager.getAllPremiumProductDetails()

    /** The product's name as the store lists it (Monthly, Yearly, Lifetime). */
    fun getProductTitle(context: Context, product: PremiumProduct): String = product.originalProduct.name

    suspend fun launchPurchase(activity: ComponentActivity, product: PremiumProduct) =
        iabManager.launchBillingFlow(activity, product)

    @Subscribe
    fun onEvent(event: PurchaseEvent) {
        val e = event.billingEvent
        if (e is BillingEvent.Purchased && e.purchase.products.intersect(IabManager.premiumSkus()).isNotEmpty()) {
            status = if (e.isSubscription) PremiumState.Subscribed else PremiumState.Purchased
        }
    }
}
