/*
 * Wraps Google Play Billing queries and the purchase flow for a fixed set of premium products: two
 * subscriptions and one lifetime one-time product. Each query method gets a client from
 * BillingConnectionManager, builds params, calls the library's suspending extension and throws a
 * typed exception when the response code is not OK. Product details are mapped into ProductItem,
 * which launchBillingFlow later needs for its offer token and original ProductDetails.
 * getAllPremiumProductDetails and handlePendingPurchases run the subscription and in-app queries
 * concurrently into a synchronized list, then either sort it by priceRank or pass it to
 * PurchasesHandler.
 */
package app.ui

import androidx.activity.ComponentActivity
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.QueryProductDetailsParams
import com.android.billingclient.api.QueryPurchasesParams
import com.android.billingclient.api.queryProductDetails
import com.android.billingclient.api.queryPurchasesAsync
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope
import java.util.Collections

class IabManager(
    private val billingConnectionManager: BillingConnectionManager,
    private val purchasesHandler: PurchasesHandler
) {

    companion object {
        const val monthlySubId = "premium.sub.monthly"
        const val yearlySubId = "premium.sub.yearly"

        const val lifetimeProductId = "premium.product.plan.lifetime"

        val subIds = listOf(monthlySubId, yearlySubId)
        val lifetimeIds = listOf(lifetimeProductId)
        /**
         * Holds monthly, yearly, lifetime in that order, and premiumSkus returns this same list.
         */
        val allIds = subIds + lifetimeIds

        fun premiumSkus() = allIds

        /** Display order: monthly, yearly, lifetime. */
        val priceRank = mapOf(
            monthlySubId to 1,
            yearlySubId to 2,
            lifetimeProductId to 3
        )
    }

    /**
     * Same contents as the companion's subIds and lifetimeIds; the query methods and the two id
     * getters read these instance lists.
     */
    private val subscriptionIds = listOf(monthlySubId, yearlySubId)
    private val lifetimeProductIds = listOf(lifetimeProductId)

    /**
     * Every entry gets the same productType, so subscriptions and in-app products have to be
     * queried with separate requests, as getAllSubs and getAllInAppProducts do.
     */
    private fun createQueryParams(
        productIds: List<String>,
        productType: String
    ): QueryProductDetailsParams {
        val productList = productIds.map {
            QueryProductDetailsParams.Product.newBuilder()
                .setProductId(it)
                .setProductType(productType)
                .build()
        }

        return QueryProductDetailsParams.newBuilder()
            .setProductList(productList)
            .build()
    }

    /**
     * For a subscription this reads the first pricing phase of the first offer, in the order the
     * library lists them; a null anywhere in the chain yields null, and a product type other than
     * SUBS or INAPP throws.
     */
    private fun extractFormattedPrice(product: ProductDetails): String? {
        return when (product.productType) {
            BillingClient.ProductType.SUBS -> {
                product.subscriptionOfferDetails?.firstOrNull()?.pricingPhases?.pricingPhaseList?.firstOrNull()?.formattedPrice
            }
            BillingClient.ProductType.INAPP -> {
                product.oneTimePurchaseOfferDetails?.formattedPrice
            }
            else -> {
                throw IllegalArgumentException("Invalid product type ${product.productType}")
            }
        }
    }

    /**
     * Uses the same first subscription offer as the price extractors, so the price shown and the
     * offer launched come from one offer.
     */
    private fun extractOfferToken(product: ProductDetails): String? {
        return when (product.productType) {
            BillingClient.ProductType.SUBS -> {
                product.subscriptionOfferDetails?.firstOrNull()?.offerToken
            }
            BillingClient.ProductType.INAPP -> {
                product.oneTimePurchaseOfferDetails?.offerToken
            }
            else -> {
                throw IllegalArgumentException("Invalid product type ${product.productType}")
            }
        }
    }

    /**
     * Micros are millionths of the currency unit, so a price of 4.99 arrives as 4990000.
     */
    private fun extractPriceMicros(product: ProductDetails): Long? {
        return when (product.productType) {
            BillingClient.ProductType.SUBS -> {
                product.subscriptionOfferDetails?.firstOrNull()?.pricingPhases?.pricingPhaseList?.firstOrNull()?.priceAmountMicros
            }
            BillingClient.ProductType.INAPP -> {
                product.oneTimePurchaseOfferDetails?.priceAmountMicros
            }
            else -> {
                throw IllegalArgumentException("Invalid product type ${product.productType}")
            }
        }
    }

    /**
     * Arguments are positional: micros, formatted price, offer token, then the raw ProductDetails
     * that launchBillingFlow passes back to the library.
     */
    private fun toProductItem(pd: ProductDetails) = ProductItem(
        extractPriceMicros(pd),
        extractFormattedPrice(pd),
        extractOfferToken(pd),
        pd
    )

    /** In-app products (lifetime). */
    suspend fun getAllInAppProducts(): List<ProductItem>? {
        val productRequest = createQueryParams(
            productIds = lifetimeProductIds,
            productType = BillingClient.ProductType.INAPP
        )
        // A client is acquired anew for each query rather than held by this class.
        val result = billingConnectionManager.acquireConnection().queryProductDetails(productRequest)
        val billingResult = result.billingResult
        val list = result.productDetailsList

        // A non-OK code throws before the list is read, so a null return from this method means
        // the query succeeded without a details list.
        if (billingResult.responseCode != BillingClient.BillingResponseCode.OK) {
            throw ProductQueryException(billingResult.responseCode, billingResult.debugMessage)
        }

        return list?.map(::toProductItem)
    }

    /**
     * Subscriptions and lifetime in-app products in display order (monthly, yearly, lifetime).
     */
    suspend fun getAllPremiumProductDetails(): List<ProductItem> = coroutineScope {
        // Both async blocks add to this list, so it is synchronized to keep their addAll calls
        // from interleaving.
        val all = Collections.synchronizedList(mutableListOf<ProductItem>())
        // If either query throws, coroutineScope cancels the other one and rethrows, so no partial
        // list is returned.
        val subsDeferred = async {
            val subs = getAllSubs()
            if (subs != null) all.addAll(subs)
        }
        val inAppDeferred = async {
            val inApp = getAllInAppProducts()
            if (inApp != null) all.addAll(inApp)
        }
        awaitAll(subsDeferred, inAppDeferred)

        // Arrival order depends on which query finishes first, hence the sort: lifetime(3),
        // monthly(1), yearly(2) becomes monthly, yearly, lifetime, and an id missing from
        // priceRank ranks 100, after all three.
        if (all.size > 1) {
            all.sortWith { a, b ->
                val rankA = priceRank[a.productId] ?: 100
                val rankB = priceRank[b.productId] ?: 100
                rankA.compareTo(rankB)
            }
        }

        // Returns the synchronized list itself rather than a copy.
        all
    }

    /**
     * Queries one-time (INAPP) purchases; a non-OK code throws PurchaseQueryException.
     */
    suspend fun getAllPurchasedProducts(): List<Purchase> {
        val params = QueryPurchasesParams.newBuilder()
            .setProductType(BillingClient.ProductType.INAPP)
            .build()
        val result = billingConnectionManager.acquireConnection().queryPurchasesAsync(params)
        val billingResult = result.billingResult
        val purchaseList = result.purchasesList

        if (billingResult.responseCode != BillingClient.BillingResponseCode.OK) {
            throw PurchaseQueryException(billingResult.responseCode, billingResult.debugMessage)
        }

        return purchaseList
    }

    /**
     * Same as getAllPurchasedProducts but for subscription purchases.
     */
    suspend fun getAllPurchasedSubs(): List<Purchase> {
        val params = QueryPurchasesParams.newBuilder()
            .setProductType(BillingClient.ProductType.SUBS)
            .build()
        val result = billingConnectionManager.acquireConnection().queryPurchasesAsync(params)
        val subsResult = result.billingResult
        val subsPurchaseList = result.purchasesList

        if (subsResult.responseCode != BillingClient.BillingResponseCode.OK) {
            throw PurchaseQueryException(subsResult.responseCode, subsResult.debugMessage)
        }

        return subsPurchaseList
    }

    suspend fun getAllSubs(): List<ProductItem>? {
        val productRequest = createQueryParams(
            productIds = subscriptionIds,
            productType = BillingClient.ProductType.SUBS
        )
        val result = billingConnectionManager.acquireConnection().queryProductDetails(productRequest)
        val billingResult = result.billingResult
        val list = result.productDetailsList


        if (billingResult.responseCode != BillingClient.BillingResponseCode.OK) {
            throw SubsQueryException(billingResult.responseCode, billingResult.debugMessage)
        }

        return list?.map(::toProductItem)
    }

    fun getLifetimeProductIds() = lifetimeProductIds

    fun getSubscriptionIds() = subscriptionIds

    /**
     * Both purchase queries run at once and the combined list goes to handlePurchases in a single
     * call; if either query throws, the handler is not called.
     */
    suspend fun handlePendingPurchases(): Unit = coroutineScope {
        val all = Collections.synchronizedList(mutableListOf<Purchase>())

        val subsDeferred = async {
            all.addAll(getAllPurchasedSubs())
        }

        val productsDeferred = async {
            all.addAll(getAllPurchasedProducts())
        }

        awaitAll(subsDeferred, productsDeferred)

        purchasesHandler.handlePurchases(all)
    }

    /**
     * Returns the matching purchases rather than a boolean; an empty list means none. A purchase
     * counts only when it holds exactly one product id and that id is in ids.
     */
    suspend fun hasActiveSubs(ids: List<String>): List<Purchase> {
        val subs = getAllPurchasedSubs().filter {
            val products = it.products
            products.size == 1 && ids.contains(products.single())
        }
        DebugLogger.log("subs=$subs")
        return subs
    }

    /**
     * Unlike hasActiveSubs, any overlap counts: a purchase holding [x,
     * premium.product.plan.lifetime] matches ids [premium.product.plan.lifetime] here, but would
     * be dropped there.
     */
    suspend fun hasPurchasedProducts(ids: List<String>): List<Purchase> {
        val prods = getAllPurchasedProducts().filter {
            val products = it.products
            val hasInapp = products.intersect(ids).isNotEmpty()
            hasInapp
        }
        DebugLogger.log("products=$prods")
        return prods
    }

    @Throws(BillingFlowException::class)
    suspend fun launchBillingFlow(activity: ComponentActivity, product: ProductItem) {
        // The offer token must be non-null; a ProductItem whose token came back null, such as a
        // subscription with no offers, throws NullPointerException before a connection is
        // acquired.
        val productDetailsParams = BillingFlowParams.ProductDetailsParams.newBuilder()
            .setOfferToken(product.offerToken!!)
            .setProductDetails(product.originalProduct)
            .build()

        val flowParams = BillingFlowParams.newBuilder()
            .setProductDetailsParamsList(listOf(productDetailsParams))
            .build()

        val billingResult = billingConnectionManager.acquireConnection()
            .launchBillingFlow(activity, flowParams)

        // This checks only whether the flow was launched; the method returns nothing about the
        // purchase itself.
        if (billingResult.responseCode != BillingClient.BillingResponseCode.OK) {
            throw BillingFlowException(billingResult.responseCode, billingResult.debugMessage)
        }
    }
}
