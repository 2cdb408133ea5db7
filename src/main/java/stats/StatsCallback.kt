package stats

import app.chat.media.AppPrefs
import app.chat.media.FlagSaver
import java.io.IOException
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response

/**
 * Marks the install statistics or the referrer as sent once the server accepts them.
 */
class StatsCallback(private val appPrefs: AppPrefs, private val referrer: Boolean) : Callback {
    override fun onFailure(call: Call, e: IOException) {
        e.printStackTrace()
    }

    override fun onResponse(call: Call, response: Response) {
        response.use {
            if (it.isSuccessful) {
                FlagSaver(appPrefs, if (referrer) 1 else 0).run()
            }
        }
    }
}
