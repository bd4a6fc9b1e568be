/*
 * Checks that AdMobAdsProvider posts AdEvents to the EventBus it is given, and that it has another
 * ad ready after one has been shown and closed. A Recorder subscribed to a private bus turns each
 * event into its class name and name, so the whole sequence can be compared as strings. The main
 * looper is idled after initialize and again after showAd, so the work the provider posted there
 * runs before anything is checked.
 */
package app.ui

import android.app.Application
import android.os.Looper
import androidx.activity.ComponentActivity
import org.greenrobot.eventbus.Subscribe
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.greenrobot.eventbus.EventBus

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AdMobAdsProviderTest {
    class Recorder {
        val events = mutableListOf<String>()

        @Subscribe
        fun onEvent(event: AdEvent) {
            // Keeping both the event's class name and its name lets one string tell a Shown from a
            // Dismissed event for the same ad.
            events += "${event::class.simpleName} ${event.name}"
        }
    }

    @Test
    fun aShownAdIsReplacedOnceItCloses() {
        val bus = EventBus.builder().build()
        val recorder = Recorder().also(bus::register)
        val provider = AdMobAdsProvider(RuntimeEnvironment.getApplication(), bus)
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        provider.initialize()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(provider.showAd(activity))
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf("Shown interstitial", "Dismissed interstitial"), recorder.events)
        // A second true shows that dismissing the first ad left a new one ready to show.
        assertTrue(provider.showAd(activity))
    }
}
