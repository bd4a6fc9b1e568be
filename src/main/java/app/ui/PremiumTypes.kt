package app.ui

import com.android.billingclient.api.Purchase

/**
 * A premium product as the app shows and buys it. Price, formatted price and offer token come from
 * the first offer of the billing library's [originalProduct] and are null when it has none.
 */
data class ProductItem(
    val priceMicros: Long?,
    val formattedPrice: String?,
    val offerToken: String?,
    val originalProduct: com.android.billingclient.api.ProductDetails
) {
    val productId: String get() = originalProduct.productId
    val description: String? get() = originalProduct.description
}

typealias PremiumProduct = ProductItem

/** PremiumScreen.kt's name for the app's product; IabManager imports billing's ProductDetails instead. */
typealias ProductDetails = ProductItem

/** What the premium screen shows. */
sealed class PremiumStatus {
    object Loading : PremiumStatus()
    object NotPremium : PremiumStatus()
    object Premium : PremiumStatus()
    object PaymentPending : PremiumStatus()
    object PaymentSuccess : PremiumStatus()
    class Error(val exception: Exception) : PremiumStatus()

    // PremiumViewModel's names for the same states.
    companion object {
        val Free get() = NotPremium
        val Subscribed get() = PaymentSuccess
        val Purchased get() = PaymentSuccess
        fun FreeError(exception: Exception) = Error(exception)
    }
}

/** The purchase button's state; the screen disables it while Loading (the view model's Purchasing). */
sealed class PurchaseState {
    object Idle : PurchaseState()
    object Loading : PurchaseState()

    companion object {
        val Purchasing get() = Loading
    }
}

/** What the billing library reported for a purchase flow. */
sealed class BillingEvent {
    object Canceled : BillingEvent()
    class Error(val code: Int, val message: String?) : BillingEvent()
    class Purchased(val purchase: Purchase, val isSubscription: Boolean) : BillingEvent()
}

/** A billing response other than OK. */
open class BillingFailure(val code: Int, message: String?) : Exception("Billing response $code: $message")

/** The product list could not be loaded. */
open class SubsLoadingException(code: Int, message: String?) : BillingFailure(code, message)
class SubsQueryException(code: Int, message: String?) : SubsLoadingException(code, message)
class ProductQueryException(code: Int, message: String?) : SubsLoadingException(code, message)

/** The owned purchases, and so the premium status, could not be loaded. */
open class PremiumStatusLoadingException(code: Int, message: String?) : BillingFailure(code, message)
class PurchaseQueryException(code: Int, message: String?) : PremiumStatusLoadingException(code, message)
class PremiumStateError : PremiumStatusLoadingException(-1, "Premium status could not be read")

/** The purchase flow could not be started. */
open class SubscriptionUpgradeException(code: Int, message: String?) : BillingFailure(code, message)
class BillingFlowException(code: Int, message: String?) : SubscriptionUpgradeException(code, message)

/** The billing service could not be connected. */
class BillingConnectionException(code: Int, message: String?) : BillingFailure(code, message)
