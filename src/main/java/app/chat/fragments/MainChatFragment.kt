package app.chat.fragments

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import app.adapter.ItemAdapter
import app.chat.media.logEvent
import app.data.AppDatabase
import app.ui.binding.FragmentMainChatBinding
import kotlinx.coroutines.launch
import org.torrinix.ai.chat.ui.activities.ChatActivity
import org.torrinix.ai.chat.ui.activities.HistoryActivity

class MainChatFragment : BaseChatFragment<FragmentMainChatBinding>() {
    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentMainChatBinding {
        return FragmentMainChatBinding.inflate(inflater, container, false)
    }

    /**
     * Must be assigned before onViewCreated, otherwise the first access throws
     * UninitializedPropertyAccessException.
     */
    lateinit var appDB: AppDatabase

    /**
     * Created once per fragment, so it survives view recreation and is reattached to each new
     * RecyclerView.
     */
    private val adapter = ItemAdapter(this)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        requireBinding().historyRecycler.adapter = adapter

        // Collection lasts as long as the fragment's lifecycleScope, and each emitted list
        // replaces the adapter data.
        lifecycleScope.launch {
            appDB.getHistoryDao().getHistoryList().collect {
                adapter.setData(it)
            }
        }

        requireBinding().suggestionLayout.setSuggestionClickListener {
            ChatActivity.start(requireContext(), { putExtra("start_content", it.prompt) })
        }
        requireBinding().suggestionLayout.setSuggestionTabClickListener {
            // Throws if the fragment is no longer attached when the tab is clicked.
            val context = context!!
            // A title of "Write Essay" becomes "write_essay", logged as
            // "click_main_sug_write_essay".
            val str = context.resources.getString(it.title).replace(' ', '_').lowercase()
            logEvent("click_main_sug_$str")
        }

        // With touch focus disabled, a tap fires the click listener and opens the chat instead of
        // typing here.
        requireBinding().inputLayout.input.isFocusableInTouchMode = false
        requireBinding().inputLayout.attachImage()
        val inputLayout = requireBinding().inputLayout
        with(inputLayout) {
            attachButton.setOnClickListener {
                logEvent("click_main_attach_add")
                startChat()
            }
            input.setOnClickListener {
                logEvent("click_main_textedit")
                startChat()
            }
            root.setOnClickListener {
                logEvent("click_main_sendbutton")
                startChat()
            }
        }
        requireBinding().askLayout.startButton.setOnClickListener {
            logEvent("click_main_start_askme")
            startChat()
        }

        requireBinding().seeAllHistory.setOnClickListener {
            logEvent("click_history")
            startActivity(Intent(requireContext(), HistoryActivity::class.java))
        }

        // A result without "new_name", or with a negative or missing id (default -1), is ignored.
        parentFragmentManager.setFragmentResultListener("renamed_history", this) { _, bundle ->
            val name = bundle.getString("new_name")
            if (name == null) return@setFragmentResultListener
            val id = bundle.getLong("id", -1)
            if (id < 0) return@setFragmentResultListener
            lifecycleScope.launch {
                appDB.renameHistory(id, name)
            }
        }
        // A missing id reads as -1 and is dropped, so nothing is deleted.
        parentFragmentManager.setFragmentResultListener("delete_history", this) { _, bundle ->
            val id = bundle.getLong("id", -1)
            if (id < 0) return@setFragmentResultListener
            lifecycleScope.launch {
                appDB.getHistoryDao().deleteByID(id)
            }
        }
    }

    private fun startChat() {
        ChatActivity.start(requireActivity())
    }
}
