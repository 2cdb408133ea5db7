/*
 * Asks for the notification permission on Android 13 and later when it is not yet granted. It logs
 * that the prompt was shown and, if the permission is granted afterwards, that it was allowed. On
 * older versions, or when the permission is already granted, it returns without logging.
 */
package org.torrinix.ai.chat.ui.activities

import android.Manifest
import android.content.pm.PackageManager
import android.os.Build
import app.chat.media.logEvent
import androidx.core.content.ContextCompat
import permissions.PermissionHelper

internal suspend fun pushPermissionCoroutine(activity: MainActivity) {

    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
        return
    }

    val fm = activity.supportFragmentManager

    val hasPush = ContextCompat.checkSelfPermission(
        activity,
        Manifest.permission.POST_NOTIFICATIONS
    ) == PackageManager.PERMISSION_GRANTED

    if (hasPush) {
        return
    }

    logEvent(type = "show_push_request_perm")

    // The permission is checked again right after this call, so the allowed event relies on the
    // call returning only after the user answers.
    PermissionHelper.requestPermission(
        fm = fm,
        lifecycle = activity.lifecycle,
        permission = Manifest.permission.POST_NOTIFICATIONS
    )

    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
        return
    }

    val hasPushAfterRequest = ContextCompat.checkSelfPermission(
        activity,
        Manifest.permission.POST_NOTIFICATIONS
    ) == PackageManager.PERMISSION_GRANTED

    if (hasPushAfterRequest) {
        logEvent(type = "allowed_push_perm")
    }
}
