package app.chat.dialogs

import android.view.View
import com.google.android.material.bottomsheet.BottomSheetBehavior

/**
 * Follows the sheet; the sheet dialog itself closes once the sheet is hidden.
 */
class SheetStateCallback : BottomSheetBehavior.BottomSheetCallback() {
    override fun onStateChanged(bottomSheet: View, newState: Int) {
    }

    override fun onSlide(bottomSheet: View, slideOffset: Float) {
    }
}
