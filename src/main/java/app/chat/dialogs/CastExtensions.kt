package app.chat.dialogs

import androidx.viewbinding.ViewBinding
import kotlin.reflect.KClass

@Suppress("UNCHECKED_CAST")
inline fun <reified T> Any?.asA(): T = this as T

fun <T : Any> ViewBinding?.asA(type: KClass<T>): T = type.java.cast(this)!!
