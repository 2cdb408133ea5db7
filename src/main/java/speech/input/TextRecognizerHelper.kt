package speech.input

import android.content.Context
import android.net.Uri
import app.ocr.ModuleInstallProgressListener
import com.google.android.gms.common.moduleinstall.ModuleInstall
import com.google.android.gms.common.moduleinstall.ModuleInstallClient
import com.google.android.gms.common.moduleinstall.ModuleInstallRequest
import com.google.android.gms.tasks.Task
import com.google.mlkit.vision.common.InputImage
import com.google.mlkit.vision.text.TextRecognition
import com.google.mlkit.vision.text.TextRecognizer
import com.google.mlkit.vision.text.latin.TextRecognizerOptions
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.Job
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.tasks.await
import org.torrinix.ai.chat.helpers.OnceResumeContinuation

/**
 * Reads text from images with ML Kit, whose recognizer module Play services installs on demand.
 */
class TextRecognizerHelper(private val context: Context) {

    /**
     * READY reads at once, NEEDS_DOWNLOAD offers the module download, ERROR means Play services
     * cannot tell.
     */
    enum class Availability { READY, NEEDS_DOWNLOAD, ERROR }

    /** Play services' module installer; a test may hand in its own. */
    var moduleInstallClient: ModuleInstallClient = ModuleInstall.getClient(context)

    /** ML Kit's recognizer; a test may hand in its own. */
    var recognizer: TextRecognizer = TextRecognition.getClient(TextRecognizerOptions.DEFAULT_OPTIONS)

    private var loadJob: Job? = null

    /**
     * Asks Play services early, so the module state is known before the first scan.
     */
    fun initialize() {
        moduleInstallClient.areModulesAvailable(recognizer).addOnFailureListener { it.printStackTrace() }
    }

    suspend fun checkAvailability(): Availability = try {
        if (moduleInstallClient.areModulesAvailable(recognizer).await().areModulesAvailable()) {
            Availability.READY
        } else {
            Availability.NEEDS_DOWNLOAD
        }
    } catch (e: Exception) {
        e.printStackTrace()
        Availability.ERROR
    }

    /**
     * Installs the recognizer module; onLoading is true while it downloads. Returns whether the
     * module is installed.
     */
    suspend fun loadModule(onProgress: (Int) -> Any? = {}, onLoading: (Boolean) -> Unit): Boolean = coroutineScope {
        loadJob = coroutineContext[Job]
        val done = CompletableDeferred<Boolean>()
        val listener = ModuleInstallProgressListener(this, this@TextRecognizerHelper) {
            onProgress(it)
            if (it >= 100) done.complete(true)
        }
        val request = ModuleInstallRequest.newBuilder().addApi(recognizer).setListener(listener).build()
        try {
            onLoading(true)
            val response = moduleInstallClient.installModules(request).await()
            if (response.areModulesAlreadyInstalled()) done.complete(true)
            done.await()
        } catch (e: Exception) {
            e.printStackTrace()
            false
        } finally {
            onLoading(false)
            moduleInstallClient.unregisterListener(listener)
            loadJob = null
        }
    }

    fun cancelLoadModule() {
        loadJob?.cancel()
    }

    /**
     * The text in the image at uri; empty when none is found.
     */
    suspend fun read(uri: Uri): String {
        val image = InputImage.fromFilePath(context, uri)
        val result = suspendCancellableCoroutine<Any?> { continuation ->
            val listener = RecognitionTaskListener(OnceResumeContinuation(continuation))
            (recognizer.process(image) as Task<Any?>).addOnCompleteListener(listener).addOnFailureListener(listener)
        }
        return result as? String ?: ""
    }
}
