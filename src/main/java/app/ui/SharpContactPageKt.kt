/*
 * Builds the sharp contact-page icon on first read and returns the cached ImageVector afterwards.
 * The page spans (4,2) to (20,22), with its top-right corner cut diagonally from (14,2) to (20,8).
 * The head circle and the shoulder shape wind opposite to the page, so under the default non-zero
 * fill both are cut out of it.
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

val Icons.Sharp.ContactPage: ImageVector
    get() {
        val cached = cachedIcon
        if (cached != null) return cached

        val builder = ImageVector.Builder("Sharp.ContactPage", Dp(24.0f), Dp(24.0f), 24.0f, 24.0f)

        val fillType = DefaultFillType
        val fill = SolidColor(Color.Black)
        val strokeCap = StrokeCap.Butt
        val strokeJoin = StrokeJoin.Bevel
        val path = PathBuilder()
        path.moveTo(14.0f, 2.0f)
        path.horizontalLineTo(4.0f)
        path.verticalLineToRelative(20.0f)
        path.horizontalLineToRelative(16.0f)
        path.verticalLineTo(8.0f)
        path.lineTo(14.0f, 2.0f)
        path.close()
        // Circle of radius 2 around (12,12), traced top, right, bottom, left. The reflective curve
        // mirrors the previous control point to form the lower-left quarter.
        path.moveTo(12.0f, 10.0f)
        path.curveToRelative(1.1f, 0.0f, 2.0f, 0.9f, 2.0f, 2.0f)
        path.curveToRelative(0.0f, 1.1f, -0.9f, 2.0f, -2.0f, 2.0f)
        path.reflectiveCurveToRelative(-2.0f, -0.9f, -2.0f, -2.0f)
        path.curveTo(10.0f, 10.9f, 10.9f, 10.0f, 12.0f, 10.0f)
        path.close()
        // The shoulder shape spans x 8 to 16, from y 18 up to a rounded top at y 15.
        path.moveTo(16.0f, 18.0f)
        path.horizontalLineTo(8.0f)
        path.verticalLineToRelative(-0.57f)
        path.curveToRelative(0.0f, -0.81f, 0.48f, -1.53f, 1.22f, -1.85f)
        path.curveTo(10.07f, 15.21f, 11.01f, 15.0f, 12.0f, 15.0f)
        path.curveToRelative(0.99f, 0.0f, 1.93f, 0.21f, 2.78f, 0.58f)
        path.curveTo(15.52f, 15.9f, 16.0f, 16.62f, 16.0f, 17.43f)
        path.verticalLineTo(18.0f)
        path.close()
        val icon = builder.addPath(path.nodes, fillType, "", fill, 1.0f, null, 1.0f, 1.0f, strokeCap, strokeJoin, 1.0f).build()

        cachedIcon = icon
        return icon
    }
