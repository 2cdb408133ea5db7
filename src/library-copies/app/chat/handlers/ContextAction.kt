/*
 * Kind 0 passes the context to ContextHelper.open, and any other kind opens a fixed web page with
 * a VIEW intent; a null context throws in either case.
 */
package app.chat.handlers

import android.content.Context
import android.content.Intent
import android.net.Uri
import app.helper.ContextHelper

class ContextAction(
   val context: Context?,
   val kind: Int,
) : () -> Unit {
   override fun invoke() {
      when (this.kind) {
         0                    -> ContextHelper.open(this.context!!)
         else                 -> {
            val context = this.context!!
            try {
               context.startActivity(Intent("android.intent.action.VIEW", Uri.parse("https://google.com/")))
            } catch (e: Exception) {
               e.printStackTrace()
            }
         }
      }
   }
}
