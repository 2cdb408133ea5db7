/*
 * For each widget instance the system asks to update, builds a RemoteViews from the 4x1 layout
 * whose frame tap opens ChatActivity with a fixed action, then pushes it to that instance.
 */
package org.torrinix.ai.chat.ui.widget

import android.app.PendingIntent
import android.appwidget.AppWidgetManager
import android.appwidget.AppWidgetProvider
import android.content.Context
import android.content.Intent
import android.widget.RemoteViews
import org.torrinix.ai.chat.ui.activities.ChatActivity
import uz.yordamchi.azizbek.R

class Widget4x1 : AppWidgetProvider() {
    override fun onUpdate(context: Context, appWidgetManager: AppWidgetManager, appWidgetIds: IntArray) {
        for (appWidgetId in appWidgetIds) {
            val widget = RemoteViews(context.packageName, R.layout.widget_4x1)
            // Every instance gets an equal PendingIntent, since the request code and intent match.
            // FLAG_UPDATE_CURRENT reuses it, and FLAG_IMMUTABLE stops the launcher from altering
            // it.
            widget.setOnClickPendingIntent(
                R.id.widgetFrame,
                PendingIntent.getActivity(
                    context,
                    171,
                    Intent(context, ChatActivity::class.java).apply {
                        action = "action_widget_chat"
                    },
                    PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
                )
            )
            appWidgetManager.updateAppWidget(appWidgetId, widget)
        }
    }

    companion object {
        const val zero = 0
    }
}
