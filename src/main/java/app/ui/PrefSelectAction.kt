/*
 * Click handler for an option row: it stores its own index in the shared selection state, then
 * reports that index to onUpdatePreference as the new value.
 */
package app.ui

import androidx.compose.runtime.MutableState

internal class PrefSelectAction(
    private val index: Int,
    private val onUpdatePreference: (SettingPreference<*>, Any) -> Unit,
    private val xPreference: XPreference<*>,
    private val selectedIndex: MutableState<Int>
) : () -> Unit {
    override fun invoke() {
        selectedIndex.value = index
        onUpdatePreference(xPreference, selectedIndex.value)
    }
}
