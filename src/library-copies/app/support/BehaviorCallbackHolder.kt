/*
 * Holds one of several unrelated behaviours, chosen by `kind`, and reuses the same four fields
 * with a different meaning for each. For kinds 2 and 3, `scheduleOffset` records the latest offset
 * and posts the stored callback on the sheet's view at the next animation frame, with `pending`
 * stopping further posts. For kind 4, the constructor keeps the raw string and a `SpannableString`
 * of it, and `applySpan` attaches clickable spans to that spannable. Kinds 0 and 1 act as a
 * builder and the copies it produces, carrying a feature array, a flag and an offset.
 */
package app.support

import android.text.SpannableString
import android.view.View
import android.widget.TextView

import com.google.android.gms.common.Feature
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.sidesheet.SideSheetBehavior

import app.chat.media.ClickableLinkSpan

import u0.p0

import uz.yordamchi.azizbek.R

class BehaviorCallbackHolder private constructor(
    @JvmField val kind: Int,
) {
    @JvmField
    var callback: Any? = null

    @JvmField
    var target: Any? = null

    @JvmField
    var offset: Int = 0

    @JvmField
    var pending: Boolean = false

    constructor() : this(0)

    constructor(
        parent: BehaviorCallbackHolder,
        features: Array<Feature>?,
        flag: Boolean,
        offset: Int,
    ) : this(1) {
        this.callback = parent
        this.target = features
        // The copy's flag holds only when a feature array is present, so a null array always
        // yields false.
        this.pending = features != null && flag
        this.offset = offset
    }

    constructor(view: TextView, text: String) : this(4) {
        callback = text
        target = SpannableString(text)
        val context = view.context
        // For kind 4, `offset` holds a resolved colour value rather than a position.
        offset = context.getColor(R.color.text_color_prim)
        pending = true
    }

    constructor(sideSheet: SideSheetBehavior<*>) : this(2) {
        this.target = sideSheet
        this.callback = androidx.fragment.app.t_2(this, 19)
    }

    constructor(bottomSheet: BottomSheetBehavior<*>) : this(3) {
        this.target = bottomSheet
        this.callback = k5.e_2(this, 14)
    }

    /**
     * Any kind other than 2 takes the bottom-sheet branch, so this must only be called on kind 2
     * or 3 holders. If the sheet has no live view, the new offset is dropped.
     */
    fun scheduleOffset(d: Int) {
        when (kind) {
            2 -> {
                val sideSheet = target as SideSheetBehavior<*>
                if (sideSheet.p == null || sideSheet.p!!.get() == null) {
                    return
                }
                offset = d
                // Post the callback only once until it has run.
                if (!pending) {
                    val it = sideSheet.p!!.get() as View

                    p0.a

                    it.postOnAnimation(callback as androidx.fragment.app.t_2)
                    // `pending` is set here and is not cleared in this class. Until something
                    // resets it, later calls only update `offset`, which the already posted
                    // callback sees.
                    pending = true
                }
            }
            else -> {
                val bottomSheet = target as BottomSheetBehavior<*>
                if (bottomSheet.U == null || bottomSheet.U!!.get() == null) {
                    return
                }
                offset = d
                if (!pending) {
                    val it = bottomSheet.U!!.get() as View

                    p0.a

                    it.postOnAnimation(callback as k5.e_2)
                    pending = true
                }
            }
        }
    }

    fun applySpan(text: String, action: () -> Unit) {
        val span = callback as String
        val regionStart = hd.e_2.t(
            span,
            text,
            0,
            false,
            6,
        )
        // `regionStart` is used as an index into `span`, and a negative value skips the span. For
        // example, a start of 6 with a 5-character text gives an end of 11, which passes only if
        // `span` is at least 11 long.
        val regionEnd = regionStart + text.length

        if (!hd.e_2.v(span) &&
            regionStart >= 0 &&
            regionEnd <= span.length
        ) {
            val spanString = target as SpannableString
            spanString.setSpan(
                ClickableLinkSpan(action, this),
                regionStart,
                regionEnd,
                33,
            )
        }
    }

    fun copy(): BehaviorCallbackHolder {
        h6.b0_2.a(
            "execute parameter required",
            callback as ExecuteParameter? != null,
        )
        // The copy takes this holder as its parent and the current features, flag and offset, and
        // recomputes its flag from them.
        return BehaviorCallbackHolder(
            this,
            target as Array<Feature>?,
            pending,
            offset,
        )
    }

    companion object {
        @JvmStatic
        fun builder(): BehaviorCallbackHolder {
            val holder = BehaviorCallbackHolder()
            // A fresh builder starts with the flag already true.
            holder.pending = true
            holder.offset = 0
            return holder
        }
    }
}
