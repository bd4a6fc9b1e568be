package app.ui

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.material.Typography
import androidx.compose.material.darkColors
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Immutable
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import com.px7.app.ui.activities.BaseComposeActivity

/** The colours of the home cards' gradient (and the default gradient of every screen's content). */
val CardGradientStart = Color(0xFF5A5AE5)
val CardGradientEnd = Color(0xFF302C5E)

private val AppColors = darkColors(
    primary = Color(0xFF7B7BF0),
    primaryVariant = Color(0xFF5A5AE5),
    secondary = Color(0xFF5A5AE5),
    background = Color(0xFF15142B),
    surface = Color(0xFF1F1E3D),
)

// Text that leaves its colour unspecified (the welcome page's agreement line) reads on the dark background
private val AppTypography = Typography().run { copy(body2 = body2.copy(color = AppColors.onBackground)) }

/** The app's Material theme: a dark palette (so the system bars get light icons) on its background, filling the window. */
@Composable
fun AppTheme(content: @Composable () -> Unit) {
    MaterialTheme(colors = AppColors, typography = AppTypography) {
        Surface(Modifier.fillMaxSize(), color = MaterialTheme.colors.background, content = content)
    }
}

/** The gradient the screens' content is drawn with, provided through LocalContentTheme. */
@Immutable
class ContentTheme(
    val gradientStart: Color = CardGradientStart,
    val gradientEnd: Color = CardGradientEnd,
)

val LocalContentTheme = staticCompositionLocalOf { ContentTheme() }

/** The colours of LocalContentTheme, read where they are drawn. */
object ThemeColors {
    val gradientStart: Color
        @Composable @ReadOnlyComposable get() = LocalContentTheme.current.gradientStart

    val gradientEnd: Color
        @Composable @ReadOnlyComposable get() = LocalContentTheme.current.gradientEnd
}

object Dimensions {
    /** The standard Material top app bar height. */
    val appBarHeight = 56.dp
}

/** The activity that hosts the composition; BaseComposeActivity provides itself. */
val LocalHostActivity = staticCompositionLocalOf<BaseComposeActivity> { error("No host activity provided") }

object ActivityLocals {
    @JvmStatic
    fun localActivity() = LocalHostActivity
}
