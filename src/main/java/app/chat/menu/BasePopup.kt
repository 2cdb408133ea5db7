/*
 * Holds one focusable PopupWindow sized to its content and forwards content and anchored display
 * to it. Set the content view before calling showAsDropDown.
 */
package app.chat.menu

import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import androidx.appcompat.app.AppCompatActivity

/**
 * A popup window over the chat screen that closes on an outside touch.
 */
open class BasePopup(val host: AppCompatActivity) {
    val popupWindow = PopupWindow(host).apply {
        width = ViewGroup.LayoutParams.WRAP_CONTENT
        height = ViewGroup.LayoutParams.WRAP_CONTENT
        // Focusable together with outside-touchable lets a tap outside dismiss the window.
        isFocusable = true
        isOutsideTouchable = true
    }

    fun setContentView(view: View) {
        popupWindow.contentView = view
    }

    fun showAsDropDown(anchor: View, xOffset: Int, yOffset: Int) {
        popupWindow.showAsDropDown(anchor, xOffset, yOffset)
    }
}
