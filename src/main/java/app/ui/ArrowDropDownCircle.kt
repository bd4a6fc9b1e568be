/*
 * Builds a 24 by 24 dp vector icon on first access, caches it in the file-level variable below,
 * and returns that cached ImageVector on later reads. The path is a circle of radius 10 centred at
 * (12, 12) with a triangle from (8, 10) and (16, 10) down to (12, 14). The triangle winds the
 * opposite way to the circle, so the default non-zero fill leaves it as a hole.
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

public val Icons.Filled.`ArrowDropDownCircle`: ImageVector
	get() {
		val current = _arrowDropDownCircle
		if (current != null) {
			return current
		}
		_arrowDropDownCircle = ImageVector.Builder(
			name = "Filled.ArrowDropDownCircle",
			defaultWidth = 24.0.dp,
			defaultHeight = 24.0.dp,
			viewportWidth = 24.0f,
			viewportHeight = 24.0f
		).addPath(
			pathData = PathBuilder()
				.moveTo(12.0f, 2.0f).curveTo(6.48f, 2.0f, 2.0f, 6.48f, 2.0f, 12.0f)
				.reflectiveCurveToRelative(4.48f, 10.0f, 10.0f, 10.0f).reflectiveCurveToRelative(10.0f, -4.48f, 10.0f, -10.0f)
				.reflectiveCurveTo(17.52f, 2.0f, 12.0f, 2.0f).close().moveTo(12.0f, 14.0f).lineToRelative(-4.0f, -4.0f).horizontalLineToRelative(8.0f)
				.lineToRelative(-4.0f, 4.0f).close().nodes,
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
		// The !! is needed because a mutable top-level property cannot be smart-cast; the
		// assignment above has just made it non-null.
		return _arrowDropDownCircle!!
	}

private var _arrowDropDownCircle: ImageVector? = null
