/*
 * Streams one request's reply as parsed objects. connect must run first: it executes the call
 * synchronously and keeps the open response only on success. messages reads that body on the IO
 * dispatcher and emits nothing if no response is held. All instances share one Gson and one HTTP
 * client.
 */
package app.chat.repo

import com.google.gson.Gson
import java.io.IOException
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import org.torrinix.ai.chat.data.repo.json_data.StreamData

/**
 * Opens the streamed reply of one request; the body is one JSON StreamData per line.
 */
class MessageSource(private val request: Request) {
    private var response: Response? = null

    /**
     * Blocks until the server answers; a refused request throws.
     */
    fun connect() {
        val answer = client.newCall(request).execute()
        if (!answer.isSuccessful) {
            // Closing releases the connection before the throw.
            answer.close()
            throw IOException("The chat server answered ${answer.code}")
        }
        response = answer
    }

    fun messages(): Flow<StreamData> = flow {
        val body = response?.body ?: return@flow
        body.use {
            val source = it.source()
            while (true) {
                // Null marks the end of the stream, and use then closes the body.
                val line = source.readUtf8Line() ?: break
                if (line.isBlank()) continue
                emit(gson.fromJson(line, StreamData::class.java))
            }
        }
    }.flowOn(Dispatchers.IO)

    companion object {
        private val gson = Gson()
        private val client = OkHttpClient.Builder().readTimeout(60, TimeUnit.SECONDS).build()
    }
}
