/*
 * Offers the settings screen one preference, the app sort order, and stores a changed choice as an
 * int through AppPreferencesManager. The preference list is built once, when the view model is
 * created, and placed in state as a success. update writes the new index but leaves state as it
 * was.
 */
package app.ui

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import com.ninetyplus.dualapp.R
import com.px7.core.client.core.XCore

/** The settings screen's preferences (how home orders the clones), kept by AppPreferencesManager. */
class SettingsViewModel(
    private val core: XCore,
    private val appPreferencesManager: AppPreferencesManager,
    analytics: Analytics,
    featureGate: FeatureGate,
    featureManager: FeatureManager,
) : ViewModel() {

    val state: LiveData<Resource<List<SettingPreference<*>>>> = UiLiveData(Resource.Success(listOf(sortOrderPreference())))

    val supportEmail: String get() = appPreferencesManager.supportEmail

    private fun sortOrderPreference(): XPreference<AppSortOrder> {
        val context = core.context
        // Labels are keyed by enum value; getValue throws if an AppSortOrder entry has no label
        // here.
        val labels = mapOf(AppSortOrder.INSTALL_DATE to R.string.sort_by_install_date, AppSortOrder.NAME to R.string.sort_by_name)
        // The stored int is an index into AppSortOrder.entries; with nothing stored, 0 picks the
        // first entry.
        return XPreference(
            AppPreferencesManager.KEY_SORT_ORDER,
            context.getString(R.string.sort_apps),
            AppSortOrder.entries.map { PreferenceOption(context.getString(labels.getValue(it)), it) },
            appPreferencesManager.getInt(AppPreferencesManager.KEY_SORT_ORDER, 0),
        )
    }

    /** Stores the chosen option; value is its index among the preference's options. */
    fun update(preference: SettingPreference<*>, value: Any) = appPreferencesManager.setInt(preference.key, value as Int)
}
