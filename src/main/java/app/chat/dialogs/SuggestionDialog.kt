/*
 * Bottom sheet of chat suggestions with a close button. Suggestion and tab taps go to
 * SuggestionClick, which returns a picked suggestion under the "suggestion" result key.
 */
package app.chat.dialogs

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import app.ui.binding.DialogSuggestionBinding

class SuggestionDialog : BottomSheetFragment() {

    init {
        needsExpand = false
    }

    /**
     * The binding is safe to cast here because onCreateView has just set it from createBinding.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        (binding as DialogSuggestionBinding).closeButton.setOnClickListener(
            View.OnClickListener { dismiss() }
        )
        (binding as DialogSuggestionBinding).suggestionLayout.setSuggestionClickListener(SuggestionClick(this, 0))
        (binding as DialogSuggestionBinding).suggestionLayout.setSuggestionTabClickListener(SuggestionClick(this, 1))
    }

    override fun createBinding(inflater: LayoutInflater, group: ViewGroup?): ViewBinding {
        return DialogSuggestionBinding.inflate(inflater, group, false)
    }
}
