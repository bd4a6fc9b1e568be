/*
 * Builds the list of launchable installed apps once per view model, on the IO dispatcher. It
 * exposes the list through pages as Loading and then Success or Error. The appSelector extension
 * lets the list screen be called on the view model itself.
 */
package app.ui

import android.content.Context
import android.content.Intent
import androidx.compose.runtime.Composable
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.px7.app.core.data.TargetAppInfo
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/** An installed app that has a launcher entry; the list badges its icon with the label's initial. */
data class AppEntry(val packageName: String, val label: String, val version: String) {
    /** The name the copy starts with. */
    val displayName: String get() = label
    /**
     * first() throws on an empty label; installedApps uses the package name in place of an empty
     * label.
     */
    val name: Char get() = label.first()
}

/** Lists the installed apps that can be cloned: those with a launcher entry, other than this app. */
class AppSelectorViewModel(private val context: Context) : ViewModel() {

    /**
     * Starts as Loading, so the screen shows progress before the init coroutine finishes.
     */
    private val apps = UiLiveData<Resource<List<AppEntry>>>(Resource.Loading())
    val pages: LiveData<Resource<List<AppEntry>>> = apps

    init {
        viewModelScope.launch {
            apps.update(withContext(Dispatchers.IO) {
                // The try is inside withContext, so a package manager failure is logged on the IO
                // thread and published as Error.
                try {
                    Resource.Success(installedApps())
                } catch (e: Exception) {
                    AppLog.logException(e, "Failed to list installed apps")
                    Resource.Error(e)
                }
            })
        }
    }

    private fun installedApps(): List<AppEntry> {
        val pm = context.packageManager
        val launcher = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
        // An app with several launcher activities yields several results. The own package is
        // dropped first, and distinctBy then keeps one entry per package. The sort is
        // case-insensitive by label, so "app" comes before "Browser".
        return pm.queryIntentActivities(launcher, 0)
            .map { it.activityInfo.applicationInfo }
            .filter { it.packageName != context.packageName }
            .distinctBy { it.packageName }
            .map { info ->
                val version = pm.getPackageInfo(info.packageName, 0).versionName.orEmpty()
                AppEntry(info.packageName, info.loadLabel(pm).toString().ifEmpty { info.packageName }, version)
            }
            .sortedBy { it.label.lowercase() }
    }
}

typealias AppListViewModel = AppSelectorViewModel

/**
 * Forwards to the appSelector that takes the view model as a parameter, so callers can write
 * viewModel.appSelector(...).
 */
@Composable
fun AppListViewModel.appSelector(appSelected: (TargetAppInfo) -> Unit, onBack: () -> Unit) =
    appSelector(this, appSelected, onBack)
