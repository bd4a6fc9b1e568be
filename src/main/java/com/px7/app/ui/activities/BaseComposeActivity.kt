/*
 * Base activity for Jetpack Compose screens. onCreate sets a content tree that provides window
 * insets, exposes this activity through LocalHostActivity, applies AppTheme with a fresh
 * ContentTheme, and then calls the overridable Content(). Subclasses draw their screen by
 * overriding Content() and may call SystemBarsEffect from it. The toast helpers post through
 * runOnUiThread, so any thread may call them.
 */
package com.px7.app.ui.activities

import android.os.Bundle
import android.widget.Toast
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.SideEffect
import androidx.compose.ui.graphics.Color
import app.ui.AppTheme
import app.ui.ContentTheme
import app.ui.EdgeToEdge
import app.ui.LocalContentTheme
import app.ui.LocalHostActivity
import com.google.accompanist.insets.ProvideWindowInsets
import com.google.accompanist.systemuicontroller.rememberSystemUiController
import com.ninetyplus.dualapp.R
import es.dmoral.toasty.Toasty

abstract class BaseComposeActivity : ComponentActivity() {

    // Transparent system bars, with dark icons on a light theme
    @Composable
    protected fun SystemBarsEffect() {
        // Read during composition, so a change of theme recomposes this and updates the icon
        // color.
        val useDarkIcons = MaterialTheme.colors.isLight
        val systemUiController = rememberSystemUiController()

        // SideEffect runs after each successful composition, so the bar colors are applied then
        // rather than while composing.
        SideEffect {
            systemUiController.setSystemBarsColor(Color.Transparent, useDarkIcons)
        }
    }

    /**
     * Empty by default, so a subclass that does not override it renders nothing inside the
     * providers.
     */
    @Composable
    open fun Content() {

    }

    fun showLongToast(@StringRes msg: Int) {
        runOnUiThread { Toast.makeText(this, msg, Toast.LENGTH_LONG).show() }
    }

    fun showSnackbar(@StringRes msg: Int, @DrawableRes rootView: Int) {
        runOnUiThread {
            // Builds a red-tinted, short Toasty toast from the two resource ids.
            val snack = Toasty.custom(
                this,
                msg,
                rootView,
                R.color.red,
                Toast.LENGTH_SHORT,
                true,
                true
            )

            snack.show()
        }
    }

    /** Draws the content behind the system bars; lightColor gives the bars dark icons. */
    fun enableEdgeToEdge(lightColor: Boolean) = EdgeToEdge.enable(this, lightColor)

    fun showShortToast(@StringRes msg: Int) {
        runOnUiThread { Toast.makeText(this, msg, Toast.LENGTH_SHORT).show() }
    }

    fun showShortToastText(message: String) {
        runOnUiThread { Toast.makeText(this, message, Toast.LENGTH_SHORT).show() }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
            super.onCreate(savedInstanceState)

        // The nesting order matters: Content() can read LocalHostActivity and LocalContentTheme
        // only because they are provided above it, and a new ContentTheme() is created whenever
        // this block recomposes.
        setContent {
            ProvideWindowInsets {
                CompositionLocalProvider(
                    LocalHostActivity provides this@BaseComposeActivity
                ) {
                    AppTheme {
                        CompositionLocalProvider(LocalContentTheme provides ContentTheme()) {
                            Content()
                        }
                    }
                }
            }
        }
    }
}
