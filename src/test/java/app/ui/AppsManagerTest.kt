/*
 * Exercises AppsManager over a real Room database, the XCore instance and Robolectric's package
 * manager, and tests Limiter on top of it. The test class subscribes itself to a private EventBus,
 * so each AppsChangedEvent the manager posts lands in changes. deviceHas puts a package on the
 * shadow device; the tests install it before cloning it. The tests cover the user ids given to
 * copies, renaming and deleting, the two-clone limit for free users, and launching a clone.
 */
package app.ui

import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.PackageInfo
import android.content.pm.ResolveInfo
import androidx.room.Room
import com.android.billingclient.api.Purchase
import com.px7.app.core.data.TargetAppInfo
import com.px7.app.core.data.db.X7AppsDb
import com.px7.core.client.core.XCore
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Test
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

@RunWith(RobolectricTestRunner::class)
class AppsManagerTest {
    private val app = RuntimeEnvironment.getApplication()
    private val changes = mutableListOf<AppsChangedEvent>()
    /**
     * changes is initialized on an earlier line, so registering this object here cannot deliver an
     * event to a list that is not yet set.
     */
    private val bus = EventBus.builder().build().also { it.register(this) }
    /**
     * allowMainThreadQueries lets the manager's database calls run on the test thread; without it
     * Room would refuse them there.
     */
    private val db = Room.databaseBuilder(app, X7AppsDb::class.java, "x7_apps_db").allowMainThreadQueries().build()
    private val core = XCore.get()
    private val manager = AppsManager(core, AppsRepository(app, core, db, UserManager.get(), ThirdPartySupport()), PackageInfoProvider.get(), bus)
    private val chat = TargetAppInfo("com.chat", "Chat", "Chat", "1.0")

    @After
    fun tearDown() = stopKoin()

    @Subscribe
    fun onEvent(event: AppsChangedEvent) {
        changes += event
    }

    private fun deviceHas(packageName: String) =
        shadowOf(app.packageManager).installPackage(PackageInfo().apply { this.packageName = packageName })

    @Test
    fun installGivesEachCopyItsOwnUserAndRefusesAppsItCannotClone() {
        deviceHas("com.chat")
        // The first copy gets user 0 and the second user 1, so a repeated install of one package
        // does not reuse a user.
        assertEquals(listOf(0, 1), listOf(manager.installApp(chat).userId, manager.installApp(chat).userId))
        assertTrue(core.isAppInstalledAsUser(1, "com.chat"))
        // A package missing from the device and the app's own package are both refused with
        // IllegalArgumentException; the counts of 2 below show that neither added a clone or an
        // event.
        assertThrows(IllegalArgumentException::class.java) { manager.installApp(chat.copy(packageName = "com.missing")) }
        assertThrows(IllegalArgumentException::class.java) { manager.installApp(chat.copy(packageName = app.packageName)) }
        assertEquals(2, manager.getClonedAppsCount())
        assertEquals(2, changes.size)
    }

    @Test
    fun renameTrimsAndRefusesABlankNameAndDeleteRemovesTheCloneFromCoreAndTable() {
        deviceHas("com.chat")
        val copy = manager.installApp(chat)
        manager.renameApp(copy, "  Work ")
        assertThrows(IllegalArgumentException::class.java) { manager.renameApp(copy, "  ") }
        // The stored name is the trimmed input, and the refused blank rename left it as it was.
        assertEquals("Work", manager.getClonedApps(AppListOptions(AppSortOrder.NAME)).single().name)
        manager.deleteApp(copy)
        assertFalse(core.isAppInstalledAsUser(copy.userId, "com.chat"))
        assertEquals(0, manager.getClonedAppsCount())
        // Renaming a copy after it is deleted fails as a state error, not an argument error.
        assertThrows(IllegalStateException::class.java) { manager.renameApp(copy, "Gone") }
    }

    @Test
    fun freeUsersMayKeepTwoClonesAndPremiumUsersAny() {
        val store = GlobalContext.get().get<PremiumStore>()
        val limiter = Limiter(store, manager, bus)
        deviceHas("com.chat")
        manager.installApp(chat)
        assertTrue(limiter.canAddApp())
        manager.installApp(chat)
        assertFalse(limiter.canAddApp())
        val lifetime = Purchase("{\"productId\":\"${IabManager.lifetimeIds[0]}\",\"purchaseState\":0}", "")
        // The purchase goes straight to store.onEvent, so no billing client is involved; canAddApp
        // then allows a third clone.
        store.onEvent(PurchaseEvent(BillingEvent.Purchased(lifetime, isSubscription = false)))
        assertTrue(limiter.canAddApp())
    }

    @Test
    fun launchStartsTheLaunchActivityOfAnInstalledClone() {
        deviceHas("com.chat")
        val launcher = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage("com.chat")
        shadowOf(app.packageManager).addResolveInfoForIntent(launcher, ResolveInfo().apply {
            activityInfo = ActivityInfo().apply { packageName = "com.chat"; name = "com.chat.Main" }
        })
        val copy = manager.installApp(chat)
        // The same copy under user 5, where the package is not installed, cannot be launched.
        assertFalse(manager.launchApp(copy.copy(userId = 5)))
        assertTrue(manager.launchApp(copy))
        // The started component is the one from the ResolveInfo registered for the launcher intent
        // above.
        assertEquals("com.chat.Main", shadowOf(app).nextStartedActivity.component?.className)
    }
}
