package app.ui

import com.px7.core.client.core.XCore

/** Usage reporting over the virtual core (AnalyticsModule, SettingsViewModel); nothing is sent from here. */
class Analytics(private val xCore: XCore)
