package app.bundle

import android.os.Bundle
import androidx.core.os.bundleOf

object BundleUtils {
    /**
     * Stores value under key, whatever its type; null removes nothing and stores null.
     */
    fun put(bundle: Bundle, key: String, value: Any?) {
        bundle.putAll(bundleOf(key to value))
    }
}
