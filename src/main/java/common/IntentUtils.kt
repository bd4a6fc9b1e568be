package common

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Parcelable

/**
 * Builds the intents that start the app's screens and reads them back. ActivityUtils,
 * IntentExtensions and ActivityIntents are other names for it.
 */
object IntentUtils {
    @JvmStatic
    fun prepare(intent: Intent): Intent = intent

    @JvmStatic
    fun putExtras(intent: Intent, vararg extras: Pair<String, Parcelable>): Intent =
        intent.apply { extras.forEach { (key, value) -> putExtra(key, value) } }

    @JvmStatic
    fun putExtra(intent: Intent, vararg extras: Pair<String, Parcelable>): Intent = putExtras(intent, *extras)

    /** A start from outside an activity needs a new task. */
    @JvmStatic
    fun adjustForContext(intent: Intent, context: Context): Intent {
        if (context !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        return intent
    }

    @JvmStatic
    fun requireIntent(activity: Activity): Intent = checkNotNull(activity.intent) { "$activity has no intent" }

    @JvmStatic
    fun intentOf(activity: Activity): Intent = requireIntent(activity)
}

typealias ActivityUtils = IntentUtils
