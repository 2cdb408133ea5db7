/*
 * A clickable text span: tapping it runs the given action, and its underline and color come from
 * the style object.
 */
package app.chat.media

import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View

class ClickableLinkSpan(private val clickAction: () -> Unit, private val style: f6.n_2) : ClickableSpan() {
    override fun onClick(widget: View) {
        clickAction()
    }

    override fun updateDrawState(ds: TextPaint) {
        super.updateDrawState(ds)
        ds.isUnderlineText = style.c
        ds.color = style.d
    }
}
