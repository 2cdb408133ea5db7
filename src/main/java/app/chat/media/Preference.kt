/*
 * Wraps one SharedPreferences key as a property delegate. Reads return the stored value cast to T,
 * or the default when the key is absent. Writes choose the typed put by the value's runtime class.
 */
package app.chat.media

import android.content.SharedPreferences
import kotlin.reflect.KProperty

/**
 * A Boolean, Int or String preference as a property delegate.
 */
class Preference<T>(
        private val prefs: SharedPreferences,
        private val key: String,
        private val defaultValue: T
) {
    /**
     * The cast is unchecked, so a stored value of another type fails only where the caller uses it
     * as T.
     */
    @Suppress("UNCHECKED_CAST")
    operator fun getValue(thisRef: Any?, property: KProperty<*>): T = prefs.all[key] as T? ?: defaultValue

    operator fun setValue(thisRef: Any?, property: KProperty<*>, value: T) {
        val editor = prefs.edit()
        // Anything not Boolean or Int goes to putString, so a value of any other type fails the
        // String cast.
        when (value) {
            is Boolean -> editor.putBoolean(key, value)
            is Int -> editor.putInt(key, value)
            else -> editor.putString(key, value as String?)
        }
        // apply commits in the background, so the write does not block the caller.
        editor.apply()
    }
}
