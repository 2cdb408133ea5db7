// Stand-in for Splitties' dimensions (splitties-dimensions), which the registry does not serve:
// density-independent pixels to pixels.
package splitties.dimensions

import android.view.View

fun View.dip(value: Int): Int = (value * resources.displayMetrics.density).toInt()
