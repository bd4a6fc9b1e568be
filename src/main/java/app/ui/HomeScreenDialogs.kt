/*
 * Shows the home screen's dialogs and snackbars, driven by the app state that HomeViewModel
 * publishes through LiveData. HomeScreenDialogsContainer observes that state and maps each
 * HomeState case to a delete-confirmation dialog, a rename dialog or a one-off snackbar. The
 * dialogs hold no visibility flag of their own. They stay on screen until their callbacks make the
 * view model move to another state, usually through resetAppState, renameApp or deleteApp.
 */
package app.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.MaterialTheme
import androidx.compose.material.ScaffoldState
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import app.ui.HomeViewModel.HomeState
import com.px7.app.core.data.X7AppData
import com.ninetyplus.dualapp.R
import androidx.compose.material.TextButton
import androidx.compose.material.TextField

@Composable
private fun showRenameDialog(data: X7AppData, onDismiss: () -> Unit, onConfirm: (appName: String) -> Unit) {
    // Seeded from the app's current name and remembered without a key, so typed text survives
    // recomposition but is not re-seeded if data changes while the dialog stays shown.
    var newName by remember { mutableStateOf(data.name) }
    // Back press or an outside tap only calls onDismiss; the dialog closes once the caller stops
    // composing it.
    Dialog(onDismissRequest = onDismiss) {
        Surface(
            shape = RoundedCornerShape(20.dp),
            color = MaterialTheme.colors.surface
        ) {
            Column(modifier = Modifier.padding(24.dp)) {
                Text(
                    text = stringResource(R.string.rename_app),
                    fontWeight = FontWeight.Bold,
                    style = MaterialTheme.typography.h6
                )
                Spacer(Modifier.height(16.dp))
                TextField(
                    value = newName,
                    onValueChange = { newName = it },
                    placeholder = { Text(stringResource(R.string.rename_app)) },
                    singleLine = true
                )
                Spacer(Modifier.height(16.dp))
                Row {
                    // The weighted spacer takes all free width, pushing both buttons to the right
                    // edge.
                    Spacer(Modifier.weight(1f))
                    TextButton(
                        onClick = onDismiss,
                        content = { Text(stringResource(R.string.cancel)) }
                    )
                    Spacer(Modifier.width(8.dp))
                    // Disabled for empty or whitespace-only text, e.g. "   "; otherwise the text
                    // is passed exactly as typed, untrimmed.
                    TextButton(
                        onClick = { onConfirm(newName) },
                        enabled = !newName.isBlank(),
                        content = { Text(stringResource(R.string.confirm)) }
                    )
                }
            }
        }
    }
}

@Composable
fun HomeScreenDialogsContainer(viewModel: HomeViewModel, scaffoldState: ScaffoldState) {
    val context = LocalContext.current
    // observeAsState yields null until the LiveData has a value, and that case is treated like
    // Idle, so nothing is shown.
    when (val currentState = viewModel.appStateLiveData.observeAsState().value) {
        null, HomeState.Idle -> {}
        is HomeState.AppSelected -> {
            // Cancel returns the state to Idle, which removes the dialog. Confirm only requests
            // the delete, so the dialog stays until the view model moves to AppDeleted or
            // DeleteFailed.
            showConfirmDeleteDialog(currentState.appData, {
                viewModel.resetAppState()
            }, { viewModel.deleteApp(currentState.appData) })
        }
        is HomeState.AppDeleted -> {
            // Keyed on Unit, so the snackbar is launched once when this branch enters composition;
            // showSnackbar suspends until it is dismissed, and leaving the branch cancels the
            // coroutine.
            LaunchedEffect(Unit) {
                scaffoldState.snackbarHostState.showSnackbar(
                    context.getString(R.string.delete_app_done, currentState.appData.name)
                )
            }
        }
        is HomeState.DeleteFailed -> {
            LaunchedEffect(Unit) {
                scaffoldState.snackbarHostState.showSnackbar(
                    context.getString(R.string.delete_app_failed, currentState.appData.name)
                )
            }
        }
        is HomeState.AppCloned -> {
            // A freshly cloned app immediately offers a rename, and dismissing it keeps the name
            // it was cloned with.
            showRenameDialog(currentState.appData, {
                viewModel.resetAppState()
            }, {
                // The state is reset right after the rename request, so the dialog closes without
                // waiting for the rename result.
                viewModel.renameApp(currentState.appData, it)
                viewModel.resetAppState()
            })
        }
        is HomeState.AppRenamed -> {
            LaunchedEffect(Unit) {
                // Unlike the failure messages, the success text takes no app name argument.
                scaffoldState.snackbarHostState.showSnackbar(context.getString(R.string.rename_app_done))
            }
        }
        is HomeState.RenameFailed -> {
            LaunchedEffect(Unit) {
                scaffoldState.snackbarHostState.showSnackbar(
                    context.getString(R.string.rename_app_failed, currentState.appData.name)
                )
            }
        }
        else -> {}
    }
}

@Composable
private fun showConfirmDeleteDialog(data: X7AppData, onDismiss: () -> Unit, onConfirm: () -> Unit) {
    // Unlike the rename dialog, this one keeps no local state, and its confirm button is always
    // enabled.
    Dialog(onDismissRequest = onDismiss) {
        Surface(
            shape = RoundedCornerShape(20.dp),
            color = MaterialTheme.colors.surface
        ) {
            Column(modifier = Modifier.padding(24.dp)) {
                Text(
                    text = stringResource(R.string.delete_app),
                    fontWeight = FontWeight.Bold,
                    style = MaterialTheme.typography.h6
                )
                Spacer(Modifier.height(16.dp))
                Text(
                    text = stringResource(R.string.delete_app_message, data.name)
                )
                Spacer(Modifier.height(16.dp))
                Row {
                    Spacer(Modifier.weight(1f))
                    TextButton(
                        onClick = onDismiss,
                        content = { Text(stringResource(R.string.cancel)) }
                    )
                    Spacer(Modifier.width(8.dp))
                    TextButton(
                        onClick = onConfirm,
                        content = { Text(stringResource(R.string.confirm)) }
                    )
                }
            }
        }
    }
}

@Preview
@Composable
fun DeleteAppPreview() {
    // Sample data with no-op callbacks, so the preview's buttons do nothing.
    showConfirmDeleteDialog(X7AppData("Dual Space", 0, "com.dual.space", true), {}, {})
}
