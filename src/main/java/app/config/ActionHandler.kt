/*
 * Maps an integer kind, fixed when the handler is built, to one small callback body that takes a
 * single untyped argument. Most kinds only cast the argument. Some also tag an Intent with a
 * paywall source or a boolean extra, log an event, or mark the intent as history.
 */
package app.config

import android.content.Intent
import android.net.Uri
import androidx.activity.result.ActivityResult
import androidx.activity.OnBackPressedCallback
import app.chat.media.logEvent
import app.chat.media.markAsHistory
import app.chat.media.setPaywallSource
import app.chat.model.SuggestionItem
import app.chat.model.SuggestionTitleItem

// Shared callback body picked by kind; every kind returns Unit except 17, which returns the capitalized string.
class ActionHandler(private val kind: Int) : (Any?)->Any? {

    /**
     * Each branch casts argument to the type its callers pass, so a different type throws
     * ClassCastException before any side effect runs.
     */
    override fun invoke(argument: Any?): Any? {
        // Since kind never changes, one instance always runs the same branch.
        when (kind) {
            // The Boolean is cast but its value is ignored, so the event is logged for both true
            // and false.
            0 -> run {
                val value = argument as Boolean
                logEvent(null, "app_remote_fetch_onsuccess")
            }

            // Kinds 1 to 4, 8, 10, 14 to 16 and 18 to 20 only cast the argument and do nothing
            // else.
            1 -> run {
                argument as ActivityResult
            }

            2 -> run {
                argument as Uri
            }

            3 -> run {
                argument as Uri
            }

            4 -> run {
                argument as String
            }

            // Kinds 5, 6, 7 and 9 differ only in the source string recorded on the Intent.
            5 -> run {
                val intent = argument as Intent
                intent.setPaywallSource("chat")
            }

            6 -> run {
                val intent = argument as Intent
                intent.setPaywallSource("clickUpgrade")
            }

            7 -> run {
                val intent = argument as Intent
                intent.setPaywallSource("limit")
            }

            8 -> run {
                argument as Intent
            }

            9 -> run {
                val intent = argument as Intent
                intent.setPaywallSource("main")
            }

            10 -> run {
                val callback = argument as OnBackPressedCallback
            }

            11 -> run {
                val intent = argument as Intent
                // Kinds 11 and 12 also put a boolean extra before setting the source, so the
                // receiver can tell where it was opened from.
                intent.putExtra("open_from_onboarding", true)
                intent.setPaywallSource("onboard")
            }

            12 -> run {
                val intent = argument as Intent
                intent.putExtra("open_from_splash", true)
                intent.setPaywallSource("start")
            }

            13 -> run {
                val intent = argument as Intent
                intent.markAsHistory()
            }

            14 -> run {
                val value = argument as Boolean
            }

            15 -> run {
                val value = argument as Int
            }

            16 -> run {
                argument as Intent
            }

            // Only index 0 is uppercased. For example, "hello" becomes "Hello", and "" stays ""
            // because the loop never runs. Char.uppercase() returns a String, so 'ß' at the start
            // becomes "SS".
            17 -> run {
                val it = argument as String
                val sb = StringBuilder()
                it.forEachIndexed { index, char ->
                    if (index == 0) sb.append(char.uppercase()) else sb.append(char)
                }
                // This return leaves invoke directly, so kind 17 never reaches the final Unit.
                return sb.toString()
            }

            18 -> run {
                val it = argument as SuggestionItem
            }

            19 -> run {
                val it = argument as SuggestionTitleItem
            }

            20 -> run {
                val uri = argument as Uri
            }

            else -> {
                // Every kind not listed, including negative ones, falls here and needs a Boolean
                // argument.
                val value = argument as Boolean
            }
        }
        return Unit
    }
}
