package app.ui

import android.app.Activity
import androidx.core.view.WindowCompat
import core.setDecorFitsSystemWindows

/**
 * Draws the activity edge to edge: the content goes behind the system bars, whose icons are dark
 * when useBlackIcons is true (for a light background) and light otherwise. ActivityWindow,
 * EdgeToEdgeHelper, SystemBars, configureWindow and BaseComposeActivity.enableEdgeToEdge are other
 * names for it.
 */
object EdgeToEdge {
    @JvmStatic
    fun enable(activity: Activity, useBlackIcons: Boolean) {
        activity.setDecorFitsSystemWindows(false)
        WindowCompat.getInsetsController(activity.window, activity.window.decorView).apply {
            isAppearanceLightStatusBars = useBlackIcons
            isAppearanceLightNavigationBars = useBlackIcons
        }
    }

    @JvmStatic
    fun configure(activity: Activity, useBlackIcons: Boolean) = enable(activity, useBlackIcons)
}

typealias ActivityWindow = EdgeToEdge

fun configureWindow(activity: Activity, useBlackIcons: Boolean) = EdgeToEdge.enable(activity, useBlackIcons)
