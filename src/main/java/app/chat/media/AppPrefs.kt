package app.chat.media

import android.content.Context
import android.content.SharedPreferences
import java.text.SimpleDateFormat
import java.util.Date

class AppPrefs(context: Context) {
    val prefs: SharedPreferences = context.getSharedPreferences("APP", Context.MODE_PRIVATE)

    // input is a Unix time in seconds
    fun formatTimestamp(input: Long):String {
        return try {
            // Seconds become milliseconds, so 60 gives 60000. "hh" is a 12-hour clock with no
            // AM/PM marker.
            SimpleDateFormat("yyyy-MM-dd hh:mm:ss").format(Date(input*1000));
        }catch (ex:Exception){
            ex.printStackTrace()
            "";
        }
    }
}
