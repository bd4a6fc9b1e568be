package app.ui

/** Kotlin collection functions under their short name (see NAMES.md). */
object zw1 {
    fun <T> F(): List<T> = emptyList()
    fun <T> M(vararg elements: T): List<T> = listOf(*elements)
    fun <T> p4(collection: Collection<T>, element: T): List<T> = collection + element
}
