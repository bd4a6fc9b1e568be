// Stand-in for the Toasty library (es.dmoral.toasty), not the real SDK: it is not served by any
// registry, so this gives the one call the app makes and shows the message as a plain Toast; the
// icon and the tint colour are not drawn.
package es.dmoral.toasty

import android.content.Context
import android.widget.Toast
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

object Toasty {
    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun custom(
        context: Context,
        @StringRes message: Int,
        @DrawableRes iconRes: Int,
        @ColorRes tintColorRes: Int,
        duration: Int,
        withIcon: Boolean,
        shouldTint: Boolean
    ): Toast = Toast.makeText(context, message, duration)
}
