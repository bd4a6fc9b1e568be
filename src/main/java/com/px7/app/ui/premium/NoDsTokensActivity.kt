/*
 * Hosts NoTokensDialog and routes each of its three callbacks. Upgrade swaps this activity for the
 * premium screen, and cancel simply closes it. Copy hands the activity to the view model's
 * startUpgrade along with a follow-up block.
 */
package com.px7.app.ui.premium

import android.content.Intent
import android.os.Bundle
import androidx.compose.runtime.Composable
import ui.EdgeToEdgeHelper
import ui.NoDsTokensViewModel
import app.ui.NoTokensDialog
import com.px7.app.ui.activities.BaseComposeActivity
import com.px7.app.ui.apps.AppListActivity
import org.koin.androidx.viewmodel.ext.android.viewModel

class NoDsTokensActivity : BaseComposeActivity() {
    private val viewModel: NoDsTokensViewModel by viewModel()

    @Composable
    override fun Content() {
        SystemBarsEffect()
        NoTokensDialog(
            viewModel = viewModel,
            onUpgrade = {
                val intent = Intent(this, PremiumActivity::class.java)
                startActivity(intent)
                finish()
            },
            onCancel = { finish() },
            onCopy = {
                viewModel.startUpgrade(this) {
                    // This block runs only if and when startUpgrade invokes it, so the app list
                    // opens and this activity closes at that point, not on the tap itself.
                    val intent = Intent(this, AppListActivity::class.java)
                    startActivity(intent)
                    finish()
                }
            }
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        EdgeToEdgeHelper.enable(this, false)
    }
}
