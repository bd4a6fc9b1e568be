/*
 * Settings row asking to rate the app, with a star icon; a tap runs config.rateApp.
 */
package app.ui

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Star
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.ninetyplus.dualapp.R

@Composable
internal fun RateAppItem(config: SettingsConfig) {
    SettingsRow(stringResource(R.string.rate_app), Icons.Default.Star, config.rateApp)
}
