package common

import android.app.Activity
import android.content.Context
import android.content.pm.PackageManager
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat

object PermissionUtils {
    /** True when every one of the permissions is granted. */
    @JvmStatic
    fun hasPermissions(context: Context, permissions: Array<String>): Boolean = permissions.all {
        ContextCompat.checkSelfPermission(context, it) == PackageManager.PERMISSION_GRANTED
    }

    /** True when the system asks to explain any of the permissions before requesting it. */
    @JvmStatic
    fun shouldShowRationale(activity: Activity, permissions: Array<String>): Boolean = permissions.any {
        ActivityCompat.shouldShowRequestPermissionRationale(activity, it)
    }
}
