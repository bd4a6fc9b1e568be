package app.ui

import android.content.Context
import com.px7.app.core.data.TargetAppInfo
import com.px7.app.core.data.X7AppData
import com.px7.app.core.data.db.AppEntity
import com.px7.app.core.data.db.X7AppsDb
import com.px7.core.client.core.XCore

/** The cloned apps: the `x7_app` rows, each marked with whether the core still holds its clone. */
class AppsRepository(
    private val context: Context,
    private val core: XCore,
    db: X7AppsDb,
    private val userManager: UserManager,
    private val thirdPartySupport: ThirdPartySupport
) {
    private val dao = db.dao

    fun getClonedApps(options: AppListOptions): List<X7AppData> {
        val apps = dao.getAll().map {
            X7AppData(it.displayName, it.userId, it.packageName, core.isAppInstalledAsUser(it.userId, it.packageName))
        }
        return if (options.sortOrder == AppSortOrder.NAME) apps.sortedBy { it.name.lowercase() } else apps
    }

    fun count(): Int = dao.count()

    /** Installs [target] into the core as the next free user of its package and stores its row. */
    fun install(target: TargetAppInfo): X7AppData {
        require(thirdPartySupport.isSupported(context.packageName, target.packageName)) { "${target.packageName} cannot be cloned" }
        val userId = userManager.nextFreeUserId(target.packageName)
        check(core.installPackageAsUser(userId, target.packageName)) { "The core did not install ${target.packageName}" }
        dao.insert(AppEntity(target.packageName, userId, target.label, target.displayName, System.currentTimeMillis()))
        return X7AppData(target.displayName, userId, target.packageName, true)
    }

    /** Returns the number of rows renamed (0 when there is no such clone). */
    fun rename(app: X7AppData, name: String): Int = dao.rename(app.packageName, app.userId, name)

    fun delete(app: X7AppData) {
        core.uninstallPackageAsUser(app.packageName, app.userId)
        dao.delete(app.packageName, app.userId)
    }
}
