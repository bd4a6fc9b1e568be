/*
 * Gives the GMS page's rows their Material filled icons under the page's own names.
 */
package app.ui

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Extension
import androidx.compose.material.icons.filled.Face
import androidx.compose.material.icons.filled.InstallMobile
import androidx.compose.material.icons.filled.RequestPage
import androidx.compose.ui.graphics.vector.ImageVector

/** The icons of the GMS page's rows. */
object SettingsIcons {
    /**
     * Each property is a getter that reads the matching Icons.Filled entry on every access; FaceId
     * shows the Face icon.
     */
    val Install: ImageVector get() = Icons.Filled.InstallMobile
    val Extension: ImageVector get() = Icons.Filled.Extension
    val FaceId: ImageVector get() = Icons.Filled.Face
    val RequestPage: ImageVector get() = Icons.Filled.RequestPage
}
