package app.ui

import androidx.compose.foundation.layout.Row
import androidx.compose.runtime.Composable as s22
import androidx.compose.runtime.remember

@s22
fun GradientButton(
    onClick: () -> Unit,
    gradient: u21,
    modifier: c38 = c38.D,
    enabled: Boolean = true,
    interactionSource: sb8 = remember { wd6.a() },
    shape: lxb = yp7.a.b().e(),
    border: vw0? = null,
    contentColor: Long = yp7.a.a().i(),
    disabledContentColor: Long = lx1.w(
        yp7.a.a().i(),
        ga2.a.b()
    ),
    disabledBackgroundColor: Long = rx1.i(
        lx1.w(
            yp7.a.a().i(),
            0.12f
        ),
        yp7.a.a().n()
    ),
    contentPadding: m39 = v61.a.d(),
    content: @s22 e6b.() -> Unit

) {

    // This is decided once so that the surface and the local content colour below both follow
    // enabled.
    val actualContentColor = if (enabled) contentColor else disabledContentColor

    // A disabled button never shows the gradient. It falls back to the solid disabled background,
    // using the same shape.
    val backgroundModifier: c38 = if (enabled) sh0.b(
        c38.D,
        gradient,
        shape
    ) else sh0.c(
        c38.D,
        disabledBackgroundColor,
        shape
    ) // Use passed disabled background

    // The background is chained after the caller's modifier. The same shape is passed here, so the
    // surface outline matches the background.
    f3d.a(
        onClick = onClick,
        modifier = modifier.Z0(backgroundModifier),
        shape = shape,
        color = lx1.b.s(),
        contentColor = actualContentColor,
        border = border,
        interactionSource = interactionSource,
        indication = e3b.e(),
        enabled = enabled,
        role = h3b.g(h3b.b.a())
    ) {
        e52.b(ha2.a().f(lx1.A(actualContentColor))) {
            fid.a(yp7.a.c().e()) {
                Row(
                    modifier = e39.j(
                        j8c.g(
                            c38.D,
                            v61.a.h(), wd3.g(46)
                        ),
                        contentPadding
                    ),
                    verticalAlignment = el.a_4.q(),
                    horizontalArrangement = k10.a_4.f()
                ) {
                    content()
                }
            }
        }
    }
}
