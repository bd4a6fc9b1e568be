package app.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.statusBars
import androidx.compose.foundation.layout.windowInsetsTopHeight
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color

private val PageGradient = listOf(Color(0xFF302C5E), Color(0xFF15142B))

/** The screens' background: a dark vertical gradient. */
fun Modifier.withGradientBackground(): Modifier = background(Brush.verticalGradient(PageGradient))

/** Fills the screen with the background, behind what is drawn after it. */
@Composable
fun ScreenBackground() {
    Box(modifier = Modifier.fillMaxSize().withGradientBackground())
}

/** Takes the height of the status bar, for content drawn edge to edge. */
@Composable
fun StatusBarSpacer() {
    Spacer(modifier = Modifier.windowInsetsTopHeight(WindowInsets.statusBars))
}

/** A progress indicator in the middle of the available space. */
@Composable
fun LoadingIndicator() {
    Box(modifier = Modifier.fillMaxSize()) {
        CircularProgressIndicator(modifier = Modifier.align(Alignment.Center))
    }
}

@Composable
fun LoadingContent() = LoadingIndicator()

/** The shared pieces of a screen, under the names the app list calls them. */
object ScreenParts {
    @Composable
    fun contentPrelude() = ScreenBackground()

    @Composable
    fun columnPrelude() = StatusBarSpacer()

    @Composable
    fun loading() = LoadingIndicator()
}
