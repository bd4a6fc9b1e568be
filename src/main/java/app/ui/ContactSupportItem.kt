/*
 * Adds the contact-support row to the settings list, labelled from string resources with an email
 * icon, and runs config.contactSupport when tapped.
 */
package app.ui

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Email
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.ninetyplus.dualapp.R

@Composable
internal fun ContactSupportItem(config: SettingsConfig) {
    SettingsRow(stringResource(R.string.contact_support), Icons.Default.Email, config.contactSupport)
}
