/*
 * Builds the rounded 24 by 24 dp icon on first access, caches it in the file-level variable below,
 * and returns the cached ImageVector afterwards. Its one path has three closed subpaths. The first
 * is a bar 2 wide, from x 20 to 22 and y 10 to 18, with rounded ends. The second is a dot of
 * diameter 2 centred at (21, 21). The third is a rounded right triangle along the bottom (y 22)
 * and right (x 22) edges, whose lower-right part is cut back to x 18 from y 11 down, leaving room
 * for the bar and dot.
 */
package app.ui

import androidx.compose.material.icons.Icons
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.vector.DefaultFillType
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.PathBuilder
import androidx.compose.ui.unit.dp

public val Icons.Rounded.`SignalCellularConnectedNoInternet4Bar`: ImageVector
	get() {
		val current = _signalCellularConnectedNoInternet4Bar
		if (current != null) {
			return current
		}
		_signalCellularConnectedNoInternet4Bar = ImageVector.Builder(
			name = "Rounded.SignalCellularConnectedNoInternet4Bar",
			defaultWidth = 24.0.dp,
			defaultHeight = 24.0.dp,
			viewportWidth = 24.0f,
			viewportHeight = 24.0f
		).addPath(
			pathData = PathBuilder().moveTo(21.0f, 18.0f).lineTo(21.0f, 18.0f)
				.curveToRelative(0.55f, 0.0f, 1.0f, -0.45f, 1.0f, -1.0f).verticalLineToRelative(-6.0f)
				.curveToRelative(0.0f, -0.55f, -0.45f, -1.0f, -1.0f, -1.0f).lineToRelative(0.0f, 0.0f)
				.curveToRelative(-0.55f, 0.0f, -1.0f, 0.45f, -1.0f, 1.0f).verticalLineToRelative(6.0f)
				.curveTo(20.0f, 17.55f, 20.45f, 18.0f, 21.0f, 18.0f).close().moveTo(21.0f, 22.0f).lineTo(21.0f, 22.0f)
				.curveToRelative(0.55f, 0.0f, 1.0f, -0.45f, 1.0f, -1.0f).verticalLineToRelative(0.0f)
				.curveToRelative(0.0f, -0.55f, -0.45f, -1.0f, -1.0f, -1.0f).horizontalLineToRelative(0.0f)
				.curveToRelative(-0.55f, 0.0f, -1.0f, 0.45f, -1.0f, 1.0f).verticalLineToRelative(0.0f)
				.curveTo(20.0f, 21.55f, 20.45f, 22.0f, 21.0f, 22.0f).close().moveTo(4.41f, 22.0f).horizontalLineTo(18.0f).verticalLineTo(11.0f)
				.curveToRelative(0.0f, -1.66f, 1.34f, -3.0f, 3.0f, -3.0f).horizontalLineToRelative(1.0f).verticalLineTo(4.41f)
				.curveToRelative(0.0f, -0.89f, -1.08f, -1.34f, -1.71f, -0.71f).lineTo(3.71f, 20.29f)
				.curveTo(3.08f, 20.92f, 3.52f, 22.0f, 4.41f, 22.0f).close().nodes,
			pathFillType = DefaultFillType,
			name = "",
			fill = SolidColor(Color.Black),
			fillAlpha = 1.0f,
			stroke = null,
			strokeAlpha = 1.0f,
			strokeLineWidth = 1.0f,
			strokeLineCap = StrokeCap.Butt,
			strokeLineJoin = StrokeJoin.Bevel,
			strokeLineMiter = 1.0f
		).build()
		// The !! is needed because a mutable top-level property cannot be smart-cast after the
		// assignment above.
		return _signalCellularConnectedNoInternet4Bar!!
	}

private var _signalCellularConnectedNoInternet4Bar: ImageVector? = null
