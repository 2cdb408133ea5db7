/*
 * A property delegate that stores a Long in SharedPreferences under the given key, or under the
 * property's name when the key is null.
 */
package app.chat.media

import android.content.SharedPreferences
import kotlin.reflect.KProperty

class LongPreference(
        private val prefs: SharedPreferences,
        private val key: String? = null,
        private val defaultValue: Long = 0L
) {
    operator fun getValue(thisRef: Any?, property: KProperty<*>): Long {
        val realKey = key ?: property.name
        val value = prefs.getLong(realKey, defaultValue)
        // A missing key also yields the default, so the first read saves it.
        if (value == defaultValue) {
            prefs.edit().putLong(key ?: property.name, value).apply();
        }
        return value
    }

    operator fun setValue(thisRef: Any?, property: KProperty<*>, value: Long) {
        prefs.edit().putLong(key ?: property.name, value).apply()
    }
}
