/*
 * Requests runtime permissions from a fragment with no UI and turns the answer into one
 * PermissionRequestResult. The caller sets pendingPermissions before onCreate runs. onCreate then
 * asks for them with request code 1, or dismisses at once if none were set. The answer arrives
 * through onRequestPermissionsResult or onActivityResult, and both feed handlePermissionResult,
 * which completes permissionResult and dismisses. requestPermissions() suspends on that result and
 * also dismisses when it returns or is cancelled.
 */
package app.permission

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import androidx.core.app.ActivityCompat
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.job
import results.PermissionDenied
import results.PermissionGranted
import results.PermissionRequestResult

class PermissionRequestFragment : DialogFragment() {

    /**
     * Created as a child of the lifecycle scope's job, so destroying the fragment cancels it and a
     * suspended requestPermissions() throws CancellationException.
     */
    @JvmField
    val permissionResult = CompletableDeferred<PermissionRequestResult>(lifecycleScope.coroutineContext.job)
    @JvmField
    var pendingPermissions: Array<String>? = null


    @Suppress("DEPRECATION")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A headless fragment: it asks for the permissions and shows nothing itself.
        showsDialog = false
        pendingPermissions?.also {
            requestPermissions(it, 1)
        } ?: dismissAllowingStateLoss()
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        handlePermissionResult(grantResults)
    }

    suspend fun requestPermissions(): PermissionRequestResult = try {
        permissionResult.await()
    } finally {
        runCatching { dismissAllowingStateLoss() }
    }

    fun handlePermissionResult(grantResults: IntArray) {
        // A null list means no request was made, so nothing is completed.
        val permissionsToRequest = pendingPermissions ?: return
        if (grantResults.isEmpty()) {
            // The request was interrupted before the user answered, so it may be asked again.
            permissionResult.complete(PermissionDenied(mayAskAgain = true))
            runCatching { dismissAllowingStateLoss() }
            return
        }
        try {
            // Only the first denial counts. With permissions [CAMERA, RECORD_AUDIO] and results
            // [GRANTED, DENIED], the index is 1, so RECORD_AUDIO is the one checked for a
            // rationale.
            val requestResult = grantResults.indexOfFirst { it != PackageManager.PERMISSION_GRANTED }
                .let { firstDeniedIndex ->
                    if (firstDeniedIndex == -1) PermissionGranted
                    else {
                        val denied = permissionsToRequest[firstDeniedIndex]
                        var shouldShowRationale = false
                        val host = activity
                        if (host != null) {
                            // Below API 33 (TIRAMISU), no rationale check is made for
                            // POST_NOTIFICATIONS, so shouldShowRationale stays false for it.
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU || !TextUtils.equals(Manifest.permission.POST_NOTIFICATIONS, denied)) {
                                shouldShowRationale = ActivityCompat.shouldShowRequestPermissionRationale(host, denied)
                            }
                        }
                        // A rationale is shown only while the permission may still be asked for.
                        if (shouldShowRationale)
                            PermissionDenied(mayAskAgain = true)
                        else
                            PermissionDenied()
                    }
                }
            // Only the first complete takes effect; later calls return false and leave the result
            // unchanged.
            permissionResult.complete(requestResult)

        } finally {
            dismissAllowingStateLoss()
        }
    }

    @Suppress("DEPRECATION")
    override fun onActivityResult(requestCode: Int, resultCode: Int, intent: Intent?) {
        // A null intent or missing extras throws here instead of completing the result.
        val grantResults = checkNotNull(intent)
            .extras!!
            .get("grantResult") as IntArray
        handlePermissionResult(grantResults)
    }
}
