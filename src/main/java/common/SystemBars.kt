/*
 * Lets code in common refer to app.ui.EdgeToEdge as SystemBars.
 */
package common

typealias SystemBars = app.ui.EdgeToEdge
