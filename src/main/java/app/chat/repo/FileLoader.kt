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
                if (!server.createChat()) return@withContext IllegalStateException("The chat server is not reachable")
                val body = ProgressBody(stream, size, onProgress)
                val part = MultipartBody.Part.createFormData("file", name, body)
                val response = server.serverApi.upload(server.prefManager.deviceId, part).execute()
                val text = response.body()?.string()
                if (!response.isSuccessful || text == null) return@withContext IllegalStateException("Upload refused: ${response.code()}")
                UploadSuccess(JSONObject(text).getString("file_id"))
            } catch (e: Exception) {
                e.printStackTrace()
                e
            }
        }

    private class ProgressBody(
        private val stream: InputStream,
        private val size: Long,
        private val onProgress: (Int) -> Unit,
    ) : RequestBody() {
        override fun contentType(): MediaType = "application/octet-stream".toMediaType()

        override fun contentLength(): Long = -1

        override fun writeTo(sink: BufferedSink) {
            val buffer = ByteArray(8192)
            var sent = 0L
            while (true) {
                val read = stream.read(buffer)
                if (read < 0) break
                sink.write(buffer, 0, read)
                sent += read
                if (size > 0) onProgress((sent * 100 / size).toInt().coerceAtMost(100))
            }
        }
    }
}
