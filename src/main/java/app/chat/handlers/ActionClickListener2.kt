/*
 * Runs one of three click actions, chosen by kind, and casts payload and owner to the types that
 * branch needs. Kind 0 makes the chat input button clear the text or start a scan. Kind 1 copies a
 * string to the clipboard from the about screen. Any other kind shares a URI from the image
 * preview through a system chooser.
 */
package app.chat.handlers

import android.content.ActivityNotFoundException
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Intent
import android.net.Uri
import android.view.View
import app.ui.binding.InputLayoutBinding
import android.widget.Toast
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch
import app.chat.media.getMimeType
import app.chat.media.logEvent
import org.torrinix.ai.chat.ui.activities.AboutUsActivity
import org.torrinix.ai.chat.ui.activities.ChatActivity
import org.torrinix.ai.chat.ui.activities.ImagePreviewActivity
import uz.yordamchi.azizbek.R

/**
 * A payload or owner of the wrong type for its kind only fails, with a ClassCastException, when
 * the view is clicked.
 */
class ActionClickListener2(private val payload: Any, val kind: Int, private val owner: Any) : View.OnClickListener {
    override fun onClick(v: View) {
        when (kind) {
            // Text that is not empty is cleared. Otherwise the button is made unclickable before
            // startOcr runs in the activity's lifecycle scope, so repeat taps do not start another
            // scan, and startOcr receives the view.
            0 -> { val inputLayout = payload as InputLayoutBinding; val activity = owner as ChatActivity; val input = inputLayout.input; val text = input.text; if (text != null && text.length > 0) { logEvent(null, "click_chat_clear"); input.setText("") } else { logEvent(null, "click_chat_scan"); v.isClickable = false; activity.lifecycleScope.launch { startOcr(activity, v) } } }
            // The clip has the label User and holds the owner string as plain text.
            1 -> { val activity = payload as AboutUsActivity; val devid = owner as String; activity.getSystemService(ClipboardManager::class.java)!!.setPrimaryClip(ClipData.newPlainText("User", devid)) }
            else -> { val activity = payload as ImagePreviewActivity; val uri = owner as Uri; val type = activity.getMimeType(uri); val intent = Intent().apply { action = Intent.ACTION_SEND; setDataAndType(uri, type); putExtra(Intent.EXTRA_STREAM, uri); addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION) }; activity.grantUriPermission("android", uri, Intent.FLAG_GRANT_READ_URI_PERMISSION); try { activity.startActivity(Intent.createChooser(intent, activity.getString(R.string.share))) } catch (e: ActivityNotFoundException) { Toast.makeText(activity, R.string.no_app_found, Toast.LENGTH_SHORT).show() } catch (e: Exception) { e.printStackTrace() } }
        }
    }
}
