package core

import android.app.Activity
import androidx.core.view.WindowCompat

/** With false, the content draws behind the status and navigation bars. */
fun Activity.setDecorFitsSystemWindows(decorFitsSystemWindows: Boolean) =
    WindowCompat.setDecorFitsSystemWindows(window, decorFitsSystemWindows)
