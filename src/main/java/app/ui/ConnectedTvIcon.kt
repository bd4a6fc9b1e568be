package app.ui

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.PathBuilder

/**
 * Holds the vector built by the first call. It stays null until that call finishes.
 */
private var cachedConnectedTv: ImageVector? = null

fun i16.d.getConnectedTv(): ImageVector {
    // Once the cache is filled, the stored instance is returned and the four paths are not built
    // again.
    cachedConnectedTv?.let { return it }
    // The default size and the viewport are both 24, so the path coordinates are used at their
    // stated scale.
    return ImageVector.a(
        name = "Sharp.ConnectedTv",
        defaultWidth = wd3.g(24f),
        defaultHeight = wd3.g(24f),
        viewportWidth = 24f,
        viewportHeight = 24f
    ).apply {
        // All four paths share the same fill, fill type, alpha of 1 and stroke settings. Only
        // their path data differs.
        d(
            pathData = PathBuilder().apply {
                l(8.57f, 16f)
                h(10f)
                f(0f, -2.76f, -2.24f, -5f, -5f, -5f)
                u(1.43f)
                e(6.97f, 12.43f, 8.57f, 14.03f, 8.57f, 16f)
                d()
            }.g(),
            pathFillType = cee.c(),
            name = "",
            fill = hfc(Color.b.a()),
            fillAlpha = 1f,
            stroke = null,
            strokeAlpha = 1f,
            strokeLineWidth = 1f,
            strokeLineCap = StrokeCap.b.a(),
            strokeLineJoin = StrokeJoin.b.a(),
            strokeLineMiter = 1f
        )
        d(
            pathData = PathBuilder().apply {
                l(11.55f, 16f)
                h(13f)
                f(0f, -4.42f, -3.59f, -8f, -8f, -8f)
                u(1.45f)
                e(8.61f, 9.45f, 11.55f, 12.38f, 11.55f, 16f)
                d()
            }.g(),
            pathFillType = cee.c(),
            name = "",
            fill = hfc(Color.b.a()),
            fillAlpha = 1f,
            stroke = null,
            strokeAlpha = 1f,
            strokeLineWidth = 1f,
            strokeLineCap = StrokeCap.b.a(),
            strokeLineJoin = StrokeJoin.b.a(),
            strokeLineMiter = 1f
        )
        d(
            pathData = PathBuilder().apply {
                l(5f, 14f)
                u(2f)
                i(2f)
                e(7f, 14.89f, 6.11f, 14f, 5f, 14f)
                d()
            }.g(),
            pathFillType = cee.c(),
            name = "",
            fill = hfc(Color.b.a()),
            fillAlpha = 1f,
            stroke = null,
            strokeAlpha = 1f,
            strokeLineWidth = 1f,
            strokeLineCap = StrokeCap.b.a(),
            strokeLineJoin = StrokeJoin.b.a(),
            strokeLineMiter = 1f
        )
        // This last path's data holds two runs of calls, and each run is ended by its own d()
        // before the next one starts.
        d(
            pathData = PathBuilder().apply {
                l(22f, 3f)
                h(2f)
                u(16f)
                i(6f)
                u(2f)
                i(8f)
                u(-2f)
                i(6f)
                t(3f)
                d()
                l(20f, 17f)
                h(4f)
                t(5f)
                i(16f)
                t(17f)
                d()
            }.g(),
            pathFillType = cee.c(),
            name = "",
            fill = hfc(Color.b.a()),
            fillAlpha = 1f,
            stroke = null,
            strokeAlpha = 1f,
            strokeLineWidth = 1f,
            strokeLineCap = StrokeCap.b.a(),
            strokeLineJoin = StrokeJoin.b.a(),
            strokeLineMiter = 1f
        )
    }.f().also { cachedConnectedTv = it }
}
