package app.ui

import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.TileMode
import androidx.compose.ui.graphics.compositeOver

// Short names of Compose graphics (Color, Brush), NAMES.md. As in the lowered files, a Color is
// its packed Long; Color.n / Color.A box one into a Color.

/** The Color whose packed value is [packed]. */
internal fun color(packed: Long) = Color(packed.toULong())

internal val Color.packed: Long get() = value.toLong()

val Color.Companion.b: Color.Companion get() = this
fun Color.Companion.a(): Long = Black.packed
fun Color.Companion.s(): Long = Transparent.packed
fun Color.Companion.n(packed: Long): Color = color(packed)
fun Color.Companion.A(packed: Long): Color = color(packed)
fun Color.Companion.w(packed: Long, alpha: Float): Long = color(packed).copy(alpha = alpha).packed

/** Color(…) builders. */
object rx1 {
    fun d(argb: Long): Long = Color(argb).packed
    fun b(argb: Int): Long = Color(argb).packed
    fun i(foreground: Long, background: Long): Long = color(foreground).compositeOver(color(background)).packed
}

val Brush.Companion.b: Brush.Companion get() = this

/** The static forms of Brush.Companion's functions. */
val Brush.Companion.a: BrushCalls get() = BrushCalls

object BrushCalls {
    /** verticalGradient(colors, startY, endY, tileMode) with its default mask. */
    fun s(companion: Brush.Companion, colors: List<Color>, startY: Float, endY: Float, tileMode: Int, defaults: Int, marker: Any?) =
        companion.verticalGradient(
            colors,
            if (defaults.takesDefault(1)) 0f else startY,
            if (defaults.takesDefault(2)) Float.POSITIVE_INFINITY else endY,
            if (defaults.takesDefault(3)) TileMode.Clamp else listOf(TileMode.Clamp, TileMode.Repeated, TileMode.Mirror, TileMode.Decal)[tileMode]
        )
}
