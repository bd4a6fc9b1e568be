@file:Suppress("DEPRECATION")

package app.ui

import androidx.compose.runtime.Composer
import androidx.compose.ui.unit.Dp
import com.google.accompanist.insets.Insets
import com.google.accompanist.insets.LocalWindowInsets
import com.google.accompanist.insets.WindowInsets
import com.google.accompanist.insets.rememberInsetsPaddingValues

// Short names of accompanist-insets, NAMES.md.

object k1f {
    fun b() = LocalWindowInsets
}

fun WindowInsets.f(): WindowInsets.Type = statusBars

object f39 {
    /** rememberInsetsPaddingValues, lowered: where a bit of [defaults] is set the parameter takes its default. */
    fun g(
        insets: Insets,
        applyStart: Boolean,
        applyTop: Boolean,
        applyEnd: Boolean,
        applyBottom: Boolean,
        additionalStart: Float,
        additionalTop: Float,
        additionalEnd: Float,
        additionalBottom: Float,
        composer: Composer?,
        changed: Int,
        defaults: Int
    ) = composer.call {
        rememberInsetsPaddingValues(
            insets,
            defaults.takesDefault(1) || applyStart,
            defaults.takesDefault(2) || applyTop,
            defaults.takesDefault(3) || applyEnd,
            defaults.takesDefault(4) || applyBottom,
            Dp(if (defaults.takesDefault(5)) 0f else additionalStart),
            Dp(if (defaults.takesDefault(6)) 0f else additionalTop),
            Dp(if (defaults.takesDefault(7)) 0f else additionalEnd),
            Dp(if (defaults.takesDefault(8)) 0f else additionalBottom)
        )
    }
}
