package chat.adapters

import android.view.View
import androidx.appcompat.widget.w_2
import androidx.recyclerview.widget.RecyclerView
import app.adapter.ChatClickListener
import app.chat.media.AppSettings
import app.chat.media.TtsManager
import app.prefs.AttachFilesPrefMap

/**
 * The item view is binding.a cast to View, so that value must be a View. Speech, settings and file
 * state stay with the row.
 */
internal class MessageHolder(
    val binding: w_2,
    val prefManager: AppSettings,
    val messageSpeaker: TtsManager,
    val attachFilesPrefMap: AttachFilesPrefMap,
    val chatClickListener: ChatClickListener,
) : RecyclerView.ViewHolder(binding.a as View)
