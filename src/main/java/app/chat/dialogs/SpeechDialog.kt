/*
 * Voice input bottom sheet. It shows the text the speech controller recognizes and the chosen
 * language, and it passes the language, close, send and stop taps to SpeechPanelClick. Component
 * setup comes from its Hilt base, so this class only builds its view and starts recognition.
 */
package app.chat.dialogs

import android.os.Bundle
import android.text.method.ScrollingMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import androidx.viewbinding.ViewBinding
import app.chat.media.logEvent
import app.ui.binding.SpeechDialogBinding
import app.ui.callbacks.TargetAction
import dagger.hilt.android.AndroidEntryPoint
import speech.input.SpeechInputController
import uz.yordamchi.azizbek.R

/**
 * The voice input panel: the recognized text, its language, send and stop.
 */
@AndroidEntryPoint(BottomSheetFragment::class)
class SpeechDialog : Hilt_SpeechDialog() {

    /**
     * Resolved through TargetAction on the first read of speechViewModel.
     */
    private val viewModelLazy: Lazy<SpeechInputController>

    init {
        needsExpand = false
        viewModelLazy = lazy { TargetAction(this, 13).invoke() as SpeechInputController }
    }

    val speechViewModel: SpeechInputController
        get() = viewModelLazy.value

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        logEvent(null, "show_speech_panel")
        (binding as SpeechDialogBinding).text.movementMethod = ScrollingMovementMethod()
        val locale = speechViewModel.recognizerHolder.locale
        (binding as SpeechDialogBinding).langText.text = locale.getDisplayLanguage(locale)
        (binding as SpeechDialogBinding).lang.setOnClickListener(SpeechPanelClick(this, 0))
        (binding as SpeechDialogBinding).close.setOnClickListener(SpeechPanelClick(this, 1))
        (binding as SpeechDialogBinding).send.setOnClickListener(SpeechPanelClick(this, 2))
        (binding as SpeechDialogBinding).stop.setOnClickListener(SpeechPanelClick(this, 3))
        // The stop button keeps pulsing for as long as the panel is shown.
        val anim = AnimationUtils.loadAnimation(requireContext(), R.anim.scale_1_1_infinity)
        (binding as SpeechDialogBinding).stop.startAnimation(anim)
        // Each text update from the controller goes to a SpeechCallback of kind 0.
        speechViewModel.update(SpeechCallback(this, 0))
    }

    override fun createBinding(inflater: LayoutInflater, group: ViewGroup?): ViewBinding =
        SpeechDialogBinding.inflate(inflater, group, false)
}
