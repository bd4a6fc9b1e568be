/*
 * Shows a launcher screen for one X7AppData taken from the start intent, then has an AppLauncher
 * start it through the AppController. onCreate registers the activity as its own lifecycle
 * observer and either starts the launch at once, when all listed permissions are held, or requests
 * them first; the permission callback starts the launch whatever the user chose. The launch runs
 * inside repeatOnLifecycle(CREATED) on lifecycleScope, so it is cancelled when the activity is
 * destroyed. After the controller reports the app launched, the next ON_STOP finishes the
 * activity. Callers build the intent with createIntent, which stores the app data that appDataLazy
 * later reads back.
 */
package com.px7.app.ui.launcher

import android.Manifest
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.runtime.Composable
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.ninetyplus.dualapp.R
import com.px7.app.core.data.X7AppData
import com.px7.app.ui.activities.BaseComposeActivity
import common.ActivityUtils
import common.AppController
import common.AppLauncher
import common.IntentUtils
import common.LauncherScreen
import common.Logger
import common.PermissionUtils
import common.SystemBars
import org.koin.android.ext.android.inject
import java.io.Serializable
import kotlin.time.Duration.Companion.seconds
import kotlinx.coroutines.launch

class AppLauncherActivity : BaseComposeActivity(), LifecycleEventObserver {

    /**
     * Checked and requested as one set, so a single missing permission triggers a request for all
     * three.
     */
    private val permissions = arrayOf(
        Manifest.permission.READ_EXTERNAL_STORAGE,
        Manifest.permission.WRITE_EXTERNAL_STORAGE,
        Manifest.permission.READ_PHONE_STATE
    )

    private val controllerLazy: Lazy<AppController> = inject<AppController>()
    private val launcherLazy: Lazy<AppLauncher> = inject<AppLauncher>()
    /**
     * Resolved on first access and then cached. The branches are tried in order, so a class that
     * is both Parcelable and Serializable takes the Parcelable getter, and a missing extra makes
     * the cast to the non-null type throw.
     */
    private val appDataLazy: Lazy<X7AppData> = lazy(LazyThreadSafetyMode.NONE) {
        // Reads the launch argument from the intent, choosing the getter by the expected extra type
        val intent = ActivityUtils.requireIntent(this)
        val objectType: Class<*> = X7AppData::class.java
        val key = APP_DATA_EXTRA
        when {
            Bundle::class.java.isAssignableFrom(objectType) -> intent.getBundleExtra(key) as X7AppData
            CharSequence::class.java.isAssignableFrom(objectType) -> intent.getCharSequenceExtra(key) as X7AppData
            Parcelable::class.java.isAssignableFrom(objectType) -> intent.getParcelableExtra<Parcelable>(key) as X7AppData
            Serializable::class.java.isAssignableFrom(objectType) -> intent.getSerializableExtra(key) as X7AppData
            BooleanArray::class.java.isAssignableFrom(objectType) -> intent.getBooleanArrayExtra(key) as X7AppData
            ByteArray::class.java.isAssignableFrom(objectType) -> intent.getByteArrayExtra(key) as X7AppData
            CharArray::class.java.isAssignableFrom(objectType) -> intent.getCharArrayExtra(key) as X7AppData
            DoubleArray::class.java.isAssignableFrom(objectType) -> intent.getDoubleArrayExtra(key) as X7AppData
            FloatArray::class.java.isAssignableFrom(objectType) -> intent.getFloatArrayExtra(key) as X7AppData
            IntArray::class.java.isAssignableFrom(objectType) -> intent.getIntArrayExtra(key) as X7AppData
            LongArray::class.java.isAssignableFrom(objectType) -> intent.getLongArrayExtra(key) as X7AppData
            ShortArray::class.java.isAssignableFrom(objectType) -> intent.getShortArrayExtra(key) as X7AppData
            else -> throw IllegalArgumentException("Illegal value type $objectType for key \"$key\"")
        }
    }

    private fun getLauncher() = launcherLazy.value

    private fun getAppData() = appDataLazy.value

    private fun getController() = controllerLazy.value

    /**
     * Registered while the activity is being constructed, since registerForActivityResult must be
     * called before the activity is started. The all() check is true for an empty result map, so
     * an empty result shows no toast.
     */
    private val permissionLauncher = registerForActivityResult(
        ActivityResultContracts.RequestMultiplePermissions()
    ) { result ->
        val allPermissionsGranted = result.all { it.value }
        if (!allPermissionsGranted) {
            showLongToast(R.string.permissions_required)
        }

        // launch even when some permissions were denied
        launchApp2()
    }

    private fun launchApp2() {
        lifecycleScope.launch {
            lifecycle.repeatOnLifecycle(Lifecycle.State.CREATED) {
                // Passes a five-second duration and two callbacks that both launch the same app
                // data through the controller, so whichever callback the launcher invokes, the
                // outcome is the same.
                getLauncher().start(
                    this@AppLauncherActivity,
                    5.seconds,
                    { getController().launch(getAppData()) },
                    { getController().launch(getAppData()) }
                )
            }
        }
    }

    @Composable
    override fun Content() {
        SystemBarsEffect()
        LauncherScreen(getController(), getAppData())
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        SystemBars.configure(this, false)

        // Added before any launch starts, so the ON_STOP check below is in place once the app has
        // been started.
        lifecycle.addObserver(this)

        if (PermissionUtils.hasPermissions(this, permissions)) {
            launchApp2()
        } else {
            // Both branches make the same request, so the rationale result does not change what
            // happens.
            if (PermissionUtils.shouldShowRationale(this, permissions)) {
                permissionLauncher.launch(permissions)
            } else {
                permissionLauncher.launch(permissions)
            }
        }
    }

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        Logger.d("Lifecycle changed: $source, $event")
        // Finishing only after a successful launch keeps this screen alive if it is stopped while
        // the launch is still pending.
        if (event == Lifecycle.Event.ON_STOP) {
            if (getController().isLaunched()) {
                finish()
            }
        }
    }

    companion object {
        /**
         * Must match in createIntent and appDataLazy, as the extra is written and read under this
         * key.
         */
        private const val APP_DATA_EXTRA = "AppLauncherActivity:args:appData"

        @JvmStatic
        fun createIntent(context: Context, appData: X7AppData) =
            IntentUtils.prepare(Intent(context, AppLauncherActivity::class.java)).apply {
                IntentUtils.putExtras(
                    this,
                    APP_DATA_EXTRA to appData
                )

                // Applied after the extra is added, so any adjustment sees the complete intent.
                IntentUtils.adjustForContext(this, context)
            }

        @JvmStatic
        fun launch(context: Context, appData: X7AppData) = context.startActivity(createIntent(context, appData))
    }
}
