package ui

import android.content.Intent
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import app.ui.GmsInstallerPage
import app.ui.WelcomeScreen

/**
 * The onboarding pages: the welcome page, then the GMS page, whose next step completes the
 * onboarding. onNavigate starts a screen outside the onboarding; onOpenURL opens a link.
 */
@Composable
fun OnboardingScreen(
    viewModel: OnboardingViewModel,
    onNavigate: (Intent) -> Unit,
    onOpenURL: (String) -> Unit,
    onComplete: () -> Unit
) {
    var page by rememberSaveable { mutableIntStateOf(0) }
    when (page) {
        0 -> WelcomeScreen(onNext = { page = 1 }, onLinkClicked = onOpenURL)
        else -> GmsInstallerPage(viewModel.gmsInstallation, onComplete, { page = 0 }, currentComposer, 0)
    }
}
