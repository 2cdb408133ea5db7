/*
 * A touch listener that hides the chat input's soft keyboard on each finger-down event.
 */
package app.chat.handlers

import android.annotation.SuppressLint
import android.content.Context
import android.view.MotionEvent
import android.view.View
import android.view.inputmethod.InputMethodManager
import org.torrinix.ai.chat.ui.activities.ChatActivity

class HideKeyboardTouchListener(private val activity: ChatActivity) : View.OnTouchListener {
    @SuppressLint("ClickableViewAccessibility")
    override fun onTouch(v: View, event: MotionEvent): Boolean {
        // Every action returns false, so the event is not consumed and the touched view still gets
        // its scrolls and clicks.
        if (event.action == MotionEvent.ACTION_DOWN) {
            val input = activity.binding.inputLayout.input
            // It uses the input's window token, so the keyboard is hidden for the window that
            // holds the chat input.
            val inputMethodManager = input.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            inputMethodManager.hideSoftInputFromWindow(input.windowToken, 0)
            return false
        } else {
            return false
        }
    }
}
