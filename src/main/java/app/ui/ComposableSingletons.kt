/*
 * Holds one shared composable lambda that draws the Close icon, with its content description read
 * from R.string.close.
 */
package app.ui

import androidx.compose.material.Icon
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.ninetyplus.dualapp.R

internal object ComposableSingletons {
	val closeIconLambda: @Composable () -> Unit = {
		Icon(
			imageVector = Icons.Default.Close,
			contentDescription = stringResource(R.string.close)
		)
	}
}
