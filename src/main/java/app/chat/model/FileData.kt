/*
 * Describes one attachment: URI, MIME type or extension, name, byte size.
 */
package app.chat.model

import android.net.Uri

data class FileData(val fileUri: Uri, val fileType: String, val fileName: String, val fileSize: Long)
