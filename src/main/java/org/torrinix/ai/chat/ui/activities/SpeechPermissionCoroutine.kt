package org.torrinix.ai.chat.ui.activities

import android.Manifest
import android.content.pm.PackageManager
import app.chat.dialogs.InputCallbackResult
import app.chat.dialogs.SpeechAction
import app.chat.dialogs.SpeechDialog
import app.chat.handlers.ChatInputActionListener
import androidx.core.content.ContextCompat
import permissions.PermissionHelper

/**
 * Requests microphone permission and, once it is granted, opens the speech dialog and routes its
 * results into the chat input. The dialog reports send and stop as fragment results keyed by
 * SpeechAction, each carrying the recognized text, and a ChatInputActionListener on the input
 * field handles them. If the permission is refused, nothing is shown.
 */
internal suspend fun speechPermissionCoroutine(activity: ChatActivity) {

    val fm = activity.supportFragmentManager

    val permission = Manifest.permission.RECORD_AUDIO

    PermissionHelper.requestPermission(
        fm = fm,
        lifecycle = activity.lifecycle,
        permission = permission
    )

    val hasAudioRecording =
        ContextCompat.checkSelfPermission(activity, permission) == PackageManager.PERMISSION_GRANTED

    if (hasAudioRecording) {

        val editText = activity.getChatBinding().inputLayout.input
        val listener = ChatInputActionListener(editText, activity)

        val dialog = SpeechDialog()
        dialog.show(activity.supportFragmentManager, "speech_dialog")

        // Both listeners are tied to the activity lifecycle, and a missing text extra becomes an
        // empty string.
        activity.supportFragmentManager.setFragmentResultListener(
            SpeechAction.SEND.key,
            activity
        ) { _, bundle ->
            listener.invoke(InputCallbackResult.SEND, bundle.getString("text").orEmpty())
        }

        activity.supportFragmentManager.setFragmentResultListener(
            SpeechAction.STOP.key,
            activity
        ) { _, bundle ->
            listener.invoke(InputCallbackResult.STOP, bundle.getString("text").orEmpty())
        }
    }
}
