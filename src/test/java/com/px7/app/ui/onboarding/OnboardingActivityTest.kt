/*
 * Runs OnboardingActivity with Compose under Robolectric and follows two paths. Tapping Get
 * started, once the background work reports back, marks onboarding completed in AppPreferences,
 * starts HomeActivity and finishes the screen. Tapping the Privacy policy link inside a longer
 * text, with no app able to open it, shows a toast.
 */
package com.px7.app.ui.onboarding

import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.click
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTouchInput
import androidx.compose.ui.text.TextLayoutResult
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.px7.app.ui.home.HomeActivity
import core.AppPreferences
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowToast

// Native graphics measure the text, so a tap lands on the link it aims at
@RunWith(AndroidJUnit4::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class OnboardingActivityTest {
    @get:Rule
    val compose = createAndroidComposeRule<OnboardingActivity>()

    @After
    fun tearDown() = stopKoin()

    /**
     * Waits up to 10 seconds for any node whose text contains the string, since the screen may not
     * show it at first.
     */
    private fun waitForText(text: String) = compose.waitUntil(10_000) {
        compose.onAllNodesWithText(text, substring = true).fetchSemanticsNodes().isNotEmpty()
    }

    @Test
    fun getStartedInstallsGmsThenCompletesAndGoesHome() {
        waitForText("Get started")
        compose.onNodeWithText("Get started").performClick()
        // Read from the global Koin container that the application started, so it is the same
        // store the activity writes to.
        val preferences = GlobalContext.get().get<AppPreferences>()
        // The install runs off the main thread and reports through it
        compose.waitUntil(10_000) { compose.waitForIdle(); preferences.isOnboardingCompleted() }
        assertEquals(HomeActivity::class.java.name, shadowOf(compose.activity).nextStartedActivity.component?.className)
        assertTrue(compose.activity.isFinishing)
    }

    @Test
    fun privacyLinkWithNoBrowserSaysNoAppFound() {
        waitForText("Privacy policy")
        compose.waitForIdle()
        // The link is part of a larger text node, so the node is found by substring, and the tap
        // has to land on the link's own characters.
        val link = compose.onNodeWithText("Privacy policy", substring = true)
        val layouts = mutableListOf<TextLayoutResult>()
        // This semantics action fills the list with the node's text layout, which maps characters
        // to positions.
        link.fetchSemanticsNode().config[SemanticsActions.GetTextLayoutResult].action!!(layouts)
        val layout = layouts.single()
        // This is the box of the first character of Privacy policy within the node's full text;
        // its centre is in the node's own coordinates, the same space performTouchInput uses.
        val box = layout.getBoundingBox(layout.layoutInput.text.indexOf("Privacy policy"))
        link.performTouchInput { click(box.center) }
        compose.waitForIdle()
        // Robolectric resolves no app for the link, so the activity's fallback toast is the latest
        // one shown.
        assertEquals("No app found to open this", ShadowToast.getTextOfLatestToast())
    }
}
