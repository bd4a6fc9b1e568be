/*
 * Builds the outlined insert-chart icon once, then returns the same ImageVector from a
 * file-private cache on every later read. A single path draws three bars and a frame. The outer
 * rounded square and the inner square wind in opposite directions, so under the default non-zero
 * fill the inside cancels and leaves a 2-unit border. The bars wind like the inner square and stay
 * filled.
 */
package app.ui

import androidx.compose.ui.graphics.vector.PathBuilder
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.material.icons.Icons
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.DefaultFillType
import androidx.compose.ui.unit.Dp

private var cachedIcon: ImageVector? = null

val Icons.Outlined.InsertChartOutlined: ImageVector
    get() {
        val cached = cachedIcon
        if (cached != null) return cached

        // Viewport and default size are both 24, so at the default size one path unit is one dp.
        val builder = ImageVector.Builder("Outlined.InsertChartOutlined", Dp(24.0f), Dp(24.0f), 24.0f, 24.0f)

        val fillType = DefaultFillType
        val fill = SolidColor(Color.Black)
        val strokeCap = StrokeCap.Butt
        val strokeJoin = StrokeJoin.Bevel
        val path = PathBuilder()
        // Bars from left to right: x 7 to 9 spans y 10 to 17, x 11 to 13 spans y 7 to 17, and x 15
        // to 17 spans y 13 to 17.
        path.moveTo(9.0f, 17.0f)
        path.lineTo(7.0f, 17.0f)
        path.verticalLineToRelative(-7.0f)
        path.horizontalLineToRelative(2.0f)
        path.verticalLineToRelative(7.0f)
        path.close()
        path.moveTo(13.0f, 17.0f)
        path.horizontalLineToRelative(-2.0f)
        path.lineTo(11.0f, 7.0f)
        path.horizontalLineToRelative(2.0f)
        path.verticalLineToRelative(10.0f)
        path.close()
        path.moveTo(17.0f, 17.0f)
        path.horizontalLineToRelative(-2.0f)
        path.verticalLineToRelative(-4.0f)
        path.horizontalLineToRelative(2.0f)
        path.verticalLineToRelative(4.0f)
        path.close()
        path.moveTo(19.0f, 19.0f)
        path.lineTo(5.0f, 19.0f)
        path.lineTo(5.0f, 5.0f)
        path.horizontalLineToRelative(14.0f)
        path.verticalLineToRelative(14.0f)
        path.close()
        path.moveTo(19.0f, 3.0f)
        path.lineTo(5.0f, 3.0f)
        // Each relative curve rounds one corner of the outer square with a radius of 2 units.
        path.curveToRelative(-1.1f, 0.0f, -2.0f, 0.9f, -2.0f, 2.0f)
        path.verticalLineToRelative(14.0f)
        path.curveToRelative(0.0f, 1.1f, 0.9f, 2.0f, 2.0f, 2.0f)
        path.horizontalLineToRelative(14.0f)
        path.curveToRelative(1.1f, 0.0f, 2.0f, -0.9f, 2.0f, -2.0f)
        path.lineTo(21.0f, 5.0f)
        path.curveToRelative(0.0f, -1.1f, -0.9f, -2.0f, -2.0f, -2.0f)
        path.close()
        // Stroke is null, so only the black fill at alpha 1 shows; the cap, join and width values
        // have no visible effect.
        val icon = builder.addPath(path.nodes, fillType, "", fill, 1.0f, null, 1.0f, 1.0f, strokeCap, strokeJoin, 1.0f).build()

        cachedIcon = icon
        return icon
    }
