/*
 * Registers a new chat using two fresh random UUIDs and the system locale's language, then records
 * in settings whether the server accepted it.
 */
package app.chat.repo

import android.content.res.Resources
import java.util.UUID
import org.torrinix.ai.chat.data.repo.json_data.ChatAuth
import kotlinx.coroutines.CoroutineScope

class CreateChatAction(private val server: ChatServer) {

    suspend fun create(scope: CoroutineScope) {
        try {
            val uid = UUID.randomUUID().toString()
            val devid = UUID.randomUUID().toString()
            val api = server.serverApi
            val config = Resources.getSystem().configuration
            // Uses the older single-locale field when the first entry of the list is null.
            val lang = config.locales[0] ?: config.locale

            val resp = api.createChat(
                amp = uid,
                appId = devid,
                instance = lang.language
            ).execute()
            // A missing body becomes a default ChatAuth, and authorization needs both HTTP success
            // and the body's success flag.
            val authData = resp.body() ?: ChatAuth()
            val isAuthorized = resp.raw().isSuccessful && authData.success
            try {
                if (isAuthorized) {
                    // deviceId changes only on success, while chatCreated is written either way.
                    server.prefManager.deviceId = authData.devid
                }
                server.prefManager.chatCreated = isAuthorized
            } catch (ex: Exception) {
                ex.printStackTrace()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
