/*
 * Turns an image URI into a downscaled JPEG in the app cache and describes it as FileData. The
 * stream is decoded, passed to rotateBitmap by the angle in its EXIF orientation tag, then shrunk
 * by resizeWithGlide. The result is compressed at quality 90 into a file named by the current time
 * in milliseconds. A failure to open or decode the image, or a null resize result, returns null.
 */
package app.chat.media

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import androidx.exifinterface.media.ExifInterface
import java.io.File
import java.io.FileOutputStream
import app.chat.model.FileData

suspend fun loadImageFileData(context: Context, uri: Uri): FileData? {
    val contentResolver = context.contentResolver

    var bitmap: Bitmap? = null

    //trying to get the image
    bitmap  = try {
        // The !! turns a null stream into an exception, which the outer catch logs and maps to
        // null.
        contentResolver.openInputStream(uri)!!
            .use { inputStream ->
                val image = BitmapFactory.decodeStream(inputStream)

                // rotating the image by its exif orientation, keeping it unrotated on failure
                try {
                    // EXIF is read through a separate file descriptor, since the decoder has
                    // already read the input stream.
                    contentResolver.openFileDescriptor(uri, "r")?.use { parcelFileDescriptor ->
                        val exif = ExifInterface(parcelFileDescriptor.fileDescriptor)
                        when (exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL)) {
                            ExifInterface.ORIENTATION_ROTATE_180 -> image!!.rotateBitmap(180f)
                            ExifInterface.ORIENTATION_ROTATE_90 -> image!!.rotateBitmap(90f)
                            ExifInterface.ORIENTATION_ROTATE_270 -> image!!.rotateBitmap(270f)
                            else -> image
                        }
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                    image
                }
            }
    } catch (e: Exception) {
        e.printStackTrace()
        null
    }

    // getting the new bitmap
    bitmap = bitmap?.let{
        // The elvis covers the whole let, so a null bitmap and a null resize both end with null.
        resizeWithGlide(context, it)
    } ?: return null


    // saving the new bitmap to the cache dir
    val msgImageLocation = bitmap.let { bitmap ->

        val imageLocation = context.cacheDir

        // temp image name
        val msgImageName = "${System.currentTimeMillis()}.jpg"

        // temp image file
        val msgImage = File(imageLocation, msgImageName)

        //saving the bitmap to the cache directory as a .jpg file
        FileOutputStream(msgImage).use { imageOutputStream ->
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, imageOutputStream)
            try {
                bitmap.recycle()
            } catch (ex: Exception) {
                ex.printStackTrace()
            }
        }
        msgImage

    }

    // The size is that of the written JPEG, read after use has closed the output stream.
    return FileData(
        fileUri = context.getFileUri(msgImageLocation),
        fileName = msgImageLocation.name,
        fileType = "image/jpeg",
        fileSize = msgImageLocation.length()
    )
}
