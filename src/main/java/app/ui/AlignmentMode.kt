/*
 * Lists three alignment choices: exact, inexact and automatic.
 */
package app.ui

enum class AlignmentMode {
    EXACT, INEXACT, AUTOMATIC
}
