/*
 * Tests AdsCoordinator as Koin resolves it. The fields take the coordinator and an activity from
 * the global Koin context, and GlobalContext.get() needs Koin started before the class is built.
 * tearDown stops Koin, so the next test gets fresh definitions. One case has the coordinator fall
 * back to the Unity provider while the AdMob one is not initialized. The other has a lifetime
 * purchase reported and PremiumStore reloaded, after which no ad is shown.
 */
package app.ui

import android.os.Looper
import androidx.activity.ComponentActivity
import com.android.billingclient.api.BillingClient.ProductType
import com.android.billingclient.api.StandInBillingClient
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class AdsCoordinatorTest {
    private val koin = GlobalContext.get()
    private val coordinator = koin.get<AdsCoordinator>()
    private val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    @After
    fun tearDown() = stopKoin()

    @Test
    fun unityShowsWhenAdMobIsNotUp() {
        val unity = koin.get<UnityInterstitialProvider>()
        unity.initialize()
        idle()
        unity.preloadAd(activity)
        idle()
        // AdMob was never initialized here, so the coordinator's true below can only come from the
        // Unity ad.
        assertFalse(koin.get<AdMobInterstitialProvider>().isInitialized())
        assertTrue(coordinator.showInterstitialAdIfAvailable(activity))
        // The shown ad is used up: the next show reports false and loads another.
        assertFalse(unity.showAd(activity))
        idle()
        assertTrue(unity.showAd(activity))
    }

    @Test
    fun premiumUsersSeeNoAds() = runBlocking {
        coordinator.initialize()
        idle()
        // The cast relies on ConnectionManager handing out the StandInBillingClient in this setup;
        // reportPurchase records the lifetime purchase for the store's next load.
        val client = koin.get<ConnectionManager>().acquireConnection() as StandInBillingClient
        client.reportPurchase(purchase(IabManager.lifetimeProductId), ProductType.INAPP)
        // The store is initialized only after the purchase is reported, so its load sees the
        // lifetime product.
        koin.get<PremiumStore>().initialize()
        assertFalse(coordinator.showInterstitialAdIfAvailable(activity))
        // The loaded ad was there, held back for the premium user.
        assertTrue(koin.get<AdMobInterstitialProvider>().showAd(activity))
    }
}
