package chat.adapters

import androidx.recyclerview.widget.RecyclerView
import app.adapter.ChatClickListener
import app.chat.media.AppSettings
import app.ui.binding.MessageUpgradeBinding
import com.google.android.material.datepicker.s_2

internal class PickerHolder(
    val binding: MessageUpgradeBinding, val prefManager: AppSettings, val clickListener: ChatClickListener
) : RecyclerView.ViewHolder(binding.rootView) {
    init {
        // The listener is set once, when the holder is created, so rebinding the holder never
        // replaces it.
        binding.upgradeBtn.setOnClickListener(
            s_2(
                this, 12
            )
        )
    }
}
