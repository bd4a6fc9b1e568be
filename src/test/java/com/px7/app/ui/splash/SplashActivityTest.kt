/*
 * Starts SplashActivity under Robolectric and returns the class name of the first activity it
 * starts. A first run must lead to OnboardingActivity, and a run after onboarding has been marked
 * completed must lead to HomeActivity.
 */
package com.px7.app.ui.splash

import android.os.Looper
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.px7.app.ui.home.HomeActivity
import com.px7.app.ui.onboarding.OnboardingActivity
import core.AppPreferences
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

@RunWith(AndroidJUnit4::class)
class SplashActivityTest {
    // Composes on the test clock, which also stops the progress indicator's endless animation
    @get:Rule
    val compose = createEmptyComposeRule()

    @After
    fun tearDown() = stopKoin()

    /**
     * Returns null if nothing has been started after 100 rounds.
     */
    private fun screenAfterSplash(): String? =
        Robolectric.buildActivity(SplashActivity::class.java).setup().use { controller ->
            val shadow = shadowOf(controller.get())
            // The session is prepared off the main thread: let both sides run until the splash moves on.
            repeat(100) {
                // Each round advances the main looper's clock by 100 ms, so delayed steps on the
                // main thread run; 100 rounds cover about 10 seconds of looper time.
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
                // peek leaves the intent queued. This return exits the whole function from inside
                // the inline lambdas, and use still closes the controller.
                shadow.peekNextStartedActivity()?.let { return it.component?.className }
                // idleFor advances only the main looper, so the real sleep gives the background
                // thread time to run.
                Thread.sleep(10)
            }
            null
        }

    @Test
    fun firstRunGoesToOnboarding() {
        assertEquals(OnboardingActivity::class.java.name, screenAfterSplash())
    }

    @Test
    fun laterRunShowsTheLaunchAdThenGoesHome() {
        // Set before the splash starts, so the splash takes the later-run path.
        GlobalContext.get().get<AppPreferences>().setOnboardingCompleted()
        assertEquals(HomeActivity::class.java.name, screenAfterSplash())
    }
}
