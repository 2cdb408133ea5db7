/*
 * Writes the chat recycler to a JPEG in the cache directory and opens the system share sheet with
 * it, showing a progress dialog meanwhile. A child delay job is started first, so the dialog stays
 * up for at least 500 ms however quickly the export finishes. The dialog is dismissed before the
 * content URI is made and the chooser starts.
 */
package app.chat.handlers

import android.content.Intent
import app.chat.dialogs.LoadingDialogFragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.torrinix.ai.chat.ui.activities.ChatActivity
import app.chat.media.exportItemsToFile
import app.chat.media.getFileUri
import uz.yordamchi.azizbek.R
import java.io.File

suspend fun CoroutineScope.shareImageJob(activity: ChatActivity) {
    // Keeps the progress dialog visible for at least 500 ms
    val job = launch { delay(500L) }
    val fragmentManager = activity.supportFragmentManager
    val loadingDialog = LoadingDialogFragment()
    loadingDialog.show(fragmentManager, "progress")
    val timestamp = System.currentTimeMillis().toString()
    // A millisecond timestamp names the file, so shares made at different moments do not overwrite
    // each other.
    val file = File(activity.cacheDir, timestamp + ".jpg")
    val recycler = activity.binding.recycler
    val ids = listOf(R.id.share, R.id.copy, R.id.suggestion, R.id.refresh, R.id.upgradeBtn)
    exportItemsToFile(recycler, file, ids)
    // If the export took 200 ms, join waits about 300 ms more; if it took 800 ms, join returns at
    // once.
    job.join()
    loadingDialog.dismiss()
    val uri = activity.getFileUri(file)
    // The read grant lets the chosen app open the content URI returned by getFileUri.
    val intent = Intent(Intent.ACTION_SEND).setType("image/jpg").addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
    val chatSharing = activity.getString(R.string.msg_chat_sharing)
    val marketUrl = "https://play.google.com/store/apps/details?id=" + activity.packageName
    intent.putExtra(Intent.EXTRA_TEXT, "$chatSharing\n$marketUrl")
    intent.putExtra(Intent.EXTRA_STREAM, uri)
    val title = activity.getString(R.string.share)
    activity.startActivity(Intent.createChooser(intent, title))
}
