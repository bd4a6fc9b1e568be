package app.ui

import com.android.billingclient.api.ProductDetails

// IabManager's short names for the billing library's getters.

/** The phase's formatted price. */
fun ProductDetails.PricingPhase.e(): String = formattedPrice

/** The one-time offer's formatted price. */
fun ProductDetails.OneTimePurchaseOfferDetails.c(): String = formattedPrice

/** The one-time offer's token. */
fun ProductDetails.OneTimePurchaseOfferDetails.d(): String? = offerToken

/** The subscription offer's token. */
fun ProductDetails.SubscriptionOfferDetails.c(): String = offerToken
