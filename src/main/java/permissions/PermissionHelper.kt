package permissions

import android.content.pm.PackageManager
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.withStarted
import app.permission.PermissionRequestFragment
import core.AppContext
import results.PermissionGranted
import results.PermissionRequestResult

object PermissionHelper {
    /**
     * Asks for permission once the screen is started, and suspends until the user answers. An
     * already granted permission is answered at once.
     */
    suspend fun requestPermission(fm: FragmentManager, lifecycle: Lifecycle, permission: String): PermissionRequestResult {
        if (ContextCompat.checkSelfPermission(AppContext.get(), permission) == PackageManager.PERMISSION_GRANTED) return PermissionGranted
        val fragment = lifecycle.withStarted {
            PermissionRequestFragment().also {
                it.pendingPermissions = arrayOf(permission)
                fm.beginTransaction().add(it, null).commitNow()
            }
        }
        return fragment.requestPermissions()
    }
}
