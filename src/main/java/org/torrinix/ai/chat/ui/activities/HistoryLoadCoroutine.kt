/*
 * Forwards each history database emission to the activity until cancelled.
 */
package org.torrinix.ai.chat.ui.activities

suspend fun historyLoadCoroutine(activity: HistoryActivity) {
    activity.appDB.getHistory()
        .collect(activity::onHistoryChanged)
}
