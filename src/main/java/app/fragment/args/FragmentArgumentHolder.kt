package app.fragment.args

import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import androidx.fragment.app.Fragment
import app.bundle.BundleUtils
import c6.i
import v0.h_2
import v0.j
import kotlin.reflect.KProperty

/**
 * Unlike FragmentArgumentDelegate, a missing or null argument yields defaultValue instead of
 * throwing.
 */
open class FragmentArgumentHolder {
    companion object {
        @JvmField
        var instance: FragmentArgumentHolder? = null
    }
    var defaultValue: Any? = null
    constructor()
    constructor(variant: Int):this(){
        // The variant chooses defaultValue. Any variant other than 2 or 3 gets false.
        when(variant){
            2 -> {
                defaultValue = Any()
                Handler(Looper.getMainLooper(), i(this, 2))
            }

            3 -> {
                // The choice between j and v0.i depends only on the SDK level.
                val useV0 = Build.VERSION.SDK_INT >= 26
                defaultValue = if(useV0){
                    j(this)
                } else{
                    v0.i(this)
                }
            }

            else -> {
                defaultValue = false
            }
        }
    }
    open fun findFocus(focus: Int): h_2? {
        return null
    }
    open fun createNodeInfo(virtualViewId: Int): h_2? {
        return null
    }
    open operator fun <T> getValue(thisRef: Any?, property: KProperty<*>): T {
        // thisRef must be a Fragment, otherwise a ClassCastException is thrown. The cast to T is
        // unchecked.
        val args: Bundle? = (thisRef as Fragment).arguments
        val value : Any? = (args?.get(property.name)) ?: this.defaultValue
        return value as T
    }
    open operator fun setValue(thisRef: Any?, property: KProperty<*>, value: Any?) {
        val args: Bundle = (thisRef as Fragment).let{
            // A Bundle is attached on the first write so later reads see it.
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
