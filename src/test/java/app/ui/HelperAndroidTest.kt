/*
 * Robolectric checks of three helpers. The first is RippleIndicationMap's two-way pairing of
 * indications with RippleHostView. The second is what the service proxy built by UserManagerProxy
 * answers. The third is InstrumentationMirror's reflective handles on Instrumentation.
 */
package app.ui

import android.app.Application
import android.app.Instrumentation
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class HelperAndroidTest {
    @Test
    fun rippleMapPairsBothWaysAndForgetsBoth() {
        val map = RippleIndicationMap()
        val indication = object : IndicationInstance {}
        val host = RippleHostView(ApplicationProvider.getApplicationContext())
        map.addIndication(indication, host)
        assertSame(host, map.getRippleHostView(indication))
        assertSame(indication, map.getIndicationInstance(host))
        // Removing by the indication alone also clears the reverse entry from host to indication.
        map.removeIndication(indication)
        assertNull(map.getRippleHostView(indication))
        assertNull(map.getIndicationInstance(host))
    }

    @Test
    fun userManagerProxyAnswersWithOnePrimaryAdmin() {
        val service = UserManagerProxy().proxyInterface
        // call invokes the first public method with the given name, so overloads are not told
        // apart; the arguments must fit that method's parameters.
        fun call(name: String, vararg args: Any?) = service.javaClass.methods.first { it.name == name }.invoke(service, *args)
        // Whatever user id is asked for, here 7, the answer describes user 0 named Admin.
        val user = call("getUserInfo", 7)!!
        assertEquals(listOf(0, "Admin"), listOf(user.javaClass.getField("id").get(user), user.javaClass.getField("name").get(user)))
        assertEquals(1, (call("getUsers", false, false, false) as List<*>).size)
        // The proxy reports user 7 as unlocked and not a demo user, and returns an empty list of
        // profiles.
        assertEquals(listOf(true, false, emptyList<Any>()), listOf(call("isUserUnlocked", 7), call("isDemoUser", 7), call("getProfiles", 7, false)))
    }

    @Test
    fun instrumentationMirrorBindsStartActivity() {
        assertSame(Instrumentation::class.java, InstrumentationMirror.TYPE)
        // A non-null handle means the execStartActivity lookup succeeded on the Instrumentation
        // class of this Android version.
        assertNotNull(InstrumentationMirror.execStartActivity)
    }
}
