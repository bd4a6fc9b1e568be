/*
 * Gives common.IntentUtils two more names in this package.
 */
package app.ui

typealias IntentExtensions = common.IntentUtils

typealias ActivityIntents = common.IntentUtils
