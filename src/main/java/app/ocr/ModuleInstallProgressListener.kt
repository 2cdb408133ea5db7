package app.ocr

import com.google.android.gms.common.moduleinstall.InstallStatusListener
import com.google.android.gms.common.moduleinstall.ModuleInstallStatusUpdate
import com.google.android.gms.common.moduleinstall.ModuleInstallStatusUpdate.InstallState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.isActive
import speech.input.TextRecognizerHelper

/**
 * Passes the download progress of the recognizer module, in percent, to onProgress.
 */
class ModuleInstallProgressListener(
    val scope: CoroutineScope,
    val helper: TextRecognizerHelper,
    val onProgress: (Int) -> Unit,
) : InstallStatusListener {

    override fun onInstallStatusUpdated(update: ModuleInstallStatusUpdate) {
        // Updates are only applied while the scope is active; otherwise the listener is
        // unregistered.
        val active = scope.isActive
        if (active) {
            val progress = update.progressInfo
            if (progress != null && progress.totalBytesToDownload > 0) {
                // Multiplies before dividing: 250 of 1000 bytes gives 25.
                onProgress.invoke((progress.bytesDownloaded * 100 / progress.totalBytesToDownload).toInt())
            }
            val state = update.installState
            // A completed, failed or cancelled install is final: the listener is unregistered,
            // then 100 is reported.
            if (state == InstallState.STATE_COMPLETED || state == InstallState.STATE_FAILED || state == InstallState.STATE_CANCELED) {
                helper.moduleInstallClient.unregisterListener(this)
                onProgress.invoke(100)
            }
        } else {
            // An inactive listener is unregistered without a final progress call.
            helper.moduleInstallClient.unregisterListener(this)
        }
    }
}
