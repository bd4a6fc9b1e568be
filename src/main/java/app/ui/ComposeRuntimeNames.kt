@file:OptIn(InternalComposeApi::class)

package app.ui

import androidx.compose.runtime.Applier
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.CompositionLocal
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.InternalComposeApi
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.ProvidedValue
import androidx.compose.runtime.ScopeUpdateScope
import androidx.compose.runtime.SkippableUpdater
import androidx.compose.runtime.State
import androidx.compose.runtime.Updater
import androidx.compose.runtime.internal.composableLambda
import androidx.lifecycle.LiveData
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

// Compose runtime (androidx.compose.runtime, runtime-livedata) and coroutines for the lowered files.

/**
 * Marks the already-lowered functions, which take their composer as a parameter, so it is no
 * compiler annotation. GradientButton.kt, written in source form, imports Composable under this name.
 */
annotation class s22

/**
 * Runs source-form [content] on the composer of lowered code: a composable lambda is, once compiled,
 * a function of (Composer, Int). Used for composables whose compiled names Java cannot call.
 */
@Suppress("UNCHECKED_CAST")
internal fun <R> Composer?.call(content: @Composable () -> R): R = (content as (Composer, Int) -> R)(this!!, 0)

/** Bit [param] of a default mask set: that parameter takes its default. */
internal fun Int.takesDefault(param: Int) = this and (1 shl param) != 0

object k42 {
    fun m() = LoweredCompose.invalidApplier()
}

object w22 {
    /** composableLambda: the block comes back wrapped, typed as it was written. */
    @Suppress("UNCHECKED_CAST")
    fun <T> b(composer: Composer, key: Int, tracked: Boolean, block: T): T =
        composableLambda(composer, key, tracked, block as Any) as T
}

object fn3 {
    fun h(key: Any?, block: suspend CoroutineScope.() -> Unit, composer: Composer?, changed: Int) =
        LoweredCompose.launchedEffect(key, block, composer, changed)
}

object iu2 {
    suspend fun b(millis: Long) = delay(millis)
}

object w47 {
    fun <T> b(liveData: LiveData<T>, composer: Composer?, changed: Int): State<T?> =
        LoweredCompose.observeAsState(liveData, composer, changed)
}

/** Updater: b makes one over the composer, j sets a value on the node through a setter. */
object g9e {
    fun b(composer: Composer): Composer = composer
    fun <V> j(updater: Composer, value: V, setter: (Any?, V) -> Unit) = Updater<Any?>(updater).set(value, setter)
}

/** SkippableUpdater: b makes one over the composer, a boxes it for the materializer. */
object k9c {
    fun b(composer: Composer): Composer = composer
    fun a(composer: Composer): SkippableUpdater<Any?> = SkippableUpdater(composer)
}

object e52 {
    @Composable
    fun b(value: ProvidedValue<*>, content: @Composable () -> Unit) = CompositionLocalProvider(value, content)
}

infix fun <T> ProvidableCompositionLocal<T>.f(value: T): ProvidedValue<T> = provides(value)
