package app.ui

import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import com.px7.core.client.core.XCore

/** The device's installed packages, read through the core's host package manager. */
class PackageInfoProvider private constructor(private val core: XCore) {

    /** The device's PackageInfo of [packageName], or null when it is not installed. */
    fun getPackageInfo(packageName: String): PackageInfo? =
        try {
            core.packageManager.getPackageInfo(packageName, 0)
        } catch (e: PackageManager.NameNotFoundException) {
            null
        }

    companion object {
        private val instance by lazy { PackageInfoProvider(XCore.get()) }

        @JvmStatic
        fun get(): PackageInfoProvider = instance
    }
}
