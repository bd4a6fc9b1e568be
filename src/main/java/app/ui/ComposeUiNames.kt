package app.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.platform.InspectorInfo
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.platform.LocalViewConfiguration
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.window.DialogProperties
import androidx.compose.ui.window.SecureFlagPolicy

// Short names of Compose UI (androidx.compose.ui: modifiers, layout nodes, locals, units, dialog),
// NAMES.md. As in the lowered files, a Dp is its Float value and a Color its packed Long.

val Modifier.Companion.D: Modifier get() = this
fun Modifier.Z0(other: Modifier): Modifier = then(other)

object r42 {
    /** Modifier.composed; the factory is the compiled form of a composable Modifier.() -> Modifier. */
    fun j(
        modifier: Modifier,
        inspectorInfo: ((InspectorInfo) -> Unit)?,
        factory: (Modifier, Composer, Int) -> Modifier,
        defaults: Int,
        marker: Any?
    ): Modifier = LoweredCompose.composed(modifier, inspectorInfo, factory, defaults)
}

/** ComposeUiNode.Companion: the node constructor and the setters the layout updater applies. */
object n42 {
    object v {
        fun a() = LoweredCompose.nodeConstructor()
        fun d() = LoweredCompose.setMeasurePolicy()
        fun b() = LoweredCompose.setDensity()
        fun c() = LoweredCompose.setLayoutDirection()
        fun f() = LoweredCompose.setViewConfiguration()
    }
}

object ju6 {
    fun n(modifier: Modifier) = LoweredCompose.materializerOf(modifier)
}

object f52 {
    fun i() = LocalDensity
    fun p() = LocalLayoutDirection
    fun u() = LocalViewConfiguration
}

val Alignment.Companion.a: Alignment.Companion get() = this
val Alignment.Companion.a_4: Alignment.Companion get() = this
fun Alignment.Companion.C(): Alignment = TopStart
fun Alignment.Companion.i(): Alignment = Center
fun Alignment.Companion.A(): Alignment = TopEnd
fun Alignment.Companion.m(): Alignment.Horizontal = CenterHorizontally
fun Alignment.Companion.q(): Alignment.Vertical = CenterVertically

/** Dp(value): a Dp is its Float value here. */
object wd3 {
    fun g(value: Float): Float = value
    fun g(value: Int): Float = value.toFloat()
}

object nxb {
    fun a(): Shape = RectangleShape
}

val Role.Companion.b: Role.Companion get() = this
fun Role.Companion.a(): Role = Button
fun Role.Companion.g(role: Role): Role = role

object ywc {
    fun c(id: Int, composer: Composer?, changed: Int): String = LoweredCompose.stringResource(id, composer, changed)
}

object ap {
    fun a(onDismissRequest: () -> Unit, properties: DialogProperties, content: (Composer, Int) -> Unit, composer: Composer?, changed: Int, defaults: Int) =
        LoweredCompose.dialog(onDismissRequest, properties, content, composer, changed, defaults)
}

/** DialogProperties(dismissOnBackPress, dismissOnClickOutside, securePolicy, usePlatformDefaultWidth) with its default mask. */
fun m03(
    dismissOnBackPress: Boolean,
    dismissOnClickOutside: Boolean,
    securePolicy: SecureFlagPolicy?,
    usePlatformDefaultWidth: Boolean,
    defaults: Int,
    marker: Any?
) = DialogProperties(
    dismissOnBackPress = defaults.takesDefault(0) || dismissOnBackPress,
    dismissOnClickOutside = defaults.takesDefault(1) || dismissOnClickOutside,
    securePolicy = if (defaults.takesDefault(2)) SecureFlagPolicy.Inherit else securePolicy!!,
    usePlatformDefaultWidth = defaults.takesDefault(3) || usePlatformDefaultWidth
)
