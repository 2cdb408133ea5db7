/*
 * Shows a horizontal row of suggestion tabs above a vertical list of the selected tab's prompts.
 * The view serves as the click listener of both adapters. Hosts receive taps through the
 * onTitleClick and onSuggestionClick lambdas, which default to doing nothing. selectTitle keeps
 * the selection flags of the tabs in step with the prompt list below them.
 */
package org.torrinix.ai.chat.helpers

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.recyclerview.widget.LinearLayoutManager
import app.adapter.ItemAdapter
import app.chat.model.SuggestionItem
import app.chat.model.SuggestionTitleItem
import app.ui.binding.LayoutSuggestionsBinding
import chat.adapters.SuggestionClickListener
import chat.adapters.TitleClickListener

/**
 * Suggestion tabs above the prompt cards of the selected tab.
 */
class SuggestionView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs), TitleClickListener, SuggestionClickListener {

    /**
     * Passing this as parent with attach true makes the inflated layout the child of this frame.
     */
    private val binding = LayoutSuggestionsBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * The cast picks the ItemAdapter constructor that takes a TitleClickListener; the suggestion
     * adapter below uses the same cast for the other listener.
     */
    private val titleAdapter = ItemAdapter(this as TitleClickListener)

    private val suggestionAdapter = ItemAdapter(this as SuggestionClickListener)

    var onTitleClick: (SuggestionTitleItem) -> Any? = {}

    var onSuggestionClick: (SuggestionItem) -> Any? = {}

    init {
        binding.sugTitleRecycler.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        binding.sugTitleRecycler.adapter = titleAdapter
        binding.suggestionRecycler.layoutManager = LinearLayoutManager(context)
        binding.suggestionRecycler.adapter = suggestionAdapter
        // If a tab already carries isSelected, its prompts are shown at once; with no selected tab
        // the prompt list is left as it is.
        titleAdapter.messages.filterIsInstance<SuggestionTitleItem>().firstOrNull { it.isSelected }?.let(::selectTitle)
    }

    fun setSuggestionClickListener(listener: (SuggestionItem) -> Any?) {
        onSuggestionClick = listener
    }

    fun setSuggestionTabClickListener(listener: (SuggestionTitleItem) -> Any?) {
        onTitleClick = listener
    }

    /**
     * Marks title as the selected tab and shows its prompts.
     */
    fun selectTitle(title: SuggestionTitleItem) {
        // filterIsInstance skips any adapter item that is not a tab.
        for (item in titleAdapter.messages.filterIsInstance<SuggestionTitleItem>()) {
            // Only tabs equal to title end up selected, and every other tab is cleared. This keeps
            // a single highlighted tab when title is unique.
            item.isSelected = item == title
        }
        // The whole list is refreshed because the old and the new selected tabs may be anywhere in
        // it.
        titleAdapter.notifyDataSetChanged()
        // The prompt list is replaced by the selected tab's items.
        suggestionAdapter.setData(title.items)
    }
}
