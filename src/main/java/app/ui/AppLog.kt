/*
 * Gives common.Logger two other names in app.ui.
 */
package app.ui

typealias AppLog = common.Logger

typealias DebugLogger = common.Logger
