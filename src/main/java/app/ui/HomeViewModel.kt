package app.ui

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import com.px7.app.core.data.X7AppData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

class HomeViewModel(
    private val appsManager: AppsManager,
    private val appPreferencesManager: AppPreferencesManager,
    private val eventBus: EventBus,
    private val iabManager: IabManager,
    private val premiumStore: PremiumStore,
    private val limiter: Limiter
) : ViewModel() {

    private val appState = UiLiveData<HomeState>(HomeState.Idle)
    val clonedApps = UiLiveData<Resource<List<X7AppData>>>()
    private val busy = UiLiveData(true)
    val loading: LiveData<Boolean> = busy.map { !it }

    fun isAddAppEnabled(): LiveData<Boolean> = busy

    init {
        // Registered for the whole life of the view model; onCleared is the only place that
        // unregisters it.
        eventBus.register(this)
    }

    /**
     * Initializes the premium store if it has not been initialized yet.
     */
    private suspend fun initPremiumStoreIfNotInitialized() {
        // When the store is already initialized, this returns without switching to the IO
        // dispatcher.
        if (premiumStore.isInitialized()) return

        withContext(Dispatchers.IO) {
            premiumStore.initialize()
        }
    }

    /**
     * Posts the cloned state for the specified app.
     */
    fun notifyAppCloned(appData: X7AppData) {
        appState.update(HomeState.AppCloned(appData))
    }

    /**
     * Cleans up resources when the view model is cleared.
     */
    override fun onCleared() {
        // Unregistered before super.onCleared(), so no events reach this view model while it is
        // being cleared.
        eventBus.unregister(this)
        super.onCleared()
    }

    suspend fun canAddNewApp(): Boolean {
        busy.update(false)

        val result =
            withContext(Dispatchers.IO) {
                // The store is initialized before the limiter is asked, so the limit check runs
                // against an initialized store.
                initPremiumStoreIfNotInitialized()
                limiter.canAddApp()
            }

        busy.update(true)

        return result
    }

    /**
     * Opens the specified app.
     *
     * @param app The app data of the app to open.
     */
    fun openApp(app: X7AppData) {
        // Without premium status this does nothing and gives the caller no signal.
        if (premiumStore.status.isPremium()) {
            appsManager.launchApp(app)
        }
    }

    /**
     * Deletes the specified app.
     *
     * @param appData The app data of the app to delete.
     */
    fun deleteApp(appData: X7AppData) {
        viewModelScope.launch {
            try {
                // AppDeleted is posted only after the IO delete returns; any Exception becomes
                // DeleteFailed carrying that exception.
                withContext(Dispatchers.IO) {
                    appsManager.deleteApp(appData)
                }
                appState.update(
                    HomeState.AppDeleted(appData)
                )
            } catch (e: Exception) {
                AppLog.logException(e, "Failed to delete $appData")

                appState.update(
                    HomeState.DeleteFailed(appData, e)
                )
            }
        }
    }

    /**
     * Retrieves the LiveData for app state.
     *
     * @return The LiveData representing the app state.
     */
    val appStateLiveData: LiveData<HomeState> get() = appState

    /**
     * Retrieves the LiveData for cloned apps.
     *
     * @return The LiveData representing the cloned apps.
     */
    fun getClonedAppsLiveData(): LiveData<Resource<List<X7AppData>>> = clonedApps

    /**
     * Handles any pending purchases.
     */
    fun handlePendingPurchases() {
        viewModelScope.launch {
            withContext(Dispatchers.IO) {
                try {
                    iabManager.handlePendingPurchases()
                } catch (e: Exception) {
                    // Failures are only logged: the exception is not rethrown and no state is
                    // posted.
                    AppLog.logMessage("Error handling pending purchases")
                }
            }
        }
    }

    /**
     * Resets the app state to idle.
     */
    fun resetAppState() {
        appState.update(HomeState.Idle)
    }

    /**
     * Checks if the user has a premium status.
     *
     * @return True if the user has a premium status, false otherwise.
     */
    fun isPremium(): Boolean = premiumStore.status.isPremium()

    /**
     * Loads the cloned apps.
     */
    fun loadClonedApps() {
        viewModelScope.launch {
            // The premium store is initialized before the app list is read.
            initPremiumStoreIfNotInitialized()
            clonedApps.update(
                withContext(Dispatchers.IO) {
                    // Errors are wrapped in ResourceError rather than thrown, so observers always
                    // receive either a success or an error value.
                    try {
                        return@withContext Resource.ResourceSuccess(appsManager.getClonedApps(appPreferencesManager.getAppListOptions()))
                    } catch (e: Exception) {
                        return@withContext Resource.ResourceError<List<X7AppData>>(e)
                    }
                })
        }
    }

    fun renameApp(appData: X7AppData, newName: String) {
        viewModelScope.launch {
            try {
                withContext(Dispatchers.IO) {
                    appsManager.renameApp(appData, newName)
                }

                // AppRenamed is posted only after the IO rename returns; failures post
                // RenameFailed instead.
                appState.update(HomeState.AppRenamed(appData))
            } catch (e: Exception) {
                AppLog.logException(e, "Failed to rename $appData")

                appState.update(HomeState.RenameFailed(appData, e))
            }
        }
    }

    /**
     * Selects the specified app.
     *
     * @param appData The app data of the app to select.
     */
    fun selectApp(appData: X7AppData) {
        appState.update(HomeState.AppSelected(appData))
    }

    /**
     * Both event types trigger a full reload of the cloned app list.
     */
    @Subscribe
    fun onEvent(event: AppsChangedEvent) {
        loadClonedApps()
    }

    @Subscribe
    fun onEvent(event: AppsRefreshEvent) {
        loadClonedApps()
    }

    /**
     * Represents the possible states of the home screen.
     */
    sealed class HomeState {
        /**
         * resetAppState() returns here after a state has been handled.
         */
        object Idle : HomeState()
        class AppSelected(val appData: X7AppData) : HomeState()
        class AppDeleted(val appData: X7AppData) : HomeState()
        class DeleteFailed(val appData: X7AppData, val error: Exception) : HomeState()
        class AppCloned(val appData: X7AppData) : HomeState()
        class AppRenamed(val appData: X7AppData) : HomeState()
        class RenameFailed(val appData: X7AppData, val error: Exception) : HomeState()
    }
}
