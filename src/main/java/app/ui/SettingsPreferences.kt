package app.ui

/** A setting the app keeps under key. */
abstract class SettingPreference<T>(val key: String)

/** A setting chosen from options; value is the index of the chosen option. */
class XPreference<T>(
    key: String,
    val title: String,
    val options: List<PreferenceOption<T>>,
    val value: Int,
) : SettingPreference<T>(key) {
    fun optionAt(index: Int): PreferenceOption<T> = options[index]
}

class PreferenceOption<T>(val label: String, val value: T)
