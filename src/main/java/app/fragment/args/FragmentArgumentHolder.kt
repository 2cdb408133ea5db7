/*
 * Property delegate that keeps values in the fragment's arguments Bundle under the property name,
 * like FragmentArgumentDelegate, but reads fall back to defaultValue instead of throwing. The open
 * members are hooks that subclasses can override.
 */
package app.fragment.args

import android.os.Bundle
import androidx.fragment.app.Fragment
import app.bundle.BundleUtils
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat
import kotlin.reflect.KProperty

open class FragmentArgumentHolder {
    companion object {
        @JvmField
        var instance: FragmentArgumentHolder? = null
    }
    /**
     * getValue returns this for a missing or null key; it is null unless the Int constructor set
     * it.
     */
    var defaultValue: Any? = null
    constructor()
    constructor(variant: Int):this(){
        // Every variant defaults to false.
        when(variant){
            else -> {
                defaultValue = false
            }
        }
    }
    open fun findFocus(focus: Int): AccessibilityNodeInfoCompat? {
        return null
    }
    open fun createNodeInfo(virtualViewId: Int): AccessibilityNodeInfoCompat? {
        return null
    }
    open operator fun <T> getValue(thisRef: Any?, property: KProperty<*>): T {
        // thisRef must be a Fragment, otherwise this cast throws ClassCastException.
        val args: Bundle? = (thisRef as Fragment).arguments
        val value : Any? = (args?.get(property.name)) ?: this.defaultValue
        return value as T
    }
    open operator fun setValue(thisRef: Any?, property: KProperty<*>, value: Any?) {
        val args: Bundle = (thisRef as Fragment).let{
            // A new Bundle is attached to the fragment before the write, so later reads find it.
            it.arguments ?: Bundle().apply{
                it.arguments = this
            }
        }
        (BundleUtils.put(args, property.name, value))
    }
    open fun onActivityResult(requestCode: Int, resultCode: Int, bundle: Bundle?): Boolean {
        return false
    }
}
