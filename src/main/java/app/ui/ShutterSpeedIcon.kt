/*
 * Builds a 24 by 24 shutter-speed icon as an extension on Icons.Sharp and caches it in a private
 * file-level variable, so the path is traced once. The getter fills one PathBuilder with nine
 * closed subpaths and adds them as a single black-filled path.
 */
package app.ui

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.PathBuilder
import androidx.compose.ui.unit.Dp
import androidx.compose.material.icons.Icons
import androidx.compose.ui.graphics.vector.DefaultFillType

// Built on first access and cached afterwards.
val Icons.Sharp.ShutterSpeedIcon: ImageVector
    get() {
        // A non-null cache skips the whole build, and only the assignment below writes it, so the
        // first result is reused from then on.
        if (_ShutterSpeedIcon != null) {
            return _ShutterSpeedIcon!!
        }
        // Size and viewport are both 24, so one path unit draws as one dp.
        val builder = ImageVector.Builder("Sharp.ShutterSpeed", Dp(24.0F), Dp(24.0F), 24.0F, 24.0F)
        val fillType = DefaultFillType
        val fill = SolidColor(Color.Black)
        val cap = StrokeCap.Butt
        val join = StrokeJoin.Bevel
        val path = PathBuilder()
        // Top bar: from (15,1) left to (9,1), down 2 to (9,3), right 6 to (15,3), then back up,
        // giving a 6 by 2 rectangle.
        path.moveTo(15.0F, 1.0F)
        path.lineTo(9.0F, 1.0F)
        path.verticalLineToRelative(2.0F)
        path.horizontalLineToRelative(6.0F)
        path.lineTo(15.0F, 1.0F)
        path.close()
        // Outer disc of radius 9 centred on (12,13), through (12,4), (3,13), (12,22) and (21,13),
        // with a small tab toward the upper right.
        path.moveTo(19.03F, 7.39F)
        path.lineToRelative(1.42F, -1.42F)
        path.curveToRelative(-0.43F, -0.51F, -0.9F, -0.99F, -1.41F, -1.41F)
        path.lineToRelative(-1.42F, 1.42F)
        path.curveTo(16.07F, 4.74F, 14.12F, 4.0F, 12.0F, 4.0F)
        path.curveToRelative(-4.97F, 0.0F, -9.0F, 4.03F, -9.0F, 9.0F)
        path.reflectiveCurveToRelative(4.02F, 9.0F, 9.0F, 9.0F)
        path.reflectiveCurveToRelative(9.0F, -4.03F, 9.0F, -9.0F)
        path.curveToRelative(0.0F, -2.12F, -0.74F, -4.07F, -1.97F, -5.61F)
        path.close()
        // Inner circle of radius 7, traced bottom, left, top, right, opposite to the outer disc's
        // top, left, bottom, right; under the default non-zero fill rule that reversed winding
        // leaves a hole, making a ring.
        path.moveTo(12.0F, 20.0F)
        path.curveToRelative(-3.87F, 0.0F, -7.0F, -3.13F, -7.0F, -7.0F)
        path.reflectiveCurveToRelative(3.13F, -7.0F, 7.0F, -7.0F)
        path.reflectiveCurveToRelative(7.0F, 3.13F, 7.0F, 7.0F)
        path.reflectiveCurveToRelative(-3.13F, 7.0F, -7.0F, 7.0F)
        path.close()
        // The six closed subpaths from here on are separate filled segments lying inside that
        // hole, around the centre (12,13).
        path.moveTo(11.68F, 15.0F)
        path.lineTo(6.35F, 15.0F)
        path.curveToRelative(0.57F, 1.62F, 1.82F, 2.92F, 3.41F, 3.56F)
        path.lineToRelative(-0.11F, -0.06F)
        path.lineToRelative(2.03F, -3.5F)
        path.close()
        path.moveTo(17.65F, 11.0F)
        path.curveToRelative(-0.57F, -1.6F, -1.78F, -2.89F, -3.34F, -3.54F)
        path.lineTo(12.26F, 11.0F)
        path.horizontalLineToRelative(5.39F)
        path.close()
        path.moveTo(10.61F, 18.83F)
        path.curveToRelative(0.45F, 0.11F, 0.91F, 0.17F, 1.39F, 0.17F)
        path.curveToRelative(1.34F, 0.0F, 2.57F, -0.45F, 3.57F, -1.19F)
        path.lineToRelative(-2.11F, -3.9F)
        path.lineToRelative(-2.85F, 4.92F)
        path.close()
        path.moveTo(7.55F, 8.99F)
        path.curveTo(6.59F, 10.05F, 6.0F, 11.46F, 6.0F, 13.0F)
        path.curveToRelative(0.0F, 0.34F, 0.04F, 0.67F, 0.09F, 1.0F)
        path.horizontalLineToRelative(4.72F)
        path.lineTo(7.55F, 8.99F)
        path.close()
        path.moveTo(16.34F, 17.13F)
        path.curveTo(17.37F, 16.06F, 18.0F, 14.6F, 18.0F, 13.0F)
        path.curveToRelative(0.0F, -0.34F, -0.04F, -0.67F, -0.09F, -1.0F)
        path.horizontalLineToRelative(-4.34F)
        path.lineToRelative(2.77F, 5.13F)
        path.close()
        path.moveTo(13.33F, 7.15F)
        path.curveTo(12.9F, 7.06F, 12.46F, 7.0F, 12.0F, 7.0F)
        path.curveToRelative(-1.4F, 0.0F, -2.69F, 0.49F, -3.71F, 1.29F)
        path.lineToRelative(2.32F, 3.56F)
        path.lineToRelative(2.72F, -4.7F)
        path.close()
        // Stroke is null, so only the black fill shows and the cap, join and width arguments have
        // no visible effect; the vector is cached before being returned.
        _ShutterSpeedIcon = builder.addPath(path.nodes, fillType, "", fill, 1.0F, null, 1.0F, 1.0F, cap, join, 1.0F).build()
        return _ShutterSpeedIcon!!
    }

/**
 * Null until the getter's first call assigns it.
 */
private var _ShutterSpeedIcon: ImageVector? = null
