/*
 * Stores whether onboarding finished in the private app_flags preferences file.
 */
package core

import android.content.Context

/** The app's own flags: whether onboarding was completed. */
class AppPreferences(context: Context) {

    private val prefs = context.getSharedPreferences("app_flags", Context.MODE_PRIVATE)

    /**
     * False until setOnboardingCompleted runs; nothing here sets it back.
     */
    fun isOnboardingCompleted(): Boolean = prefs.getBoolean(KEY_ONBOARDING_COMPLETED, false)

    fun setOnboardingCompleted() {
        // apply writes to disk later, but reads right after already see true.
        prefs.edit().putBoolean(KEY_ONBOARDING_COMPLETED, true).apply()
    }

    private companion object {
        const val KEY_ONBOARDING_COMPLETED = "onboarding_completed"
    }
}
