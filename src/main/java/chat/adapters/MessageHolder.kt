package chat.adapters

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import app.adapter.ChatClickListener
import app.chat.media.AppSettings
import app.chat.media.TtsManager
import app.prefs.AttachFilesPrefMap

/**
 * The item view is the binding's root. Speech, settings and file state stay with the row.
 */
internal class MessageHolder(
    val binding: ViewBinding,
    val prefManager: AppSettings,
    val messageSpeaker: TtsManager,
    val attachFilesPrefMap: AttachFilesPrefMap,
    val chatClickListener: ChatClickListener,
) : RecyclerView.ViewHolder(binding.root) {

    /**
     * While on, binding the last row scrolls the list to it.
     */
    var autoScrollEnabled = true
        private set

    fun setAutoScrollEnabled(enabled: Boolean) {
        autoScrollEnabled = enabled
    }

    /**
     * Binds the row at position for drawing it off screen: the views with the ids in hiddenIds are
     * hidden and the row is laid out at the list's width.
     */
    fun bindCapture(hiddenIds: List<*>, position: Int, itemView: View, recyclerView: RecyclerView) {
        recyclerView.adapter?.onBindViewHolder(this, position)
        for (id in hiddenIds) {
            itemView.findViewById<View>(id as Int)?.visibility = View.GONE
        }
        itemView.measure(
            View.MeasureSpec.makeMeasureSpec(recyclerView.width, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
        )
        itemView.layout(0, 0, itemView.measuredWidth, itemView.measuredHeight)
    }
}
