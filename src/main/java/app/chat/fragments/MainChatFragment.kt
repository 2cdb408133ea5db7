/*
 * Home chat screen: it lists chat history from the database and sends taps on suggestions, input
 * and ask widgets to the chat screen, logging each click. It also writes rename and delete
 * results, posted through the parent fragment manager, back to the database. appDB is set in
 * onAttach through a Hilt entry point, so it is ready before onViewCreated reads it.
 */
package app.chat.fragments

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import app.adapter.ItemAdapter
import app.chat.media.logEvent
import app.chat.database.AppDatabase
import app.di.FragmentEntryPoint
import app.ui.binding.FragmentMainChatBinding
import dagger.hilt.android.EntryPointAccessors
import kotlinx.coroutines.launch
import org.torrinix.ai.chat.ui.activities.ChatActivity
import org.torrinix.ai.chat.ui.activities.HistoryActivity

class MainChatFragment : BaseChatFragment<FragmentMainChatBinding>() {
    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentMainChatBinding {
        return FragmentMainChatBinding.inflate(inflater, container, false)
    }

    lateinit var appDB: AppDatabase

    /**
     * Created once per fragment instance, so it keeps its data across view recreation and is
     * reattached to the new recycler in onViewCreated.
     */
    private val adapter = ItemAdapter(this)

    override fun onAttach(context: Context) {
        super.onAttach(context)
        appDB = EntryPointAccessors.fromApplication(context, FragmentEntryPoint::class.java).appDB()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        requireBinding().historyRecycler.adapter = adapter

        // Collection lasts as long as this view, and each emitted list replaces the adapter data.
        viewLifecycleOwner.lifecycleScope.launch {
            // Each list emitted by the DAO flow replaces the adapter data. Collection stops when
            // the view lifecycle ends.
            appDB.historyDao().getHistoryList().collect {
                adapter.setData(it)
            }
        }

        requireBinding().suggestionLayout.setSuggestionClickListener {
            // The tapped suggestion's text goes to the chat screen as the "start_content" extra,
            // set inside the intent-builder lambda.
            ChatActivity.start(requireContext(), { putExtra("start_content", it.text) })
        }
        requireBinding().suggestionLayout.setSuggestionTabClickListener {
            val context = context!!
            // Spaces become underscores, then the text is lowercased. For example, the title
            // "Daily Tips" gives the event "click_main_sug_daily_tips".
            val tabName = context.resources.getString(it.titleRes).replace(' ', '_').lowercase()
            logEvent("click_main_sug_$tabName")
        }

        // With focus in touch mode turned off, a tap fires the click listener below and opens the
        // chat screen instead of starting text entry here.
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
        requireBinding().askLayout.start.setOnClickListener {
            logEvent("click_main_start_askme")
            startChat()
        }

        requireBinding().seeAllHistory.setOnClickListener {
            logEvent("click_history")
            startActivity(Intent(requireContext(), HistoryActivity::class.java))
        }

        // The listener is bound to the fragment's lifecycle, not the view's. A result with no
        // name, or with an id that is missing (read as -1) or negative, is ignored.
        parentFragmentManager.setFragmentResultListener("renamed_history", this) { _, bundle ->
            val name = bundle.getString("new_name")
            if (name == null) return@setFragmentResultListener
            val id = bundle.getLong("id", -1)
            if (id < 0) return@setFragmentResultListener
            // Launched in the fragment's scope, not the view's, so the rename can finish after the
            // view is destroyed.
            lifecycleScope.launch {
                appDB.renameHistory(id, name)
            }
        }
        // Same id rule as the rename listener: a missing or negative id leaves the database
        // untouched.
        parentFragmentManager.setFragmentResultListener("delete_history", this) { _, bundle ->
            val id = bundle.getLong("id", -1)
            if (id < 0) return@setFragmentResultListener
            lifecycleScope.launch {
                appDB.historyDao().deleteByID(id)
            }
        }
    }

    private fun startChat() {
        // requireActivity throws if the fragment is no longer attached when a click arrives.
        ChatActivity.start(requireActivity())
    }
}
