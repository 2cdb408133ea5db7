package core

import android.content.Context

/**
 * The application context, set once by App when the process starts.
 */
object AppContext {
    private lateinit var context: Context

    fun set(context: Context) {
        this.context = context.applicationContext
    }

    fun get(): Context = context
}
