package app.chat.handlers

import android.view.Gravity
import android.view.View
import com.google.android.gms.internal.ads.vo
import app.chat.dialogs.TextRecognLoadConfirmDialog
import kotlin.NoWhenBranchMatchedException
import org.torrinix.ai.chat.ui.activities.ChatActivity
import uz.yordamchi.azizbek.R

suspend fun startOcr(t: ChatActivity, v: View) {
    // Ordinal 0 shows the image-source menu, 1 opens the load-confirm dialog, 2 shows an error
    // toast-like message.
    when (t.textRecognizerHelper.checkAvailability().ordinal) {
        0 -> {
            val popup = vo(t, v, Gravity.START)
            t.menuInflater.inflate(R.menu.menu_img_source, popup.b as n.j)
            val helper = popup.d as n.s_2
            // show the menu item icons
            helper.h_3 = true
            val menuPopup: n.r_2? = helper.j
            menuPopup?.q(true)
            popup.e = ChatActionHandler(t, 3)
            // When helper.b() is false, f must already be set, or this throws.
            if (!helper.b()) {
                if (helper.f == null) {
                    throw IllegalStateException("MenuPopupHelper cannot be used without an anchor")
                }
                helper.d(0, 0, false, false)
            }
        }

        1 -> TextRecognLoadConfirmDialog().a0(t.z(), "load_ocr_confirm")

        2 -> e7.h_2.a(t, R.string.error_check_ocr).show()

        else -> throw NoWhenBranchMatchedException()
    }
    // Re-enabled after every branch that returns normally; if a branch throws, v stays
    // unclickable.
    v.isClickable = true
}
