/*
 * Keeps the app's settings in the package-named preferences file. Each property is delegated to a
 * Preference or LongPreference with its own key and default, so reading or assigning a property
 * reads or writes that file.
 */
package app.chat.media

import android.content.Context
import android.content.SharedPreferences
import app.billing.BillingManager
import app.config.RemoteConfigLoader
import kotlin.reflect.KProperty

@Suppress("unused")
class AppSettings(context: Context, val billingProvider: BillingManager) {

    private val prefs: SharedPreferences = context.getSharedPreferences("${context.packageName}_preferences", Context.MODE_PRIVATE)

    var chatCreated: Boolean by Preference(prefs,"chat_created", false)
    var deviceId: String by Preference(prefs,"devid", "")
    var ocrAvailable: Boolean by Preference(prefs,"ocr_available", false)

    /**
     * The remote default is fetched once, when this object is built and the delegate is created.
     */
    var freeMessages: Int by Preference(prefs,"free_messages", RemoteConfigLoader.loadAppConfig().dailyFreeMessages)
    var lastDayFreeMsg: Int by Preference(prefs,"last_date", -1)
    var rewardCount: Int by Preference(prefs,"reward_count", 3)
    var lastDayReward: Int by Preference(prefs,"last_date_reward", -1)

    var rateLaterTime by LongPreference(prefs,"rate_later_time", 0)
    var isRated: Boolean by Preference(prefs,"is_rated", false)
    var isOnboardingShowed: Boolean by Preference(prefs,"is_onboarding_showed", false)
    var isSpeakEnable: Boolean by Preference(prefs,"is_speak_enable", false)
    var isColor: Boolean by Preference(prefs,"is_color_ai_msg", true)

    var chatFontSize: Int by Preference(prefs,"chat_font_size", 15)

    /**
     * LongPreference writes its default back on any read that matches it, so the first read saves
     * the construction time.
     */
    var appLastOpenTime: Long by LongPreference(prefs,"app_last_open_time",System.currentTimeMillis())

    fun getChatFontSizeSp(): Float = chatFontSize.toFloat()
}
