/*
 * Handles the two buttons of the widget offer screen: one goes back, the other asks the launcher
 * to pin a Widget4x1 to the home screen. Pinning needs API 26 or later and a launcher that
 * supports it. A launcher without support gets a toast, while on older versions the click does
 * nothing.
 */
package app.chat.handlers

import android.app.PendingIntent
import android.appwidget.AppWidgetManager
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.os.Build
import android.view.View
import android.widget.Toast
import core.AppContext
import org.torrinix.ai.chat.ui.activities.WidgetOfferActivity
import org.torrinix.ai.chat.ui.widget.Widget4x1
import uz.yordamchi.azizbek.R

/**
 * kind selects the action. 0 delegates to the activity; any other value asks the launcher to pin
 * Widget4x1.
 */
class WidgetOfferClickListener(private val activity: WidgetOfferActivity, private val kind: Int) : View.OnClickListener {

    override fun onClick(view: View) {
            when (kind) {
                0 -> {
                    // Going through the dispatcher lets registered back callbacks handle the press
                    // before the activity's default back action.
                    activity.onBackPressedDispatcher.onBackPressed()
                }
                else -> {
                    val context = activity
                    val service = AppContext.get().getSystemService(Context.APPWIDGET_SERVICE)
                    val appWidgetManager = service as AppWidgetManager
                    // requestPinAppWidget exists only from API 26, so older devices skip the
                    // request without any message.
                    if (Build.VERSION.SDK_INT >= 26) {
                        val isPinSupported = appWidgetManager.isRequestPinAppWidgetSupported
                        if (isPinSupported) {
                            val component = ComponentName(context, Widget4x1::class.java)
                            val intent = Intent(context, Widget4x1::class.java)
                            // FLAG_IMMUTABLE is required for PendingIntents from Android 12.
                            // FLAG_UPDATE_CURRENT reuses any existing PendingIntent with request
                            // code 505 and this intent, and updates its extras.
                            val flags = PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
                            val successCallback = PendingIntent.getBroadcast(context, 505, intent, flags)
                            // The launcher shows its own confirmation, and successCallback is
                            // broadcast to Widget4x1 only if the user adds the widget.
                            appWidgetManager.requestPinAppWidget(component, null, successCallback)
                        } else {
                            Toast.makeText(context, R.string.msg_widget_unsupported, Toast.LENGTH_SHORT).show()
                        }
                    }
                }
            }
    }
}
