/*
 * Hosts the premium screen through PremiumContent. A purchase forwards the activity and the
 * callback's argument to the view model's upgradeToPremium.
 */
package com.px7.app.ui.premium

import android.os.Bundle
import androidx.compose.runtime.Composable
import ui.EdgeToEdgeHelper
import app.ui.PremiumContent
import app.ui.PremiumViewModel
import com.px7.app.ui.activities.BaseComposeActivity
import org.koin.androidx.viewmodel.ext.android.viewModel

class PremiumActivity : BaseComposeActivity() {

    private val viewModel: PremiumViewModel by viewModel()

    @Composable
    override fun Content() {
        SystemBarsEffect()
        PremiumContent.showPremiumScreen(
            viewModel = viewModel,
            onPurchase = { viewModel.upgradeToPremium(this, it) },
            onRestore = { finish() }
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        EdgeToEdgeHelper.enable(this, false)
    }
}
