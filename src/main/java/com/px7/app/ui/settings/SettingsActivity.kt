/*
 * Hosts the settings screen and passes it the injected view model plus one callbacks object that
 * links each user action to an activity-level effect. Those effects are updating a preference
 * through the view model, opening the rate or share links, launching the FAQ activity, mailing
 * support, or opening the privacy and terms URLs in an outside viewer. The view model is resolved
 * lazily through Koin on first access.
 */
package com.px7.app.ui.settings

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.compose.runtime.Composable
import app.ui.AppLinks
import app.ui.Mail
import app.ui.SettingsCallbacks
import app.ui.SettingsScreen
import app.ui.SettingsViewModel
import com.ninetyplus.dualapp.R
import com.px7.app.ui.activities.BaseComposeActivity
import org.koin.android.ext.android.inject

class SettingsActivity : BaseComposeActivity() {
    private val viewModel by inject<SettingsViewModel>()
    @Composable
    override fun Content() {
        SystemBarsEffect()
        SettingsScreen.SettingsScaffold(
            viewModel,
            SettingsCallbacks(
                onSettingChange = { xPreference, value -> viewModel.update(xPreference, value) },
                onRateApp = { AppLinks.rateApp(this) },
                onShareApp = { AppLinks.shareApp(this) },
                onFaq = { startActivity(Intent(this, FaqActivity::class.java)) },
                onContactSupport = { Mail.send(this, viewModel.supportEmail, R.string.send_email) },
                onPrivacyPolicy = {
                    val url = getString(R.string.privacy_policy_url)
                    val intent = Intent(Intent.ACTION_VIEW)
                    intent.data = Uri.parse(url)
                    if (intent.resolveActivity(packageManager) != null) {
                        // The VIEW intent is started only when some installed app can handle it,
                        // since startActivity would otherwise throw ActivityNotFoundException. In
                        // that case an error snackbar is shown instead.
                        startActivity(intent)
                    } else {
                        showSnackbar(R.string.no_app_found, R.drawable.ic_error)
                    }
                },
                onTermsAndConditions = {
                    val url = getString(R.string.tc_url)
                    val intent = Intent(Intent.ACTION_VIEW)
                    intent.data = Uri.parse(url)
                    if (intent.resolveActivity(packageManager) != null) {
                        // Same resolve-then-start guard as the privacy policy link, applied to the
                        // terms URL.
                        startActivity(intent)
                    } else {
                        showSnackbar(R.string.no_app_found, R.drawable.ic_error)
                    }
                },
                onBack = { finish() },
            )
        )
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        app.ui.EdgeToEdge.enable(this, useBlackIcons = false)
    }
}
