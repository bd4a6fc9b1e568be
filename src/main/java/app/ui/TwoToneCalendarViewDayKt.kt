/*
 * Builds the two-tone calendar-view-day icon once, caches it and returns the cached ImageVector on
 * later reads. The first path holds two full-width bars and a framed middle band. The band's inner
 * strip winds opposite to the frame, so it stays empty under the default non-zero fill. A second
 * path then fills exactly that strip at 30% alpha before the builder is built.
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

val Icons.TwoTone.CalendarViewDay: ImageVector
    get() {
        val cached = cachedIcon
        if (cached != null) return cached

        val builder = ImageVector.Builder("TwoTone.CalendarViewDay", Dp(24.0f), Dp(24.0f), 24.0f, 24.0f)

        val fillType = DefaultFillType
        val fill = SolidColor(Color.Black)
        val strokeCap = StrokeCap.Butt
        val strokeJoin = StrokeJoin.Bevel
        val path = PathBuilder()
        path.moveTo(3.0f, 17.0f)
        path.horizontalLineToRelative(18.0f)
        path.verticalLineToRelative(2.0f)
        path.lineTo(3.0f, 19.0f)
        path.close()
        // This inner-strip subpath is left open, but filling treats it as closed. It winds
        // clockwise on screen, while the outer band winds the other way.
        path.moveTo(19.0f, 12.0f)
        path.verticalLineToRelative(1.0f)
        path.lineTo(5.0f, 13.0f)
        path.verticalLineToRelative(-1.0f)
        path.horizontalLineToRelative(14.0f)
        // Moves from (19,12) by (2,-2) to (21,10), the top-right corner of the band that spans x 3
        // to 21 and y 10 to 15.
        path.moveToRelative(2.0f, -2.0f)
        path.lineTo(3.0f, 10.0f)
        path.verticalLineToRelative(5.0f)
        path.horizontalLineToRelative(18.0f)
        path.verticalLineToRelative(-5.0f)
        path.close()
        path.moveTo(3.0f, 6.0f)
        path.horizontalLineToRelative(18.0f)
        path.verticalLineToRelative(2.0f)
        path.lineTo(3.0f, 8.0f)
        path.close()
        // addPath adds only the opaque layer here; build runs once, after the second layer is
        // added.
        builder.addPath(path.nodes, fillType, "", fill, 1.0f, null, 1.0f, 1.0f, strokeCap, strokeJoin, 1.0f)

        // Translucent second layer of the two-tone icon
        val tonedFillType = DefaultFillType
        val tonedFill = SolidColor(Color.Black)
        val tonedStrokeCap = StrokeCap.Butt
        val tonedStrokeJoin = StrokeJoin.Bevel
        val tonedPath = PathBuilder()
        tonedPath.moveTo(5.0f, 12.0f)
        tonedPath.horizontalLineToRelative(14.0f)
        tonedPath.verticalLineToRelative(1.0f)
        tonedPath.horizontalLineTo(5.0f)
        tonedPath.close()
        // Fill alpha and stroke alpha are 0.3 with a null stroke, so only the translucent black
        // fill of the 5-to-19 by 12-to-13 strip shows.
        val icon = builder.addPath(tonedPath.nodes, tonedFillType, "", tonedFill, 0.3f, null, 0.3f, 1.0f, tonedStrokeCap, tonedStrokeJoin, 1.0f).build()

        cachedIcon = icon
        return icon
    }
