package app.ui

import app.ui.cee
import app.ui.e99
import app.ui.hfc
import app.ui.i16
import app.ui.lx1
import app.ui.p36
import app.ui.sxc
import app.ui.txc
import app.ui.wd3

/**
 * File-private cache, filled once by the getter below and never cleared, so every later read gets
 * the same instance.
 */
private var cachedIcon: p36? = null

val i16.b.InsertChartOutlined: p36
    get() {
        val cached = cachedIcon
        if (cached != null) return cached

        val builder = p36.a("Outlined.InsertChartOutlined", wd3.g(24.0f), wd3.g(24.0f), 24.0f, 24.0f, 0L, 0, 96, null)

        val fillType = cee.c()
        val fill = hfc(lx1.b.a(), null)
        val strokeCap = sxc.b.a()
        val strokeJoin = txc.b.a()
        val path = e99()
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
        val icon = p36.a.d(builder, path.g(), fillType, "", fill, 1.0f, null, 1.0f, 1.0f, strokeCap, strokeJoin, 1.0f, 0.0f, 0.0f, 0.0f, 14336, null).f()

        cachedIcon = icon
        return icon
    }
