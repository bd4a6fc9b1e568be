/*
 * Shows a debug screen with two centered buttons that trigger ads through an AdViewModel and an
 * AdManager taken from Koin. The first button loads an ad, waits, and then asks AdManager to show
 * one. The second requests a rewarded ad and only logs each callback.
 */
package com.px7.app.ui

import android.os.Bundle
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.Button
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.px7.app.ui.activities.BaseComposeActivity
import core.AdManager
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.koin.android.ext.android.get
import timber.log.Timber
import kotlin.time.Duration.Companion.seconds

class DebugActivity : BaseComposeActivity() {
    /**
     * Both dependencies are resolved from Koin on first use, and Content only touches them inside
     * click handlers, so nothing is fetched until a button is pressed.
     */
    private val adViewModel: AdViewModel by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { get<AdViewModel>() }

    private val adManager: AdManager by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { get<AdManager>() }

    @Composable
    override fun Content() {
        SystemBarsEffect()

        val scope = rememberCoroutineScope()

        Column(
            modifier = Modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Button(onClick = {
                scope.launch {
                    adViewModel.loadAd()
                    // Waits five seconds after loadAd returns, inside the scope tied to the
                    // composition, so leaving the screen cancels the pending show.
                    delay(5000)
                    adManager.showAd(this@DebugActivity, 7.seconds, onAdLoaded = {}, onError = {

                    })
                }
            }) {
                Text(text = "Worker")
            }

            // Runs straight from the click handler without a coroutine, and its outcomes appear
            // only in the Timber log.
            Button(onClick = {
                adManager.showRewardedAd(
                    this@DebugActivity,
                    onUserEarnedReward = { Timber.d("Earned") },
                    onAdDismiss = { Timber.d("Dismissed") },
                    onAdFailedToLoad = { Timber.d("No ad available") },
                    onAdFailedToShow = { Timber.d("Error") }
                )
            }) {
                Text(text = "Core")
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge(lightColor = false)
    }
}
