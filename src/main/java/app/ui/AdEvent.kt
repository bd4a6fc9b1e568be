package app.ui

/** Ad show events posted on the app event bus, each naming its ad config. */
sealed class AdEvent(val name: String) {
    class Shown(name: String) : AdEvent(name)
    class Dismissed(name: String) : AdEvent(name)
    class ShowStart(name: String) : AdEvent(name)
    class ShowComplete(name: String) : AdEvent(name)
}
