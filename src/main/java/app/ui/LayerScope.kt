package app.ui

import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.RenderEffect
import androidx.compose.ui.graphics.Shape

/** A screen density and the curve value that goes with it. */
interface PixelDensity {
    val density: Float
    val curveValue: Float
}

fun densityOf(density: Float, curveValue: Float = 1f): PixelDensity = object : PixelDensity {
    override val density = density
    override val curveValue = curveValue
}

/** The effect a layer draws through: Compose's RenderEffect. */
typealias LayerEffect = RenderEffect

/** A layer's clip shape: Compose's Shape. */
typealias LayerShape = Shape

val defaultLayerShape: LayerShape = RectangleShape

/** Where a layer's timeline starts. */
enum class LayerOrigin { Initial }

/** The settings of a drawing layer, read against its density. */
interface LayerScope : PixelDensity {
    var enabled: Boolean
    var target: LayerEffect?
    var scale: Float
    var alpha: Float
    var gain: Float
    var fontScale: Float
    var pitch: Float
    var yaw: Float
    var roll: Float
    var tilt: Float
    var pan: Float
    var blurRadius: Float
    var timestamp: LayerOrigin
    var shape: LayerShape
}
