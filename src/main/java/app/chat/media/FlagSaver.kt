/*
 * A Runnable that stores "1" under send_stat in AppPrefs for mode 0, and under send_ref otherwise.
 */
package app.chat.media

class FlagSaver(private val owner: AppPrefs, private val mode: Int) : Runnable {
    override fun run() {
        when(mode){
            0-> owner.prefs.edit().putString("send_stat", "1").apply()
            else->owner.prefs.edit().putString("send_ref", "1").apply()
        }
    }

}
