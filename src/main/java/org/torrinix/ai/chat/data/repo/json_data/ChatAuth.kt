package org.torrinix.ai.chat.data.repo.json_data

/**
 * The chat server's answer to a device registration; devid is the token of later requests.
 */
data class ChatAuth(val success: Boolean = false, val devid: String = "")
