/*
 * Builds a 24 by 24 vector image from two filled paths the first time it is asked for, then keeps
 * it in a file-level variable so every later call returns that same instance. The first path is a
 * black fill at 0.3 alpha over the inner square with three bars cut out of it. The second, fully
 * opaque path draws the three bars, a 2-unit frame with rounded outer corners and a raised tab at
 * the top, and a small hole in that tab. The paths are added in order, so the opaque layer is
 * painted over the translucent one.
 */
package app.ui

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.PathBuilder
import androidx.compose.material.icons.Icons
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.DefaultFillType
import androidx.compose.ui.unit.Dp

/**
 * Holds the built image. It is null until the first call to getAssignment and is never cleared in
 * this file.
 */
private var cachedAssignment: ImageVector? = null

fun Icons.TwoTone.getAssignment(): ImageVector {
    // Once an image has been built, it is returned as is and no path data is rebuilt.
    cachedAssignment?.let { return it }
    return ImageVector.Builder(
        name = "TwoTone.Assignment",
        defaultWidth = Dp(24f),
        defaultHeight = Dp(24f),
        viewportWidth = 24f,
        viewportHeight = 24f
    ).apply {
        // Translucent layer. Its outer square runs (5,5) down, right and up, while each bar runs
        // the opposite way. Under the non-zero fill rule the bars therefore have winding zero and
        // stay unpainted, so the tint never lies under the opaque bars.
        addPath(
            pathData = PathBuilder().apply {
                moveTo(5f, 5f)
                verticalLineToRelative(14f)
                horizontalLineToRelative(14f)
                lineTo(19f, 5f)
                lineTo(5f, 5f)
                close()
                // Shorter bar, from x 7 to 14 and y 15 to 17. The relative -2 step lifts the edge
                // from y 17 to 15.
                moveTo(14f, 17f)
                lineTo(7f, 17f)
                verticalLineToRelative(-2f)
                horizontalLineToRelative(7f)
                verticalLineToRelative(2f)
                close()
                // Middle bar, 10 units wide, spanning y 11 to 13.
                moveTo(17f, 13f)
                lineTo(7f, 13f)
                verticalLineToRelative(-2f)
                horizontalLineToRelative(10f)
                verticalLineToRelative(2f)
                close()
                moveTo(17f, 9f)
                lineTo(7f, 9f)
                lineTo(7f, 7f)
                horizontalLineToRelative(10f)
                verticalLineToRelative(2f)
                close()
            }.nodes,
            pathFillType = DefaultFillType,
            name = "",
            fill = SolidColor(Color.Black),
            fillAlpha = 0.3f,
            stroke = null,
            strokeAlpha = 0.3f,
            strokeLineWidth = 1f,
            strokeLineCap = StrokeCap.Butt,
            strokeLineJoin = StrokeJoin.Bevel,
            strokeLineMiter = 1f
        )
        // Opaque layer. Its subpaths mix windings, so the non-zero rule decides which areas are
        // filled and which are holes.
        addPath(
            pathData = PathBuilder().apply {
                // The bars here wind the same way as the inner square hole at the end of this
                // path. Inside that hole the winding is zero, so each bar adds back a non-zero
                // count and is filled.
                moveTo(7f, 15f)
                horizontalLineToRelative(7f)
                verticalLineToRelative(2f)
                lineTo(7f, 17f)
                close()
                moveTo(7f, 11f)
                horizontalLineToRelative(10f)
                verticalLineToRelative(2f)
                lineTo(7f, 13f)
                close()
                moveTo(7f, 7f)
                horizontalLineToRelative(10f)
                verticalLineToRelative(2f)
                lineTo(7f, 9f)
                close()
                // Outer outline, traced from (19,3). It runs left to x 14.82, curves up to the tab
                // top at (12,1) and back down to (9.18,3). It then goes around the corners to
                // (3,5), (5,21), (19,21) and (21,19) before closing at (19,3).
                moveTo(19f, 3f)
                horizontalLineToRelative(-4.18f)
                curveTo(14.4f, 1.84f, 13.3f, 1f, 12f, 1f)
                curveToRelative(-1.3f, 0f, -2.4f, 0.84f, -2.82f, 2f)
                lineTo(5f, 3f)
                curveToRelative(-0.14f, 0f, -0.27f, 0.01f, -0.4f, 0.04f)
                curveToRelative(-0.39f, 0.08f, -0.74f, 0.28f, -1.01f, 0.55f)
                curveToRelative(-0.18f, 0.18f, -0.33f, 0.4f, -0.43f, 0.64f)
                reflectiveCurveTo(3f, 4.72f, 3f, 5f)
                verticalLineToRelative(14f)
                curveToRelative(0f, 0.27f, 0.06f, 0.54f, 0.16f, 0.78f)
                reflectiveCurveToRelative(0.25f, 0.45f, 0.43f, 0.64f)
                curveToRelative(0.27f, 0.27f, 0.62f, 0.47f, 1.01f, 0.55f)
                curveToRelative(0.13f, 0.02f, 0.26f, 0.03f, 0.4f, 0.03f)
                horizontalLineToRelative(14f)
                curveToRelative(1.1f, 0f, 2f, -0.9f, 2f, -2f)
                lineTo(21f, 5f)
                curveToRelative(0f, -1.1f, -0.9f, -2f, -2f, -2f)
                close()
                // Circle of radius 0.75 centred at (12,3.5), drawn as four reflected quarter
                // curves. It winds opposite to the outline, so it is cut out of the tab.
                moveTo(12f, 2.75f)
                curveToRelative(0.41f, 0f, 0.75f, 0.34f, 0.75f, 0.75f)
                reflectiveCurveToRelative(-0.34f, 0.75f, -0.75f, 0.75f)
                reflectiveCurveToRelative(-0.75f, -0.34f, -0.75f, -0.75f)
                reflectiveCurveToRelative(0.34f, -0.75f, 0.75f, -0.75f)
                close()
                // The inner square from 5 to 19 winds opposite to the outline, which turns the
                // outline into a frame 2 units thick.
                moveTo(19f, 19f)
                lineTo(5f, 19f)
                lineTo(5f, 5f)
                horizontalLineToRelative(14f)
                verticalLineToRelative(14f)
                close()
            }.nodes,
            pathFillType = DefaultFillType,
            name = "",
            fill = SolidColor(Color.Black),
            fillAlpha = 1f,
            stroke = null,
            strokeAlpha = 1f,
            strokeLineWidth = 1f,
            strokeLineCap = StrokeCap.Butt,
            strokeLineJoin = StrokeJoin.Bevel,
            strokeLineMiter = 1f
        )
    }.build().also { cachedAssignment = it }
}
