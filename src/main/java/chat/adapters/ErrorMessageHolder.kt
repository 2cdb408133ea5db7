/*
 * Holds an error row's binding with its settings and chat click listener, rooted at the binding's
 * rootView.
 */
package chat.adapters

import androidx.recyclerview.widget.RecyclerView
import app.adapter.ChatClickListener
import app.chat.media.AppSettings
import app.ui.binding.MessageErrorBinding

internal class ErrorMessageHolder(val binding: MessageErrorBinding, val prefManager: AppSettings, val clickListener: ChatClickListener) : RecyclerView.ViewHolder(binding.rootView)
