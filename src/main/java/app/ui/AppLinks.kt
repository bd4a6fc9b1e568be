package app.ui

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.widget.Toast
import androidx.annotation.StringRes
import com.ninetyplus.dualapp.R

/** Opens the app's store page and shares a link to it. */
object AppLinks {
    @JvmStatic
    fun rateApp(context: Context) =
        startOrTell(context, Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=${context.packageName}")))

    @JvmStatic
    fun shareApp(context: Context) {
        val send = Intent(Intent.ACTION_SEND)
            .setType("text/plain")
            .putExtra(Intent.EXTRA_SUBJECT, context.getString(R.string.app_name))
            .putExtra(Intent.EXTRA_TEXT, "https://play.google.com/store/apps/details?id=${context.packageName}")
        startOrTell(context, Intent.createChooser(send, context.getString(R.string.share_app)))
    }

    /** Starts the intent, or says that no app can open it. */
    internal fun startOrTell(context: Context, intent: Intent) {
        try {
            context.startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            Toast.makeText(context, R.string.no_app_found, Toast.LENGTH_SHORT).show()
        }
    }
}

/** Writes an email through the user's mail app. */
object Mail {
    @JvmStatic
    fun send(context: Context, address: String, @StringRes chooserTitle: Int) {
        val mail = Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:"))
            .putExtra(Intent.EXTRA_EMAIL, arrayOf(address))
        AppLinks.startOrTell(context, Intent.createChooser(mail, context.getString(chooserTitle)))
    }
}
