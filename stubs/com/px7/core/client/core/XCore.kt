package com.px7.core.client.core

import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.content.pm.PackageManager

/**
 * Stand-in for the XCore virtual core, not the real engine: it runs nothing in a sandbox. It keeps
 * the installed clones per user (in the host's shared preferences), launches a clone by starting
 * its package's launch intent through Android (the host's own copy of the app) and reports
 * [UiCallback.onAppOpened]. The host starts it with [startup] from its Application.
 */
class XCore private constructor() {

    /** Told when a launched clone has opened. */
    interface UiCallback {
        fun onAppOpened(packageName: String, userId: Int)
    }

    lateinit var context: Context
        private set

    var uiCallback: UiCallback? = null

    private val clones: SharedPreferences
        get() = context.getSharedPreferences("xcore_clones", Context.MODE_PRIVATE)

    val packageManager: PackageManager
        get() = context.packageManager

    fun startup(context: Context) {
        this.context = context.applicationContext ?: context
    }

    private fun packagesOf(userId: Int): Set<String> = clones.getStringSet("user_$userId", null) ?: emptySet()

    @Synchronized
    fun installPackageAsUser(userId: Int, packageName: String): Boolean {
        clones.edit().putStringSet("user_$userId", packagesOf(userId) + packageName).commit()
        return true
    }

    @Synchronized
    fun uninstallPackageAsUser(packageName: String, userId: Int): Boolean {
        val packages = packagesOf(userId)
        if (packageName !in packages) return false
        return clones.edit().putStringSet("user_$userId", packages - packageName).commit()
    }

    fun isAppInstalledAsUser(userId: Int, packageName: String): Boolean = packageName in packagesOf(userId)

    /** Installs Google services into the core, for the clones to sign in and get notifications. */
    fun installGms(): Boolean = installPackageAsUser(0, GMS_PACKAGE)

    /** Starts the clone's launch activity; false when the clone or its launch activity is missing. */
    fun launchApk(packageName: String, userId: Int): Boolean {
        val intent = packageManager.getLaunchIntentForPackage(packageName) ?: return false
        return startActivity(intent.setPackage(packageName), userId)
    }

    /** Starts [intent] in the clone of its package for [userId]; false when that clone is missing. */
    fun startActivity(intent: Intent, userId: Int): Boolean {
        val packageName = intent.`package` ?: intent.component?.packageName ?: return false
        if (!isAppInstalledAsUser(userId, packageName)) return false
        context.startActivity(Intent(intent).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
        uiCallback?.onAppOpened(packageName, userId)
        return true
    }

    companion object {
        private val instance = XCore()
        private const val GMS_PACKAGE = "com.google.android.gms"

        @JvmStatic
        fun get(): XCore = instance
    }
}
