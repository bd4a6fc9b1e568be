package app.ui

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Indication
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Colors
import androidx.compose.material.ContentAlpha
import androidx.compose.material.LocalContentColor
import androidx.compose.material.LocalTextStyle
import androidx.compose.material.MaterialTheme
import androidx.compose.material.ProgressIndicatorDefaults
import androidx.compose.material.ProvideTextStyle
import androidx.compose.material.Shapes
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.material.TextField
import androidx.compose.material.Typography
import androidx.compose.material.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnit

// Short names of Compose material (androidx.compose.material, material 1), NAMES.md. A Color is
// its packed Long and a Dp its Float where the callers pass them so.

val MaterialTheme.a: MaterialTheme get() = this

@Composable
fun MaterialTheme.a(): Colors = colors

@Composable
fun MaterialTheme.b(): Shapes = shapes

@Composable
fun MaterialTheme.c(): Typography = typography

/** The typography read by lowered code. */
@JvmName("typographyOf")
fun MaterialTheme.c(composer: Composer?, changed: Int): Typography = LoweredCompose.typography(composer, changed)

fun Colors.c(): Color = surface
fun Colors.i(): Long = onSurface.packed
fun Colors.n(): Long = surface.packed

fun Typography.c(): TextStyle = body1
fun Typography.e(): TextStyle = button
fun Typography.l(): TextStyle = h6

fun Shapes.e(): Shape = small

val ContentAlpha.a: ContentAlpha get() = this

@Composable
fun ContentAlpha.b(): Float = disabled

val ButtonDefaults.a: ButtonDefaults get() = this
fun ButtonDefaults.d() = ContentPadding
fun ButtonDefaults.h(): Float = MinWidth.value

object ha2 {
    fun a() = LocalContentColor
}

object e3b {
    fun e(): Indication = ripple()
}

object fid {
    @Composable
    fun a(value: TextStyle, content: @Composable () -> Unit) = ProvideTextStyle(value, content)

    /** Text of material 1.0 (no minLines yet), lowered: where a bit of [defaults] is set the parameter takes its default. */
    fun c(
        text: String,
        modifier: Modifier?,
        color: Long,
        fontSize: Long,
        fontStyle: FontStyle?,
        fontWeight: FontWeight?,
        fontFamily: FontFamily?,
        letterSpacing: Long,
        textDecoration: TextDecoration?,
        textAlign: TextAlign?,
        lineHeight: Long,
        overflow: Int,
        softWrap: Boolean,
        maxLines: Int,
        onTextLayout: ((TextLayoutResult) -> Unit)?,
        style: TextStyle?,
        composer: Composer?,
        changed: Int,
        changed1: Int,
        defaults: Int
    ) = composer.call {
        Text(
            text,
            if (defaults.takesDefault(1)) Modifier else modifier!!,
            if (defaults.takesDefault(2)) Color.Unspecified else color(color),
            if (defaults.takesDefault(3)) TextUnit.Unspecified else textUnit(fontSize),
            fontStyle,
            fontWeight,
            fontFamily,
            if (defaults.takesDefault(7)) TextUnit.Unspecified else textUnit(letterSpacing),
            textDecoration,
            textAlign,
            if (defaults.takesDefault(10)) TextUnit.Unspecified else textUnit(lineHeight),
            if (defaults.takesDefault(11)) TextOverflow.Clip else TEXT_OVERFLOWS[overflow - 1],
            defaults.takesDefault(12) || softWrap,
            if (defaults.takesDefault(13)) Int.MAX_VALUE else maxLines,
            1,
            if (defaults.takesDefault(14)) ({}) else onTextLayout!!,
            if (defaults.takesDefault(15)) LocalTextStyle.current else style!!
        )
    }

    private val TEXT_OVERFLOWS = listOf(TextOverflow.Clip, TextOverflow.Ellipsis, TextOverflow.Visible, TextOverflow.StartEllipsis, TextOverflow.MiddleEllipsis)
}

object y6a {
    /** CircularProgressIndicator(modifier, color, strokeWidth), lowered, with its default mask. */
    fun b(modifier: Modifier?, color: Long, strokeWidth: Float, composer: Composer?, changed: Int, defaults: Int) = composer.call {
        CircularProgressIndicator(
            if (defaults.takesDefault(0)) Modifier else modifier!!,
            if (defaults.takesDefault(1)) MaterialTheme.colors.primary else color(color),
            if (defaults.takesDefault(2)) ProgressIndicatorDefaults.StrokeWidth else Dp(strokeWidth)
        )
    }
}

object f16 {
    fun a(
        onClick: () -> Unit,
        modifier: Modifier?,
        enabled: Boolean,
        interactionSource: MutableInteractionSource?,
        content: (Composer, Int) -> Unit,
        composer: Composer?,
        changed: Int,
        defaults: Int
    ) = LoweredCompose.iconButton(onClick, modifier, enabled, interactionSource, content, composer, changed, defaults)
}
