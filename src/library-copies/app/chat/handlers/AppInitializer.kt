/*
 * Runs app-wide startup for the splash screen: it refreshes purchases, initializes text
 * recognition and chat, starts the remote-config fetch and activation, reports install statistics
 * and the install referrer, initializes mobile ads and refreshes home-screen widgets. A UUID kept
 * in AppPrefs is created on first run and sent with both reports, and the httpClient built here is
 * shared by the stats request and ReferrerReporter. The stats and referrer steps run only while
 * their preference key is absent. The widget refresh runs only while WidgetUpdateFlag.sent is
 * false.
 */
package app.chat.handlers

import android.appwidget.AppWidgetManager
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.os.RemoteException
import com.android.installreferrer.api.InstallReferrerClient
import com.google.android.gms.internal.ads.em
import com.google.android.gms.internal.ads.mm0
import com.google.android.gms.internal.ads.oa0
import com.google.android.gms.internal.ads.qm0
import com.google.android.gms.internal.ads.uc_2
import com.google.android.gms.internal.ads.uf_2
import com.google.android.gms.internal.ads.ug
import common.WidgetUpdateFlag
import app.config.ActionHandler
import config.ConfigTaskListener
import app.config.SuccessCallback
import core.AppContext
import i5.y0_2
import i5.z1_2
import java.util.Collections
import java.util.LinkedHashMap
import java.util.UUID
import org.torrinix.ai.chat.ui.activities.Splash
import org.torrinix.ai.chat.ui.widget.Widget4x1
import referrer.ReferrerReporter
import stats.StatsCallback
import app.chat.media.AppPrefs
import uz.yordamchi.azizbek.R

class AppInitializer(private val context: Splash, private val ctx: Context) : () -> Unit {

    override fun invoke() {
        context.billingProvider.refreshPurchases()
        context.textRecognizerHelper.initialize()
        context.chatServer.initChat()

        // Fetch and activate the remote config
        val remoteConfig = (v8.f_2.c().b(ma.e_2::class.java) as ma.e_2).a()
        val fetchHandler = remoteConfig.g
        val metadata = fetchHandler.g
        val minimumFetchInterval = metadata.a.getLong("minimum_fetch_interval_in_seconds", na.h_2.i)
        // Copying the handler's map means the fetch-type header is added only to this fetch's
        // headers, and fetchHandler.h itself stays unchanged.
        val headers = HashMap(fetchHandler.h)
        headers["X-Firebase-RC-Fetch-Type"] = "${na.g.BASE.a()}/1"
        val fetchTask = fetchHandler.e.b()
                .f(fetchHandler.c, g9.a_2(fetchHandler, minimumFetchInterval, headers))
                .k(e9.j.INSTANCE, m9.a_2(2))
        // The success callback and ConfigTaskListener below are attached to activateTask, the last
        // task in the chain built from fetchTask.
        val activateTask = fetchTask.k(remoteConfig.c, ma.a_2(remoteConfig))
        activateTask.d(q7.i.a, SuccessCallback(0, ActionHandler(0)))
        activateTask.l(ConfigTaskListener(0))

        val appPrefs = AppPrefs(ctx)
        val httpClient = okhttp3.u_2(okhttp3.t_2())
        val prefs = appPrefs.prefs
        // The UUID is created only once. apply() updates the in-memory preferences at once, so the
        // getString just below already sees the new value while the disk write finishes later.
        if (!prefs.contains("uuid")) {
            val editor = prefs.edit()
            editor.putString("uuid", UUID.randomUUID().toString())
            editor.apply()
        }
        val uuid = prefs.getString("uuid", "")

        // Report install statistics once
        if (!prefs.contains("send_stat")) {
            // installer becomes "unknown" only when the getInstallerPackageName call throws.
            var installer: String
            try {
                ctx.packageManager.getInstallerPackageName(ctx.packageName)
                installer = "com.android.vending"
            } catch (e: Exception) {
                e.printStackTrace()
                installer = "unknown"
            }
            // -1 stands for an availability check that threw; otherwise gpStatus is whatever
            // d6.c_2.d.c returned.
            val gpStatus = try {
                d6.c_2.d.c(ctx, d6.d_2.a)
            } catch (e: Exception) {
                e.printStackTrace()
                -1
            }
            val urlBuilder = uc_2()
            urlBuilder.i("https")
            urlBuilder.f(ctx.getString(R.string.apiUrl))
            urlBuilder.a("api")
            urlBuilder.a("stats")
            urlBuilder.b("uuid", uuid)
            urlBuilder.b("gpstatus", gpStatus.toString())
            urlBuilder.b("version", "4.4.2")
            urlBuilder.b("installer", installer)
            val url = urlBuilder.c()
            val tags = LinkedHashMap<Class<*>, Any>()
            // ArrayList(20) only reserves capacity, so the list is empty and requestHeaders is
            // built from a zero-length array.
            val requestHeaders = okhttp3.n_2(ArrayList<String>(20).toTypedArray())
            val requestTags: Map<Class<*>, Any> = if (tags.isEmpty()) {
                emptyMap()
            } else {
                Collections.unmodifiableMap(LinkedHashMap(tags))
            }
            // The request is a GET with a null body and the requestTags map from above.
            val request = okhttp3.x_2(url, "GET", requestHeaders, null, requestTags)
            de.h_2(httpClient, request).d(StatsCallback(appPrefs, false))
        }

        // Like the stats block, this runs on every call until something stores send_ref, because
        // this method never writes that key.
        if (!prefs.contains("send_ref")) {
            val installReferrerClient = InstallReferrerClient.newBuilder(ctx).build()
            installReferrerClient.startConnection(
                    ReferrerReporter(installReferrerClient, ctx, uuid, appPrefs, httpClient, 14))
        }

        // Mobile Ads initialization
        val settingManager = z1_2.i()
        // The labelled run block lets return@initAds skip the rest of ads setup without leaving
        // invoke, so the widget refresh below still runs.
        run initAds@{
            // Both flags are read and a is set under the same lock on d, so only one concurrent
            // caller gets past this block; later calls return while a or c is true.
            synchronized(settingManager.d) {
                if (settingManager.a) {
                    return@initAds
                }
                if (settingManager.c) {
                    return@initAds
                }
                settingManager.a = true
            }
            synchronized(settingManager.e) {
                // A RemoteException from these three calls is only logged, and setup still
                // continues with uf_2.a and the thread choice below.
                try {
                    settingManager.e(ctx)
                    (settingManager.f as y0_2).T3(oa0(settingManager, 1))
                    (settingManager.f as y0_2).P2(em())
                } catch (e: RemoteException) {
                    m5.g.j("MobileAdsSettingManager initialization failed", e)
                }
                uf_2.a(ctx)
                // There are three paths. With ug.a and the uf_2.ha setting both true, a task is
                // run on executor m5.a_2.a. With ug.b and that setting true, it runs on m5.a_2.b.
                // Otherwise r(ctx) runs synchronously on the calling thread.
                if ((ug.a.r() as Boolean) && (i5.r_2.d.c.a(uf_2.ha) as Boolean)) {
                    m5.g.d("Initializing on bg thread")
                    m5.a_2.a.execute(mm0(settingManager, 16, ctx))
                } else if ((ug.b.r() as Boolean) && (i5.r_2.d.c.a(uf_2.ha) as Boolean)) {
                    m5.a_2.b.execute(qm0(settingManager, 16, ctx))
                } else {
                    m5.g.d("Initializing on calling thread")
                    settingManager.r(ctx)
                }
            }
        }

        // Refresh the home screen widgets once
        if (!WidgetUpdateFlag.sent) {
            // sent is set before the broadcast, so a later invoke skips this block.
            WidgetUpdateFlag.sent = true
            val appWidgetIds = (AppContext.get().getSystemService("appwidget") as AppWidgetManager)
                    .getAppWidgetIds(ComponentName(ctx, Widget4x1::class.java))
            // The explicit intent targets Widget4x1 and carries the ids of every placed instance,
            // so each of them receives the APPWIDGET_UPDATE request.
            val intent = Intent(ctx, Widget4x1::class.java)
            intent.action = "android.appwidget.action.APPWIDGET_UPDATE"
            intent.putExtra("appWidgetIds", appWidgetIds)
            ctx.sendBroadcast(intent)
        }
    }
}
