/*
 * Pairs indication instances with ripple host views in two maps that mirror each other, so either
 * side can be looked up from the other.
 */
package app.ui

internal class RippleIndicationMap {
    private val indicationToRippleHost: MutableMap<IndicationInstance, RippleHostView> =
        LinkedHashMap()

    private val rippleHostToIndication: MutableMap<RippleHostView, IndicationInstance> =
        LinkedHashMap()

    fun getIndicationInstance(rippleHostView: RippleHostView): IndicationInstance? {
        return rippleHostToIndication.get(rippleHostView)
    }

    fun getRippleHostView(indicationInstance: IndicationInstance): RippleHostView? {
        return indicationToRippleHost.get(indicationInstance)
    }

    /**
     * Reads the paired host before removing the forward entry so that the reverse entry can go
     * too; an unknown instance changes nothing.
     */
    fun removeIndication(indicationInstance: IndicationInstance) {
        val rippleHostView = indicationToRippleHost.get(indicationInstance)
        if (rippleHostView != null) {
            rippleHostToIndication.remove(rippleHostView)
        }
        indicationToRippleHost.remove(indicationInstance)
    }

    /**
     * Earlier pairings of either argument are not cleared, so the maps stay mirrors only when both
     * arguments are unpaired at call time.
     */
    fun addIndication(indicationInstance: IndicationInstance, rippleHostView: RippleHostView) {
        indicationToRippleHost.put(indicationInstance, rippleHostView)
        rippleHostToIndication.put(rippleHostView, indicationInstance)
    }
}
