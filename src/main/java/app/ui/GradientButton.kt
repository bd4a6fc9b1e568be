/*
 * Draws a clickable button whose background comes from a brush rather than a flat colour. The
 * background is placed on the modifier, and the Surface itself is transparent. The enabled flag
 * picks both the background (the gradient or a flat disabled colour) and the content colour. That
 * colour is passed to the content through LocalContentColor together with the button text style,
 * in a centred row. ClickableSurface clips to the shape before adding clickable, so the ripple
 * stays inside the shape.
 */
package app.ui

import androidx.compose.foundation.layout.Row
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.Indication
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.ContentAlpha
import androidx.compose.material.LocalContentColor
import androidx.compose.material.MaterialTheme
import androidx.compose.material.ProvideTextStyle
import androidx.compose.material.Surface
import androidx.compose.material.ripple
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.compositeOver
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.unit.dp

/**
 * The default interaction source is remembered per call site; passing one in lets a caller observe
 * presses. The default disabled background is onSurface at 12% composited over surface, which
 * gives an opaque colour. The gradient brush is used only while enabled.
 */
@Composable
fun GradientButton(
    onClick: () -> Unit,
    gradient: Brush,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    interactionSource: MutableInteractionSource = remember { MutableInteractionSource() },
    shape: Shape = MaterialTheme.shapes.small,
    border: BorderStroke? = null,
    contentColor: Color = MaterialTheme.colors.onSurface,
    disabledContentColor: Color = MaterialTheme.colors.onSurface.copy(
        alpha = ContentAlpha.disabled
    ),
    disabledBackgroundColor: Color = MaterialTheme.colors.onSurface.copy(
        alpha = 0.12f
    ).compositeOver(
        MaterialTheme.colors.surface
    ),
    contentPadding: PaddingValues = ButtonDefaults.ContentPadding,
    content: @Composable RowScope.() -> Unit

) {

    // One colour serves both the Surface's contentColor and the CompositionLocal below, so the two
    // never disagree.
    val actualContentColor = if (enabled) contentColor else disabledContentColor

    // This modifier is appended after the caller's modifier. Size and padding set by the caller
    // are therefore applied before the background is drawn, and the background takes the same
    // shape as the clip.
    val backgroundModifier: Modifier = if (enabled) Modifier.background(
        gradient,
        shape
    ) else Modifier.background(
        disabledBackgroundColor,
        shape
    ) // Use passed disabled background

    // The colour is transparent so the Surface does not paint over the brush background set on the
    // modifier.
    ClickableSurface(
        onClick = onClick,
        modifier = modifier.then(backgroundModifier),
        shape = shape,
        color = Color.Transparent,
        contentColor = actualContentColor,
        border = border,
        interactionSource = interactionSource,
        indication = ripple(),
        enabled = enabled,
        role = Role.Button
    ) {
        // Content that reads LocalContentColor picks up the enabled or disabled colour chosen
        // above.
        CompositionLocalProvider(LocalContentColor provides actualContentColor) {
            ProvideTextStyle(MaterialTheme.typography.button) {
                // The minimum size is applied before padding, so it bounds the whole button
                // including its padding. The height floor is a fixed 46.dp, while the width floor
                // is ButtonDefaults.MinWidth.
                Row(
                    modifier = Modifier.defaultMinSize(
                        ButtonDefaults.MinWidth, 46.dp
                    ).padding(
                        contentPadding
                    ),
                    verticalAlignment = Alignment.CenterVertically,
                    horizontalArrangement = Arrangement.Center
                ) {
                    // Content runs in RowScope, so callers can use weight and alignment among
                    // several children.
                    content()
                }
            }
        }
    }
}

/** A clickable Surface as material 1.0 had it, taking the indication and the role itself. */
@Composable
private fun ClickableSurface(
    onClick: () -> Unit,
    modifier: Modifier,
    shape: Shape,
    color: Color,
    contentColor: Color,
    border: BorderStroke?,
    interactionSource: MutableInteractionSource,
    indication: Indication?,
    enabled: Boolean,
    role: Role?,
    content: @Composable () -> Unit
) = Surface(
    modifier.clip(shape).clickable(interactionSource, indication, enabled, role = role, onClick = onClick),
    shape,
    color,
    contentColor,
    border,
    content = content
)
