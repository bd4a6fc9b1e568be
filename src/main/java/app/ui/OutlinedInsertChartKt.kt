package app.ui

import app.ui.cee
import androidx.compose.ui.graphics.vector.PathBuilder
import app.ui.hfc
import app.ui.i16
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import app.ui.wd3

/**
 * File-private cache, filled once by the getter below and never cleared, so every later read gets
 * the same instance.
 */
private var cachedIcon: ImageVector? = null

val i16.b.InsertChartOutlined: ImageVector
    get() {
        val cached = cachedIcon
        if (cached != null) return cached

        val builder = ImageVector.a("Outlined.InsertChartOutlined", wd3.g(24.0f), wd3.g(24.0f), 24.0f, 24.0f, 0L, 0, 96, null)

        val fillType = cee.c()
        val fill = hfc(Color.b.a(), null)
        val strokeCap = StrokeCap.b.a()
        val strokeJoin = StrokeJoin.b.a()
        val path = PathBuilder()
        path.l(9.0f, 17.0f)
        path.j(7.0f, 17.0f)
        path.u(-7.0f)
        path.i(2.0f)
        path.u(7.0f)
        path.d()
        path.l(13.0f, 17.0f)
        path.i(-2.0f)
        path.j(11.0f, 7.0f)
        path.i(2.0f)
        path.u(10.0f)
        path.d()
        path.l(17.0f, 17.0f)
        path.i(-2.0f)
        path.u(-4.0f)
        path.i(2.0f)
        path.u(4.0f)
        path.d()
        path.l(19.0f, 19.0f)
        path.j(5.0f, 19.0f)
        path.j(5.0f, 5.0f)
        path.i(14.0f)
        path.u(14.0f)
        path.d()
        path.l(19.0f, 3.0f)
        path.j(5.0f, 3.0f)
        path.f(-1.1f, 0.0f, -2.0f, 0.9f, -2.0f, 2.0f)
        path.u(14.0f)
        path.f(0.0f, 1.1f, 0.9f, 2.0f, 2.0f, 2.0f)
        path.i(14.0f)
        path.f(1.1f, 0.0f, 2.0f, -0.9f, 2.0f, -2.0f)
        path.j(21.0f, 5.0f)
        path.f(0.0f, -1.1f, -0.9f, -2.0f, -2.0f, -2.0f)
        path.d()
        // All five closed figures share one path and one fill call, so they draw with the same
        // 1.0f alpha and stroke settings.
        val icon = ImageVector.a.d(builder, path.g(), fillType, "", fill, 1.0f, null, 1.0f, 1.0f, strokeCap, strokeJoin, 1.0f, 0.0f, 0.0f, 0.0f, 14336, null).f()

        cachedIcon = icon
        return icon
    }
