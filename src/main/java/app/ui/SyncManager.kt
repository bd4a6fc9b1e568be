package app.ui

/** Registered in DomainModule with the event bus and the app preferences; nothing calls it yet. */
class SyncManager(private val eventBus: dw3, private val preferences: AppPreferencesManager)
