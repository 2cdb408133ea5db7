/*
 * Runs the chat screen. It wires the message list, the input row and the toolbar to handler
 * classes built from this activity and a selector number. The getters give those handlers the
 * binding, view model, adapter and settings. onCreate registers the crop launcher, sets listeners
 * and observers, picks the chat to open from the intent, and may send a starting text right away.
 * While a picked file uploads, its preview sits in the input and the send button cannot be
 * clicked.
 */
package org.torrinix.ai.chat.ui.activities

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import ads.AdRemovalObserver
import app.adapter.ChatClickListener
import app.adapter.MessageAdapter
import app.billing.BillingManager
import app.chat.handlers.ActionClickListener2
import app.chat.handlers.BaseActivity
import app.chat.handlers.ChatActionHandler
import app.chat.handlers.ChatActivityCallback
import app.chat.handlers.ChatComponentProvider
import app.chat.handlers.ChatToolbarClickListener
import app.chat.handlers.FunctionObserver
import app.chat.handlers.HideKeyboardTouchListener
import app.chat.handlers.StartupTask
import app.chat.media.AppSettings
import app.chat.media.SpeakData
import app.chat.media.TtsManager
import app.chat.media.getMimeType
import app.chat.media.logEvent
import app.chat.repo.FileLoader
import app.gallery.GalleryPickLauncher
import app.prefs.AttachFilesPrefMap
import app.ui.binding.AttachImageBinding
import app.ui.binding.AttachPdfBinding
import app.ui.binding.ChatBinding
import chat.viewmodel.ChatViewModel
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.launch
import progress.UploadProgressListener
import speech.input.FilePickLauncher
import speech.input.ImageCaptureLauncher
import speech.input.ResultCallbackHolder
import speech.input.TextRecognizerHelper

/**
 * The chat screen: the message list, the input with its attachment, and the toolbar.
 */
@AndroidEntryPoint(BaseActivity::class)
class ChatActivity : Hilt_ChatActivity(), ChatClickListener {

    companion object {
        /**
         * Opens the chat screen with an intent that carries no extras.
         */
        fun start(context: Context) = start(context) {}

        fun start(context: Context, intentBuilder: Intent.() -> Unit) {
            // intentBuilder runs on the explicit intent before it is started, so callers can add
            // extras or an action.
            context.startActivity(Intent(context, ChatActivity::class.java).apply(intentBuilder))
        }

        /**
         * Reopens the stored chat chatId; intentBuilder marks it, as ActionHandler(13) does.
         */
        fun start(context: Context, chatId: Long, intentBuilder: (Intent) -> Any?) =
            start(context) {
                // onCreate reads this extra; without it chatId becomes -1.
                putExtra("chat_id", chatId)
                intentBuilder(this)
            }
    }

    @Inject
    lateinit var settings: AppSettings

    @Inject
    lateinit var messageSpeaker: TtsManager

    @Inject
    lateinit var billingProvider: BillingManager

    @Inject
    lateinit var textRecognizerHelper: TextRecognizerHelper

    @Inject
    lateinit var fileLoader: FileLoader

    /**
     * The binding and the adapter are created lazily by ChatComponentProvider, with selector 1 for
     * the binding and 2 for the adapter.
     */
    val binding: ChatBinding by lazy { ChatComponentProvider(this, 1).invoke() as ChatBinding }

    private val viewModel: ChatViewModel by viewModels()

    private val adapter: MessageAdapter by lazy { ChatComponentProvider(this, 2).invoke() as MessageAdapter }

    val attachFilesPrefMap: AttachFilesPrefMap by lazy { AttachFilesPrefMap(this) }

    val cameraPickLauncher = ImageCaptureLauncher(this, 0)

    val galleryPickLauncher = GalleryPickLauncher(this)

    val filePickLauncher = FilePickLauncher(this)

    val activityLauncher = ResultCallbackHolder(this)

    /**
     * Assigned in onCreate; calling openCropActivity before that throws
     * UninitializedPropertyAccessException.
     */
    lateinit var cropLauncher: ActivityResultLauncher<Intent>

    fun getChatBinding(): ChatBinding = binding

    fun getChatViewModel(): ChatViewModel = viewModel

    fun getMessageAdapter(): MessageAdapter = adapter

    fun getPrefManager(): AppSettings = settings

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registration happens first in onCreate, as the result API requires it before the
        // activity is started. Results are handled by ChatActionHandler with selector 2.
        cropLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult(), ChatActionHandler(this, 2))
        setContentView(binding.root)

        binding.recycler.adapter = adapter
        binding.recycler.setOnTouchListener(HideKeyboardTouchListener(this))
        binding.exportButton.setOnClickListener(ChatToolbarClickListener(this, 0))
        binding.moreButton.setOnClickListener(ChatToolbarClickListener(this, 1))
        binding.inputLayout.attachButton.setOnClickListener(ChatToolbarClickListener(this, 2))
        binding.inputLayout.sendButton.setOnClickListener(ChatToolbarClickListener(this, 3))
        binding.closeButton.setOnClickListener(ChatToolbarClickListener(this, 4))
        binding.premiumButton.setOnClickListener(ChatToolbarClickListener(this, 5))
        binding.inputLayout.scanButton.setOnClickListener(ActionClickListener2(binding.inputLayout, 0, this))
        binding.scrollDownButton.setOnClickListener {
            // Scrolls to the last row, for example position 11 when the list holds 12 items.
            binding.recycler.scrollToPosition(adapter.itemCount - 1)
        }
        // The input font size is read from the settings once, when the screen is created.
        binding.inputLayout.input.textSize = settings.getChatFontSizeSp()

        // Each result builds a new ChatActionHandler: selector 0 handles the file type key and
        // selector 1 the suggestion key. The listeners are tied to this activity's lifecycle.
        supportFragmentManager.setFragmentResultListener("file_type_view_click", this) { key, bundle ->
            ChatActionHandler(this, 0).onFragmentResult(key, bundle)
        }
        supportFragmentManager.setFragmentResultListener("suggestion", this) { key, bundle ->
            ChatActionHandler(this, 1).onFragmentResult(key, bundle)
        }

        viewModel.messagesLiveData.observe(this, FunctionObserver(ChatActivityCallback(this, 2)))
        // This coroutine is cancelled with the activity's lifecycle.
        lifecycleScope.launch { messageSpeakerObserverCoroutine(this@ChatActivity) }
        // A purchase made from a paywall opened here removes the limit at once.
        AdRemovalObserver(this, "removeAd") { ChatActivityCallback(this, 1).invoke(null) }
        // Sets the premium button's visibility from the current subscription state once, at
        // creation.
        refreshPremiumState()

        // A chat opened from the widget always starts fresh.
        if (intent.action != "action_widget_chat") {
            // Any other action takes the chat id from the intent, or -1 when it is missing.
            viewModel.chatId = intent.getLongExtra("chat_id", -1)
        }
        // initChat runs after chatId is set, so it sees the chat chosen above.
        viewModel.initChat()

        val startContent = intent.getStringExtra("start_content")
        // The start text is sent only on the first creation and not when the activity is recreated
        // with saved state, so a rotation never sends it twice.
        if (savedInstanceState == null && !startContent.isNullOrBlank()) {
            binding.inputLayout.input.setText(startContent)
            sendMessage()
        }
    }

    /**
     * Sends the typed text; with nothing typed, the button starts voice input instead.
     */
    fun sendMessage() {
        // A null editor text is treated as empty.
        val text = binding.inputLayout.input.text?.toString().orEmpty()
        // Whitespace-only input also counts as blank and starts voice input.
        if (text.isBlank()) {
            lifecycleScope.launch { speechPermissionCoroutine(this@ChatActivity) }
            return
        }
        logEvent(null, "click_chat_send")
        binding.inputLayout.input.setText("")
        // Clearing the input and the attachment preview also makes the send button clickable
        // again.
        hideUploadProgress()
        // The view model is given true here and false when a question is asked again in
        // regenerateAnswer.
        viewModel.ask(text, true)
    }

    /**
     * Asks the last question again; from the regenerate button or the retry of an error row.
     */
    fun regenerateAnswer(fromButton: Boolean) {
        // Takes the most recent user message; with none, nothing is asked.
        val last = viewModel.messages.lastOrNull { it.isFromUser() } ?: return
        viewModel.ask(last.text, false)
    }

    fun refreshPremiumState() {
        // The button shows only while billing reports no subscriptions.
        binding.premiumButton.isVisible = !billingProvider.hasSubscriptions()
    }

    fun setSpeakingNow(speakData: SpeakData) {
        adapter.refresh()
    }

    /**
     * Opens CropActivity with the picked image; the text it reads comes back through cropLauncher.
     */
    fun openCropActivity(uri: Uri) {
        // The picked image's uri travels as the intent data.
        cropLauncher.launch(Intent(this, CropActivity::class.java).setData(uri))
    }

    /**
     * Uploads a picked file and shows it in the input until the next message carries it. A null
     * uri, which is a cancelled pick, changes nothing.
     */
    fun attachFile(uri: Uri?, source: String) {
        uri ?: return
        val frame = binding.inputLayout.attachInfoFrame
        // Any earlier preview is removed, so the input shows at most one attachment.
        frame.removeAllViews()
        // Example: "image/jpeg" gives the image preview, while "application/pdf" gives the file
        // preview labelled with the uri's last path segment.
        val isImage = getMimeType(uri).startsWith("image")
        val listener = if (isImage) {
            val preview = AttachImageBinding.inflate(LayoutInflater.from(this), frame, true)
            preview.attachedImage.setImageURI(uri)
            // Removing the preview clears the frame, hides the box and makes send clickable again.
            preview.removeAttached.setOnClickListener { hideUploadProgress() }
            UploadProgressListener(preview.attachProgress)
        } else {
            val preview = AttachPdfBinding.inflate(LayoutInflater.from(this), frame, true)
            preview.namePdf.text = uri.lastPathSegment
            preview.removeAttached.setOnClickListener { hideUploadProgress() }
            UploadProgressListener(preview.attachProgress)
        }
        binding.inputLayout.attachBox.isVisible = true
        // Send stays unclickable until hideUploadProgress runs, either through the remove control
        // or through a new send.
        binding.inputLayout.sendButton.isClickable = false
        // The upload coroutine gets the progress listener of the preview that was just inflated,
        // together with the uri and source.
        lifecycleScope.launch { fileUploadCoroutine(this@ChatActivity, uri, source, listener, binding.inputLayout) }
    }

    fun hideUploadProgress() {
        binding.inputLayout.attachInfoFrame.removeAllViews()
        binding.inputLayout.attachBox.isVisible = false
        binding.inputLayout.sendButton.isClickable = true
    }

    override fun onUpgradeClick() {
        StartupTask(this, 2).run()
    }

    override fun onRetryClick() {
        // A retry from an error row asks the last user question again, the same as regenerate.
        regenerateAnswer(false)
    }
}
