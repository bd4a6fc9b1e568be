/*
 * Builds the content of the settings top bar: StatusBarSpacer comes first, then a 56 dp row
 * holding a back button and the screen title, both centred vertically in that row.
 */
package app.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.ninetyplus.dualapp.R

@Composable
internal fun SettingsTitleRow(config: SettingsConfig) {
    Column {
        StatusBarSpacer()
        Row(
            modifier = Modifier.height(56.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The button only invokes config.onBack; its arrow icon has no content description.
            IconButton(onClick = config.onBack, modifier = Modifier.padding(horizontal = 16.dp)) {
                Icon(Icons.Default.ArrowBack, contentDescription = null)
            }
            // Title text comes from R.string.settings in the h6 style.
            Text(stringResource(R.string.settings), style = MaterialTheme.typography.h6)
        }
    }
}
