/*
 * Handles chat menu picks. The color item refreshes the message adapter. The font size item opens
 * a popup whose slider changes the chat font size.
 */
package app.chat.handlers

import android.view.View
import android.view.ViewGroup
import app.chat.menu.FontSizePopup
import app.chat.menu.FontSizeSliderListener
import org.torrinix.ai.chat.ui.activities.ChatActivity
import uz.yordamchi.azizbek.R

/**
 * itemId is the id of the chosen menu item. anchorView positions the font size popup.
 */
class ChatMenuItemListener(private val activity: ChatActivity, private val anchorView: View) : Function1<Any?, Unit> {
    override fun invoke(itemId: Any?) {
        val id = itemId as Int
        // Any item id other than color and fontSize is ignored.
        if (id == R.id.color) {
            activity.getMessageAdapter().refresh()
        } else if (id == R.id.fontSize) {
            val popup = FontSizePopup(activity)
            val fontSizeApplier = ChatComponentProvider(activity, 0)
            val popupBinding = popup.binding
            val slider = popupBinding.sizeSlider
            val prefs = popup.settings
            // The slider and its label both start from the stored size, so the popup opens showing
            // the current value.
            slider.value = prefs.getChatFontSizeSp()
            popupBinding.fontSize.setText(prefs.getChatFontSizeSp().toString())
            // The listener gets a kind 0 ChatComponentProvider, which refreshes the messages and
            // input text size each time it is invoked.
            val sliderListener = FontSizeSliderListener(popup, fontSizeApplier)
            popupBinding.sizeSlider.addOnChangeListener(sliderListener)
            popup.setContentView(popupBinding.root)
            popup.popupWindow.width = ViewGroup.LayoutParams.MATCH_PARENT
            val displayMetrics = activity.resources.displayMetrics
            val density = displayMetrics.density
            // Turns 100 dp into pixels and negates the result to lift the popup above the anchor.
            // At density 2.0 this is -200 px.
            val offsetY = -(100 * density).toInt()
            popup.showAsDropDown(anchorView, 0, offsetY)
        }
    }
}
