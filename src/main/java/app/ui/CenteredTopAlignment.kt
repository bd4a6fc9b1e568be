package app.ui

import androidx.compose.ui.Alignment
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.LayoutDirection

// Centers the child horizontally and places it a quarter of its own height below the top.
internal object CenteredTopAlignment : Alignment {

    /**
     * Ignores layout direction and the container height. For example, a 300px-wide container and a
     * 100px child give x 100 and y 25.
     */
    override fun align(childSize: IntSize, size: IntSize, layoutDirection: LayoutDirection): IntOffset {
        val x = (size.width / 2.0f - childSize.width / 2.0f).toInt()
        val y = (childSize.height * 0.25f).toInt()
        return IntOffset(x, y)
    }
}
