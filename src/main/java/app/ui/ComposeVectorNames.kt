package app.ui

import androidx.compose.material.icons.Icons
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.vector.DefaultFillType
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.PathBuilder
import androidx.compose.ui.graphics.vector.PathNode
import androidx.compose.ui.unit.Dp

// Names of Compose vector graphics that the icon files use: the short ones of NAMES.md (ImageVector, PathBuilder,
// i16, cee, hfc, StrokeCap, StrokeJoin) and the other ones of ShutterSpeedIcon.kt (ImageVector, PathBuilder, …).

/** ImageVector.Builder(name, defaultWidth, defaultHeight, viewportWidth, viewportHeight, tintColor, tintBlendMode) with its default mask. */
fun ImageVector.Companion.a(
    name: String,
    defaultWidth: Float,
    defaultHeight: Float,
    viewportWidth: Float,
    viewportHeight: Float,
    tintColor: Long = 0L,
    tintBlendMode: Int = 0,
    defaults: Int = 0b1100000,
    marker: Any? = null
): ImageVector.Builder {
    require(defaults.takesDefault(6)) { "tintBlendMode is only taken at its default" }
    return ImageVector.Builder(
        name, Dp(defaultWidth), Dp(defaultHeight), viewportWidth, viewportHeight,
        if (defaults.takesDefault(5)) Color.Unspecified else color(tintColor), BlendMode.SrcIn
    )
}

/** The static forms of ImageVector.Builder's functions. */
val ImageVector.Companion.a: VectorBuilderCalls get() = VectorBuilderCalls

object VectorBuilderCalls {
    /** builder.addPath(…) with its default mask. */
    fun d(
        builder: ImageVector.Builder,
        pathData: List<PathNode>,
        pathFillType: PathFillType,
        name: String,
        fill: Brush?,
        fillAlpha: Float,
        stroke: Brush?,
        strokeAlpha: Float,
        strokeLineWidth: Float,
        strokeLineCap: StrokeCap,
        strokeLineJoin: StrokeJoin,
        strokeLineMiter: Float,
        trimPathStart: Float,
        trimPathEnd: Float,
        trimPathOffset: Float,
        defaults: Int,
        marker: Any?
    ) = builder.addPath(
        pathData, pathFillType, name, fill,
        if (defaults.takesDefault(4)) 1f else fillAlpha,
        stroke,
        if (defaults.takesDefault(6)) 1f else strokeAlpha,
        if (defaults.takesDefault(7)) 0f else strokeLineWidth,
        strokeLineCap, strokeLineJoin,
        if (defaults.takesDefault(10)) 4f else strokeLineMiter,
        if (defaults.takesDefault(11)) 0f else trimPathStart,
        if (defaults.takesDefault(12)) 1f else trimPathEnd,
        if (defaults.takesDefault(13)) 0f else trimPathOffset
    )
}

fun ImageVector.Builder.d(
    pathData: List<PathNode>,
    pathFillType: PathFillType,
    name: String,
    fill: Brush?,
    fillAlpha: Float,
    stroke: Brush?,
    strokeAlpha: Float,
    strokeLineWidth: Float,
    strokeLineCap: StrokeCap,
    strokeLineJoin: StrokeJoin,
    strokeLineMiter: Float
) = addPath(pathData, pathFillType, name, fill, fillAlpha, stroke, strokeAlpha, strokeLineWidth, strokeLineCap, strokeLineJoin, strokeLineMiter)

fun ImageVector.Builder.f(): ImageVector = build()

fun PathBuilder.d() = close()
fun PathBuilder.e(x1: Float, y1: Float, x2: Float, y2: Float, x3: Float, y3: Float) = curveTo(x1, y1, x2, y2, x3, y3)
fun PathBuilder.f(dx1: Float, dy1: Float, dx2: Float, dy2: Float, dx3: Float, dy3: Float) = curveToRelative(dx1, dy1, dx2, dy2, dx3, dy3)
fun PathBuilder.g(): List<PathNode> = nodes
fun PathBuilder.h(x: Float) = horizontalLineTo(x)
fun PathBuilder.i(dx: Float) = horizontalLineToRelative(dx)
fun PathBuilder.j(x: Float, y: Float) = lineTo(x, y)
fun PathBuilder.l(x: Float, y: Float) = moveTo(x, y)
fun PathBuilder.m(dx: Float, dy: Float) = moveToRelative(dx, dy)
fun PathBuilder.p(x1: Float, y1: Float, x2: Float, y2: Float) = reflectiveCurveTo(x1, y1, x2, y2)
fun PathBuilder.q(dx1: Float, dy1: Float, dx2: Float, dy2: Float) = reflectiveCurveToRelative(dx1, dy1, dx2, dy2)
fun PathBuilder.t(y: Float) = verticalLineTo(y)
fun PathBuilder.u(dy: Float) = verticalLineToRelative(dy)

/** The path's nodes, read as a getter (PathBuilder.nodes). */
fun PathBuilder.getNodes(): List<PathNode> = nodes

object i16 {
    typealias b = Icons.Outlined
    typealias d = Icons.Sharp
    typealias e = Icons.TwoTone
}

object cee {
    fun c(): PathFillType = DefaultFillType
}

fun hfc(color: Long, marker: Any? = null) = SolidColor(color(color))

val StrokeCap.Companion.b: StrokeCap.Companion get() = this
fun StrokeCap.Companion.a(): StrokeCap = Butt

val StrokeJoin.Companion.b: StrokeJoin.Companion get() = this
fun StrokeJoin.Companion.a(): StrokeJoin = Bevel

// ShutterSpeedIcon.kt's names.

object IconStyles {
    typealias Sharp = Icons.Sharp
}

@Suppress("FunctionName")
fun ImageVector.Companion.Builder(name: String, defaultWidth: Dp, defaultHeight: Dp, viewportWidth: Float, viewportHeight: Float) =
    ImageVector.Builder(name, defaultWidth, defaultHeight, viewportWidth, viewportHeight)

val defaultPathFill: PathFillType = DefaultFillType
val Color.Companion.Default: Color get() = Black
val StrokeCap.Companion.Default: StrokeCap get() = Butt
val StrokeJoin.Companion.Default: StrokeJoin get() = Bevel
val PathBuilder.commands: List<PathNode> get() = nodes

fun PathBuilder.smoothCurveToRelative(dx1: Float, dy1: Float, dx2: Float, dy2: Float) = reflectiveCurveToRelative(dx1, dy1, dx2, dy2)
