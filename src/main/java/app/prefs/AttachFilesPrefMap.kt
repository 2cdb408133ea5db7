package app.prefs

import android.content.Context
import android.content.SharedPreferences
import android.net.Uri

/**
 * The local uri of each uploaded attachment, by the id the chat server gave it.
 */
class AttachFilesPrefMap(context: Context) {
    val prefs: SharedPreferences = context.getSharedPreferences("attach_files", Context.MODE_PRIVATE)

    operator fun get(fileId: String): Uri? = prefs.getString(fileId, null)?.let(Uri::parse)
}
