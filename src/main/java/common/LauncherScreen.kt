/*
 * Draws what the user sees while a clone starts: a column centred on the gradient background with
 * the app's icon, its name and a spinner.
 */
package common

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.ui.withGradientBackground
import coil.compose.rememberAsyncImagePainter
import com.px7.app.core.data.X7AppData

/** What shows while the clone starts: its icon and name over a progress indicator. */
@Composable
fun LauncherScreen(@Suppress("UNUSED_PARAMETER") controller: AppController, appData: X7AppData) {
    Column(
        modifier = Modifier.fillMaxSize().withGradientBackground(),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The painter gets the X7AppData itself as its model, so the icon depends on the app's
        // Coil loader, which AppShell sets up to load clone icons. With a null contentDescription,
        // screen readers skip the image.
        Image(
            painter = rememberAsyncImagePainter(appData),
            contentDescription = null,
            modifier = Modifier.size(72.dp)
        )
        // 16 dp between icon and name, then 24 dp before the spinner.
        Spacer(modifier = Modifier.height(16.dp))
        Text(text = appData.name, style = MaterialTheme.typography.h6)
        Spacer(modifier = Modifier.height(24.dp))
        CircularProgressIndicator()
    }
}
