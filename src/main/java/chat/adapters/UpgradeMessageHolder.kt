/*
 * Holds the upgrade prompt row and wires its upgrade button to the listener's onUpgradeClick.
 */
package chat.adapters

import androidx.recyclerview.widget.RecyclerView
import app.adapter.ChatClickListener
import app.chat.media.AppSettings
import app.ui.binding.MessageUpgradeBinding
import android.view.View

internal class UpgradeMessageHolder(
    val binding: MessageUpgradeBinding, val prefManager: AppSettings, val clickListener: ChatClickListener
) : RecyclerView.ViewHolder(binding.rootView) {
    init {
        // This is set once in init, so a recycled holder keeps the same listener without
        // rebinding.
        binding.upgradeBtn.setOnClickListener(
            View.OnClickListener { clickListener.onUpgradeClick() }
        )
    }
}
