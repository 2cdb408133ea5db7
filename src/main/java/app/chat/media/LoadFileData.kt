/*
 * Describes a content URI as FileData for a chat attachment. Image types go to loadImageFileData
 * on the IO dispatcher, which re-encodes the picture. Other types are described from one content
 * resolver query, reading name, type and size from the first row. Each value falls back to a
 * second source and then to an empty or zero default, while a failed query or a missing required
 * column gives null.
 */
package app.chat.media

import android.content.Context
import android.net.Uri
import android.provider.MediaStore
import android.provider.OpenableColumns
import android.webkit.MimeTypeMap
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.chat.model.FileData

suspend fun loadFileData(context: Context, uri: Uri): FileData?

{
    val contentResolver = context.contentResolver
    val type = context.getMimeType(uri)

    // The match ignores case, so "IMAGE/PNG" also takes the image path.
    if(type.startsWith("image", true))
    {
        return withContext(Dispatchers.IO){
            loadImageFileData(context, uri)
        }
    }else {

        try {
            // use closes the cursor on every exit, including the early return of FileData.
            contentResolver.query(uri, null, null, null, null)?.use { cursor ->
                // getting the column indexes
                val nameIndex = cursor.getColumnIndexOrThrow(OpenableColumns.DISPLAY_NAME)
                // getColumnIndexOrThrow throws when the provider lacks a column, and the outer catch
                // then returns null for the whole file. The MIME type is optional: -1 when absent.
                val mimeIndex = cursor.getColumnIndex(MediaStore.MediaColumns.MIME_TYPE)
                val sizeIndex = cursor.getColumnIndexOrThrow(OpenableColumns.SIZE)

                if (cursor.moveToFirst()) {
                    // path of the file, if the provider exposes one
                    val dataPath = try {
                        // The data column is optional, so a failed lookup becomes null here
                        // instead of reaching the outer catch; the path only backs up name and
                        // size.
                        cursor.getColumnIndexOrThrow(MediaStore.Images.ImageColumns.DATA).let {
                            if(!cursor.isNull(it)){
                                cursor.getString(it)
                            }else{
                                null
                            }
                        }
                    } catch (e: Exception) {
                        null
                    }

                    // each value falls back to its default when it cannot be read
                    val fileType: String? = try {
                        (mimeIndex < 0 || cursor.isNull(mimeIndex))
                            .let{ it -> if (it) null else cursor.getString(mimeIndex) }
                            ?: MimeTypeMap.getFileExtensionFromUrl(uri.toString())
                    } catch (e: Exception) {
                        ""
                    }

                    // Example: a null display name with dataPath "a/b/report.pdf" gives
                    // "report.pdf"; with no path either, the name is empty.
                    val fileName: String = try {
                        cursor.isNull(nameIndex)
                            .let{ it -> if (it) null else cursor.getString(nameIndex) }
                            ?: (dataPath?.substringAfterLast("/"))
                            ?: ""
                    } catch (e: Exception) {
                        ""
                    }

                    // A null size falls back to the length of the file at dataPath, which
                    // File.length reports as 0 when the file does not exist.
                    val fileSize: Long = try {
                        cursor.isNull(sizeIndex)
                            .let{ it -> if (it) null else cursor.getLong(sizeIndex) }
                            ?: (dataPath?.let { File(it).length() })
                            ?: 0L
                    } catch (e: Exception) {
                        0L
                    }

                    // getting the file data
                    return FileData(
                        fileUri = uri,

                        fileType = fileType!!,

                        fileName = fileName,

                        fileSize = fileSize,

                        )
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
            return null
        }

        // Reached when the query returns no cursor or the cursor has no rows.
        return null
    }
}
