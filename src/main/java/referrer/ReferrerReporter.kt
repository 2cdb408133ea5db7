/*
 * Once the install referrer service connects, it reads the referrer string and sends it with uuid
 * as query parameters in a GET to /api/referrer on the apiUrl host. The connection is ended as
 * soon as the read finishes or fails, and the request is queued on the OkHttp client with
 * StatsCallback handling the reply.
 */
package referrer

import android.content.Context
import app.chat.media.AppPrefs
import com.android.installreferrer.api.InstallReferrerClient
import com.android.installreferrer.api.InstallReferrerStateListener
import okhttp3.HttpUrl
import okhttp3.OkHttpClient
import okhttp3.Request
import stats.StatsCallback
import uz.yordamchi.azizbek.R

/**
 * Sends the Play install referrer to the stats server once; "send_ref" is set when it is accepted.
 */
class ReferrerReporter(
    private val client: InstallReferrerClient,
    private val context: Context,
    private val uuid: String?,
    private val appPrefs: AppPrefs,
    private val httpClient: OkHttpClient,
    private val kind: Int,
) : InstallReferrerStateListener {

    override fun onInstallReferrerSetupFinished(responseCode: Int) {
        // With any code other than OK, nothing is read or sent.
        if (responseCode != InstallReferrerClient.InstallReferrerResponse.OK) return
        val referrer = try {
            // A failed read is printed and ends the report, so no request is sent.
            client.installReferrer.installReferrer
        } catch (e: Exception) {
            e.printStackTrace()
            return
        } finally {
            // Runs after both a successful and a failed read, so the connection is always ended
            // once a read is tried.
            client.endConnection()
        }
        val url = HttpUrl.Builder()
            .scheme("https")
            .host(context.getString(R.string.apiUrl))
            .addPathSegment("api")
            .addPathSegment("referrer")
            .addQueryParameter("uuid", uuid)
            .addQueryParameter("referrer", referrer)
            .build()
        // Queued asynchronously; this method returns before any reply arrives.
        httpClient.newCall(Request.Builder().url(url).get().build()).enqueue(StatsCallback(appPrefs, true))
    }

    override fun onInstallReferrerServiceDisconnected() {
    }
}
