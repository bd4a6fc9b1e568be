/*
 * Draws the option list of an expanded preference, one clickable row per option, each wired to a
 * PrefSelectAction that carries its index. When target is false it emits nothing, which gives
 * AnimatedContent an empty state to fade from and to.
 */
package app.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.material.Divider
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState

@OptIn(ExperimentalMaterialApi::class)
@Composable
internal fun PrefAnimatedList(
    target: Boolean,
    xPreference: XPreference<*>,
    onUpdatePreference: (SettingPreference<*>, Any) -> Unit,
    selectedIndex: MutableState<Int>
) {
    if (target) {
        Column {
            Divider()
            xPreference.options.forEachIndexed { index, item ->
                Surface(onClick = PrefSelectAction(index, onUpdatePreference, xPreference, selectedIndex)) {
                    PrefOptionRow(item, index, selectedIndex)
                }
                // Skipped after the last option, so with 3 options there are 2 separators, between
                // them only.
                if (index < xPreference.options.size - 1) Divider()
            }
        }
    }
}
