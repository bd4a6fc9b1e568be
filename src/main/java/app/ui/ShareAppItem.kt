/*
 * Settings row for sharing the app, with a share icon and a localized label; a tap runs
 * config.shareApp.
 */
package app.ui

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Share
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.ninetyplus.dualapp.R

@Composable
internal fun ShareAppItem(config: SettingsConfig) {
    SettingsRow(stringResource(R.string.share_app), Icons.Default.Share, config.shareApp)
}
