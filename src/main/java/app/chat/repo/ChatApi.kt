/*
 * Retrofit declarations for the chat server's three POST calls: create a chat, stream a reply and
 * upload a file. Each returns a Call that the caller must execute.
 */
package app.chat.repo

import okhttp3.MultipartBody
import okhttp3.ResponseBody
import org.torrinix.ai.chat.data.repo.json_data.ChatAuth
import retrofit2.Call
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Query
import retrofit2.http.Streaming

/**
 * The chat server. Its address is the string resource apiUrl with the port apiPort.
 */
interface ChatApi {
    /**
     * Sent as form-urlencoded fields.
     */
    @FormUrlEncoded
    @POST("api/chat/create")
    fun createChat(
        @Field("amp") amp: String,
        @Field("app_id") appId: String,
        @Field("instance") instance: String,
    ): Call<ChatAuth>

    @Streaming
    @FormUrlEncoded
    @POST("api/chat/stream")
    fun streamData(
        @Field("token") token: String,
        @Field("chat_id") chatId: Long,
        @Field("prompt") prompt: String,
        @Field("is_prem") isPrem: String,
    ): Call<ResponseBody>

    /**
     * The token is sent in the query string; the multipart body carries only the file part.
     */
    @Multipart
    @POST("api/files")
    fun upload(@Query("token") token: String, @Part file: MultipartBody.Part): Call<ResponseBody>
}
