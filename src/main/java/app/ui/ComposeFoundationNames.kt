package app.ui

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

// Short names of Compose foundation (layout, background, Image, interaction), NAMES.md. A Dp is its
// Float value; a set bit of a default mask gives that parameter its default.

object wd6 {
    fun a() = MutableInteractionSource()
}

object j8c {
    fun l(modifier: Modifier, fraction: Float, defaults: Int, marker: Any?) =
        modifier.fillMaxSize(if (defaults.takesDefault(0)) 1f else fraction)
    fun n(modifier: Modifier, fraction: Float, defaults: Int, marker: Any?) =
        modifier.fillMaxWidth(if (defaults.takesDefault(0)) 1f else fraction)
    fun m(modifier: Modifier, fraction: Float) = modifier.fillMaxWidth(fraction)
    fun o(modifier: Modifier, height: Float) = modifier.height(Dp(height))
    fun C(modifier: Modifier, size: Float) = modifier.size(Dp(size))
    fun g(modifier: Modifier, minWidth: Float, minHeight: Float) = modifier.defaultMinSize(Dp(minWidth), Dp(minHeight))
}

object e39 {
    fun j(modifier: Modifier, paddingValues: PaddingValues) = modifier.padding(paddingValues)
    fun k(modifier: Modifier, all: Float) = modifier.padding(Dp(all))
    fun m(modifier: Modifier, horizontal: Float, vertical: Float, defaults: Int, marker: Any?) = modifier.padding(
        if (defaults.takesDefault(0)) 0.dp else Dp(horizontal),
        if (defaults.takesDefault(1)) 0.dp else Dp(vertical)
    )
    fun o(modifier: Modifier, start: Float, top: Float, end: Float, bottom: Float, defaults: Int, marker: Any?) = modifier.padding(
        if (defaults.takesDefault(0)) 0.dp else Dp(start),
        if (defaults.takesDefault(1)) 0.dp else Dp(top),
        if (defaults.takesDefault(2)) 0.dp else Dp(end),
        if (defaults.takesDefault(3)) 0.dp else Dp(bottom)
    )
}

object sh0 {
    fun a(modifier: Modifier, brush: Brush, shape: Shape, alpha: Float) = modifier.background(brush, shape, alpha)
    fun b(modifier: Modifier, brush: Brush, shape: Shape) = modifier.background(brush, shape)
    fun b(modifier: Modifier, brush: Brush, shape: Shape, alpha: Float, defaults: Int, marker: Any?) =
        modifier.background(brush, shape, if (defaults.takesDefault(2)) 1f else alpha)
    fun c(modifier: Modifier, color: Long, shape: Shape) = modifier.background(color(color), shape)
}

object q5b {
    fun k(): Shape = CircleShape
}

val Arrangement.a: Arrangement get() = this
val Arrangement.a_4: Arrangement get() = this
fun Arrangement.f(): Arrangement.HorizontalOrVertical = Arrangement.Center
fun Arrangement.r(): Arrangement.Vertical = Arrangement.Top

object ay0 {
    fun k(alignment: Alignment, propagateMinConstraints: Boolean, composer: Composer?, changed: Int) =
        LoweredCompose.boxMeasurePolicy(alignment, propagateMinConstraints, composer, changed)
}

object cy0 {
    val a: BoxScope = LoweredCompose.boxScope()
}

/** BoxScope.align. */
fun BoxScope.h(modifier: Modifier, alignment: Alignment) = modifier.align(alignment)

object sy1 {
    fun b(verticalArrangement: Arrangement.Vertical, horizontalAlignment: Alignment.Horizontal, composer: Composer?, changed: Int) =
        LoweredCompose.columnMeasurePolicy(verticalArrangement, horizontalAlignment, composer, changed)
}

object uy1 {
    val a = LoweredCompose.columnScope()
}

object phc {
    fun a(modifier: Modifier, composer: Composer?, changed: Int) = LoweredCompose.spacer(modifier, composer, changed)
}

object k26 {
    fun c(
        painter: Painter,
        contentDescription: String?,
        modifier: Modifier?,
        alignment: Alignment?,
        contentScale: ContentScale?,
        alpha: Float,
        colorFilter: ColorFilter?,
        composer: Composer?,
        changed: Int,
        defaults: Int
    ) = LoweredCompose.image(painter, contentDescription, modifier, alignment, contentScale, alpha, colorFilter, composer, changed, defaults)
}
