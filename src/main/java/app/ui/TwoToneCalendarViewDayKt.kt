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
 * File-private, so it never clashes with the same name in other icon files. Only the getter below
 * writes it, and it is never reset.
 */
private var cachedIcon: ImageVector? = null

val i16.e.CalendarViewDay: ImageVector
    get() {
        val cached = cachedIcon
        // After the first read, every read returns this same instance without rebuilding it.
        if (cached != null) return cached

        val builder = ImageVector.a("TwoTone.CalendarViewDay", wd3.g(24.0f), wd3.g(24.0f), 24.0f, 24.0f, 0L, 0, 96, null)

        val fillType = cee.c()
        val fill = hfc(Color.b.a(), null)
        val strokeCap = StrokeCap.b.a()
        val strokeJoin = StrokeJoin.b.a()
        val path = PathBuilder()
        path.l(3.0f, 17.0f)
        path.i(18.0f)
        path.u(2.0f)
        path.j(3.0f, 19.0f)
        path.d()
        path.l(19.0f, 12.0f)
        path.u(1.0f)
        path.j(5.0f, 13.0f)
        path.u(-1.0f)
        path.i(14.0f)
        path.m(2.0f, -2.0f)
        path.j(3.0f, 10.0f)
        path.u(5.0f)
        path.i(18.0f)
        path.u(-5.0f)
        path.d()
        path.l(3.0f, 6.0f)
        path.i(18.0f)
        path.u(2.0f)
        path.j(3.0f, 8.0f)
        path.d()
        // This call's result is dropped; the layer is kept through the shared builder.
        ImageVector.a.d(builder, path.g(), fillType, "", fill, 1.0f, null, 1.0f, 1.0f, strokeCap, strokeJoin, 1.0f, 0.0f, 0.0f, 0.0f, 14336, null)

        // Translucent second layer of the two-tone icon
        val tonedFillType = cee.c()
        val tonedFill = hfc(Color.b.a(), null)
        val tonedStrokeCap = StrokeCap.b.a()
        val tonedStrokeJoin = StrokeJoin.b.a()
        val tonedPath = PathBuilder()
        tonedPath.l(5.0f, 12.0f)
        tonedPath.i(14.0f)
        tonedPath.u(1.0f)
        tonedPath.h(5.0f)
        tonedPath.d()
        // The arguments match the first layer except that 0.3f replaces two 1.0f values. f() is
        // applied only after both layers are on the builder.
        val icon = ImageVector.a.d(builder, tonedPath.g(), tonedFillType, "", tonedFill, 0.3f, null, 0.3f, 1.0f, tonedStrokeCap, tonedStrokeJoin, 1.0f, 0.0f, 0.0f, 0.0f, 14336, null).f()

        cachedIcon = icon
        return icon
    }
