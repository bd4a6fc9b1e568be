package app.ui

import com.px7.app.core.data.TargetAppInfo
import com.px7.app.core.data.X7AppData
import com.px7.core.client.core.XCore
import org.greenrobot.eventbus.EventBus

/** What the screens do with clones; every change is posted as AppsChangedEvent so home reloads. */
class AppsManager(
    private val core: XCore,
    private val repository: AppsRepository,
    private val packageInfoProvider: PackageInfoProvider,
    private val eventBus: EventBus
) {
    fun getClonedApps(options: AppListOptions): List<X7AppData> = repository.getClonedApps(options)

    fun getClonedAppsCount(): Int = repository.count()

    /** Clones an app that the device has installed. */
    fun installApp(target: TargetAppInfo): X7AppData {
        requireNotNull(packageInfoProvider.getPackageInfo(target.packageName)) { "${target.packageName} is not installed" }
        return repository.install(target).also { eventBus.post(AppsChangedEvent()) }
    }

    /** Renames a clone; the name is trimmed and may not be blank. */
    fun renameApp(app: X7AppData, newName: String) {
        val name = newName.trim()
        require(name.isNotEmpty()) { "The name of a clone cannot be blank" }
        check(repository.rename(app, name) == 1) { "No clone $app" }
        eventBus.post(AppsChangedEvent())
    }

    fun deleteApp(app: X7AppData) {
        repository.delete(app)
        eventBus.post(AppsChangedEvent())
    }

    /** Starts the clone through the core; false when the core does not hold it. */
    fun launchApp(app: X7AppData): Boolean = core.launchApk(app.packageName, app.userId)
}
