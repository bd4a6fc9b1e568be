package app.ui

import androidx.compose.foundation.layout.Row
import androidx.compose.runtime.Composable as s22
import androidx.compose.runtime.remember
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.ContentAlpha
import androidx.compose.material.MaterialTheme
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.semantics.Role

@s22
fun GradientButton(
    onClick: () -> Unit,
    gradient: Brush,
    modifier: Modifier = Modifier.D,
    enabled: Boolean = true,
    interactionSource: MutableInteractionSource = remember { wd6.a() },
    shape: Shape = MaterialTheme.a.b().e(),
    border: BorderStroke? = null,
    contentColor: Long = MaterialTheme.a.a().i(),
    disabledContentColor: Long = Color.w(
        MaterialTheme.a.a().i(),
        ContentAlpha.a.b()
    ),
    disabledBackgroundColor: Long = rx1.i(
        Color.w(
            MaterialTheme.a.a().i(),
            0.12f
        ),
        MaterialTheme.a.a().n()
    ),
    contentPadding: PaddingValues = ButtonDefaults.a.d(),
    content: @s22 RowScope.() -> Unit

) {

    // This is decided once so that the surface and the local content colour below both follow
    // enabled.
    val actualContentColor = if (enabled) contentColor else disabledContentColor

    // A disabled button never shows the gradient. It falls back to the solid disabled background,
    // using the same shape.
    val backgroundModifier: Modifier = if (enabled) sh0.b(
        Modifier.D,
        gradient,
        shape
    ) else sh0.c(
        Modifier.D,
        disabledBackgroundColor,
        shape
    ) // Use passed disabled background

    // The background is chained after the caller's modifier. The same shape is passed here, so the
    // surface outline matches the background.
    f3d.a(
        onClick = onClick,
        modifier = modifier.Z0(backgroundModifier),
        shape = shape,
        color = Color.b.s(),
        contentColor = actualContentColor,
        border = border,
        interactionSource = interactionSource,
        indication = e3b.e(),
        enabled = enabled,
        role = Role.g(Role.b.a())
    ) {
        e52.b(ha2.a().f(Color.A(actualContentColor))) {
            fid.a(MaterialTheme.a.c().e()) {
                Row(
                    modifier = e39.j(
                        j8c.g(
                            Modifier.D,
                            ButtonDefaults.a.h(), wd3.g(46)
                        ),
                        contentPadding
                    ),
                    verticalAlignment = Alignment.a_4.q(),
                    horizontalArrangement = Arrangement.a_4.f()
                ) {
                    content()
                }
            }
        }
    }
}
