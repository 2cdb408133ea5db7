/*
 * Voice input bottom sheet that also builds and holds its own injection component. The first
 * attach wraps the host context once, and getContext and the layout inflater then return that
 * wrapped context. The component manager is created lazily on first use. Once the view exists, the
 * sheet shows the recognizer's language, wires four SpeechPanelClick listeners, starts a looping
 * animation on the stop button and registers a SpeechCallback with the speech controller. The
 * controller comes from a lazy factory, so it is only resolved the first time speechViewModel is
 * read.
 */
package app.chat.dialogs

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.os.Bundle
import android.text.method.ScrollingMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import androidx.viewbinding.ViewBinding
import app.chat.media.logEvent
import app.ui.binding.SpeechDialogBinding
import app.ui.callbacks.ViewModelFactory
import dagger.hilt.android.flags.FragmentGetContextFix
import dagger.hilt.android.internal.managers.FragmentComponentManager
import dagger.hilt.internal.GeneratedComponentManager
import dagger.hilt.internal.Preconditions
import speech.input.SpeechInputController
import uz.yordamchi.azizbek.R

class SpeechDialog : BottomSheetFragment(), GeneratedComponentManager<Any> {

    /**
     * Resolved through ViewModelFactory on the first read of speechViewModel, not at construction.
     */
    private val viewModelLazy: Lazy<SpeechInputController>
    /**
     * Set once by ensureComponent and never cleared, so later attaches reuse the same wrapper.
     */
    private var componentContext: ContextWrapper? = null
    /**
     * When false, getContext returns null once the fragment has no base context; when true, it
     * keeps returning the wrapper.
     */
    private var contextInjected = false
    private val componentLock = Any()
    /**
     * Guards the component lookup so that it runs once, even though both onAttach overloads try
     * it.
     */
    private var injected = false
    /**
     * Volatile so the unlocked null check in generatedComponent sees a manager published by
     * another thread.
     */
    @Volatile private var componentManager: FragmentComponentManager? = null

    init {
        needsExpand = false
        viewModelLazy = lazy(ViewModelFactory(this, 13))
    }

    val speechViewModel: SpeechInputController
        get() = viewModelLazy.value

    override fun onAttach(context: Context) {
        super.onAttach(context)
        ensureComponent()
        if (!injected) {
            injected = true
            (generatedComponent() as InputLayoutBinding)
        }
    }

    override fun onAttach(activity: Activity) {
        super.onAttach(activity)
        val ctx = componentContext
        // The wrapper is kept across attaches, so a second attach to a different activity would
        // leave it pointing at the old one; this check fails fast instead.
        Preconditions.checkState(
            ctx == null || FragmentComponentManager.findActivity(ctx) == activity,
            "onAttach called multiple times with different Context! Hilt Fragments should not be retained."
        )
        ensureComponent()
        if (!injected) {
            injected = true
            (generatedComponent() as InputLayoutBinding)
        }
    }

    /**
     * Returns the wrapped context rather than the raw one, so lookups made through the fragment's
     * context reach the component.
     */
    override fun getContext(): Context? {
        if (super.getContext() == null && !contextInjected) return null
        ensureComponent()
        return componentContext
    }

    override fun onGetLayoutInflater(savedInstanceState: Bundle?): LayoutInflater {
        val inflater = super.onGetLayoutInflater(savedInstanceState)
        // Inflaters get the same component-aware wrapper, so views inflated by this sheet resolve
        // through it as well.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        logEvent(null, "show_speech_panel")
        (binding as SpeechDialogBinding).text.movementMethod = ScrollingMovementMethod()
        val locale = speechViewModel.recognizerHolder.locale
        (binding as SpeechDialogBinding).langText.text = locale.getDisplayLanguage(locale)
        (binding as SpeechDialogBinding).lang.setOnClickListener(SpeechPanelClick(this, 0))
        (binding as SpeechDialogBinding).close.setOnClickListener(SpeechPanelClick(this, 1))
        (binding as SpeechDialogBinding).send.setOnClickListener(SpeechPanelClick(this, 2))
        (binding as SpeechDialogBinding).stop.setOnClickListener(SpeechPanelClick(this, 3))
        val anim = AnimationUtils.loadAnimation(requireContext(), R.anim.scale_1_1_infinity)
        (binding as SpeechDialogBinding).stop.startAnimation(anim)
        // Starts the controller with a SpeechCallback of kind 0, which writes each recognized text
        // into the text view.
        speechViewModel.update(SpeechCallback(this, 0), 1)
    }

    override fun createBinding(inflater: LayoutInflater, group: ViewGroup?): ViewBinding =
        SpeechDialogBinding.inflate(inflater, group, false)

    /**
     * Double-checked locking: the outer check skips the lock once the manager exists, and the
     * inner check stops two threads from each creating one.
     */
    override fun generatedComponent(): Any {
        if (componentManager == null) {
            synchronized(componentLock) {
                if (componentManager == null) {
                    componentManager = FragmentComponentManager(this)
                }
            }
        }
        return componentManager!!.generatedComponent()
    }

    private fun ensureComponent() {
        if (componentContext == null) {
            componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this)
            // Read from the base context once, at the same moment the wrapper is made.
            contextInjected = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext())
        }
    }
}
