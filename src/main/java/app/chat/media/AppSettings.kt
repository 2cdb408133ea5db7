package app.chat.media

import android.content.Context
import android.content.SharedPreferences
import androidx.appcompat.widget.b0_2
import app.billing.BillingManager
import app.config.RemoteConfigLoader
import kotlin.reflect.KProperty

@Suppress("unused")
class AppSettings(context: Context, val billingProvider: BillingManager) {

    /**
     * This uses the same file name as Android's default shared preferences, so these keys share
     * that file.
     */
    private val prefs: SharedPreferences = context.getSharedPreferences("${context.packageName}_preferences", Context.MODE_PRIVATE)

    val isChatCreated: Boolean by a4.r_2(11, prefs,"chat_created", false)
    val devid: String by n3.c_2(prefs,"devid", "", 19)
    val ocrAvailable: Boolean by a4.r_2(11, prefs,"ocr_available", false)

    /**
     * The remote default is loaded when AppSettings is constructed, not on each read.
     */
    val freeMessages: Int by b0_2(prefs,"free_messages", RemoteConfigLoader.loadAppConfig().freeMessages)
    /**
     * This reads -1 until a day value is stored.
     */
    val lastDayFreeMsg: Int by b0_2(prefs,"last_date", -1)
    val rewardCount: Int by b0_2(prefs,"reward_count", 3)
    val lastDayReward: Int by b0_2(prefs,"last_date_reward", -1)

    var rateLaterTime by LongPreference(prefs,"rate_later_time", 0)
    val isRated: Boolean by a4.r_2(11, prefs,"is_rated", false)
    val isOnboardingShowed: Boolean by a4.r_2(11, prefs,"is_onboarding_showed", false)
    val isSpeakEnable: Boolean by a4.r_2(11, prefs,"is_speak_enable", false)
    val isColor: Boolean by a4.r_2(11, prefs,"is_color_ai_msg", true)

    val chatFontSize: Int by b0_2(prefs,"chat_font_size", 15)

    /**
     * The default is the construction time, and LongPreference writes it back on first read.
     */
    private var appLastOpenTime: Long by LongPreference(prefs,"app_last_open_time",System.currentTimeMillis())
}

// Lets the shared preference holders act as read-only property delegates
private operator fun a4.r_2.getValue(thisRef: Any, property: KProperty<*>): Boolean = c(thisRef, property) as Boolean

private operator fun n3.c_2.getValue(thisRef: Any, property: KProperty<*>): String = l(thisRef, property) as String

/**
 * Any stored Number becomes an Int, and Long values outside Int range are truncated.
 */
private operator fun b0_2.getValue(thisRef: Any, property: KProperty<*>): Int = (c(thisRef, property) as Number).toInt()
