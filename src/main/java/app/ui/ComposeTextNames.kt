package app.ui

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shadow
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontSynthesis
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.intl.LocaleList
import androidx.compose.ui.text.style.BaselineShift
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextDirection
import androidx.compose.ui.text.style.TextGeometricTransform
import androidx.compose.ui.text.style.TextIndent
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.TextUnitType

// Short names of Compose text (FontWeight, TextUnit, TextStyle, TextAlign), NAMES.md. As in the
// lowered files, a TextUnit is its packed Long: the unit type in the high bits, the Float value below.

/** The TextUnit whose packed value is [packed]. */
internal fun textUnit(packed: Long) = TextUnit(Float.fromBits(packed.toInt()), TextUnitType(packed and 0xFF_0000_0000L))

val FontWeight.Companion.b: FontWeight.Companion get() = this
fun FontWeight.Companion.c(): FontWeight = Bold
fun FontWeight.Companion.o(): FontWeight = SemiBold

/** The sp units. */
object rkd {
    fun m(value: Int): Long = LoweredCompose.sp(value)
}

val TextAlign.Companion.b: TextAlign.Companion get() = this
fun TextAlign.Companion.a(): TextAlign = Center
fun TextAlign.Companion.g(textAlign: TextAlign): TextAlign = textAlign

/**
 * TextStyle(color, fontSize, fontWeight, …, textIndent) with its default mask. Where a bit is set the
 * caller passed a placeholder (0 or null); the Long ones are replaced by their defaults here, the
 * object ones are null and null is their default.
 */
fun kkd(
    color: Long,
    fontSize: Long,
    fontWeight: FontWeight?,
    fontStyle: FontStyle?,
    fontSynthesis: FontSynthesis?,
    fontFamily: FontFamily?,
    fontFeatureSettings: String?,
    letterSpacing: Long,
    baselineShift: BaselineShift?,
    textGeometricTransform: TextGeometricTransform?,
    localeList: LocaleList?,
    background: Long,
    textDecoration: TextDecoration?,
    shadow: Shadow?,
    textAlign: TextAlign?,
    textDirection: TextDirection?,
    lineHeight: Long,
    textIndent: TextIndent?,
    defaults: Int,
    marker: Any?
) = TextStyle(
    color = if (defaults.takesDefault(0)) Color.Unspecified else color(color),
    fontSize = if (defaults.takesDefault(1)) TextUnit.Unspecified else textUnit(fontSize),
    fontWeight = fontWeight,
    fontStyle = fontStyle,
    fontSynthesis = fontSynthesis,
    fontFamily = fontFamily,
    fontFeatureSettings = fontFeatureSettings,
    letterSpacing = if (defaults.takesDefault(7)) TextUnit.Unspecified else textUnit(letterSpacing),
    baselineShift = baselineShift,
    textGeometricTransform = textGeometricTransform,
    localeList = localeList,
    background = if (defaults.takesDefault(11)) Color.Unspecified else color(background),
    textDecoration = textDecoration,
    shadow = shadow,
    textAlign = textAlign ?: TextAlign.Unspecified,
    textDirection = textDirection ?: TextDirection.Unspecified,
    lineHeight = if (defaults.takesDefault(16)) TextUnit.Unspecified else textUnit(lineHeight),
    textIndent = textIndent
)
