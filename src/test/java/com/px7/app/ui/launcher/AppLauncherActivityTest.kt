/*
 * Drives AppLauncherActivity through Robolectric for com.example.chat cloned as user 1. The host's
 * package manager is first given a launcher activity for the package, and the package is installed
 * into the core. The activity is then started with the matching X7AppData. Once the main looper
 * drains, the next started activity must be the registered component, and pausing and stopping the
 * launcher must leave it finishing.
 */
package com.px7.app.ui.launcher

import android.Manifest
import android.app.Application
import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import android.os.Looper
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.px7.app.core.data.X7AppData
import com.px7.core.client.core.XCore
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

@RunWith(AndroidJUnit4::class)
class AppLauncherActivityTest {
    // Composes on the test clock, which also stops the progress indicator's endless animation
    @get:Rule
    val compose = createEmptyComposeRule()

    @After
    fun tearDown() = stopKoin()

    @Test
    fun launchesTheCloneThroughTheCoreAndFinishesOnStop() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        shadowOf(app).grantPermissions(
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_PHONE_STATE
        )
        // The host's copy of the cloned app, with its launch activity
        val main = ComponentName("com.example.chat", "com.example.chat.Main")
        // Robolectric's package manager knows only what it is told: the component plus an
        // ACTION_MAIN and CATEGORY_LAUNCHER filter make it resolvable as the package's launch
        // activity.
        shadowOf(app.packageManager).apply {
            addActivityIfNotPresent(main)
            addIntentFilterForActivity(main, IntentFilter(Intent.ACTION_MAIN).apply { addCategory(Intent.CATEGORY_LAUNCHER) })
        }
        // The user id 1 here matches the 1 passed in the X7AppData below.
        XCore.get().installPackageAsUser(1, "com.example.chat")

        val intent = AppLauncherActivity.createIntent(app, X7AppData("Chat", 1, "com.example.chat", true))
        // setup() takes the activity through create, start and resume; use destroys it when the
        // block ends.
        Robolectric.buildActivity(AppLauncherActivity::class.java, intent).setup().use { controller ->
            // The launch ad shows and closes, then the clone starts
            shadowOf(Looper.getMainLooper()).idle()
            // The application's shadow reads the queue of intents started anywhere in the app, so
            // it also sees the start made by the launcher activity.
            assertEquals(main, shadowOf(app).nextStartedActivity.component)

            controller.pause().stop()
            // The test never calls finish: being paused and stopped is what makes the launcher
            // finish itself.
            assertTrue(controller.get().isFinishing)
        }
    }
}
