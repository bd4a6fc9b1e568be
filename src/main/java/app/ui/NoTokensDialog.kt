/*
 * Renders a material AlertDialog whose body text switches on viewModel.noAdAvailable and whose
 * middle button is turned off by viewModel.adInProgress. It holds no state of its own and leaves
 * every action to the three callbacks.
 */
package app.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.AlertDialog
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.ninetyplus.dualapp.R
import ui.NoDsTokensViewModel

/** No copies left: upgrade to premium, cancel, or watch a rewarded ad for one more copy. */
@Composable
fun NoTokensDialog(
    viewModel: NoDsTokensViewModel,
    onUpgrade: () -> Unit,
    onCancel: () -> Unit,
    onCopy: () -> Unit
) {
    // Tapping outside or pressing back calls onCancel, the same callback as the Cancel button.
    AlertDialog(
        onDismissRequest = onCancel,
        title = { Text("No copies left") },
        text = {
            Text(
                if (viewModel.noAdAvailable) "No ad is available right now. Try again later."
                else "Go premium for unlimited copies, or watch an ad to get one more copy."
            )
        },
        buttons = {
            Column(
                modifier = Modifier.fillMaxWidth().padding(8.dp),
                horizontalAlignment = Alignment.End,
                verticalArrangement = Arrangement.spacedBy(4.dp)
            ) {
                TextButton(onClick = onUpgrade) { Text("Upgrade") }
                // While adInProgress is true this button ignores taps; noAdAvailable changes only
                // the text, so the button stays enabled then.
                TextButton(onClick = onCopy, enabled = !viewModel.adInProgress) { Text("Watch an ad for a copy") }
                // Only this label comes from string resources; the others are fixed English text.
                TextButton(onClick = onCancel) { Text(stringResource(R.string.cancel)) }
            }
        }
    )
}
