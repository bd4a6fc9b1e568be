package app.ui

/** One ad placement: [name] for logs and events, the AdMob [adUnitId] and the Unity Ads [placementId]. */
class AdConfig(val name: String, val adUnitId: String, val placementId: String) {
    /** Builds a config from an [AdSlot] (AbstractAdLoader); the placement id names it. */
    class Builder {
        private var slot: AdSlot? = null

        fun setSlot(slot: AdSlot) = apply { this.slot = slot }

        fun build(): AdConfig {
            val slot = checkNotNull(slot) { "No ad slot set" }
            return AdConfig(slot.placementId, slot.unitId, slot.placementId)
        }
    }
}

object AdConfigFactory {
    fun create() = AdConfig("interstitial", "ADMOB_INTERSTITIAL_UNIT_PLACEHOLDER", "Interstitial_Android")

    fun rewarded() = AdConfig("rewarded", "ADMOB_REWARDED_UNIT_PLACEHOLDER", "Rewarded_Android")

    fun appOpen() = AdConfig("app_open", "ADMOB_APP_OPEN_UNIT_PLACEHOLDER", "")
}

object AdConfigRepository {
    /** The interstitial config in force. */
    fun current() = AdConfigFactory.create()
}
