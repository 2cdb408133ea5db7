package app.permission

import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import androidx.fragment.app.s_2
import d7.p6_2
import app.analytics.q_2
import jd.n_2
import jobs.asJob
import results.PermissionDenied
import results.PermissionGranted
import results.PermissionRequestResult
import splitties.permissions.internal.PermissionRequestFallbackActivity

class PermissionRequestFragment : s_2() {

    @JvmField
    val permissionHelper = n_2(true).also { it.M(this.lifecycle.asJob()) }
    @JvmField
    var pendingPermissions: Array<String>? = null


    override fun B(savedInstanceState: Bundle?) {
        super.B(savedInstanceState)
        pendingPermissions?.also {
            P(it)
        } ?: W()
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        handlePermissionResult(grantResults)
    }

    suspend fun requestPermissions(): PermissionRequestResult = try {
        permissionHelper.b0() as PermissionRequestResult
    } finally {
        runCatching { W() }
    }

    /**
     * With no pending permissions there is nothing to match results against, so no result is
     * delivered.
     */
    fun handlePermissionResult(grantResults: IntArray) {
        val permissionsToRequest = pendingPermissions ?: return
        if (grantResults.isEmpty()) {
            // Nothing was requested, so ask again through the fallback activity
            val fallbackCompanion = PermissionRequestFallbackActivity.a
            val context = p6_2.b()
            val intent = Intent(context, PermissionRequestFallbackActivity::class.java)
            val extrasSpec = (fallbackCompanion.b as q_2).b as PermissionState
            val extras = intent.extras ?: Bundle()
            // The spec writes its properties into the bundle it is bound to
            try {
                extrasSpec.a(extras)
                extrasSpec.permissionNames = permissionsToRequest
            } finally {
                // This runs in finally, so the shared spec is unbound from this bundle even if
                // writing to it throws.
                extrasSpec.a(null)
            }
            intent.replaceExtras(extras)
            d(1, intent)
            return
        }
        try {
            // Result indexes line up with permissionsToRequest. The first entry that is not
            // granted decides the outcome. For example, [GRANTED, DENIED] reports the second
            // permission.
            val requestResult = grantResults.indexOfFirst { it != PackageManager.PERMISSION_GRANTED }
                .let { firstDeniedIndex ->
                    if (firstDeniedIndex == -1) PermissionGranted
                    else {
                        val denied = permissionsToRequest[firstDeniedIndex]
                        var shouldShowRationale = false
                        val host = u
                        if (host != null) {
                            val sdk = Build.VERSION.SDK_INT
                            // For POST_NOTIFICATIONS the rationale check only runs on API 33 and
                            // above, where it is a runtime permission. On older versions it stays
                            // false.
                            if (sdk >= 33 || !TextUtils.equals("android.permission.POST_NOTIFICATIONS", denied)) {
                                val hostActivity = host.e
                                shouldShowRationale = if (sdk >= 32) h0.d_2.a(hostActivity, denied)
                                else if (sdk == 31) h0.c_2.b(hostActivity, denied)
                                else h0.b_2.c(hostActivity, denied)
                            }
                        }
                        if (shouldShowRationale)
                            PermissionDenied()
                        else
                            PermissionDenied()
                    }
                }
            permissionHelper.Q(requestResult)

        } finally {
            W()
        }
    }

    @Suppress("DEPRECATION")
    override fun onActivityResult(requestCode: Int, resultCode: Int, intent: Intent?) {
        // The fallback activity returns results under "grantResult". A null intent throws
        // IllegalStateException, and missing extras throw NullPointerException.
        val grantResults = checkNotNull(intent)
            .extras!!
            .get("grantResult") as IntArray
        handlePermissionResult(grantResults)
    }
}
