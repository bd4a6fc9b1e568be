/*
 * Gives app.ui.EdgeToEdge the name EdgeToEdgeHelper within the ui package.
 */
package ui

typealias EdgeToEdgeHelper = app.ui.EdgeToEdge
