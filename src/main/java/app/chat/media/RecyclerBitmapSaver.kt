/*
 * Renders the given RecyclerView items into one bitmap and writes it as a JPEG at quality 50,
 * overwriting outputFile.
 */
package app.chat.media

import android.graphics.Bitmap
import androidx.recyclerview.widget.RecyclerView
import java.io.File
import java.io.FileOutputStream

class RecyclerBitmapSaver(private val recyclerView: RecyclerView, private val items: List<Any?>, private val outputFile: File) {
    suspend fun save() {
        val bitmap = captureItemsToBitmap(recyclerView, items)
        // A null bitmap writes nothing and leaves any existing file untouched.
        bitmap?.let {
            outputFile.parentFile?.mkdirs() // Ensure directory exists
            FileOutputStream(outputFile.absolutePath).use { out ->
                it.compress(Bitmap.CompressFormat.JPEG, 50, out)
            }
        }
    }
}
