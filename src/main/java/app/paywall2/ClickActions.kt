/*
 * One click listener whose kind picks the action, with owner and arg cast to the types that action
 * expects, so a mismatched kind, owner or arg fails with ClassCastException only when clicked.
 * Kind 0 switches a paywall between its trial and plain products, 1 starts billing for a given
 * product, 2 swaps the text recognition confirm dialog for the loading dialog, 3 opens a saved
 * chat, 4 toggles speech of an answer, and 5 or any other value routes suggestion clicks to the
 * SuggestionView.
 */
package app.paywall2

import android.content.Intent
import android.speech.tts.TextToSpeech
import android.view.View
import android.widget.CompoundButton
import androidx.appcompat.app.AppCompatActivity
import app.billing.PremProduct
import app.chat.dialogs.TextRecognLoadConfirmDialog
import app.chat.dialogs.TextRecognLoadDialog
import app.chat.media.SpeakCallback
import app.chat.media.TtsInitListener
import app.chat.media.logEvent
import app.chat.media.markAsHistory
import chat.adapters.HistoryDetailHolder
import chat.adapters.MessageHolder
import chat.adapters.SuggestionHolder
import chat.adapters.SuggestionTitleHolder
import app.chat.model.ChatMessage
import app.chat.model.MessageSnapshot
import app.chat.model.SuggestionItem
import app.chat.model.SuggestionTitleItem
import org.torrinix.ai.chat.helpers.SuggestionView
import org.torrinix.ai.chat.ui.activities.ChatActivity
import org.torrinix.ai.chat.ui.activities.HistoryActivity
import org.torrinix.ai.chat.ui.activities.paywalls.PaywallActivity10

internal class ClickActions(
    private val owner: Any,
    private val kind: Int,
    private val arg: Any
) : View.OnClickListener {

    override fun onClick(view: View?) {
        when (kind) {
            // trial switch click
            0 -> {
                val act = owner as BasePaywallActivity
                val switch = arg as CompoundButton
                logEvent(null, "click_paywall_trial_switch")
                // When the switch reads unchecked the default product is selected; if no trial
                // product was loaded, the first product flagged isDefault is selected by its index
                // instead.
                if (!switch.isChecked) {
                    if (act.defaultProduct == null) {
                        act.products.firstOrNull { it.isDefault }?.let { def ->
                            act.selectProduct(act.products.indexOf(def))
                        }
                    } else {
                        act.selectDefaultProduct()
                    }
                } else {
                    // When checked and the current selection is not the default product, the first
                    // non-default product is chosen; otherwise the product whose id equals
                    // paywallState.default is chosen, with maxOf turning a missing id (indexOf
                    // gives -1) into index 0.
                    if (act.selectedProduct != act.defaultProduct) {
                        act.products.firstOrNull { !it.isDefault }?.let { simple ->
                            act.selectProduct(act.products.indexOf(simple))
                        }
                    } else {
                        act.selectProduct(maxOf(0, act.paywallState.getProductIds().indexOf(act.paywallState.default)))
                    }
                }
                // updateTrialSwitch is an extension declared on the activity, so it needs the
                // activity as receiver to refresh the switch after the new selection.
                with(act) { switch.updateTrialSwitch() }
            }

            // subscription continue
            1 -> {
                val act = owner as PaywallActivity10
                val prod = arg as PremProduct
                // Billing starts for the product carried in arg, not for the activity's current
                // selection.
                act.billingProvider.launchBillingFlow(act, prod.productId)
                logEvent(null, "click_paywall_continue")
            }

            // load ocr
            2 -> {
                val act = owner as AppCompatActivity
                val dialog = arg as TextRecognLoadConfirmDialog
                TextRecognLoadDialog().show(act.supportFragmentManager, "load_ocr")
                dialog.dismiss()
            }

            // history item click
            3 -> {
                val base = owner as HistoryDetailHolder
                val snap = arg as MessageSnapshot
                // The holder's click listener must be a HistoryActivity, which opens ChatActivity
                // marked as history with the snapshot id under chat_id.
                val act = base.historyClickListener as HistoryActivity
                val intent = Intent(act, ChatActivity::class.java)
                intent.markAsHistory()
                intent.putExtra("chat_id", snap.id)
                act.startActivity(intent)
            }

            // speak answer
            4 -> {
                val base = owner as MessageHolder
                val msg = arg as ChatMessage
                with(base.messageSpeaker) {
                    // A second click on the message being spoken stops speech; otherwise, when no
                    // TextToSpeech engine exists yet, one is created whose init listener runs the
                    // callback, else the callback runs at once with 0.
                    if (isSpeakingMessage(msg)) {
                        shutdown()
                    } else {
                        val callback = SpeakCallback(this, msg, 0)
                        if (tts == null) {
                            tts = TextToSpeech(context, TtsInitListener(callback))
                        } else {
                            callback(0)
                        }
                        logEvent(null, "click_chat_answer_speak")
                    }
                }
            }

            // suggestion title click
            5 -> {
                val base = owner as SuggestionTitleHolder
                val sugTitle = arg as SuggestionTitleItem
                val view = base.suggestionTitleClickListener as SuggestionView
                // The title is marked selected before onTitleClick is told about it.
                view.selectTitle(sugTitle)
                view.onTitleClick.invoke(sugTitle)
            }

            // suggestion click
            else -> {
                val base = owner as SuggestionHolder
                val sug = arg as SuggestionItem
                val view = base.clickListener as SuggestionView
                view.onSuggestionClick.invoke(sug)
            }
        }
    }
}
