/*
 * Turns function-reference calls into UI actions, with kind choosing the branch and receiver
 * supplying the object the action runs on. Kinds 0 and 1 open CropActivity on the given Uri
 * through the chat screen's crop launcher, kind 2 passes a position to an ItemSelectionHandler,
 * and kind 3 builds a PlanViewHolder from a row view. Any other kind picks an image source for a
 * CropImageActivity.
 */
package app.chat.handlers

import android.content.Intent
import android.net.Uri
import android.view.View
import app.selection.ItemSelectionHandler
import app.subscription.PlanViewHolder
import com.canhub.cropper.CropImageActivity
import com.google.android.material.card.MaterialCardView
import com.google.android.material.textview.MaterialTextView
import java.io.File
import kotlin.jvm.internal.FunctionReferenceImpl
import org.torrinix.ai.chat.ui.activities.ChatActivity
import org.torrinix.ai.chat.ui.activities.CropActivity
import uz.yordamchi.azizbek.R

class ActionDispatcher(
    arity: Int,
    receiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
    @JvmField val kind: Int
) : FunctionReferenceImpl(arity, receiver, owner, name, signature, flags), Function1<Any?, Any?> {

    /**
     * Every branch except kind 3 returns Unit; kind 3 returns the new holder, so callers get a
     * value only from that kind.
     */
    override fun invoke(p1: Any?): Any? =
        when (kind) {
            0 -> {
                val h: Uri = p1 as Uri
                val activity = receiver as ChatActivity
                activity.cropLauncher.a(Intent(activity, CropActivity::class.java).setData(h))
                Unit
            }

            1 -> {
                val uri: Uri = p1 as Uri
                val activity = receiver as ChatActivity
                activity.cropLauncher.a(Intent(activity, CropActivity::class.java).setData(uri))
                Unit
            }

            2 -> {
                // Any Number is accepted and truncated to Int, so 2.9 selects position 2.
                val position = (p1 as Number).toInt()
                (receiver as ItemSelectionHandler).onItemSelected(position)
                Unit
            }

            3 -> {
                val v: View = p1 as View
                // Each lookup is cast unconditionally, so a row layout missing one of these ids
                // fails at that cast before the holder is built.
                val price = v.findViewById<View>(R.id.price) as MaterialTextView
                val cardView = v.findViewById<View>(R.id.cardView) as MaterialCardView
                val periodText = v.findViewById<View>(R.id.periodText) as MaterialTextView
                val savePercent = v.findViewById<View>(R.id.savePercent) as MaterialTextView
                val savePercentBox = v.findViewById<View>(R.id.savePercentBox) as MaterialCardView
                PlanViewHolder(v, price, cardView, periodText, savePercent, savePercentBox)
            }

            else -> {
                val source = p1 as j4.l_2
                val activity = receiver as CropImageActivity
                when (source) {
                    j4.l_2.CAMERA -> {
                        // temporary file that receives the camera picture
                        val file = File.createTempFile("tmp_image_file", ".png", activity.cacheDir)
                        file.createNewFile()
                        file.deleteOnExit()
                        // The content Uri is kept in D before F is launched with it, so the
                        // activity holds the same Uri it hands to the camera launcher.
                        val uri = e7.n_2.a(activity, file)
                        activity.D = uri
                        activity.F.a(uri)
                    }

                    // Gallery launches E with the image MIME filter; any other source does nothing
                    // and still returns Unit.
                    j4.l_2.GALLERY -> activity.E.a("image/*")

                    else -> {
                    }
                }
                Unit
            }
        }
}
