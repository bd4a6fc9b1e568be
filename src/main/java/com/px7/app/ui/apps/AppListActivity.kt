/*
 * Screen for picking an app. Content draws the selector from the injected AppListViewModel.
 * Picking a target starts AppInstallerActivity, returns RESULT_OK to the caller and closes this
 * screen, while back closes it with no result set.
 */
package com.px7.app.ui.apps

import android.os.Bundle
import androidx.compose.runtime.Composable
import app.ui.AppListViewModel
import app.ui.appSelector
import app.ui.configureWindow
import com.px7.app.ui.activities.BaseComposeActivity
import com.px7.app.ui.installer.AppInstallerActivity
import org.koin.android.ext.android.inject

class AppListActivity : BaseComposeActivity() {

    @Composable
    override fun Content() {
        SystemBarsEffect()
        viewModel.appSelector(
            appSelected = { target ->
                AppInstallerActivity.start(this, target)
                setResult(RESULT_OK)
                finish()
            },
            onBack = {
                this.finish()
            })
    }

    /**
     * Koin resolves this lazily on first access, which happens in Content after onCreate.
     */
    private val viewModel: AppListViewModel by inject()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        configureWindow(this, false)
    }
}
