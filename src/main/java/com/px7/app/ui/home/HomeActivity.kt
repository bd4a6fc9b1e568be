/*
 * Hosts the home screen in Compose and routes its callbacks either to the view model or to other
 * activities. Adding an app first checks with the view model, inside a coroutine, whether another
 * app may be added. It then opens the app list for a result or opens the tokens screen, and an OK
 * result may show an interstitial ad. Non-premium selection and every PremiumEvent from the
 * EventBus open the premium screen.
 */
package com.px7.app.ui.home

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.runtime.Composable
import androidx.lifecycle.lifecycleScope
import app.ui.AdsManager
import app.ui.HomeScreen
import app.ui.HomeViewModel
import app.ui.PremiumEvent
import app.ui.configureWindow
import com.px7.app.core.data.X7AppData
import com.px7.app.ui.activities.BaseComposeActivity
import com.px7.app.ui.apps.AppListActivity
import com.px7.app.ui.launcher.AppLauncherActivity
import com.px7.app.ui.premium.NoDsTokensActivity
import com.px7.app.ui.premium.PremiumActivity
import com.px7.app.ui.settings.SettingsActivity
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.koin.android.ext.android.getKoin

class HomeActivity : BaseComposeActivity() {

    private val billingManager by lazy { getKoin().get<EventBus>() }

    private val viewModel by lazy { getKoin().get<HomeViewModel>() }

    private val adsManager by lazy { getKoin().get<AdsManager>() }

    /**
     * Registered as a property initializer so registration happens before the activity starts,
     * which the Activity Result API requires.
     */
    private val appLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        onAppsActivityResult(it)
    }

    private fun onAppsActivityResult(result: ActivityResult) {
        // Cancelled or other result codes skip the ad entirely.
        if (result.resultCode == Activity.RESULT_OK) {
            adsManager.showInterstitialAdIfAvailable(this)
        }
    }

    private fun addNewApp() {
        // Runs in lifecycleScope, so the check and the launch that follows are cancelled if the
        // activity's lifecycle is destroyed first.
        lifecycleScope.launch {
            if (viewModel.canAddNewApp()) {
                appLauncher.launch(Intent(this@HomeActivity, AppListActivity::class.java))
            } else {
                startActivity(Intent(this@HomeActivity, NoDsTokensActivity::class.java))
            }
        }
    }

    private fun handleAppSelected(data: X7AppData) {
        // For non-premium users the selected data is dropped and only the premium screen opens.
        if (viewModel.isPremium()) {
            viewModel.openApp(data)
        } else {
            startActivity(Intent(this, PremiumActivity::class.java))
        }
    }

    @Composable
    override fun Content() {
        SystemBarsEffect()
        HomeScreen(viewModel = viewModel,
            onLaunchApp = { AppLauncherActivity.launch(this, it) },
            onDeleteApp = { viewModel.selectApp(it)},
            onRenameApp = { viewModel.notifyAppCloned(it) },
            onCreateShortcut = { handleAppSelected(it) },
            onClickSettings  = { startActivity(Intent(this, SettingsActivity::class.java)) },
            onClickPremium = { startActivity(Intent(this, PremiumActivity::class.java)) },
            onAddAppClicked = { addNewApp() }
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        configureWindow(this, false)
        // Runs on every onCreate, including recreation after a configuration change.
        viewModel.handlePendingPurchases()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: PremiumEvent) {
        startActivity(Intent(this, PremiumActivity::class.java))
    }

    override fun onStart() {
        super.onStart()
        // Registering in onStart and unregistering in onStop means events posted while the
        // activity is stopped are not delivered to it.
        billingManager.register(this)
    }

    override fun onStop() {
        billingManager.unregister(this)
        super.onStop()
    }

}
