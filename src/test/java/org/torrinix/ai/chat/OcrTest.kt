/*
 * Drives the scan button of ChatActivity along its text-recognition path under Robolectric. A
 * ModuleAnswer set on the screen's textRecognizerHelper decides whether the recognizer module
 * counts as present and, when it is given a task, how the install finishes. The tests then check
 * which branch ran: an error toast, the confirm dialog, or the image-source menu, which is found
 * by walking the views of the window manager. The last test carries a small JPEG from the gallery
 * result through CropActivity, using a recognizer that reports the image size, and hands the crop
 * result back to the chat.
 */
package org.torrinix.ai.chat

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Looper
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.ListView
import androidx.test.core.app.ApplicationProvider
import app.chat.dialogs.TextRecognLoadConfirmDialog
import app.chat.dialogs.TextRecognLoadDialog
import com.google.android.gms.common.api.Api
import com.google.android.gms.common.api.OptionalModuleApi
import com.google.android.gms.common.api.internal.ApiKey
import com.google.android.gms.common.moduleinstall.InstallStatusListener
import com.google.android.gms.common.moduleinstall.ModuleAvailabilityResponse
import com.google.android.gms.common.moduleinstall.ModuleInstallClient
import com.google.android.gms.common.moduleinstall.ModuleInstallIntentResponse
import com.google.android.gms.common.moduleinstall.ModuleInstallRequest
import com.google.android.gms.common.moduleinstall.ModuleInstallResponse
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.android.gms.tasks.Tasks
import com.google.mlkit.vision.text.Text
import com.google.mlkit.vision.text.TextRecognizer
import java.io.File
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowWindowManagerImpl
import org.robolectric.shadows.ShadowToast
import org.torrinix.ai.chat.ui.activities.ChatActivity
import org.torrinix.ai.chat.ui.activities.CropActivity
import testing.releaseFileProviderRoots
import testing.waitUntil
import uz.yordamchi.azizbek.R

// The cropper decodes the picked image, which only the native graphics shadows can do.
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class OcrTest {
    private val app = ApplicationProvider.getApplicationContext<android.app.Application>()

    /** Play services' answer about the recognizer module, given by the test. */
    private class ModuleAnswer(private val available: Boolean, private val install: Task<ModuleInstallResponse>? = null) : ModuleInstallClient {
        // Every availability check answers at once with the flag given to the constructor.
        override fun areModulesAvailable(vararg apis: OptionalModuleApi): Task<ModuleAvailabilityResponse> =
            Tasks.forResult(ModuleAvailabilityResponse(available, 0))
        override fun deferredInstall(vararg apis: OptionalModuleApi): Task<Void> = throw UnsupportedOperationException()
        override fun getInstallModulesIntent(vararg apis: OptionalModuleApi): Task<ModuleInstallIntentResponse> = throw UnsupportedOperationException()
        // Returns the task the test holds, so the test decides when and how the install ends;
        // without a task, any install attempt throws.
        override fun installModules(request: ModuleInstallRequest): Task<ModuleInstallResponse> = install ?: throw UnsupportedOperationException()
        override fun releaseModules(vararg apis: OptionalModuleApi): Task<Void> = throw UnsupportedOperationException()
        // Unregistering always succeeds, so cleanup on the tested paths cannot fail here.
        override fun unregisterListener(listener: InstallStatusListener): Task<Boolean> = Tasks.forResult(true)
        override fun getApiKey(): ApiKey<Api.ApiOptions.NoOptions> = throw UnsupportedOperationException()
    }

    /**
     * Runs after each test to release the file provider roots that the image path sets up.
     */
    @After
    fun releaseProcessState() = releaseFileProviderRoots()

    private fun scan(chat: ChatActivity) {
        chat.binding.inputLayout.scanButton.performClick()
        // The wait ends once the scan button accepts clicks again, which marks the scan's check as
        // done.
        waitUntil { chat.binding.inputLayout.scanButton.isClickable }
    }

    /** The image-source menu's list, in the windows that the scan opened. */
    private fun sourceMenu(chat: ChatActivity): ListView {
        // Idling first lets the menu's popup window attach before the windows are searched.
        shadowOf(Looper.getMainLooper()).idle()
        // Searches depth-first and returns the first ListView in a view tree, or null if there is
        // none.
        fun find(view: View): ListView? = view as? ListView
            ?: (view as? ViewGroup)?.let { group -> (0 until group.childCount).firstNotNullOfOrNull { find(group.getChildAt(it)) } }
        // firstNotNullOf throws if no attached window holds a ListView, which fails the test.
        return (shadowOf(chat.windowManager) as ShadowWindowManagerImpl).views.firstNotNullOf { find(it) }
    }

    /**
     * The adapter's items are the menu's MenuItems, so this maps them to their ids in list order.
     */
    private fun itemIds(list: ListView) = (0 until list.adapter.count).map { (list.adapter.getItem(it) as MenuItem).itemId }

    @Test
    fun withoutPlayServicesTheScanShowsTheError() {
        // No ModuleAnswer is set, so the helper keeps its own client, and the expected outcome is
        // the error_check_ocr toast.
        val chat = Robolectric.buildActivity(ChatActivity::class.java).setup().get()
        scan(chat)
        assertEquals(chat.getString(R.string.error_check_ocr), ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun eachModuleAnswerLeadsToItsBranch() {
        val chat = Robolectric.buildActivity(ChatActivity::class.java).setup().get()
        // When the module is not available, the scan must ask for confirmation before loading it.
        chat.textRecognizerHelper.moduleInstallClient = ModuleAnswer(available = false)
        scan(chat)
        // A dialog's show commits its transaction later, so pending transactions are run before
        // the lookup by tag.
        chat.supportFragmentManager.executePendingTransactions()
        assertNotNull(chat.supportFragmentManager.findFragmentByTag("load_ocr_confirm") as? TextRecognLoadConfirmDialog)

        chat.textRecognizerHelper.moduleInstallClient = ModuleAnswer(available = true)
        scan(chat)
        // When the module is available, the source menu must list camera first and then gallery.
        assertEquals(listOf(R.id.camera, R.id.gallery), itemIds(sourceMenu(chat)))
    }

    @Test
    fun moduleThatLoadsWhileTheScreenIsStoppedClosesItsDialog() {
        val screen = Robolectric.buildActivity(ChatActivity::class.java).setup()
        // The install task stays incomplete until the test completes it below.
        val install = TaskCompletionSource<ModuleInstallResponse>()
        screen.get().textRecognizerHelper.moduleInstallClient = ModuleAnswer(available = false, install = install.task)
        TextRecognLoadDialog().show(screen.get().supportFragmentManager, "load_ocr")
        shadowOf(Looper.getMainLooper()).idle()
        // The screen is stopped before the install finishes, so the result arrives while the
        // activity is not started.
        screen.pause().stop()
        install.setResult(ModuleInstallResponse(0, true))
        shadowOf(Looper.getMainLooper()).idle()
        // The loaded toast still appears while the screen is stopped.
        assertEquals(app.getString(R.string.text_recogn_module_loaded), ShadowToast.getTextOfLatestToast())
        screen.start().resume()
        // After the screen resumes, the load dialog must be gone.
        assertNull(screen.get().supportFragmentManager.findFragmentByTag("load_ocr"))
    }

    @Test
    fun recognisedTextReachesTheInput() {
        val chat = Robolectric.buildActivity(ChatActivity::class.java).setup().get()
        val helper = chat.textRecognizerHelper
        helper.moduleInstallClient = ModuleAnswer(available = true)
        // Kotlin's delegation evaluates helper.recognizer once, when this object is created, and
        // forwards every call except process to it. process reports the image's size followed by
        // "pixels read"; for example, a 40 by 30 image reads "40x30 pixels read".
        helper.recognizer = object : TextRecognizer by helper.recognizer {
            override fun process(image: com.google.mlkit.vision.common.InputImage): Task<Text> =
                Tasks.forResult(Text("${image.width}x${image.height} pixels read", emptyList<Text.TextBlock>()))
        }
        scan(chat)
        val menu = sourceMenu(chat)
        // Uses the gallery entry's position in the list rather than a fixed index.
        val gallery = itemIds(menu).indexOf(R.id.gallery)
        menu.performItemClick(null, gallery, menu.adapter.getItemId(gallery))
        shadowOf(Looper.getMainLooper()).idle()
        // The picker intent is taken from the queue of activities started for a result; the same
        // intent is needed to deliver the picker's result.
        val picker = shadowOf(chat).nextStartedActivityForResult
        val photo = File(app.cacheDir, "page.jpg")
        // Writes a 40 by 30 JPEG into the cache directory for the picker result to point at.
        photo.outputStream().use { Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, it) }
        shadowOf(chat).receiveResult(picker.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(photo)))
        shadowOf(Looper.getMainLooper()).idle()

        // After the pick, the chat must start CropActivity for a result.
        val cropStart = shadowOf(chat).nextStartedActivityForResult
        assertEquals(CropActivity::class.java.name, cropStart.intent.component?.className)
        val crop = Robolectric.buildActivity(CropActivity::class.java, cropStart.intent).setup().get()
        // The cropper's own loading needs EGL, which this host lacks (see README): the test hands it the bitmap.
        crop.binding.imageBox.setImageBitmap(BitmapFactory.decodeFile(photo.path))
        // Starts recognition on the bitmap that was placed in the image box.
        crop.binding.recognizeButton.performClick()
        // The answer waits at least 500 ms of the looper's clock.
        waitUntil { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); crop.isFinishing }
        val result = shadowOf(crop)
        // The crop screen's result code and data are passed back to the chat, as the system would
        // do when the crop screen finishes.
        shadowOf(chat).receiveResult(cropStart.intent, result.resultCode, result.resultIntent)
        shadowOf(Looper.getMainLooper()).idle()
        // endsWith allows for other text before the recognised text, and the failure message
        // prints the input's contents.
        assertTrue(chat.binding.inputLayout.input.text.toString(), chat.binding.inputLayout.input.text.toString().endsWith("pixels read"))
    }
}
