/*
 * Runs chat setup through the server and suspends until it finishes.
 */
package app.chat.repo

import kotlinx.coroutines.CoroutineScope

internal class InitChatAction(private val server: ChatServer) {

    suspend fun create(scope: CoroutineScope) {
        server.createChat()
    }
}
