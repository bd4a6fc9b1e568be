/*
 * Checks the Koin wiring and the EventBus subscriber index against the app's classes. The first
 * test collects every primary and secondary type bound by the eight listed modules, resolves each
 * from the global context and asserts that the result is an instance of that type. The second
 * posts a canceled purchase through the app bus. For four subscriber classes, it then compares the
 * methods the index lists with the @Subscribe methods found by reflection.
 */
package app.ui

import com.px7.app.ui.home.HomeActivity
import org.greenrobot.eventbus.SubscriberMethod
import org.greenrobot.eventbus.ThreadMode
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.annotation.KoinInternalApi
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

@RunWith(RobolectricTestRunner::class)
class AppModulesTest {
    private val koin = GlobalContext.get()

    @After
    fun tearDown() = stopKoin()

    @OptIn(KoinInternalApi::class)
    @Test
    fun everyDefinitionOfTheAppModulesResolvesAfterTheApplicationStarts() {
        val modules = listOf(coreModule, storageModule, viewModelModule, adsModule, domainModule, serviceModule, analyticsModule, screensModule)
        // mappings is Koin internal API, hence the opt-in; a type bound by several mappings is
        // resolved and checked once for each of them.
        val types = modules.flatMap { it.mappings.values }.flatMap { it.beanDefinition.let { d -> d.secondaryTypes + d.primaryType } }
        types.forEach { assertTrue("$it", it.isInstance(koin.get<Any>(it))) }
    }

    @Test
    fun anEventOnTheAppBusReachesASubscriberThroughTheIndex() {
        val model = koin.get<PremiumViewModel>()
        koin.get<EventBus>().post(PurchaseEvent(BillingEvent.Canceled))
        assertEquals(PurchaseState.Idle, model.getPurchaseStateLiveData().value)
        for (cls in listOf(HomeActivity::class.java, HomeViewModel::class.java, PremiumViewModel::class.java, PremiumStore::class.java)) {
            // SubscriberMethod equality compares the methods only
            val annotated = cls.declaredMethods.filter { it.isAnnotationPresent(Subscribe::class.java) }
            // Both sides are compared as sets because getDeclaredMethods returns methods in no
            // guaranteed order.
            assertEquals(annotated.map { SubscriberMethod(it, it.parameterTypes[0], ThreadMode.POSTING, 0, false) }.toSet(),
                EventBusIndex().getSubscriberInfo(cls)!!.subscriberMethods.toSet())
        }
    }
}
