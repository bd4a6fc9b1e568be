/*
 * Robolectric UI tests of the app's screens and composables, driven through an empty compose rule
 * so that activities started by ActivityScenario or Robolectric can be queried by text. Screens
 * take their view models from the global Koin context, and tearDown stops Koin after each test.
 * show puts a composable into a fresh ComponentActivity. waitForText polls for up to five seconds
 * until a node with the given text exists, which covers screens that fill in after loading.
 */
package app.ui

import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.content.pm.ResolveInfo
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.runtime.Composable
import androidx.compose.material.rememberScaffoldState
import androidx.compose.ui.test.assertIsEnabled
import androidx.compose.ui.test.assertIsNotEnabled
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextClearance
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import com.px7.app.core.data.X7AppData
import com.px7.app.ui.apps.AppListActivity
import com.px7.app.ui.home.HomeActivity
import com.px7.app.ui.settings.FaqActivity
import com.px7.app.ui.settings.SettingsActivity
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
class ScreensTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    @After
    fun tearDown() = stopKoin()

    private fun show(content: @Composable () -> Unit) {
        // content is passed by name because setContent's first parameter is the parent
        // composition.
        Robolectric.buildActivity(ComponentActivity::class.java).setup().get().setContent(content = content)
    }

    private fun waitForText(text: String) =
        compose.waitUntil(5_000) { compose.onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty() }

    @Test
    fun homeWithoutClonesShowsThePlaceholder() {
        ActivityScenario.launch(HomeActivity::class.java).use {
            waitForText("No cloned apps yet. Tap Add app to clone one.")
        }
    }

    @Test
    fun theAddAppCheckReadsAsLoadingOnlyWhileItRuns() {
        val viewModel = GlobalContext.get().get<HomeViewModel>()
        val seen = mutableListOf<Boolean>()
        // observeForever needs no lifecycle owner, and the first false in the expected list is the
        // value already held when observing starts.
        viewModel.loading.observeForever { seen += it }
        runBlocking { viewModel.canAddNewApp() }
        assertEquals(listOf(false, true, false), seen)
    }

    @Test
    fun appListListsAnInstalledLaunchablePackage() {
        val context = ApplicationProvider.getApplicationContext<Context>()
        // nonLocalizedLabel is the label the package manager reports for the app, which is how the
        // list can show Chat.
        val app = ApplicationInfo().apply { packageName = "com.example.chat"; nonLocalizedLabel = "Chat" }
        val pm = shadowOf(context.packageManager)
        pm.installPackage(PackageInfo().apply { packageName = app.packageName; versionName = "2.1"; applicationInfo = app })
        // The launcher ResolveInfo makes the package show up as launchable, and its activityInfo
        // carries the same ApplicationInfo so the label resolves.
        pm.addResolveInfoForIntent(
            Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER),
            ResolveInfo().apply { activityInfo = ActivityInfo().apply { packageName = app.packageName; name = "Main"; applicationInfo = app } },
        )
        ActivityScenario.launch(AppListActivity::class.java).use { waitForText("Chat") }
    }

    @Test
    @Config(qualifiers = "h900dp")
    fun settingsShowTheirRows() {
        ActivityScenario.launch(SettingsActivity::class.java).use {
            listOf("Sort apps", "Share app", "Rate app", "FAQ", "Contact support", "Privacy policy", "Terms and conditions").forEach(::waitForText)
        }
    }

    @Test
    fun faqBackFinishes() {
        ActivityScenario.launch(FaqActivity::class.java).use { scenario ->
            compose.onNode(hasClickAction()).performClick()
            scenario.onActivity { assertTrue(it.isFinishing) }
        }
    }

    @Test
    fun renameRefusesABlankName() {
        val viewModel = GlobalContext.get().get<HomeViewModel>()
        show { HomeScreenDialogsContainer(viewModel, rememberScaffoldState()) }
        // runOnIdle makes the call on the UI thread once composition is idle. Confirm starts
        // enabled, so the field begins with a name that is not blank, and clearing the field
        // disables Confirm.
        compose.runOnIdle { viewModel.notifyAppCloned(X7AppData("Chat", 0, "com.example.chat", true)) }
        compose.onNodeWithText("Confirm").assertIsEnabled()
        compose.onNode(hasSetTextAction()).performTextClearance()
        compose.onNodeWithText("Confirm").assertIsNotEnabled()
    }

    @Test
    fun choosingAnOptionSelectsItAndReportsItsIndex() {
        var chosen: Any? = null
        val preference = XPreference("sort", "Sort apps", listOf(PreferenceOption("By name", 0), PreferenceOption("By date", 1)), 0)
        show { PreferenceItem(preference) { _, index -> chosen = index } }
        compose.onNodeWithText("Sort apps").performClick()
        compose.onNodeWithText("By date").performClick()
        compose.runOnIdle { assertEquals(1, chosen) }
        assertEquals(2, compose.onAllNodesWithText("By date").fetchSemanticsNodes().size)
    }
}
