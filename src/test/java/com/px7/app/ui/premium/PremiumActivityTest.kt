package com.px7.app.ui.premium

import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.test.core.app.ActivityScenario
import org.junit.After
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class PremiumActivityTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    @After
    fun tearDown() = stopKoin()

    @Test
    fun showsThePlansOfAnUnpaidUser() {
        ActivityScenario.launch(PremiumActivity::class.java).use {
            compose.onNodeWithText("Go Premium").assertExists()
            compose.waitUntil(5_000) { compose.onAllNodesWithText("Lifetime").fetchSemanticsNodes().isNotEmpty() }
            compose.onNodeWithText("Monthly").assertExists()
        }
    }
}
