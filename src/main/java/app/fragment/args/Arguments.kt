package app.fragment.args

/**
 * A Fragment property kept in its arguments under the property's name.
 */
fun <T> argument(): FragmentArgumentDelegate = FragmentArgumentDelegate
