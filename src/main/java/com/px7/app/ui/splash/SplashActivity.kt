/*
 * Splash screen that shows a centered spinner while it prepares the session and ad manager, then
 * either opens onboarding or loads config and shows a launch ad in parallel. The startup work runs
 * in a lifecycle-scoped coroutine, so it is cancelled if the activity is destroyed. Home is opened
 * only from the ad controller's close or error callbacks, never from the end of joinAll.
 */
package com.px7.app.ui.splash

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.google.accompanist.insets.navigationBarsPadding
import com.px7.app.ui.activities.BaseComposeActivity
import com.px7.app.ui.home.HomeActivity
import com.px7.app.ui.onboarding.OnboardingActivity
import core.AdManager
import core.AppPreferences
import core.ConfigRepository
import core.LaunchAdController
import core.SessionRepository
import core.setDecorFitsSystemWindows
import kotlinx.coroutines.delay
import kotlinx.coroutines.joinAll
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject
import kotlin.time.Duration.Companion.seconds

@SuppressLint("CustomSplashScreen")
class SplashActivity : BaseComposeActivity() {

    private val adManager: AdManager by inject()
    private val configRepository: ConfigRepository by inject()
    private val sessionRepository: SessionRepository by inject()
    private val preferences: AppPreferences by inject()
    private val launchAdController: LaunchAdController by inject()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setDecorFitsSystemWindows(false)

        lifecycleScope.launch {
            // The two preparation steps run one after the other, and both finish before the
            // onboarding check, so first-time users also wait for them.
            lifecycle.repeatOnLifecycle(Lifecycle.State.CREATED) {
                prepareSession()
                prepareAdManager()

                if (!preferences.isOnboardingCompleted()) {
                    navigateToOnboarding()
                    // Returning here ends the block without loading config or showing the launch
                    // ad.
                    return@repeatOnLifecycle
                }

                // Config loading and the launch ad run in parallel
                joinAll(
                    launch { loadConfig() },
                    launch { showLaunchAd() },
                )
            }
        }
    }

    private fun navigateToOnboarding() {
        val onboardingIntent = Intent(this, OnboardingActivity::class.java)
        startActivity(onboardingIntent)

        // Finishing the splash keeps back navigation from returning to it.
        finish()
    }

    private suspend fun prepareAdManager() = adManager.initialize()

    private suspend fun prepareSession() = sessionRepository.prepare()

    private suspend fun loadConfig() = configRepository.load()

    /**
     * Navigation depends only on the controller calling onClose or onError. loadConfig finishing
     * has no effect on when home opens. The 5-second limit is passed to the controller.
     */
    private suspend fun showLaunchAd() {
        launchAdController.show(this,
            maxWaitDuration = 5.seconds,
            onClose = {
                lifecycleScope.launch {
                    // Closing the ad waits 300 ms before leaving, while onError navigates at once.
                    // This runs on lifecycleScope, so it is cancelled if the activity is destroyed
                    // first.
                    delay(300)

                    navigateToHome()
                }
            },
            onError = {
                navigateToHome()
            }
        )
    }

    private fun navigateToHome() {
        val homeIntent = Intent(this@SplashActivity, HomeActivity::class.java)
            .apply {
                // REORDER_TO_FRONT brings an existing HomeActivity in the task to the front
                // instead of stacking a new one.
                addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT)
                addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }

        startActivity(homeIntent)

        finish()
    }

    @Composable
    override fun Content() {
        SystemBarsEffect()
        Box(
            modifier = Modifier.fillMaxSize(),
        ) {
            // navigationBarsPadding keeps the spinner clear of the navigation bar, because
            // onCreate sets the decor not to fit system windows.
            CircularProgressIndicator(
                modifier = Modifier
                    .padding(24.dp)
                    .navigationBarsPadding()
                    .align(Alignment.Center)
            )
        }
    }

}
