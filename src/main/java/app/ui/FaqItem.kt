/*
 * Settings row for the FAQ entry, with an info icon and a localized label; tapping it runs
 * config.faq.
 */
package app.ui

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Info
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.ninetyplus.dualapp.R

@Composable
internal fun FaqItem(config: SettingsConfig) {
    SettingsRow(stringResource(R.string.faq), Icons.Default.Info, config.faq)
}
