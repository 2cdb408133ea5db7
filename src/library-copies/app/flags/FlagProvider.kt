/*
 * Lets one object serve several interfaces, with the constructor's kind choosing what value() and
 * create() return. value() maps kinds 15 to 28 to typed flag reads and narrows some Long results
 * to Int. create() builds one of two component types. The companion object builds protocol names
 * in the length-prefixed form ALPN uses, and detects a Dalvik VM. The other members return fixed
 * results and hold no state, so calls may come in any order.
 */
package app.flags

import androidx.appcompat.widget.w_2
import androidx.fragment.app.u0_2

import app.chat.dialogs.RateDialogFragment

import app.dispatch.ComponentFactory

import app.bytes.Buffer

import com.google.android.gms.internal.measurement.ba_2
import com.google.android.gms.internal.measurement.ca_2
import com.google.android.gms.internal.measurement.da_2
import com.google.android.gms.internal.measurement.ea_2
import com.google.android.gms.internal.measurement.fa_2
import com.google.android.gms.internal.measurement.ga
import com.google.android.gms.internal.measurement.ha_2
import com.google.android.gms.internal.measurement.ia_2
import com.google.android.gms.internal.measurement.j7_2
import com.google.android.gms.internal.measurement.k7_2
import com.google.android.gms.internal.measurement.l9_2
import com.google.android.gms.internal.measurement.m7_2
import com.google.android.gms.internal.measurement.m9_2
import com.google.android.gms.internal.measurement.o9_2
import com.google.android.gms.internal.measurement.p8_2
import com.google.android.gms.internal.measurement.r8_2
import com.google.android.gms.internal.measurement.s8_2
import com.google.android.gms.internal.measurement.t9_2
import com.google.android.gms.internal.measurement.v9_2
import com.google.android.gms.internal.measurement.w9_2
import com.google.android.gms.internal.measurement.z9_2

import com.google.gson.internal.ObjectConstructor

import components.WrappedComponent

import config.ValueSource

import db.IndexedComponent
import db.RequiredComponent
import db.SourceComponent

import events.EventSink

import java.util.ArrayDeque

import okhttp3.Protocol

import text.SpannableText

/** Shared implementation of several small roles; [kind] selects the behaviour. */
open class FlagProvider(val kind: Int) : ComponentFactory, ObjectConstructor<Any>, EventSink, ValueSource {

    companion object {
        @JvmStatic
        fun alpnProtocolNames(protocols: List<Protocol>): List<String> =
            protocols.filter { it != Protocol.HTTP_1_0 }.map { it.toString() }

        /** Encodes each protocol name prefixed with its length byte. */
        @JvmStatic
        fun concatLengthPrefixed(protocols: List<Protocol>): ByteArray {
            // For [HTTP_1_1, HTTP_2] the output is 8, "http/1.1", 2, "h2", twelve bytes in all.
            // HTTP_1_0 is removed by alpnProtocolNames, so it never appears.
            val result = Buffer()
            for (protocol in alpnProtocolNames(protocols)) {
                result.writeByte(protocol.length)
                result.writeUtf8(protocol)
            }
            return result.readByteArray(result.size)
        }

        /**
         * A missing java.vm.name property gives null, which never equals "Dalvik", so the result
         * is false.
         */
        @JvmStatic
        fun isAndroid(): Boolean = "Dalvik" == System.getProperty("java.vm.name")
    }

    /**
     * The dialog is marked as not opened from settings before it is shown under the tag
     * "rate_dialog".
     */
    fun showRateDialog(fragmentManager: u0_2) {
        val dialog = RateDialogFragment()
        dialog.fromSettings = false
        dialog.a0(fragmentManager, "rate_dialog")
    }

    /**
     * reset, label and onEvent do nothing for every kind, and label always yields null.
     */
    override fun reset() {}

    override fun label(): String? = null

    // Each branch checks the registered flag implementation before reading the flag.
    override fun value(): Any? = when (kind) {
        // In each branch the first cast's result is thrown away. It only raises ClassCastException
        // if the registered object has another type, so the read below runs only after that cast
        // succeeds.
        15 -> {
            z9_2.b.get() as ca_2 as ba_2
            ba_2.c.a() as Boolean
        }
        16 -> {
            fa_2.b.get() as ia_2 as ha_2
            ha_2.a.a() as Boolean
        }
        17 -> {
            m9_2.b.get() as l9_2 as o9_2
            o9_2.a.a() as Boolean
        }
        // toInt keeps only the low 32 bits, so 4294967301 (2^32 + 5) becomes 5. Kinds 19, 22 and
        // 25 narrow the same way.
        18 -> {
            k7_2.b.get() as j7_2 as m7_2
            (m7_2.T.a() as Long).toInt()
        }
        19 -> {
            k7_2.b.get() as j7_2 as m7_2
            (m7_2.U.a() as Long).toInt()
        }
        20 -> {
            k7_2.b.get() as j7_2 as m7_2
            m7_2.l.a() as String?
        }
        21 -> {
            k7_2.b.get() as j7_2 as m7_2
            m7_2.u.a() as Long
        }
        22 -> {
            k7_2.b.get() as j7_2 as m7_2
            (m7_2.Y.a() as Long).toInt()
        }
        23 -> {
            t9_2.b.get() as w9_2 as v9_2
            v9_2.f.a() as String?
        }
        24 -> {
            k7_2.b.get() as j7_2 as m7_2
            m7_2.e.a() as Long
        }
        25 -> {
            k7_2.b.get() as j7_2 as m7_2
            (m7_2.n.a() as Long).toInt()
        }
        26 -> {
            k7_2.b.get() as j7_2 as m7_2
            m7_2.G.a() as String?
        }
        27 -> {
            k7_2.b.get() as j7_2 as m7_2
            m7_2.x.a() as Boolean
        }
        28 -> {
            p8_2.b.get() as s8_2 as r8_2
            r8_2.c.a() as Boolean
        }
        else -> {
            // Every kind outside 15 to 28, including 3, falls through to this read.
            ea_2.b.get() as da_2 as ga
            ga.a.a() as Boolean
        }
    }

    override fun onEvent(user: Long, eventId: String?) {}

    /**
     * Kind 3 fetches a RequiredComponent, discards it, and returns IndexedComponent(0); a failed
     * cast throws first. Every other kind wraps the container's SourceComponent.
     */
    override fun create(container: w_2): Any = when (kind) {
        3 -> {
            container.a(RequiredComponent::class.java) as RequiredComponent
            IndexedComponent(0)
        }
        else -> WrappedComponent(container.a(SourceComponent::class.java) as SourceComponent)
    }

    /**
     * Both sizes are ignored, and the result is always 1.0f.
     */
    fun defaultScale(minWidth: Float, minHeight: Float): Float = 1.0f

    fun isSpannableText(text: CharSequence): Boolean = text is SpannableText

    /**
     * Each call returns a new, empty ArrayDeque.
     */
    override fun construct(): Any = ArrayDeque<Any?>()
}
