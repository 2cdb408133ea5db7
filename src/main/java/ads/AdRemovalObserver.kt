package ads

import android.os.Handler
import android.os.Looper
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import java.util.concurrent.CopyOnWriteArrayList

/**
 * Runs onEvent on the main thread each time the app-wide event key is posted, for as long as owner
 * lives. "removeAd" is posted when a purchase completes.
 */
class AdRemovalObserver(owner: LifecycleOwner, private val key: String, private val onEvent: () -> Unit) :
    DefaultLifecycleObserver {

    init {
        if (owner.lifecycle.currentState != Lifecycle.State.DESTROYED) {
            observers.add(this)
            owner.lifecycle.addObserver(this)
        }
    }

    override fun onDestroy(owner: LifecycleOwner) {
        observers.remove(this)
    }

    companion object {
        private val observers = CopyOnWriteArrayList<AdRemovalObserver>()

        fun post(key: String) {
            Handler(Looper.getMainLooper()).post {
                observers.filter { it.key == key }.forEach { it.onEvent() }
            }
        }
    }
}
