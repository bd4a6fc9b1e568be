package app.ui

/** Premium-only features, open to premium users. */
class FeatureGate(private val premiumStore: PremiumStore)
