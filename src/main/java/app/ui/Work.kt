/*
 * Builds the filled 24 by 24 dp icon on first access, caches it in the file-level variable below,
 * and returns it afterwards. The first subpath outlines a rounded body from x 2 to 22 and y 6 to
 * 21, with a raised top from x 8 to 16 reaching y 2. The second subpath is the rectangle from (10,
 * 4) to (14, 6), and it winds the opposite way. So the default non-zero fill cuts it out and
 * leaves a frame 2 units thick on its left, top and right.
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

public val Icons.Filled.`Work`: ImageVector
	get() {
		val current = _work
		if (current != null) {
			return current
		}
		_work = ImageVector.Builder(
			name = "Filled.Work",
			defaultWidth = 24.0.dp,
			defaultHeight = 24.0.dp,
			viewportWidth = 24.0f,
			viewportHeight = 24.0f
		).addPath(
			pathData = PathBuilder().moveTo(20.0f, 6.0f).horizontalLineToRelative(-4.0f).lineTo(16.0f, 4.0f)
				.curveToRelative(0.0f, -1.11f, -0.89f, -2.0f, -2.0f, -2.0f).horizontalLineToRelative(-4.0f)
				.curveToRelative(-1.11f, 0.0f, -2.0f, 0.89f, -2.0f, 2.0f).verticalLineToRelative(2.0f).lineTo(4.0f, 6.0f)
				.curveToRelative(-1.11f, 0.0f, -1.99f, 0.89f, -1.99f, 2.0f).lineTo(2.0f, 19.0f)
				.curveToRelative(0.0f, 1.11f, 0.89f, 2.0f, 2.0f, 2.0f).horizontalLineToRelative(16.0f)
				.curveToRelative(1.11f, 0.0f, 2.0f, -0.89f, 2.0f, -2.0f).lineTo(22.0f, 8.0f)
				.curveToRelative(0.0f, -1.11f, -0.89f, -2.0f, -2.0f, -2.0f).close().moveTo(14.0f, 6.0f).horizontalLineToRelative(-4.0f)
				.lineTo(10.0f, 4.0f).horizontalLineToRelative(4.0f).verticalLineToRelative(2.0f).close().nodes,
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
		// The !! is required because a mutable top-level property is not smart-cast after the
		// assignment above.
		return _work!!
	}

private var _work: ImageVector? = null
