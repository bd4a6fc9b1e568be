package app.ui

import androidx.compose.material.LocalTextStyle
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambda
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.TextUnitType

// What the already-lowered files (GmsInstallationPageKt.kt, PremiumContent.kt) need beside LoweredCompose.java.
// As in compiled code, a Color is its packed Long and a TextUnit its packed Long (the unit type in the high
// bits, the Float value below); a set bit of a default mask gives that parameter its default.

/**
 * Marks the already-lowered functions, which take their composer as a parameter, where compiled code
 * has Composable; it is no compiler annotation, so the Compose compiler leaves them as they are.
 */
annotation class LoweredComposable

/**
 * Runs source-form [content] on the composer of lowered code: a composable lambda is, once compiled,
 * a function of (Composer, Int). Used for composables whose compiled names Java cannot call.
 */
@Suppress("UNCHECKED_CAST")
internal fun <R> Composer?.call(content: @Composable () -> R): R = (content as (Composer, Int) -> R)(this!!, 0)

/** Bit [param] of a default mask set: that parameter takes its default. */
internal fun Int.takesDefault(param: Int) = this and (1 shl param) != 0

/** composableLambda, handed back typed as the block was written. */
@Suppress("UNCHECKED_CAST")
internal fun <T> composableLambdaOf(composer: Composer, key: Int, tracked: Boolean, block: T): T =
    composableLambda(composer, key, tracked, block as Any) as T

/** The Color whose packed value is [packed]. */
internal fun color(packed: Long) = Color(packed.toULong())

/** The TextUnit whose packed value is [packed]. */
internal fun textUnit(packed: Long) = TextUnit(Float.fromBits(packed.toInt()), TextUnitType(packed and 0xFF_0000_0000L))

object TextKt {
    /** Text of material 1.0 (no minLines yet), lowered: where a bit of [defaults] is set the parameter takes its default. */
    fun Text(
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
        androidx.compose.material.Text(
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
