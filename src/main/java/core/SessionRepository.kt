package core

import app.ui.PremiumStore
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** Prepares a session at start: the premium status is read before ads and screens ask for it. */
class SessionRepository(private val premiumStore: PremiumStore) {

    suspend fun prepare() {
        if (!premiumStore.isInitialized()) withContext(Dispatchers.IO) { premiumStore.initialize() }
    }
}
