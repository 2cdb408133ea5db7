/*
 * Holds one list of rows that every setter replaces whole, redrawing all rows each time;
 * subclasses supply the row views.
 */
package app.adapter

import androidx.recyclerview.widget.RecyclerView

/**
 * A list adapter whose rows are the items of messages.
 */
abstract class BaseMessageAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private var items: List<Any?> = emptyList()

    val messages: List<Any?>
        get() = items

    fun initMessages() {
        updateMessages(emptyList())
    }

    fun updateMessages(list: List<Any?>) {
        // The caller's list itself is kept, not a copy.
        items = list
        notifyDataSetChanged()
    }

    fun setData(list: List<Any?>) = updateMessages(list)

    fun setMessages(currentList: List<Any?>) = updateMessages(currentList)

    override fun getItemCount(): Int = items.size
}
