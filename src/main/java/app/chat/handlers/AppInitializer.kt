/*
 * Runs app-wide startup for the splash screen: purchase refresh, text recognition and chat setup,
 * a Firebase Remote Config fetch-and-activate, install statistics, the Play install referrer,
 * Mobile Ads initialization and a home-screen widget refresh. A UUID stored in AppPrefs is created
 * on first run and sent with the stats request and to ReferrerReporter, and one OkHttpClient
 * serves both. The stats and referrer steps repeat on each call while their preference key is
 * absent. The widget refresh happens only while WidgetUpdateFlag.sent is false.
 */
package app.chat.handlers

import android.appwidget.AppWidgetManager
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.os.RemoteException
import com.android.installreferrer.api.InstallReferrerClient
import com.google.android.gms.ads.MobileAds
import com.google.android.gms.common.GoogleApiAvailability
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import common.WidgetUpdateFlag
import app.config.ActionHandler
import config.ConfigTaskListener
import app.config.SuccessCallback
import core.AppContext
import java.util.UUID
import okhttp3.HttpUrl
import okhttp3.OkHttpClient
import okhttp3.Request
import org.torrinix.ai.chat.ui.activities.Splash
import org.torrinix.ai.chat.ui.widget.Widget4x1
import referrer.ReferrerReporter
import stats.StatsCallback
import app.chat.media.AppPrefs
import uz.yordamchi.azizbek.R

class AppInitializer(private val splash: Splash, private val appContext: Context) : () -> Unit {

    override fun invoke() {
        splash.billingProvider.refreshPurchases()
        splash.textRecognizerHelper.initialize()
        splash.chatServer.initChat()

        // Fetch and activate the remote config
        val remoteConfig = FirebaseRemoteConfig.getInstance()
        // A failed fetch, with no network for example, leaves the defaults active.
        val activateTask = remoteConfig.fetchAndActivate()
        // Listeners added without an executor run on the main thread. The success callback fires
        // only when the task succeeds, while ConfigTaskListener is called on every completion,
        // including failures.
        activateTask.addOnSuccessListener(SuccessCallback(0, ActionHandler(0)))
        activateTask.addOnCompleteListener(ConfigTaskListener(0))

        val appPrefs = AppPrefs(appContext)
        // A new client is created on each invoke and shared by the stats call and
        // ReferrerReporter.
        val httpClient = OkHttpClient()
        val prefs = appPrefs.prefs
        // apply() updates the in-memory preferences at once, so the getString just below already
        // returns the new UUID while the disk write finishes in the background.
        if (!prefs.contains("uuid")) {
            val editor = prefs.edit()
            editor.putString("uuid", UUID.randomUUID().toString())
            editor.apply()
        }
        val uuid = prefs.getString("uuid", "")

        // Report install statistics once
        if (!prefs.contains("send_stat")) {
            // This block is skipped once prefs holds send_stat, a key this method never writes
            // itself.
            var installer: String
            try {
                appContext.packageManager.getInstallerPackageName(appContext.packageName)
                installer = "com.android.vending"
            } catch (e: Exception) {
                e.printStackTrace()
                installer = "unknown"
            }
            // -1 marks a check that threw; otherwise gpStatus is the ConnectionResult code, where
            // 0 means SUCCESS.
            val gpStatus = try {
                GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(appContext)
            } catch (e: Exception) {
                e.printStackTrace()
                -1
            }
            val urlBuilder = HttpUrl.Builder()
            urlBuilder.scheme("https")
            urlBuilder.host(appContext.getString(R.string.apiUrl))
            urlBuilder.addPathSegment("api")
            urlBuilder.addPathSegment("stats")
            urlBuilder.addQueryParameter("uuid", uuid)
            urlBuilder.addQueryParameter("gpstatus", gpStatus.toString())
            urlBuilder.addQueryParameter("version", "4.4.2")
            urlBuilder.addQueryParameter("installer", installer)
            val url = urlBuilder.build()
            // A GET with no body.
            val request = Request.Builder().url(url).get().build()
            // enqueue runs the call on OkHttp's dispatcher threads and reports to StatsCallback
            // there, so invoke does not block on the network.
            httpClient.newCall(request).enqueue(StatsCallback(appPrefs, false))
        }

        // This runs again on every invoke until something stores send_ref, because this method
        // never writes that key.
        if (!prefs.contains("send_ref")) {
            val installReferrerClient = InstallReferrerClient.newBuilder(appContext).build()
            installReferrerClient.startConnection(
                    ReferrerReporter(installReferrerClient, appContext, uuid, appPrefs, httpClient, 14))
        }

        // Mobile Ads initialization
        MobileAds.initialize(appContext)

        // Refresh the home screen widgets once
        if (!WidgetUpdateFlag.sent) {
            // Setting sent before the broadcast makes any later invoke skip this block.
            WidgetUpdateFlag.sent = true
            val appWidgetIds = (AppContext.get().getSystemService(Context.APPWIDGET_SERVICE) as AppWidgetManager)
                    .getAppWidgetIds(ComponentName(appContext, Widget4x1::class.java))
            // The explicit intent targets Widget4x1 and carries the ids of all its placed
            // instances, so each of them gets an update request.
            val intent = Intent(appContext, Widget4x1::class.java)
            intent.action = AppWidgetManager.ACTION_APPWIDGET_UPDATE
            intent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, appWidgetIds)
            appContext.sendBroadcast(intent)
        }
    }
}
