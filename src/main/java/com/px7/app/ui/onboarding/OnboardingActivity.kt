/*
 * Hosts the onboarding screen and turns its callbacks into navigation. Intents supplied by the
 * screen are started as-is, and URLs open in an external viewer. On completion, the activity calls
 * completeOnboarding on the injected view model, moves to the home screen and closes itself.
 */
package com.px7.app.ui.onboarding

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.compose.runtime.Composable
import ui.EdgeToEdgeHelper
import ui.OnboardingScreen
import ui.OnboardingViewModel
import com.ninetyplus.dualapp.R
import com.px7.app.ui.activities.BaseComposeActivity
import com.px7.app.ui.home.HomeActivity
import org.koin.android.ext.android.inject

class OnboardingActivity : BaseComposeActivity() {

    private val viewModel: OnboardingViewModel by inject()

    @Composable
    override fun Content() {
        SystemBarsEffect()
        OnboardingScreen(
            viewModel = viewModel,
            onNavigate = { intent ->
                startActivity(intent)
            },
            onOpenURL = { url ->
                val intent = Intent(Intent.ACTION_VIEW)
                intent.data = Uri.parse(url)
                if (intent.resolveActivity(packageManager) != null) {
                    startActivity(intent)
                } else {
                    showSnackbar(R.string.no_app_found, R.drawable.ic_error)
                }
            },
            onComplete = {
                viewModel.completeOnboarding()
                val intent = Intent(this, HomeActivity::class.java).apply {
                    // Reorder-to-front brings an existing HomeActivity forward instead of stacking
                    // a duplicate, and the finish below drops onboarding from the back stack.
                    flags = Intent.FLAG_ACTIVITY_REORDER_TO_FRONT or Intent.FLAG_ACTIVITY_NEW_TASK
                }
                startActivity(intent)
                finish()
            }
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        EdgeToEdgeHelper.enable(this, false)
    }
}
