/*
 * Places content so that its center sits on a circle around the available space, with a diameter
 * equal to the larger side of that space.
 */
package app.ui

import androidx.compose.ui.Alignment
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.center
import kotlin.math.cos
import kotlin.math.max
import kotlin.math.sin

// Centers the content on the circle bounding the space, at 315 degrees (top-right)
object RadialAlignment : Alignment {
    override fun align(
        size: IntSize,
        space: IntSize,
        layoutDirection: LayoutDirection
    ): IntOffset {
        // For a 100x60 space the radius is 50, so the circle can reach past the shorter sides; the
        // resulting offset may be negative, and layoutDirection is ignored.
        val radius = max(space.width, space.height) / 2f
        val center = space.center
        return IntOffset(
            x = (cos(5.497787143782138) * radius + center.x - size.width / 2f).toInt(),
            y = (radius * sin(5.497787143782138) + center.y - size.height / 2f).toInt()
        )
    }
}
