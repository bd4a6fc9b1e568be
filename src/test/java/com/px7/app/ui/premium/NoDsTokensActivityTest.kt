/*
 * Opens NoDsTokensActivity, which shows that no copies are left. The AdsCoordinator is initialized
 * from the app's Koin container and the main looper is drained before the tap. Tapping the
 * watch-an-ad button must then lead to AppListActivity.
 */
package com.px7.app.ui.premium

import android.content.ComponentName
import android.os.Looper
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import app.ui.AdsCoordinator
import com.px7.app.ui.apps.AppListActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class NoDsTokensActivityTest {
    @get:Rule
    val compose = createAndroidComposeRule<NoDsTokensActivity>()

    @After
    fun tearDown() = stopKoin()

    @Test
    fun aWatchedAdOpensTheAppList() {
        // Initializing and draining the looper before the tap means any work posted to the main
        // thread is done when the button is pressed.
        GlobalContext.get().get<AdsCoordinator>().initialize()
        shadowOf(Looper.getMainLooper()).idle()
        compose.onNodeWithText("No copies left").assertExists()
        compose.onNodeWithText("Watch an ad for a copy").performClick()
        // The ad steps queued on the main looper run here; only after them is the next activity
        // started.
        shadowOf(Looper.getMainLooper()).idle()
        val started = shadowOf(compose.activity).nextStartedActivity
        assertEquals(ComponentName(compose.activity, AppListActivity::class.java), started.component)
    }
}
