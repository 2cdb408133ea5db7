/*
 * Mirrors each speaking-state change into the activity until the coroutine is cancelled.
 */
package org.torrinix.ai.chat.ui.activities

internal suspend fun messageSpeakerObserverCoroutine(activity: ChatActivity) {

    activity.messageSpeaker.speakStateView.collect { isSpeaking ->
        activity.setSpeakingNow(isSpeaking)
    }
}
