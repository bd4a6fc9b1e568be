/*
 * Settings row for the privacy policy, with a lock icon; tapping it runs config.privacyPolicy from
 * the shared settings config.
 */
package app.ui

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Lock
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.ninetyplus.dualapp.R

@Composable
internal fun PrivacyPolicyItem(config: SettingsConfig) {
    SettingsRow(stringResource(R.string.privacy_policy), Icons.Default.Lock, config.privacyPolicy)
}
