/*
 * Draws one option of an expanded preference: its label on a single line filling the remaining
 * width, plus a check icon when this row's index equals the shared selectedIndex. Because the row
 * reads that state, the check moves as soon as another row writes a new index, with no other
 * wiring.
 */
package app.ui

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Check
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

@Composable
internal fun PrefOptionRow(
    item: PreferenceOption<*>,
    index: Int,
    selectedIndex: MutableState<Int>
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(16.dp)
    ) {
        Text(item.label, modifier = Modifier.weight(1f), maxLines = 1, style = MaterialTheme.typography.body1)
        if (selectedIndex.value == index) {
            Icon(Icons.Default.Check, contentDescription = null)
        }
    }
}
