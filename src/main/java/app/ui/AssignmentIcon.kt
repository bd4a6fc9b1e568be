package app.ui

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.PathBuilder

/**
 * Holds the vector built by the first call. It stays null until that call finishes.
 */
private var cachedAssignment: ImageVector? = null

fun i16.e.getAssignment(): ImageVector {
    // Once the cache is filled, the stored instance is returned and none of the path data below is
    // rebuilt.
    cachedAssignment?.let { return it }
    // The default size and the viewport are both 24, so each path coordinate maps one to one onto
    // the default size.
    return ImageVector.a(
        name = "TwoTone.Assignment",
        defaultWidth = wd3.g(24f),
        defaultHeight = wd3.g(24f),
        viewportWidth = 24f,
        viewportHeight = 24f
    ).apply {
        // This first layer is filled at 0.3 alpha. The second layer is added after it with the
        // same fill and fill type at full alpha, so alpha is the only setting that differs between
        // the two.
        d(
            pathData = PathBuilder().apply {
                l(5f, 5f)
                u(14f)
                i(14f)
                j(19f, 5f)
                j(5f, 5f)
                d()
                l(14f, 17f)
                j(7f, 17f)
                u(-2f)
                i(7f)
                u(2f)
                d()
                l(17f, 13f)
                j(7f, 13f)
                u(-2f)
                i(10f)
                u(2f)
                d()
                l(17f, 9f)
                j(7f, 9f)
                j(7f, 7f)
                i(10f)
                u(2f)
                d()
            }.g(),
            pathFillType = cee.c(),
            name = "",
            fill = hfc(Color.b.a()),
            fillAlpha = 0.3f,
            stroke = null,
            strokeAlpha = 0.3f,
            strokeLineWidth = 1f,
            strokeLineCap = StrokeCap.b.a(),
            strokeLineJoin = StrokeJoin.b.a(),
            strokeLineMiter = 1f
        )
        // Full-alpha layer. Its fill colour, fill type and stroke settings match the 0.3 alpha
        // layer above.
        d(
            pathData = PathBuilder().apply {
                l(7f, 15f)
                i(7f)
                u(2f)
                j(7f, 17f)
                d()
                l(7f, 11f)
                i(10f)
                u(2f)
                j(7f, 13f)
                d()
                l(7f, 7f)
                i(10f)
                u(2f)
                j(7f, 9f)
                d()
                l(19f, 3f)
                i(-4.18f)
                e(14.4f, 1.84f, 13.3f, 1f, 12f, 1f)
                f(-1.3f, 0f, -2.4f, 0.84f, -2.82f, 2f)
                j(5f, 3f)
                f(-0.14f, 0f, -0.27f, 0.01f, -0.4f, 0.04f)
                f(-0.39f, 0.08f, -0.74f, 0.28f, -1.01f, 0.55f)
                f(-0.18f, 0.18f, -0.33f, 0.4f, -0.43f, 0.64f)
                p(3f, 4.72f, 3f, 5f)
                u(14f)
                f(0f, 0.27f, 0.06f, 0.54f, 0.16f, 0.78f)
                q(0.25f, 0.45f, 0.43f, 0.64f)
                f(0.27f, 0.27f, 0.62f, 0.47f, 1.01f, 0.55f)
                f(0.13f, 0.02f, 0.26f, 0.03f, 0.4f, 0.03f)
                i(14f)
                f(1.1f, 0f, 2f, -0.9f, 2f, -2f)
                j(21f, 5f)
                f(0f, -1.1f, -0.9f, -2f, -2f, -2f)
                d()
                l(12f, 2.75f)
                f(0.41f, 0f, 0.75f, 0.34f, 0.75f, 0.75f)
                q(-0.34f, 0.75f, -0.75f, 0.75f)
                q(-0.75f, -0.34f, -0.75f, -0.75f)
                q(0.34f, -0.75f, 0.75f, -0.75f)
                d()
                l(19f, 19f)
                j(5f, 19f)
                j(5f, 5f)
                i(14f)
                u(14f)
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
    }.f().also { cachedAssignment = it }
}
