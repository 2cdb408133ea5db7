/*
 * Uploads a picked file for the chat and records where it came from. The URI is read in the
 * background into file data, its content stream is uploaded through the activity's fileLoader with
 * progress sent to the listener, and on success the returned file id is stored on the chat view
 * model. The URI is then saved in attachFilesPrefMap under that id, rewritten to a MediaStore
 * files URI when a media id can be found. Any failure clears attachedFileId, and only a finished
 * upload attempt completes the listener and makes the send button clickable again.
 */
package org.torrinix.ai.chat.ui.activities

import android.content.ContentResolver
import android.content.ContentUris
import android.net.Uri
import android.provider.MediaStore
import app.chat.media.logEvent
import app.chat.media.readUriInBackground
import app.ui.binding.InputLayoutBinding
import files.UploadSuccess
import progress.UploadProgressListener

internal suspend fun fileUploadCoroutine(
    activity: ChatActivity,
    uri: Uri,
    successType: String,
    listener: UploadProgressListener,
    uploadBinding: InputLayoutBinding
) {
    val fileData = activity.readUriInBackground(uri)


    // Unreadable URI: hide progress, clear the attachment id and stop before any upload.
    if (fileData == null) {
        activity.hideUploadProgress()
        activity.getChatViewModel().attachedFileId = ""
        return

    }

    val stream = activity.contentResolver.openInputStream(fileData.fileUri)
    // openInputStream can return null, which is handled the same way as unreadable data.
    if (stream == null) {
        activity.hideUploadProgress()
        activity.getChatViewModel().attachedFileId = ""
        return
    }
    // use closes the stream once upload returns or throws.
    val uploadResult = stream.use {
        activity.fileLoader.upload(it, fileData.fileName, fileData.fileSize, listener::setProgress)
    }

    if (uploadResult is UploadSuccess) {

        logEvent(type = "attached_ok")

        logEvent(type = "attached_$successType")

        val fileId = uploadResult.fileId
        activity.getChatViewModel().attachedFileId = fileId

        val prefMap = activity.attachFilesPrefMap
        var path = uri

        // Stays null when no media id can be derived, and then the original URI is stored as the
        // path.
        var mediaID: Long? = null
        when (uri.scheme) {
            // For file URIs the id is found by matching the file path against the DATA column of
            // external MediaStore files; query errors are printed and ignored.
            ContentResolver.SCHEME_FILE -> {
                val projection = arrayOf(MediaStore.Files.FileColumns._ID)
                val selection = MediaStore.Files.FileColumns.DATA + "= ?"
                val selectionArgs = arrayOf(uri.path)

                try {


                    val cursor = activity.contentResolver.query(
                        MediaStore.Files.getContentUri("external"),
                        projection,
                        selection,
                        selectionArgs,
                        null
                    )
                    cursor?.use {
                        it.moveToFirst()
                        val columnIndex = it.getColumnIndexOrThrow(projection[0])
                        mediaID = if (!it.isNull(columnIndex)) it.getLong(columnIndex) else null
                    }

                } catch (ex: Exception) {
                    ex.printStackTrace()
                }

            }

            ContentResolver.SCHEME_CONTENT -> {

                when (uri.authority) {
                    "media" -> {
                        try {

                            // Media provider URIs end in the numeric id, so .../files/42 gives 42;
                            // a non-numeric tail throws and is ignored.
                            mediaID = uri.lastPathSegment?.toLong()
                        } catch (ex: Exception) {
                            ex.printStackTrace()
                        }
                    }

                    "com.android.providers.media.documents" -> {
                        try {
                            // Document ids have the form type:id, so image:42 gives 42; a missing
                            // colon or a non-number throws and is ignored.
                            mediaID =
                                uri.lastPathSegment?.split(":")?.get(1)?.toLong()
                        } catch (ex: Exception) {
                            ex.printStackTrace()
                        }
                    }
                }
            }
        }

        val filesContentUri: Uri = MediaStore.Files.getContentUri("external")
        mediaID?.let {

            path = ContentUris.withAppendedId(filesContentUri, it)
        }

        // The first apply is Kotlin's scope function, and the trailing apply() commits the editor
        // asynchronously.
        synchronized(prefMap) {
            prefMap.prefs.edit().apply {
                putString(fileId, path.toString())
            }.apply()

        }

    } else {
        logEvent(type = "attached_error")
        activity.hideUploadProgress()
        activity.getChatViewModel().attachedFileId = ""
    }

    listener.complete()
    uploadBinding.sendButton.isClickable = true
}
