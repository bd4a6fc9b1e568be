/*
 * Runs one clone install per view model and shows its progress. InstallAppScreen starts install
 * from an effect, install publishes Loading and then Success or Error through installState, and
 * the screen observes that LiveData to choose its content. On success the screen calls onDone
 * once; on error it waits for the close button.
 */
package app.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.ninetyplus.dualapp.R
import com.px7.app.core.data.TargetAppInfo
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Clones the chosen app: AppsManager installs it into the core, stores its row and posts the event
 * that reloads home. The state is null until install is called.
 */
class AppInstallerViewModel(private val appsManager: AppsManager) : ViewModel() {
    /**
     * Only install writes this holder; callers read it through the read-only installState. It
     * stays null until the first install call, and the guard below relies on that.
     */
    private val state = UiLiveData<Resource<TargetAppInfo>>()
    val installState: LiveData<Resource<TargetAppInfo>> = state

    /** Installs the app once; later calls leave the running or finished install alone. */
    fun install(targetApp: TargetAppInfo) {
        // Any non-null state means an install has already started, so a repeated call does
        // nothing. This includes the effect running again, and it holds even after an Error, so a
        // retry needs a new view model.
        if (state.current() != null) return
        // Loading is set before the coroutine is launched, so a call made before the coroutine
        // runs already sees a non-null state and returns.
        state.update(Resource.Loading())
        viewModelScope.launch {
            state.update(
                try {
                    // The install runs on the IO dispatcher; the result is written back on
                    // viewModelScope's main dispatcher.
                    withContext(Dispatchers.IO) { appsManager.installApp(targetApp) }
                    Resource.Success(targetApp)
                } catch (e: Exception) {
                    // Any Exception is logged and turned into Error instead of reaching the UI.
                    // This includes the require and check failures in AppsManager and
                    // AppsRepository.
                    AppLog.logException(e, "Failed to install $targetApp")
                    Resource.Error(e)
                }
            )
        }
    }
}

object InstallScreen {
    /** Progress while the app installs; done on success; an error with a close button otherwise. */
    @Composable
    fun InstallAppScreen(viewModel: AppInstallerViewModel, targetApp: TargetAppInfo, onDone: () -> Unit) {
        // Keyed on the view model, so install runs on first composition; the guard in install
        // makes a later run of this effect harmless.
        LaunchedEffect(viewModel) { viewModel.install(targetApp) }
        val state by viewModel.installState.observeAsState()
        Surface(modifier = Modifier.fillMaxSize()) {
            Column(
                modifier = Modifier.fillMaxSize(),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // The state is null before the effect runs and Loading afterwards, and both fall
                // to the spinner. Success calls onDone from an effect keyed on Unit rather than
                // during composition.
                when (state) {
                    is Resource.Error -> {
                        Text(stringResource(R.string.error_occurred))
                        Spacer(Modifier.height(16.dp))
                        TextButton(onClick = onDone) { Text(stringResource(R.string.close)) }
                    }
                    is Resource.Success -> LaunchedEffect(Unit) { onDone() }
                    else -> CircularProgressIndicator()
                }
            }
        }
    }
}
