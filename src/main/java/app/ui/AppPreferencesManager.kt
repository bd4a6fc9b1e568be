package app.ui

import android.content.Context
import org.greenrobot.eventbus.EventBus

/** How home orders the cloned apps (a settings preference). */
enum class AppSortOrder { INSTALL_DATE, NAME }

class AppListOptions(val sortOrder: AppSortOrder)

/** The settings preferences and what follows from them: the app list options and the support address. */
class AppPreferencesManager(context: Context, private val eventBus: EventBus) {

    private val prefs = context.getSharedPreferences("app_preferences", Context.MODE_PRIVATE)

    val supportEmail = "support@example.com"

    fun getAppListOptions() = AppListOptions(AppSortOrder.entries[getInt(KEY_SORT_ORDER, 0)])

    fun getInt(key: String, defaultValue: Int): Int = prefs.getInt(key, defaultValue)

    /** Stores a settings value; home reloads its list through AppsRefreshEvent. */
    fun setInt(key: String, value: Int) {
        prefs.edit().putInt(key, value).apply()
        eventBus.post(AppsRefreshEvent())
    }

    companion object {
        /** The index of an [AppSortOrder]. */
        const val KEY_SORT_ORDER = "app_sort_order"
    }
}
