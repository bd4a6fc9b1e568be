/*
 * Holds mutable layer settings behind LayerScope, with density and curveValue read live from a
 * replaceable curve object, and reset to put the settings back to their starting values.
 */
package app.ui

class MutableDensity : LayerScope {
    override var enabled: Boolean = false
    override var target: LayerEffect? = null

    override var scale: Float = 1.0f
    override var alpha: Float = 1.0f
    override var gain: Float = 1.0f

    override var fontScale: Float = 0.0f
    override var pitch: Float = 0.0f
    override var yaw: Float = 0.0f
    override var roll: Float = 0.0f
    override var tilt: Float = 0.0f
    override var pan: Float = 0.0f

    /**
     * Starts at 8, unlike the zero-based angles above, and reset restores the same 8.
     */
    override var blurRadius: Float = 8.0f
    override var timestamp: LayerOrigin = LayerOrigin.Initial
    override var shape: LayerShape = defaultLayerShape
    /**
     * Reset leaves this alone, so a curve set once keeps feeding density and curveValue.
     */
    var curve: PixelDensity = densityOf(1.0f)

    override val density: Float get() = curve.density
    override val curveValue: Float get() = curve.curveValue

    // Restores every property except curve to its initial value.
    fun reset() {
        scale = 1f
        alpha = 1f
        gain = 1f
        fontScale = 0f
        pitch = 0f
        yaw = 0f
        roll = 0f
        tilt = 0f
        pan = 0f
        blurRadius = 8f
        timestamp = LayerOrigin.Initial
        shape = defaultLayerShape
        enabled = false
        target = null
    }
}
