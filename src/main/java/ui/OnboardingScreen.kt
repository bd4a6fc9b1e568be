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
 * The onboarding pages: the welcome page (its links go to onOpenURL), then the GMS page, whose next
 * step completes the onboarding and whose back button returns to the welcome page. onNavigate would
 * start another screen; neither page starts one.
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
