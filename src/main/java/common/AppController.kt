package common

import com.px7.app.core.data.X7AppData
import com.px7.core.client.core.XCore

/** Launches a clone through the core and remembers whether it started. */
class AppController(private val core: XCore) {
    @Volatile
    private var launched = false

    fun launch(appData: X7AppData) {
        launched = core.launchApk(appData.packageName, appData.userId)
    }

    fun isLaunched(): Boolean = launched
}
