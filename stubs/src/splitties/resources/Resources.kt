// Stand-in for Splitties' resources (splitties-resources), which the registry does not serve: a
// string resource from a view's context.
package splitties.resources

import android.view.View
import androidx.annotation.StringRes

fun View.str(@StringRes id: Int): String = context.getString(id)
