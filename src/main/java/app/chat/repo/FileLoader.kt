/*
 * Uploads an attachment stream to the chat server as one multipart part, after first making sure a
 * chat exists. The work runs on the IO dispatcher. Percent progress is reported while the body is
 * written. The result is either an UploadSuccess holding the server's file id or the exception
 * that stopped the upload.
 */
package app.chat.repo

import java.io.InputStream
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.MediaType
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okio.BufferedSink
import org.json.JSONObject
import files.UploadSuccess

/**
 * Uploads chat attachments to the chat server.
 */
class FileLoader @Inject constructor(private val server: ChatServer) {

    /**
     * Returns UploadSuccess with the server's file id, or the failure.
     */
    suspend fun upload(stream: InputStream, name: String, size: Long, onProgress: (Int) -> Unit): Any =
        withContext(Dispatchers.IO) {
            try {
                // A false result from createChat becomes the returned exception, and no upload is
                // attempted.
                if (!server.createChat()) return@withContext IllegalStateException("The chat server is not reachable")
                val body = ProgressBody(stream, size, onProgress)
                val part = MultipartBody.Part.createFormData("file", name, body)
                // The device id from the preference manager is used as the token.
                val response = server.serverApi.upload(server.prefManager.deviceId, part).execute()
                // A missing body counts as a refusal, just like a failure status.
                val text = response.body()?.string()
                if (!response.isSuccessful || text == null) return@withContext IllegalStateException("Upload refused: ${response.code()}")
                // If the reply has no file_id string, JSONObject throws and the catch returns that
                // exception.
                UploadSuccess(JSONObject(text).getString("file_id"))
            } catch (e: Exception) {
                e.printStackTrace()
                // Exceptions are returned rather than rethrown, so callers must check the result
                // type.
                e
            }
        }

    /**
     * OkHttp sends a body again when it retries on a fresh connection, so the stream is read once
     * and each attempt writes the same bytes.
     */
    private class ProgressBody(
        private val stream: InputStream,
        private val size: Long,
        private val onProgress: (Int) -> Unit,
    ) : RequestBody() {
        /**
         * The whole stream is read into memory on first use, and only once. It is not closed here.
         */
        private val bytes by lazy { stream.readBytes() }

        override fun contentType(): MediaType = "application/octet-stream".toMediaType()

        /**
         * The length comes from the bytes read, not from the size argument.
         */
        override fun contentLength(): Long = bytes.size.toLong()

        /**
         * A retry calls this again from zero, so reported progress can drop back.
         */
        override fun writeTo(sink: BufferedSink) {
            var sent = 0
            while (sent < bytes.size) {
                // Writes in chunks of at most 8192 bytes, so progress updates between chunks.
                val count = minOf(8192, bytes.size - sent)
                sink.write(bytes, sent, count)
                sent += count
                // Uses the caller's size. For example, 4096 of 8192 bytes reports 50. The result
                // is capped at 100, and a size of 0 or less reports nothing.
                if (size > 0) onProgress((sent * 100L / size).toInt().coerceAtMost(100))
            }
        }
    }
}
