/*
 * Checks attaching files in ChatActivity on Robolectric. choose opens the attach dialog and taps
 * one of its options, and the test answers the started picker or camera with a result. askAbout
 * sends a question once the upload is done and reads back the file name and size the server
 * reports. These are compared with what the app should send: the cache copy for images, the whole
 * document for a PDF. The tests also follow a sent image into ImagePreviewActivity's share intent,
 * run the camera path through AttachedCropActivity, and check that a refused upload leaves no
 * attachment.
 */
package org.torrinix.ai.chat

import android.app.Activity
import android.app.Application
import android.content.ContentProvider
import android.content.ContentValues
import android.content.Intent
import android.database.MatrixCursor
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Looper
import android.os.ParcelFileDescriptor
import android.provider.MediaStore
import android.provider.OpenableColumns
import android.view.View
import androidx.test.core.app.ApplicationProvider
import app.chat.dialogs.ImageActionsDialog
import app.chat.model.ChatMessage
import app.chat.model.MessageType
import org.robolectric.shadows.ShadowActivity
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
import org.torrinix.ai.chat.ui.activities.AttachedCropActivity
import org.torrinix.ai.chat.ui.activities.ChatActivity
import org.torrinix.ai.chat.ui.activities.ImagePreviewActivity
import testing.ChatServerStandIn
import testing.assertOnScreen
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

    /** Taps attach, then the dialog's choice, and gives back the activity that the choice starts. */
    private fun choose(chat: ChatActivity, type: Int): ShadowActivity.IntentForResult {
        chat.binding.inputLayout.attachButton.performClick()
        // The click adds the dialog as a pending transaction; running it now makes the fragment
        // findable.
        chat.supportFragmentManager.executePendingTransactions()
        // single() fails the test if the dialog is missing or shown twice.
        val dialog = chat.supportFragmentManager.fragments.filterIsInstance<ImageActionsDialog>().single()
        // type is the view id of the choice, such as R.id.typeImage, R.id.typePdf or
        // R.id.typeCamera.
        dialog.requireView().findViewById<View>(type).performClick()
        // Idling runs any work the click posted before the started activity is read.
        shadowOf(Looper.getMainLooper()).idle()
        return shadowOf(chat).nextStartedActivityForResult
    }

    /** Answers the gallery picker with a JPEG. */
    private fun pickImage(chat: ChatActivity) {
        val picker = choose(chat, R.id.typeImage)
        // The gallery path must start an ACTION_GET_CONTENT picker.
        assertEquals(Intent.ACTION_GET_CONTENT, picker.intent.action)
        val photo = File(app.filesDir, "holiday.jpg")
        // Writes a 120×80 JPEG at quality 90 into filesDir, to be returned as a file URI.
        photo.outputStream().use { Bitmap.createBitmap(120, 80, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, it) }
        // receiveResult delivers the picker's result to the activity as if the picker had
        // finished.
        shadowOf(chat).receiveResult(picker.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(photo)))
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** Sends question once the attachment is uploaded; the stand-in's reply names the file it got and its size. */
    private fun askAbout(chat: ChatActivity, question: String): Pair<String, Long> {
        // Both must hold: a non-empty id shows the upload finished, and a clickable send button
        // shows the input accepts a send again.
        waitUntil { chat.getChatViewModel().attachedFileId.isNotEmpty() && chat.binding.inputLayout.sendButton.isClickable }
        chat.binding.inputLayout.input.setText(question)
        chat.binding.inputLayout.sendButton.performClick()
        waitUntil { !chat.getChatViewModel().busy }
        // The last of the free messages is followed by the upgrade row.
        val reply = chat.getChatViewModel().messages.last { it.type == MessageType.Message }.text
        // Matches a reply that starts like "[notes.pdf, 3000 bytes]": group 1 is the name and
        // group 2 the size. Any other reply throws with the reply as its message.
        val file = Regex("""^\[(.+), (\d+) bytes]""").find(reply) ?: throw AssertionError(reply)
        return file.groupValues[1] to file.groupValues[2].toLong()
    }

    /** An attached image is sent as the resized copy in the cache dir. */
    private fun assertSentWhole(sent: Pair<String, Long>) {
        // Only the name comes back, so the copy is looked up in cacheDir; a missing file has
        // length 0 and fails the first check.
        val copy = File(app.cacheDir, sent.first)
        assertTrue(copy.length() > 0)
        // Equal sizes show the server received that cache copy in full.
        assertEquals(copy.length(), sent.second)
    }

    @Test
    fun pickedImageUploadsAndTheNextMessageCarriesItsId() {
        val chat = Robolectric.buildActivity(ChatActivity::class.java).setup().get()
        pickImage(chat)
        waitUntil { chat.getChatViewModel().attachedFileId.isNotEmpty() }
        val fileId = chat.getChatViewModel().attachedFileId
        // Before sending, the attachment box must show the upload.
        assertTrue(chat.binding.inputLayout.attachBox.isShown)
        assertSentWhole(askAbout(chat, "what is this"))
        @Suppress("UNCHECKED_CAST")
        val rows = chat.getMessageAdapter().messages as List<ChatMessage>
        // The user's question is at index 1 of the three rows and must carry the uploaded id.
        assertEquals(3, rows.size)
        assertEquals(fileId, rows[1].attachedFileId)
        // Sending moves the id onto the message and clears it from the view model, so the next
        // message carries none.
        assertEquals("", chat.getChatViewModel().attachedFileId)

        // Tapping the image in the user's row opens the preview, which shares it.
        val recycler = chat.binding.recycler
        // Measuring and laying out at 1080×1920 binds the rows, so row 1's view holder exists.
        recycler.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        recycler.layout(0, 0, 1080, 1920)
        // Cleared so the next started activity read is the one the tap starts.
        shadowOf(app).clearNextStartedActivities()
        recycler.findViewHolderForAdapterPosition(1)!!.itemView.findViewById<View>(R.id.imagePreview).performClick()
        val open = shadowOf(app).nextStartedActivity
        assertEquals(ImagePreviewActivity::class.java.name, open.component?.className)
        // The preview is built from the same intent the tap started.
        val preview = Robolectric.buildActivity(ImagePreviewActivity::class.java, open).setup().get()
        preview.binding.shareButton.performClick()
        // The share goes out inside a chooser whose EXTRA_INTENT holds the ACTION_SEND intent.
        val share = shadowOf(app).nextStartedActivity.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!
        assertEquals(Intent.ACTION_SEND, share.action)
        // The shared stream must be the URI the preview was opened with.
        assertEquals(open.data, share.getParcelableExtra(Intent.EXTRA_STREAM, Uri::class.java))
    }

    /** A file manager's document: its provider gives the type and only the openable columns, name and size. */
    class Documents : ContentProvider() {
        override fun onCreate() = true
        override fun getType(uri: Uri) = "application/pdf"
        /**
         * Returns one row, "notes.pdf" and the file's current length, whatever columns, selection
         * or URI are asked for.
         */
        override fun query(uri: Uri, projection: Array<out String>?, selection: String?, args: Array<out String>?, sort: String?) =
            MatrixCursor(arrayOf(OpenableColumns.DISPLAY_NAME, OpenableColumns.SIZE))
                .apply { addRow(arrayOf<Any>("notes.pdf", file().length())) }
        /**
         * Every URI opens the same file, read-only.
         */
        override fun openFile(uri: Uri, mode: String): ParcelFileDescriptor = ParcelFileDescriptor.open(file(), ParcelFileDescriptor.MODE_READ_ONLY)
        override fun insert(uri: Uri, values: ContentValues?): Uri? = null
        override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<out String>?) = 0
        override fun delete(uri: Uri, selection: String?, args: Array<out String>?) = 0
        /**
         * context is only set once the provider has been created, so file() needs the provider
         * built first.
         */
        fun file() = File(context!!.filesDir, "document")
    }

    @Test
    fun inAnOpenChatAPhotoAndAPdfUploadWhole() {
        val chat = Robolectric.buildActivity(ChatActivity::class.java).setup().get()
        // A first message opens the chat before anything is attached.
        chat.binding.inputLayout.input.setText("hello")
        chat.binding.inputLayout.sendButton.performClick()
        waitUntil { !chat.getChatViewModel().busy }
        pickImage(chat)
        assertSentWhole(askAbout(chat, "what is in this picture"))

        // Registers Documents under the authority com.example.documents, so content URIs with that
        // authority reach it.
        val documents = Robolectric.buildContentProvider(Documents::class.java).create("com.example.documents").get()
        // Fills 3000 bytes counting 0 to 127, then wrapping to -128; only the size is compared
        // later.
        documents.file().writeBytes(ByteArray(3000) { it.toByte() })
        val picker = choose(chat, R.id.typePdf)
        // The PDF choice must filter its picker by MIME type.
        assertEquals("application/pdf", picker.intent.type)
        shadowOf(chat).receiveResult(picker.intent, Activity.RESULT_OK, Intent().setData(Uri.parse("content://com.example.documents/document/7")))
        // The PDF goes out as it is: the name from DISPLAY_NAME and all 3000 bytes.
        assertEquals("notes.pdf" to 3000L, askAbout(chat, "summarise this document"))
    }

    @Test
    fun cameraPhotoIsCroppedAndAttached() {
        val chat = Robolectric.buildActivity(ChatActivity::class.java).setup().get()
        val camera = choose(chat, R.id.typeCamera)
        // The camera intent carries, in EXTRA_OUTPUT, the URI the photo must be written to.
        val output = camera.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT, Uri::class.java)!!
        // Writes a 90×60 JPEG to that URI, as a camera app would.
        app.contentResolver.openOutputStream(output)!!.use { Bitmap.createBitmap(90, 60, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, it) }
        // The camera answers with no data intent, so the app must read the photo from the output
        // URI.
        shadowOf(chat).receiveResult(camera.intent, Activity.RESULT_OK, null)
        shadowOf(Looper.getMainLooper()).idle()

        // After the photo arrives, the app starts the cropper for a result.
        val cropStart = shadowOf(chat).nextStartedActivityForResult
        assertEquals(AttachedCropActivity::class.java.name, cropStart.intent.component?.className)
        val crop = Robolectric.buildActivity(AttachedCropActivity::class.java, cropStart.intent).setup().get()
        // The cropper's own loading needs EGL, which this host lacks (see README): the test hands it the photo.
        crop.binding.cropImageView.setImageBitmap(app.contentResolver.openInputStream(output)!!.use(BitmapFactory::decodeStream))
        assertOnScreen(crop.binding.retakeButton, crop.binding.confirmButton)
        crop.binding.confirmButton.performClick()
        // Confirming may finish the cropper after background work, so the test waits for it.
        waitUntil { crop.isFinishing }
        val result = shadowOf(crop)
        // The cropper's result code and intent are handed back to the chat as its activity result.
        shadowOf(chat).receiveResult(cropStart.intent, result.resultCode, result.resultIntent)
        assertSentWhole(askAbout(chat, "what is this"))
    }

    @Test
    fun refusedUploadClearsTheAttachment() {
        settings.chatCreated = true
        // With this token the server refuses the device, as in ChatBackendTest, so the upload
        // fails.
        settings.deviceId = "unknown-token"
        val chat = Robolectric.buildActivity(ChatActivity::class.java).setup().get()
        pickImage(chat)
        // A clickable send button marks the upload attempt as over.
        waitUntil { chat.binding.inputLayout.sendButton.isClickable }
        assertEquals("", chat.getChatViewModel().attachedFileId)
        assertFalse(chat.binding.inputLayout.attachBox.isShown)
        // After the refusal the info frame must hold no child views.
        assertEquals(0, chat.binding.inputLayout.attachInfoFrame.childCount)
    }
}
