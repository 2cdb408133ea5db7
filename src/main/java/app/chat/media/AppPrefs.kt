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
            // Seconds become milliseconds, so 60 gives 60000. "HH" is the 24-hour clock.
            SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(Date(input*1000));
        }catch (ex:Exception){
            ex.printStackTrace()
            "";
        }
    }
}
