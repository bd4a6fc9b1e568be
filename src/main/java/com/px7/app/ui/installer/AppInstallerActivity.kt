/*
 * Opens a Compose screen for installing one target app. Callers use createIntent or start, which
 * put the TargetAppInfo into the intent under a fixed extra key. The activity reads that extra the
 * first time it is used and passes it, together with the injected view model, to InstallAppScreen.
 * The screen's callback closes the activity, and onCreate configures the window only after the
 * base setup has run.
 */
package com.px7.app.ui.installer

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import androidx.compose.runtime.Composable
import app.ui.ActivityIntents
import app.ui.ActivityWindow
import app.ui.AppInstallerViewModel
import app.ui.InstallScreen
import app.ui.IntentExtensions
import com.px7.app.core.data.TargetAppInfo
import com.px7.app.ui.activities.BaseComposeActivity
import org.koin.android.ext.android.inject

class AppInstallerActivity : BaseComposeActivity() {
    private val viewModel: AppInstallerViewModel by inject()

    // The target app is required; a missing extra fails with the non-null cast.
    private val targetApp: TargetAppInfo by lazy(LazyThreadSafetyMode.NONE) {
        // The value is read once, on first access from Content; LazyThreadSafetyMode.NONE skips
        // locking on that single read.
        ActivityIntents.intentOf(this).getParcelableExtra<Parcelable>(TARGET_APP_EXTRA) as TargetAppInfo
    }

    companion object {
        /**
         * Both the writer in createIntent and the reader in targetApp use this key, so they must
         * stay in sync.
         */
        private const val TARGET_APP_EXTRA = "AppInstallerActivity:args:targetApp"

        @JvmStatic
        fun createIntent(
            context: Context,
            targetApp: TargetAppInfo
        ): Intent {
            return IntentExtensions.prepare(Intent(context, AppInstallerActivity::class.java)).apply {
                IntentExtensions.putExtra(
                    this,
                    TARGET_APP_EXTRA to targetApp
                )
                IntentExtensions.adjustForContext(this, context)
            }
        }

        @JvmStatic
        fun start(context: Context, targetApp: TargetAppInfo) = context.startActivity(createIntent(context, targetApp))
    }

    @Composable
    override fun Content() {
        SystemBarsEffect()

        // When the screen invokes this trailing lambda, the activity finishes.
        InstallScreen.InstallAppScreen(viewModel, targetApp) {
            finish()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ActivityWindow.configure(this, false)
    }
}
