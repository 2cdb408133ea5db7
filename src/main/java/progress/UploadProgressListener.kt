package progress

import android.os.Handler
import android.os.Looper
import com.google.android.material.progressindicator.CircularProgressIndicator

/**
 * Shows an upload's progress on the attachment's indicator; the upload may report from any thread.
 */
class UploadProgressListener(private val indicator: CircularProgressIndicator) {
    private val handler = Handler(Looper.getMainLooper())

    fun setProgress(percent: Int) {
        handler.post {
            indicator.isIndeterminate = false
            indicator.progress = percent
        }
    }

    fun complete() {
        handler.post { indicator.visibility = android.view.View.GONE }
    }
}
