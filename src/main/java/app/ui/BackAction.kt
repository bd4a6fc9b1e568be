/*
 * The Surface gives the button the theme's surface background. StatusBarSpacer comes first in the
 * column, so the arrow starts under the status bar.
 */
package app.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Surface
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/** A back button below the status bar. */
@Composable
fun BackAction(onBack: () -> Unit) {
    Surface {
        Column {
            StatusBarSpacer()
            // A tap only calls onBack; the button does no navigation of its own.
            IconButton(onClick = onBack, modifier = Modifier.padding(8.dp)) {
                Icon(Icons.Default.ArrowBack, contentDescription = null)
            }
        }
    }
}
