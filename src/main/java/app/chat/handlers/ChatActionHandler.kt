/*
 * Routes chat-screen actions to pickers, OCR and the message input. A fragment result either
 * starts an attachment flow or writes returned text into the input. An attachment flow goes
 * through the camera, gallery or file launcher with a ChatActivityCallback, or starts OCR after
 * disabling the attach button. A returned activity result inserts scanned text, and the scan popup
 * menu passes a captured or picked image Uri to openCropActivity. Each handled choice first logs
 * an analytics event, and all state is read from the activity's launchers and binding.
 */
package app.chat.handlers

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.MenuItem
import android.widget.Toast
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.appcompat.widget.PopupMenu
import androidx.fragment.app.FragmentResultListener
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch
import org.torrinix.ai.chat.ui.activities.ChatActivity
import app.chat.media.logEvent
import uz.yordamchi.azizbek.R

/**
 * Dispatches on kind. With 0, onFragmentResult() handles the attach-type choice; with any other
 * value, it copies a "text" value into the message input. onActivityResult() and onMenuItemClick()
 * do not depend on kind.
 */
class ChatActionHandler(
    private val activity: ChatActivity,
    private val kind: Int
) : FragmentResultListener, ActivityResultCallback<ActivityResult>, PopupMenu.OnMenuItemClickListener {

    override fun onFragmentResult(key: String, bundle: Bundle) {
        when (kind) {
            0 -> {
                // An id that matches none of the four attach types is ignored.
                when (bundle.getInt("id")) {
                    R.id.typeCamera -> {
                        logEvent(null, "click_chat_attach_camera")
                        val launcher = activity.cameraPickLauncher
                        launcher.launch(ChatActivityCallback(activity, 5))
                    }
                    R.id.typeImage -> {
                        logEvent(null, "click_chat_attach_photos")
                        val launcher = activity.galleryPickLauncher
                        launcher.pick(ChatActivityCallback(activity, 3))
                    }
                    R.id.typePdf -> {
                        logEvent(null, "click_chat_attach_pdf")
                        val launcher = activity.filePickLauncher
                        val callback = ChatActivityCallback(activity, 4)
                        val host = launcher.activity
                        // The callback is stored on the launcher before launching, so this pick's
                        // result reaches it; the catches below hand it null instead when the
                        // picker cannot start.
                        launcher.callback = callback
                        // Open the system picker for a single PDF document
                        try {
                            val resultLauncher = launcher.resultLauncher
                            val intent = Intent(Intent.ACTION_GET_CONTENT)
                            // The picker is limited to PDF documents, and EXTRA_ALLOW_MULTIPLE set
                            // to false asks for a single file.
                            intent.type = "application/pdf"
                            intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, false)
                            resultLauncher.launch(intent)
                        } catch (e: ActivityNotFoundException) {
                            // ActivityNotFoundException, thrown when no installed app handles
                            // ACTION_GET_CONTENT for this type, is caught before the general
                            // Exception so it gets its own message.
                            Toast.makeText(host, R.string.no_app_found, Toast.LENGTH_SHORT).show()
                            callback.invoke(null)
                        } catch (e: Exception) {
                            e.printStackTrace()
                            Toast.makeText(host, e.message.toString(), Toast.LENGTH_SHORT).show()
                            callback.invoke(null)
                        }
                    }
                    R.id.typeScan -> {
                        logEvent(null, "click_chat_attach_scan")
                        val attach = activity.binding.inputLayout.attachButton
                        // Made unclickable before the scan is launched, so further taps on attach
                        // are ignored while it is pending.
                        attach.isClickable = false
                        // lifecycleScope cancels startOcr if the activity is destroyed before it
                        // finishes.
                        activity.lifecycleScope.launch { startOcr(activity, attach) }
                    }
                }
            }
            else -> {
                // A missing "text" key gives null, which setText shows as an empty field.
                activity.binding.inputLayout.input.setText(bundle.getString("text"))
            }
        }
    }

    override fun onActivityResult(result: ActivityResult) {
        val scannedText = result.data?.getStringExtra("text")
        // Both conditions are needed: a cancelled scan, or a result without a text extra, leaves
        // the input unchanged and logs nothing.
        if (result.resultCode == Activity.RESULT_OK && scannedText != null) {
            activity.binding.inputLayout.input.setText(scannedText)
            logEvent(null, "chat_insert_scanned_text")
        }
    }

    override fun onMenuItemClick(menuItem: MenuItem): Boolean {
        when (menuItem.itemId) {
            R.id.camera -> {
                logEvent(null, "click_chat_scan_camera")
                val launcher = activity.cameraPickLauncher
                // Unlike the attach flow, these lambdas pass the returned value straight to
                // openCropActivity as a Uri.
                launcher.launch { activity.openCropActivity(it as Uri) }
            }
            R.id.gallery -> {
                logEvent(null, "click_chat_scan_gallery")
                val launcher = activity.galleryPickLauncher
                launcher.pick { activity.openCropActivity(it as Uri) }
            }
        }
        // Returning true for every item, handled or not, marks the click as consumed.
        return true
    }
}
