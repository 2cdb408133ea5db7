/*
 * Runs one of four lifecycle reactions for a LifecycleActivity, chosen by `kind`. Kind 0 cancels
 * pending input events on the decor view at ON_STOP. Kind 1 cleans up at ON_DESTROY: it clears the
 * context, calls a() on the store unless a configuration change is underway, and detaches the
 * fully-drawn executor. Kind 2 fills in the activity's store, and any other kind hands the
 * platform back dispatcher to the back handler at ON_CREATE on API 33 and later.
 */
package app.ui.callbacks

import android.os.Build
import androidx.lifecycle.c1
import androidx.lifecycle.o_2
import androidx.lifecycle.u_2
import androidx.lifecycle.w_2

class ActivityLifecycleObserver(val owner: LifecycleActivity, val kind: Int) : u_2 {
    override fun f(source: androidx.lifecycle.w_2, event: o_2) {
        when (kind) {
        0 -> {
            if (event == o_2.ON_STOP) {
                // The window may be null, and peekDecorView returns null before a decor view
                // exists, so either case simply skips the cancel.
                val window = owner.window
                (if (window != null) window.peekDecorView() else null)?.cancelPendingInputEvents()
            }
        }
        1 -> {
            if (event == o_2.ON_DESTROY) {
                owner.contextHelper.context = null
                // During a configuration change the store is left alone, so that kind 2 in the
                // recreated activity can take it back from lastNonConfigurationInstance.
                if (!owner.isChangingConfigurations()) {
                    owner.requireStore().a()
                }
                // Stop the fully-drawn executor from listening to the decor view.
                val executor = owner.drawnExecutor
                val activity = executor.activity
                // Both the posted callback and the draw listener are removed, so the executor gets
                // no further calls from the decor view.
                activity.window.decorView.removeCallbacks(executor)
                activity.window.decorView.viewTreeObserver.removeOnDrawListener(executor)
            }
        }
        2 -> {
            // Restore the store kept across configuration changes, or create a new one, then stop observing.
            val activity = owner
            // No event is checked here, so this runs on the first event delivered, and only while
            // no store is set.
            if (activity.store == null) {
                val nci: NonConfigInstances? = activity.lastNonConfigurationInstance as NonConfigInstances?
                if (nci != null) {
                    activity.store = nci.store
                }
                // Checked again because the restored instances may hold a null store; c1() is then
                // the fallback.
                if (activity.store == null) {
                    activity.store = c1()
                }
            }
            activity.lifecycleRegistry.f(this)
        }
        else -> {
            if (event == o_2.ON_CREATE && Build.VERSION.SDK_INT >= 33) {
                val h3 = owner.backDispatcher
                // Assumes the observed lifecycle source is a LifecycleActivity; any other source
                // throws ClassCastException.
                val dispatcher = Api33Impl.getBackInvokedDispatcher((source as LifecycleActivity))
                h3.invoker = dispatcher
                // Reapplies the current enabled flag so that the newly set invoker matches the
                // callback state.
                h3.updateInvokerCallback(h3.callbackEnabled)
            }
        }
        }
    }
}
