/*
 * Robolectric tests of two activities that finish as soon as they are created.
 * ShortcutHandleActivity reads a user id and an intent string from its extras, then starts that
 * intent's component for a clone installed as that user. BackHomeActivity starts HomeActivity in a
 * new task, reordered to the front, unless a running task already has HomeActivity at its base.
 */
package com.px7.app.config

import android.app.ActivityManager
import android.app.Application
import android.content.ComponentName
import android.content.Intent
import androidx.test.core.app.ApplicationProvider
import com.px7.app.ui.home.HomeActivity
import com.px7.core.client.core.XCore
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ConfigActivitiesTest {
    private val app: Application = ApplicationProvider.getApplicationContext()

    @Test
    fun shortcutLaunchesTheCloneForItsUserAndFinishesWhenItOpened() {
        // XCore is started with the application before the package is installed as user 2, which
        // the shortcut's user id then names.
        XCore.get().startup(app)
        XCore.get().installPackageAsUser(2, "com.example.clone")
        val target = Intent(Intent.ACTION_MAIN).setClassName("com.example.clone", "com.example.clone.Main")
        val shortcut = Intent(app, ShortcutHandleActivity::class.java)
            .putExtra("_PX_|_user_id_", 2).putExtra("_PX_|_uri_", target.toUri(0))
        val activity = Robolectric.buildActivity(ShortcutHandleActivity::class.java, shortcut).create().get()
        assertEquals(target.component, shadowOf(app).nextStartedActivity.component)
        assertTrue(activity.isFinishing)
    }

    @Test
    fun backHomeStartsHomeUnlessItsTaskRunsAndAlwaysFinishes() {
        val first = Robolectric.buildActivity(BackHomeActivity::class.java).create().get()
        val started = shadowOf(app).nextStartedActivity
        assertEquals(HomeActivity::class.java.name, started.component?.className)
        // The flags must be exactly these two; any other flag set on the intent would fail this
        // check.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_REORDER_TO_FRONT, started.flags)
        assertTrue(first.isFinishing)

        val homeTask = ActivityManager.RunningTaskInfo().apply { baseActivity = ComponentName(app, HomeActivity::class.java) }
        // Once a task with HomeActivity at its base is reported as running, the next
        // BackHomeActivity starts nothing but still finishes.
        shadowOf(app.getSystemService(ActivityManager::class.java)).setTasks(listOf(homeTask))
        val second = Robolectric.buildActivity(BackHomeActivity::class.java).create().get()
        assertNull(shadowOf(app).nextStartedActivity)
        assertTrue(second.isFinishing)
    }
}
