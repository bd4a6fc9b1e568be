package app.ui

import org.greenrobot.eventbus.EventBus

/** Registered in DomainModule with the event bus and the app preferences; nothing calls it yet. */
class SyncManager(private val eventBus: EventBus, private val preferences: AppPreferencesManager)
