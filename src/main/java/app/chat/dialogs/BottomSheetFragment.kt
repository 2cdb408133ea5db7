/*
 * Base for the app's bottom sheets. Subclasses supply a view binding, and the base keeps it only
 * between view creation and view destruction. On every start it makes the window transparent,
 * opens the sheet fully expanded with no collapsed step, and lets it be swiped away unless it is a
 * LanguageDialog. A subclass can also ask once for the sheet to be stretched to the full screen
 * height.
 */
package app.chat.dialogs

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.viewbinding.ViewBinding
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import uz.yordamchi.azizbek.R

abstract class BottomSheetFragment : BottomSheetDialogFragment() {

    /**
     * Non-null only from onCreateView to onDestroyView; subclasses cast it to their own binding
     * type.
     */
    var binding: ViewBinding? = null
    /**
     * One-shot flag that onStart reads and then clears, so the full-height layout is applied on a
     * single start only.
     */
    var needsExpand = false
    // One callback per sheet, so each onStart adds it only once.
    private val sheetCallback = SheetStateCallback()

    abstract fun createBinding(inflater: LayoutInflater, group: ViewGroup?): ViewBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        createBinding(inflater, container).also { binding = it }.root

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onStart() {
        super.onStart()
        dialog?.let { dlg ->
            dlg.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            // The cast assumes the dialog holds the standard design_bottom_sheet frame.
            val sheet = dlg.findViewById<View>(R.id.design_bottom_sheet) as FrameLayout
            val behavior = BottomSheetBehavior.from(sheet)
            behavior.state = BottomSheetBehavior.STATE_EXPANDED
            behavior.skipCollapsed = true
            // The language picker cannot be swiped away
            val dismissible = this !is LanguageDialog
            behavior.isHideable = dismissible
            behavior.isDraggable = dismissible
            behavior.addBottomSheetCallback(sheetCallback)
        }
        if (needsExpand) {
            needsExpand = false
            val sheetDialog = dialog as? BottomSheetDialog
            val sheetView = sheetDialog?.findViewById<View>(R.id.design_bottom_sheet)
            if (sheetView != null) {
                val behavior = BottomSheetBehavior.from(sheetView)
                val lp = sheetView.layoutParams
                // MATCH_PARENT makes the expanded sheet fill the screen instead of wrapping its
                // content.
                lp.height = ViewGroup.LayoutParams.MATCH_PARENT
                sheetView.layoutParams = lp
                behavior.state = BottomSheetBehavior.STATE_EXPANDED
            }
        }
    }
}
