package app.ui

import android.content.Context
import android.view.View

/** An indication as drawn for one component; [RippleIndicationMap] pairs it with its host view. */
interface IndicationInstance

/** The view a ripple is drawn in for an [IndicationInstance]. */
class RippleHostView(context: Context) : View(context)
