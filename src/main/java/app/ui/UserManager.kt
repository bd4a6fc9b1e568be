package app.ui

import com.px7.core.client.core.XCore

/** The core's users: every copy of one package runs as its own user. */
class UserManager private constructor(private val core: XCore) {

    /** The lowest user id that does not hold [packageName] yet. */
    fun nextFreeUserId(packageName: String): Int =
        generateSequence(0) { it + 1 }.first { !core.isAppInstalledAsUser(it, packageName) }

    companion object {
        private val instance by lazy { UserManager(XCore.get()) }

        @JvmStatic
        fun get(): UserManager = instance
    }
}
