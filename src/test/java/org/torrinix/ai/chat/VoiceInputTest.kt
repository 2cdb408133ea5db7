/*
 * Drives voice input in the chat screen: with nothing typed, a send tap starts it, and what
 * follows depends on the record-audio permission. Before each test the chat server is started and
 * a recognition service is registered with the shadow package manager, so that a speech recognizer
 * can be created. Tests then feed recognizer results, clicks and permission results through
 * Robolectric and find the dialogs by their tags.
 */
package org.torrinix.ai.chat

import android.Manifest
import android.app.Application
import android.content.ComponentName
import android.content.IntentFilter
import android.os.Bundle
import android.speech.RecognitionService
import android.speech.RecognizerIntent
import android.speech.SpeechRecognizer
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import app.chat.dialogs.LanguageDialog
import app.chat.dialogs.SpeechDialog
import app.chat.model.MessageType
import app.permission.PermissionRequestFragment
import app.ui.binding.SpeechDialogBinding
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowSpeechRecognizer
import results.PermissionDenied
import org.torrinix.ai.chat.ui.activities.ChatActivity
import testing.ChatServerStandIn
import testing.waitUntil
import uz.yordamchi.azizbek.R

@RunWith(RobolectricTestRunner::class)
class VoiceInputTest {
    private val app = ApplicationProvider.getApplicationContext<Application>()

    @Before
    fun recognitionService() {
        ChatServerStandIn.ensureRunning()
        val service = ComponentName("com.example.speech", "com.example.speech.Recognizer")
        shadowOf(app.packageManager).addServiceIfNotPresent(service)
        // The component alone is not enough, because lookups for recognition services match on
        // this intent filter.
        shadowOf(app.packageManager).addIntentFilterForService(service, IntentFilter(RecognitionService.SERVICE_INTERFACE))
    }

    /** Taps the send button with nothing typed, which starts voice input. */
    private fun startVoiceInput(): ChatActivity {
        val chat = Robolectric.buildActivity(ChatActivity::class.java).setup().get()
        chat.binding.inputLayout.sendButton.performClick()
        // Idling runs the work the click posted. executePendingTransactions then attaches the
        // fragments that work committed, so lookups by tag can find them.
        shadowOf(android.os.Looper.getMainLooper()).idle()
        chat.supportFragmentManager.executePendingTransactions()
        return chat
    }

    private fun ChatActivity.speechDialog() = supportFragmentManager.findFragmentByTag("speech_dialog") as SpeechDialog?

    private fun recognized(text: String) = Bundle().apply {
        putStringArrayList(SpeechRecognizer.RESULTS_RECOGNITION, arrayListOf(text))
    }

    @Test
    fun recognizedTextIsSentFromTheGrantedSpeechPanel() {
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO)
        val chat = startVoiceInput()
        val dialog = chat.speechDialog()!!
        // Hands the bundle to the recognizer the dialog created last, as if speech had been heard.
        shadowOf(ShadowSpeechRecognizer.getLatestSpeechRecognizer()).triggerOnResults(recognized("hello world"))
        val panel = dialog.binding as SpeechDialogBinding
        // The panel adds a full stop and a space after the recognized phrase.
        assertEquals("hello world. ", panel.text.text.toString())
        panel.send.performClick()
        // The reply comes from the chat server in real time, so the test polls with the main
        // looper running until the view model is idle and holds two Message entries.
        waitUntil { !chat.getChatViewModel().busy && chat.getChatViewModel().messages.count { it.type == MessageType.Message } == 2 }
        // The answer is expected to repeat the question, and trim() drops the space the panel
        // added.
        val (question, answer) = chat.getChatViewModel().messages.filter { it.type == MessageType.Message }
        assertEquals("hello world.", question.text.trim())
        assertEquals("hello world.", answer.text.trim())
    }

    @Test
    fun chosenLanguageRestartsTheRecognizerInIt() {
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO)
        val chat = startVoiceInput()
        val panel = chat.speechDialog()!!.binding as SpeechDialogBinding
        panel.lang.performClick()
        chat.supportFragmentManager.executePendingTransactions()
        val languages = chat.supportFragmentManager.findFragmentByTag("lang_select") as LanguageDialog
        val list = languages.requireView().findViewById<RecyclerView>(R.id.recycler)
        // A RecyclerView binds view holders only once it is measured and laid out, and a height of
        // 4000 pixels gives position 3 a holder.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 4000)
        // The list starts with en, pt, es, de.
        list.findViewHolderForAdapterPosition(3)!!.itemView.performClick()
        shadowOf(android.os.Looper.getMainLooper()).idle()
        // Picking a language restarts recognition, so the newest recognizer's intent carries the
        // chosen code.
        val intent = shadowOf(ShadowSpeechRecognizer.getLatestSpeechRecognizer()).lastRecognizerIntent
        assertEquals("de", intent.getStringExtra(RecognizerIntent.EXTRA_LANGUAGE))
        assertEquals("Deutsch", panel.langText.text.toString())
    }

    @Test
    fun deniedPermissionOpensNothingAndTellsWhetherItMayBeAskedAgain() {
        for (mayAskAgain in listOf(true, false)) {
            val chat = startVoiceInput()
            // This is set before the result is delivered, so the denial can read it.
            shadowOf(app.packageManager).setShouldShowRequestPermissionRationale(Manifest.permission.RECORD_AUDIO, mayAskAgain)
            val request = chat.supportFragmentManager.fragments.filterIsInstance<PermissionRequestFragment>().first()
            // A grant result of -1 is PackageManager.PERMISSION_DENIED, the value a refusal
            // reports.
            request.onRequestPermissionsResult(1, arrayOf(Manifest.permission.RECORD_AUDIO), intArrayOf(-1))
            shadowOf(android.os.Looper.getMainLooper()).idle()
            chat.supportFragmentManager.executePendingTransactions()
            assertNull(chat.speechDialog())
            // permissionResult completes once the result is handled. The cast fails the test
            // unless the outcome is PermissionDenied, and its flag must match the rationale
            // setting.
            assertEquals(mayAskAgain, (runBlocking { request.permissionResult.await() } as PermissionDenied).mayAskAgain)
        }
    }
}
