package core

/** The app's config. It has no remote config service, so load() keeps the built-in defaults. */
class ConfigRepository {

    suspend fun load() = Unit
}
