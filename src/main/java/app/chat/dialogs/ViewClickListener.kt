/*
 * Forwards every click to clickAction, passing the clicked view.
 */
package app.chat.dialogs

import android.view.View

class ViewClickListener(
	private val clickIndex: Int,
	private val clickAction: (View) -> Unit
) : View.OnClickListener {
	override fun onClick(it: View) {
		clickAction.invoke(it)
	}
}
