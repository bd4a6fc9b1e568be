/*
 * Settings row for the terms and conditions, with a list icon; a tap calls config.terms from the
 * settings config.
 */
package app.ui

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.List
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.ninetyplus.dualapp.R

@Composable
internal fun TermsItem(config: SettingsConfig) {
    SettingsRow(stringResource(R.string.terms_and_coditions), Icons.Default.List, config.terms)
}
