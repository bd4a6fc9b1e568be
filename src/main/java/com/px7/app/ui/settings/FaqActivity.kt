/*
 * Shows a Compose screen that holds only the system-bars effect and a back action that finishes
 * the activity.
 */
package com.px7.app.ui.settings

import android.os.Bundle
import androidx.compose.runtime.Composable
import com.px7.app.ui.activities.BaseComposeActivity

class FaqActivity : BaseComposeActivity() {
    @Composable
    override fun Content() {
        SystemBarsEffect()
        app.ui.BackAction { finish() }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Edge-to-edge is enabled after super.onCreate, with useBlackIcons turned off.
        app.ui.EdgeToEdge.enable(this, useBlackIcons = false)
    }
}
