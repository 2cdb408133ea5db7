/*
 * Lists stored chats in a recycler: the adapter is created with the activity as its click
 * listener, a lifecycle-scoped coroutine runs historyLoadCoroutine, and onHistoryChanged replaces
 * the adapter's rows with each list it is given.
 */
package org.torrinix.ai.chat.ui.activities

import android.os.Bundle
import androidx.lifecycle.lifecycleScope
import app.adapter.ItemAdapter
import app.chat.database.AppDatabase
import app.chat.handlers.ActionClickListener
import app.chat.handlers.BaseActivity
import app.chat.handlers.BindingFactory
import app.chat.model.MessageSnapshot
import app.ui.binding.HistoryBinding
import chat.adapters.HistoryDetailClickListener
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.launch

/**
 * Every stored chat with its first question and answer; a tap reopens the chat.
 */
@AndroidEntryPoint(BaseActivity::class)
class HistoryActivity : Hilt_HistoryActivity(), HistoryDetailClickListener {

    @Inject
    lateinit var appDB: AppDatabase

    val binding: HistoryBinding by lazy { BindingFactory(this, 1).invoke() as HistoryBinding }

    /**
     * Created when the activity is constructed, before onCreate, and attached to the recycler only
     * in onCreate.
     */
    private val adapter = ItemAdapter(this)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        binding.recycler.adapter = adapter
        binding.backButton.setOnClickListener(ActionClickListener(this, 2))
        // Launched in lifecycleScope, so the load is cancelled when the activity is destroyed.
        lifecycleScope.launch { historyLoadCoroutine(this@HistoryActivity) }
    }

    fun onHistoryChanged(list: List<MessageSnapshot>) {
        // The whole list replaces the current rows; an empty list shows no chats.
        adapter.setData(list)
    }
}
