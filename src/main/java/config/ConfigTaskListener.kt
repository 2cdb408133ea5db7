package config

import android.util.Log
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task

/**
 * Reports a remote-config fetch that did not succeed; the defaults then stay active.
 */
class ConfigTaskListener(private val kind: Int) : OnCompleteListener<Boolean> {
    override fun onComplete(task: Task<Boolean>) {
        if (!task.isSuccessful) {
            Log.w("RemoteConfig", "fetch failed", task.exception)
        }
    }
}
