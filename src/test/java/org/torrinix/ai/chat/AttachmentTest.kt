package org.torrinix.ai.chat

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.view.View
import androidx.test.core.app.ApplicationProvider
import app.chat.dialogs.ImageActionsDialog
import app.chat.model.ChatMessage
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import com.bumptech.glide.Glide
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.torrinix.ai.chat.ui.activities.ChatActivity
import org.torrinix.ai.chat.ui.activities.ImagePreviewActivity
import testing.ChatServerStandIn
import testing.releaseFileProviderRoots
import testing.settings
import testing.waitUntil
import uz.yordamchi.azizbek.R

@RunWith(RobolectricTestRunner::class)
// ImageView decodes the attached image from its URI, which only the native graphics shadows can do.
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AttachmentTest {
    private val app = ApplicationProvider.getApplicationContext<Application>()

    @Before
    fun standIn() {
        ChatServerStandIn.ensureRunning()
    }

    /** Glide and FileProvider keep per-process state bound to the previous test's application. */
    @After
    fun releaseProcessState() {
        Glide.tearDown()
        releaseFileProviderRoots()
    }

    /** Taps attach, then the dialog's gallery choice, and answers the picker with a JPEG. */
    private fun pickImage(): ChatActivity {
        val chat = Robolectric.buildActivity(ChatActivity::class.java).setup().get()
        chat.binding.inputLayout.attachButton.performClick()
        chat.supportFragmentManager.executePendingTransactions()
        val dialog = chat.supportFragmentManager.fragments.filterIsInstance<ImageActionsDialog>().single()
        dialog.requireView().findViewById<View>(R.id.typeImage).performClick()
        shadowOf(android.os.Looper.getMainLooper()).idle()
        val picker = shadowOf(chat).nextStartedActivityForResult
        assertEquals(Intent.ACTION_GET_CONTENT, picker.intent.action)
        val photo = File(app.cacheDir, "photo.jpg")
        photo.outputStream().use { Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, it) }
        shadowOf(chat).receiveResult(picker.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(photo)))
        shadowOf(android.os.Looper.getMainLooper()).idle()
        return chat
    }

    @Test
    fun pickedImageUploadsAndTheNextMessageCarriesItsId() {
        val chat = pickImage()
        waitUntil { chat.getChatViewModel().attachedFileId.isNotEmpty() }
        val fileId = chat.getChatViewModel().attachedFileId
        assertTrue(chat.binding.inputLayout.attachBox.isShown)
        chat.binding.inputLayout.input.setText("what is this")
        chat.binding.inputLayout.sendButton.performClick()
        @Suppress("UNCHECKED_CAST")
        val rows = { chat.getMessageAdapter().messages as List<ChatMessage> }
        waitUntil { !chat.getChatViewModel().busy && rows().size == 3 }
        assertEquals(fileId, rows()[1].attachedFileId)
        // The stand-in answers with the name and size of the file it was given.
        assertTrue(rows()[2].text, rows()[2].text.startsWith("["))
        assertEquals("", chat.getChatViewModel().attachedFileId)

        // Tapping the image in the user's row opens the preview, which shares it.
        val recycler = chat.binding.recycler
        recycler.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        recycler.layout(0, 0, 1080, 1920)
        shadowOf(app).clearNextStartedActivities()
        recycler.findViewHolderForAdapterPosition(1)!!.itemView.findViewById<View>(R.id.imagePreview).performClick()
        val open = shadowOf(app).nextStartedActivity
        assertEquals(ImagePreviewActivity::class.java.name, open.component?.className)
        val preview = Robolectric.buildActivity(ImagePreviewActivity::class.java, open).setup().get()
        preview.binding.shareButton.performClick()
        val share = shadowOf(app).nextStartedActivity.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!
        assertEquals(Intent.ACTION_SEND, share.action)
        assertEquals(open.data, share.getParcelableExtra(Intent.EXTRA_STREAM, Uri::class.java))
    }

    @Test
    fun refusedUploadClearsTheAttachment() {
        settings.chatCreated = true
        settings.deviceId = "unknown-token"
        val chat = pickImage()
        waitUntil { chat.binding.inputLayout.sendButton.isClickable }
        assertEquals("", chat.getChatViewModel().attachedFileId)
        assertFalse(chat.binding.inputLayout.attachBox.isShown)
        assertEquals(0, chat.binding.inputLayout.attachInfoFrame.childCount)
    }
}
