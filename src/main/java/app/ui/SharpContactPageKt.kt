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
 * File-private cache. The getter fills it once and never resets it, so path edits only show in a
 * fresh process.
 */
private var cachedIcon: ImageVector? = null

val i16.d.ContactPage: ImageVector
    get() {
        val cached = cachedIcon
        // Later reads return the cached instance.
        if (cached != null) return cached

        val builder = ImageVector.a("Sharp.ContactPage", wd3.g(24.0f), wd3.g(24.0f), 24.0f, 24.0f, 0L, 0, 96, null)

        val fillType = cee.c()
        val fill = hfc(Color.b.a(), null)
        val strokeCap = StrokeCap.b.a()
        val strokeJoin = StrokeJoin.b.a()
        val path = PathBuilder()
        path.l(14.0f, 2.0f)
        path.h(4.0f)
        path.u(20.0f)
        path.i(16.0f)
        path.t(8.0f)
        path.j(14.0f, 2.0f)
        path.d()
        path.l(12.0f, 10.0f)
        path.f(1.1f, 0.0f, 2.0f, 0.9f, 2.0f, 2.0f)
        path.f(0.0f, 1.1f, -0.9f, 2.0f, -2.0f, 2.0f)
        path.q(-2.0f, -0.9f, -2.0f, -2.0f)
        path.e(10.0f, 10.9f, 10.9f, 10.0f, 12.0f, 10.0f)
        path.d()
        path.l(16.0f, 18.0f)
        path.h(8.0f)
        path.u(-0.57f)
        path.f(0.0f, -0.81f, 0.48f, -1.53f, 1.22f, -1.85f)
        path.e(10.07f, 15.21f, 11.01f, 15.0f, 12.0f, 15.0f)
        path.f(0.99f, 0.0f, 1.93f, 0.21f, 2.78f, 0.58f)
        path.e(15.52f, 15.9f, 16.0f, 16.62f, 16.0f, 17.43f)
        path.t(18.0f)
        path.d()
        // The three closed figures share one path and one call, so they share the same fill and
        // 1.0f alpha.
        val icon = ImageVector.a.d(builder, path.g(), fillType, "", fill, 1.0f, null, 1.0f, 1.0f, strokeCap, strokeJoin, 1.0f, 0.0f, 0.0f, 0.0f, 14336, null).f()

        cachedIcon = icon
        return icon
    }
