package com.px7.app.ui.premium

import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ActivityScenario
import app.ui.ConnectionManager
import com.android.billingclient.api.BillingClient.BillingResponseCode
import com.android.billingclient.api.StandInBillingClient
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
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
            // Plans arrive from an asynchronous product query, so the test waits up to 5 seconds
            // for Lifetime before checking the rest.
            compose.waitUntil(5_000) { compose.onAllNodesWithText("Lifetime").fetchSemanticsNodes().isNotEmpty() }
            compose.onNodeWithText("Monthly").assertExists()
            compose.onNodeWithText("$4.99").assertExists()
            compose.onNodeWithText("Continue").assertExists()
        }
    }

    @Test
    fun aStoreErrorOffersARetryThatLoadsThePlans() {
        // The test relies on the activity querying this same client. With ERROR set, its product
        // and purchase queries report ERROR with empty lists.
        val client = runBlocking { GlobalContext.get().get<ConnectionManager>().acquireConnection() } as StandInBillingClient
        client.responseCode = BillingResponseCode.ERROR
        ActivityScenario.launch(PremiumActivity::class.java).use {
            compose.waitUntil(5_000) { compose.onAllNodesWithText("Retry").fetchSemanticsNodes().isNotEmpty() }
            // The code is switched back only after Retry is shown, so the first load fails and the
            // retried one succeeds.
            client.responseCode = BillingResponseCode.OK
            compose.onNodeWithText("Retry").performClick()
            compose.waitUntil(5_000) { compose.onAllNodesWithText("Lifetime").fetchSemanticsNodes().isNotEmpty() }
        }
    }
}
