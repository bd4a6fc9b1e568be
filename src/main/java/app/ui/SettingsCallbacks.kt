/*
 * Bundles the settings screen's eight actions into one SettingsConfig. SettingsCallbacks takes
 * them under the activity's names and passes them through in the same order.
 */
package app.ui

/** What the settings rows do; SettingsCallbacks builds it under the activity's names. */
class SettingsConfig(
    val onUpdatePreference: (SettingPreference<*>, Any) -> Unit,
    val rateApp: () -> Unit,
    val shareApp: () -> Unit,
    val faq: () -> Unit,
    val contactSupport: () -> Unit,
    val privacyPolicy: () -> Unit,
    val terms: () -> Unit,
    val onBack: () -> Unit,
)

/**
 * Each argument goes to the constructor slot at its own position, so onTermsAndConditions becomes
 * terms and onSettingChange becomes onUpdatePreference.
 */
fun SettingsCallbacks(
    onSettingChange: (SettingPreference<*>, Any) -> Unit,
    onRateApp: () -> Unit,
    onShareApp: () -> Unit,
    onFaq: () -> Unit,
    onContactSupport: () -> Unit,
    onPrivacyPolicy: () -> Unit,
    onTermsAndConditions: () -> Unit,
    onBack: () -> Unit,
) = SettingsConfig(onSettingChange, onRateApp, onShareApp, onFaq, onContactSupport, onPrivacyPolicy, onTermsAndConditions, onBack)
