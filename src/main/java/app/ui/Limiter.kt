package app.ui

import org.greenrobot.eventbus.EventBus

/** Free users keep up to [FREE_APPS] clones; premium users have no limit. */
class Limiter(private val premiumStore: PremiumStore, private val appsManager: AppsManager, eventBus: EventBus) {

    fun canAddApp(): Boolean = premiumStore.status.isPremium() || appsManager.getClonedAppsCount() < FREE_APPS

    companion object {
        const val FREE_APPS = 2
    }
}
