/*
 * Stores a Fragment property in the fragment's arguments Bundle under the property's name, so
 * setValue and getValue share a key.
 */
package app.fragment.args

import android.os.Bundle
import androidx.fragment.app.Fragment
import app.bundle.BundleUtils
import kotlin.reflect.KProperty

object FragmentArgumentDelegate {

    operator fun <T : Any?> getValue(thisRef: Fragment, property: KProperty<*>): T {
        val key = property.name
        // Reading fails with IllegalStateException when the fragment has no arguments Bundle, or
        // when the key is absent or maps to null.
        val args = thisRef.arguments ?: error("Cannot read property $key if no arguments have been set")
        @Suppress("UNCHECKED_CAST")
        return args.get(key) as? T ?: error("Property $key could not be read")
    }

    operator fun <T : Any> setValue(thisRef: Fragment, property: KProperty<*>, value: T) {
        val key = property.name
        BundleUtils.put(thisRef.arguments ?: Bundle().also { thisRef.arguments = it }, key, value)
    }
}
